/*
 * Writes the minute dial's position back into AppConfig.defaultAlarm and announces each change, so
 * the main screen's time label can redraw.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.content.Intent;

import cn.zalvovo.smartalarmclock.util.AppConfig;
import cn.zalvovo.smartalarmclock.views.criclebutton.OnWheelChangeListener;

class MinuteWheelListener implements OnWheelChangeListener {

    MinuteWheelListener(MinuteFragment minuteFragment) {
        this.minuteFragment = minuteFragment;
    }

    /**
     * Undoes MinuteFragment's +1, so position 1 stores minute 0. Both callbacks store and
     * broadcast identically, while dragging and on release.
     */
    @Override
    public void onPositionChanging(int position) {
        AppConfig.defaultAlarm.minute = position - 1;
        // This action matches ActionReceiver, which then updates MainFragment's time label.
        Intent intent = new Intent("action_circlebutton_click");
        minuteFragment.wheel.getContext().sendBroadcast(intent);
    }

    @Override
    public void onPositionSelected(int position) {
        // For example, position 31 stores minute 30.
        AppConfig.defaultAlarm.minute = position - 1;
        Intent intent = new Intent("action_circlebutton_click");
        minuteFragment.wheel.getContext().sendBroadcast(intent);
    }

    /**
     * Used only for its wheel's context when broadcasting.
     */
    final MinuteFragment minuteFragment;
}
