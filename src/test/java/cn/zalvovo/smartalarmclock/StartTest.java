/*
 * Checks which fragment MainActivity puts in R.id.main on a first and on a later launch, and how
 * the back key behaves during the splash and on the main screen. Key presses go through
 * dispatchKeyEvent and are followed by an idle of the main looper, so any posted work runs. Toasts
 * are counted through ShadowToast. Time only moves when the looper is idled for a set duration,
 * which is how the two-second window is tested. mainScreen records the first launch before
 * launching, so tests that use it skip the guide.
 */
package cn.zalvovo.smartalarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.zalvovo.smartalarmclock.conpoment.MainActivity;
import cn.zalvovo.smartalarmclock.fragment.GuideFragment;
import cn.zalvovo.smartalarmclock.fragment.MainFragment;
import cn.zalvovo.smartalarmclock.util.LaunchPrefs;

/** The start (guide first, then the main screen) and the back key. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Asserts that the fragment's view is visible before returning it, so the callers' instanceof
	 * checks only pass on a screen that is actually shown.
	 */
	private static Fragment shown(Activity activity) {
		Fragment f = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.main);
		assertTrue(f.getView().isShown());
		return f;
	}

	/**
	 * Sends both the down and the up event, because an activity handles back on the up event, then
	 * idles the looper so anything the handler posted runs before the caller asserts.
	 */
	private static void pressBack(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * With the first launch recorded in LaunchPrefs, AppStart.launch lands on the main screen,
	 * which must be showing before a test starts pressing back.
	 */
	private static Activity mainScreen() throws Exception {
		LaunchPrefs.markFirstLaunchDone(RuntimeEnvironment.getApplication());
		Activity activity = AppStart.launch();
		assertTrue(shown(activity) instanceof MainFragment);
		return activity;
	}

	/**
	 * Reads the text of the latest toast from its standard message view, so it needs a toast built
	 * with the default layout.
	 */
	private static String toastText() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message))
				.getText().toString();
	}

	@Test
	public void firstLaunchShowsGuideAndNextOneTheMainScreen() throws Exception {
		// Nothing in the test records the first launch, so the first launch must record it itself
		// for the second launch to reach MainFragment.
		assertTrue(shown(AppStart.launch()) instanceof GuideFragment);
		assertTrue(shown(AppStart.launch()) instanceof MainFragment);
	}

	@Test
	public void backIsIgnoredDuringSplash() throws Exception {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Built straight from the launcher intent and set up without idling the looper, so the
		// splash is still showing when back is pressed.
		Activity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
		pressBack(activity);
		pressBack(activity);
		assertFalse(activity.isFinishing());
		// Back during the splash neither finishes the activity nor shows the confirm toast.
		assertEquals(0, ShadowToast.shownToastCount());
		// Three seconds of idle time let the splash end; because this is a first launch, the guide
		// follows it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(shown(activity) instanceof GuideFragment);
	}

	@Test
	public void backTwiceWithinTwoSecondsFinishes() throws Exception {
		Activity activity = mainScreen();
		pressBack(activity);
		assertFalse(activity.isFinishing());
		// The first press only shows the confirm toast.
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(activity.getString(R.string.back_confirm_text), toastText());
		// 1500 ms is inside the two-second window, so the second press finishes the activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		pressBack(activity);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backAfterTwoSecondsAsksAgain() throws Exception {
		Activity activity = mainScreen();
		pressBack(activity);
		// 2100 ms is past the two-second window, so the second press counts as a new first press:
		// it shows a second toast and the activity stays open.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		pressBack(activity);
		assertFalse(activity.isFinishing());
		assertEquals(2, ShadowToast.shownToastCount());
	}
}
