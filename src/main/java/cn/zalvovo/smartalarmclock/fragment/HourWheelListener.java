/*
 * Keeps the default alarm's hour in step with the hour wheel and broadcasts
 * action_circlebutton_click on every move.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.content.Intent;

import cn.zalvovo.smartalarmclock.util.AppConfig;
import cn.zalvovo.smartalarmclock.views.criclebutton.OnWheelChangeListener;

class HourWheelListener implements OnWheelChangeListener {

    HourWheelListener(HourFragment hourFragment) {
        this.hourFragment = hourFragment;
    }

    /**
     * Undoes HourFragment's +1, so position 1 stores hour 0. Both callbacks store and
     * broadcast identically, while dragging and on release.
     */
    @Override
    public void onPositionChanging(int position) {
        // Example: when the wheel reports position 8, hour becomes 7, which HourFragment turns
        // back into pointer position 8.
        AppConfig.defaultAlarm.hour = position - 1;
        Intent intent = new Intent("action_circlebutton_click");
        hourFragment.wheel.getContext().sendBroadcast(intent);
    }

    @Override
    public void onPositionSelected(int position) {
        AppConfig.defaultAlarm.hour = position - 1;
        Intent intent = new Intent("action_circlebutton_click");
        hourFragment.wheel.getContext().sendBroadcast(intent);
    }

    /**
     * Gives access to the wheel, whose context sends the broadcast.
     */
    final HourFragment hourFragment;
}
