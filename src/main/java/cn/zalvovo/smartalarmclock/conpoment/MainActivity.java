/*
 * Hosts the app's single screen. On creation it sets up analytics, the alarm database and the
 * scheduled alarms, checks for updates when a network is available, and shows a splash view for
 * two seconds. After the splash exit animation, LaunchAnimationListener sets launchFinished and
 * adds the guide or main fragment to the main container. Until then the back key is swallowed. At
 * the root, a second press within two seconds is needed to leave, and BackPressHandler clears
 * backPressPending when that window expires.
 */
package cn.zalvovo.smartalarmclock.conpoment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.alarm.AlarmScheduler;
import cn.zalvovo.smartalarmclock.util.AnalyticsHelper;
import cn.zalvovo.smartalarmclock.util.DisplayUtils;
import cn.zalvovo.smartalarmclock.util.LaunchPrefs;
import cn.zalvovo.smartalarmclock.util.UpdateChecker;
import cn.zalvovo.smartalarmclock.util.db.AlarmDbHelper;
import cn.zalvovo.smartalarmclock.fragment.GuideFragment;
import cn.zalvovo.smartalarmclock.fragment.MainFragment;
import cn.zalvovo.smartalarmclock.views.toast.ToastHelper;

public class MainActivity extends FragmentActivity {

	private Handler backHandler = new BackPressHandler(this);
	/**
	 * Set by the first root back press and cleared by BackPressHandler. It is package-private so
	 * that handler can write it.
	 */
	boolean backPressPending = false;
	private ViewGroup launchView;
	/**
	 * Written by LaunchAnimationListener. While it is false, onKeyDown consumes the back key.
	 */
	boolean launchFinished = false;

	void playLaunchExit(Animation.AnimationListener listener) {
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.launch_exit);
		anim.setAnimationListener(listener);

		launchView.setVisibility(View.GONE);
		launchView.startAnimation(anim);
	}
	
	private void startLaunchTimer(){
		// launchView must be assigned here, before the delayed LaunchRunnable calls
		// playLaunchExit, which dereferences it.
		this.launchView = (ViewGroup) findViewById(R.id.launch);

		Handler handler = new Handler();
		LaunchRunnable runnable = new LaunchRunnable(this);
		handler.postDelayed(runnable, 2000);
	}

	final void showMainFragment() {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.add(R.id.main, new MainFragment());
		ft.commit();
	}

	final void showWelcomeFragment(){
		LaunchPrefs.markFirstLaunchDone(getApplicationContext());

		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.add(R.id.main,  new GuideFragment(),GuideFragment.TAG);
		ft.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		AnalyticsHelper.initAnalytics(this);

		// init db
		AlarmDbHelper.setup(getApplicationContext(), "alarm.db3");
		// AlarmDbHelper.setup above must run before any AlarmDbHelper.getInstance() call, which
		// throws while no instance exists.
		AlarmScheduler.getInstance().rescheduleAll(this);

		if (DisplayUtils.isNetworkAvailable(this)) {
			UpdateChecker.checkForUpdate(this, new UpdateCheckListener(this));
		}

		startLaunchTimer();

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!launchFinished) {
				return true;
			}

			int backStackLevel = getSupportFragmentManager().getBackStackEntryCount();
			if (backStackLevel == 0) {
				// Each press restarts the two-second timer. With presses at 0 s and 1.5 s, the
				// second finds backPressPending true and falls through to the default back
				// handling. With presses at 0 s and 2.5 s, both show the toast.
				backHandler.removeMessages(0);
				backHandler.sendEmptyMessageDelayed(0, 2000);

				if (!backPressPending) {
					backPressPending = true;
					ToastHelper.showText(getString(R.string.back_confirm_text));
					return true;
				}

			}
			
		}
		
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		AnalyticsHelper.trackPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		AnalyticsHelper.trackResume(this);
		super.onResume();
	}
}
