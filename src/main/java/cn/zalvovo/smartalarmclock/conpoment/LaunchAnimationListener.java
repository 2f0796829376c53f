/*
 * Reacts to the end of the splash exit animation. It sets launchFinished so the back key is
 * handled again, then adds the guide fragment on the first launch or the main fragment on later
 * ones.
 */
package cn.zalvovo.smartalarmclock.conpoment;

import android.view.animation.Animation;

import cn.zalvovo.smartalarmclock.util.LaunchPrefs;

class LaunchAnimationListener implements Animation.AnimationListener {

    private final LaunchRunnable launcher;

    LaunchAnimationListener(final LaunchRunnable launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        launcher.activity.launchFinished = true;

        // showWelcomeFragment saves the first-launch flag before adding the guide, so this branch
        // runs only until that flag is stored.
        if (!LaunchPrefs.isFirstLaunchDone(launcher.activity.getApplicationContext())) {
            launcher.activity.showWelcomeFragment();
        } else {
            launcher.activity.showMainFragment();
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
