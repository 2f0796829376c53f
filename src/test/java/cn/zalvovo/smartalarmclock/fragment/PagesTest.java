/*
 * Checks the guide shown on a first launch and the help, about and recommend pages that the main
 * screen's popup menu opens. The guide test launches without marking the first launch done. The
 * other tests call launchMain, which marks it so the main fragment comes up, then reach each page
 * through openFromMenu, with idle running the main looper between a click and reading fragments.
 * Pages are found through the fragment in R.id.main, and assertBackOnMain checks that the page was
 * removed and the main fragment restored.
 */
package cn.zalvovo.smartalarmclock.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.zalvovo.smartalarmclock.AppStart;
import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.fragment.base.AboutUsFragment;
import cn.zalvovo.smartalarmclock.util.AppConfig;
import cn.zalvovo.smartalarmclock.util.LaunchPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first-launch guide and the help, about and recommend pages opened from the popup menu. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int dotRes(GuideFragment guide, int i) {
		// Returns the drawable resource that guide dot i's background was made from.
		return shadowOf(guide.dots[i].getBackground()).getCreatedFromResId();
	}

	@Test
	public void guideHasThreePagesDotsFollowAndStartOpensMain() throws Exception {
		FragmentActivity activity = (FragmentActivity) AppStart.launch();
		FragmentManager fm = activity.getSupportFragmentManager();
		// Without markFirstLaunchDone the launch shows the guide, which is found by its tag.
		GuideFragment guide = (GuideFragment) fm.findFragmentByTag(GuideFragment.TAG);
		ViewPager pager = guide.getView().findViewById(R.id.guide_viewpager);
		assertEquals(3, pager.getAdapter().getCount());
		// On the first page only dot 0 is selected.
		assertEquals(R.drawable.point_selected, dotRes(guide, 0));

		// Each page change must move the selection so that exactly one of the three dots uses
		// point_selected.
		pager.setCurrentItem(1);
		idle();
		assertEquals(R.drawable.point_nomal, dotRes(guide, 0));
		assertEquals(R.drawable.point_selected, dotRes(guide, 1));
		assertEquals(R.drawable.point_nomal, dotRes(guide, 2));

		pager.setCurrentItem(2);
		idle();
		assertEquals(R.drawable.point_selected, dotRes(guide, 2));
		assertEquals(R.drawable.point_nomal, dotRes(guide, 1));
		// The start button sits on the last of the three pages and replaces the guide with the
		// main fragment, whose set-alarm button must be shown.
		guide.pages.get(2).findViewById(R.id.image_startUse).performClick();
		idle();
		assertTrue(fm.findFragmentById(R.id.main) instanceof MainFragment);
		assertTrue(activity.findViewById(R.id.set_alarm_button).isShown());
	}

	/** Launches to the main screen and picks itemId in the popup menu; answers the page opened. */
	private static Fragment openFromMenu(FragmentActivity activity, int itemId) {
		MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main);
		// The popup is clicked through MainFragment's own menuIcon and menuPopup fields rather
		// than the shadow's latest popup; idle afterwards lets the page replacement run.
		main.menuIcon.performClick();
		main.menuPopup.getContentView().findViewById(itemId).performClick();
		idle();
		return activity.getSupportFragmentManager().findFragmentById(R.id.main);
	}

	private static FragmentActivity launchMain() throws Exception {
		LaunchPrefs.markFirstLaunchDone(RuntimeEnvironment.getApplication());
		return (FragmentActivity) AppStart.launch();
	}

	private static String title(Fragment page) {
		return ((TextView) page.getView().findViewById(R.id.textview_actoin)).getText().toString();
	}

	private static void assertBackOnMain(FragmentActivity activity, Fragment page) {
		// Removal runs as a posted transaction, so the looper is idled before checking that the
		// page is gone.
		idle();
		assertFalse(page.isAdded());
		assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main) instanceof MainFragment);
	}

	@Test
	public void helpPageHasTitleAndBackAreaReturnsToMain() throws Exception {
		FragmentActivity activity = launchMain();
		Fragment help = openFromMenu(activity, R.id.pop_help);
		assertTrue(help instanceof HelpFragment);
		// Every page's title lives in textview_actoin.
		assertEquals(activity.getString(R.string.help), title(help));

		help.getView().findViewById(R.id.back_layout).performClick();
		assertBackOnMain(activity, help);
	}

	@Test
	public void aboutPageSharesAndSwipeAwayReturnsToMain() throws Exception {
		FragmentActivity activity = launchMain();
		Fragment about = openFromMenu(activity, R.id.pop_about_us);
		assertTrue(about instanceof AboutUsFragment);
		assertEquals(activity.getString(R.string.about_us), title(about));

		about.getView().findViewById(R.id.about_tv_7_1).performClick();
		Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(activity.getString(R.string.share_something), share.getStringExtra(Intent.EXTRA_TEXT));

		// a finger drags the page two thirds of the way to the right and lets go
		View slices = about.getView();
		int w = slices.getWidth();
		assertTrue(w > 0);
		long t = SystemClock.uptimeMillis();
		float[] xs = {10, 40, w * 2 / 3f, w * 2 / 3f};
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
		for (int i = 0; i < xs.length; i++) {
			slices.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], xs[i], 200, 0));
		}
		assertBackOnMain(activity, about);
	}

	@Test
	public void recommendPageHasTitleAndLoadsAppCenter() throws Exception {
		FragmentActivity activity = launchMain();
		Fragment recommend = openFromMenu(activity, R.id.pop_recommend);
		assertTrue(recommend instanceof RecommendFragment);
		assertEquals(activity.getString(R.string.recomend), title(recommend));
		WebView web = recommend.getView().findViewById(R.id.recommend);
		// The WebView must have loaded the app-center URL that AppConfig builds for this context,
		// and that URL must end in this app's package parameter.
		assertEquals(AppConfig.getAppCenterUrl(activity), shadowOf(web).getLastLoadedUrl());
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("package=cn.zalvovo.smartalarmclock"));
	}
}
