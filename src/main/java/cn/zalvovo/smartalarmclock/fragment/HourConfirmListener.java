/*
 * Confirms the hour selection from the wheel's centre button. It broadcasts
 * action_circlebutton_click through the button's context, then switches the activity to the minute
 * wheel via FragmentSwitcher.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.content.Intent;
import android.view.View;

import cn.zalvovo.smartalarmclock.fragment.base.FragmentSwitcher;

class HourConfirmListener implements android.view.View.OnClickListener {

    HourConfirmListener(HourFragment hourFragment) {
        this.hourFragment = hourFragment;
    }

    @Override
    public void onClick(View v) {
        // Same broadcast as the wheel, then switches to the minute dial.
        Intent intent = new Intent("action_circlebutton_click");
        v.getContext().sendBroadcast(intent);
        FragmentSwitcher.showMinuteFragment(hourFragment.getActivity());
    }

    /**
     * Held only to reach the hosting activity when switching.
     */
    final HourFragment hourFragment;
}
