/*
 * Refreshes the owning MainFragment's time label whenever one of the two circle-button broadcasts
 * arrives; which filter it is registered with is set up elsewhere.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver that refreshes the owning fragment's time label when a circle button is clicked or
 * turned.
 */
class ActionReceiver extends BroadcastReceiver {
    final MainFragment owner;

    ActionReceiver(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // MinuteWheelListener sends only the click action, for drags and releases alike; any other
        // action is ignored.
        if ("action_circlebutton_click".equals(action) || "action_circlebutton_wheel".equals(action)) {
            owner.updateTimeLabel();
        }
    }
}
