package cn.zalvovo.smartalarmclock.conpoment;

import android.view.animation.Animation;

class LaunchRunnable implements Runnable{

    final MainActivity activity;

    LaunchRunnable(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final boolean isActivityDestroyed = activity.isFinishing();
        if (isActivityDestroyed) {
            return;
        }

        final Animation.AnimationListener listener = new LaunchAnimationListener(this);
        activity.playLaunchExit(listener);
    }
}
