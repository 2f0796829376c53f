/*
 * Clears MainActivity's pending back-press flag whenever a message arrives. MainActivity sends one
 * two seconds after a root-level back press, which closes the exit window.
 */
package cn.zalvovo.smartalarmclock.conpoment;

import android.os.Handler;
import android.os.Message;

class BackPressHandler extends Handler {

    private final MainActivity activity;

    BackPressHandler(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.backPressPending = false;
    }
}
