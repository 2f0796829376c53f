/*
 * Routes a selection on the current-time label to a fragment switch. MainFragment registers it as
 * the label's click listener, and positions 0 to 4 open the year, month, day, hour or minute
 * fragment through FragmentSwitcher, using the owner's activity.
 */
package cn.zalvovo.smartalarmclock.fragment;

import cn.zalvovo.smartalarmclock.fragment.base.FragmentSwitcher;
import cn.zalvovo.smartalarmclock.views.currenttimeview.LableClickListener;

class TimeStyleListener implements LableClickListener{
    final MainFragment owner;

    /**
     * Keeps the fragment rather than its activity, so getActivity() is read only when a selection
     * happens.
     */
    TimeStyleListener(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(int position) {
        // Any position outside 0 to 4 does nothing.
        switch (position){
            case 0:
                FragmentSwitcher.showYearFragment(owner.getActivity());
                break;
            case 1:
                FragmentSwitcher.showMonthFragment(owner.getActivity());
                break;
            case 2:
                FragmentSwitcher.showDayFragment(owner.getActivity());
                break;
            case 3:
                FragmentSwitcher.showHourFragment(owner.getActivity());
                break;
            case 4:
                FragmentSwitcher.showMinuteFragment(owner.getActivity());
                break;
        }
    }
}
