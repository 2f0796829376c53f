package cn.zalvovo.smartalarmclock.fragment;

import android.content.Intent;

import cn.zalvovo.smartalarmclock.util.AppConfig;
import cn.zalvovo.smartalarmclock.views.criclebutton.OnWheelChangeListener;

/**
 * Dragging and releasing act the same: the raw position is stored as day, and
 * action_circlebutton_click is broadcast through the wheel's context.
 */
class DayWheelListener implements OnWheelChangeListener {

    DayWheelListener(DayFragment dayFragment) {
        this.dayFragment = dayFragment;
    }

    @Override
    public void onPositionChanging(int position) {
        AppConfig.defaultAlarm.day = position;
        Intent intent = new Intent("action_circlebutton_click");
        dayFragment.wheel.getContext().sendBroadcast(intent);
    }

    @Override
    public void onPositionSelected(int position) {
        AppConfig.defaultAlarm.day = position;
        Intent intent = new Intent("action_circlebutton_click");
        dayFragment.wheel.getContext().sendBroadcast(intent);
    }

    final DayFragment dayFragment;
}
