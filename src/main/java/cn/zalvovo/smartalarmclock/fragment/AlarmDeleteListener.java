/*
 * Swaps the alarm list for the empty-state view when a delete leaves no alarms.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.view.View;

/**
 * Shows the owning fragment's no-data view instead of the list once the last alarm is deleted.
 */
class AlarmDeleteListener implements DeleteListener {
    final MainFragment owner;

    AlarmDeleteListener(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemDeleted(int number) {
        // number is taken as the count left after the delete; any other value leaves both views as
        // they are.
        if (number == 0) {
            owner.noDataView.setVisibility(View.VISIBLE);
            owner.alarmList.setVisibility(View.GONE);
        }
    }
}
