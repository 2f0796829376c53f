/*
 * Forwards a click to MainFragment.showSetAlarmDialog.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.view.View;

/**
 * Opens the owning fragment's set-alarm dialog.
 */
class SetAlarmClickListener implements View.OnClickListener {
    final MainFragment owner;

    SetAlarmClickListener(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Nothing is checked first; every click calls through.
        owner.showSetAlarmDialog();
    }
}
