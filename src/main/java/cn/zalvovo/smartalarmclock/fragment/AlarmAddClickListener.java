/*
 * Starts a new alarm from the sliding menu by closing the menu and reopening the period dial.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.view.View;

import cn.zalvovo.smartalarmclock.fragment.base.FragmentSwitcher;

/**
 * The menu's add button: closes the menu and goes back to the first dial.
 */
class AlarmAddClickListener implements View.OnClickListener {
    final MainFragment owner;

    AlarmAddClickListener(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // toggle flips the menu's state, so this closes the menu only if it is open.
        owner.menu.toggle();
        FragmentSwitcher.showPeriodFragment(owner.getActivity());
    }
}
