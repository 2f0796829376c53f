/*
 * Runs two seconds after MainActivity starts and plays the splash exit animation, doing nothing if
 * the activity is already finishing.
 */
package cn.zalvovo.smartalarmclock.conpoment;

class LaunchRunnable implements Runnable{

    final MainActivity activity;

    LaunchRunnable(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }

        activity.playLaunchExit(new LaunchAnimationListener(this));
    }
}
