package cn.zalvovo.smartalarmclock.fragment;

import android.view.View;

import cn.zalvovo.smartalarmclock.util.db.AlarmDbHelper;

import org.aurora.library.views.slidingmenu.SlidingMenu;

/**
 * Reloads the alarm list from the database each time the menu opens; the no-data view follows
 * the count.
 */
class MenuOpenedListener implements SlidingMenu.OnOpenedListener {
    final MainFragment owner;

    MenuOpenedListener(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onOpened() {
        owner.alarmAdapter.setAlarms(AlarmDbHelper.getInstance().queryAlarms());
        if (owner.alarmAdapter.getCount() == 0) {
            owner.noDataView.setVisibility(View.VISIBLE);
            owner.alarmList.setVisibility(View.GONE);
        } else {
            owner.noDataView.setVisibility(View.GONE);
            owner.alarmList.setVisibility(View.VISIBLE);
        }
    }
}
