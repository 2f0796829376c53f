/*
 * Hooks the sliding menu's opened event to MainFragment's alarm reload.
 */
package cn.zalvovo.smartalarmclock.fragment;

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
        // Runs on every opening, so the list shows alarms added or deleted while the menu was
        // closed.
        owner.loadAlarms();
    }
}
