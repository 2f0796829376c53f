/*
 * Commits the alarm that the dial fragments built up in the shared AppConfig.defaultAlarm: it sets
 * the name, stores the alarm, reschedules and closes the popup.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.zalvovo.smartalarmclock.alarm.AlarmScheduler;
import cn.zalvovo.smartalarmclock.util.AppConfig;
import cn.zalvovo.smartalarmclock.util.db.AlarmDbHelper;

/**
 * Saves AppConfig.defaultAlarm with the typed name, reschedules the alarms and closes the
 * dialog.
 */
class DialogOkClickListener implements View.OnClickListener {
    final MainFragment owner;
    final EditText nameEdit;
    final PopupWindow popupWindow;

    DialogOkClickListener(MainFragment owner, EditText nameEdit, PopupWindow popupWindow) {
        this.owner = owner;
        this.nameEdit = nameEdit;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // The shared object itself is changed, so the name stays in defaultAlarm after the dialog
        // closes; an empty field stores an empty name.
        AppConfig.defaultAlarm.alarmName = nameEdit.getText().toString();
        AlarmDbHelper.getInstance().insertAlarm(AppConfig.defaultAlarm);
        AlarmScheduler.getInstance().rescheduleAll(owner.getActivity());
        // Closed last, so the popup stays open if the insert or the reschedule throws.
        popupWindow.dismiss();
    }
}
