/*
 * Cancel button of the set-alarm popup, which only closes it.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Closes the set-alarm dialog without saving.
 */
class DialogCancelClickListener implements View.OnClickListener {
    final MainFragment owner;
    final PopupWindow popupWindow;

    DialogCancelClickListener(MainFragment owner, PopupWindow popupWindow) {
        this.owner = owner;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // Nothing is written, so AppConfig.defaultAlarm keeps the dial values and the database is
        // left untouched.
        popupWindow.dismiss();
    }
}
