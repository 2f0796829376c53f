/*
 * Launches the app twice through AppStart.launch and reads the fragment in R.id.main each time:
 * the first launch should lay out the guide's views, and the second the main screen's views with
 * their expected classes. It also builds BellActivity directly from an intent and checks that its
 * three images get drawables. The helper screen returns the fragment's root view. assertShown
 * requires a view to exist, be shown and have been measured, so every check fails on a view that
 * is missing, hidden or not laid out.
 */
package cn.zalvovo.smartalarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.zalvovo.smartalarmclock.fragment.base.BellActivity;
import cn.zalvovo.smartalarmclock.views.actionbar.NormalActionBar;
import cn.zalvovo.smartalarmclock.views.currenttimeview.CurrtenTimeLable;

/** The guide, the main screen and the bell screen inflate through their own classes. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Casts to FragmentActivity because the fragment lives in the support manager; a launch that
	 * leaves R.id.main empty makes this throw a NullPointerException rather than fail an
	 * assertion.
	 */
	private static View screen(Activity activity) {
		return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.main).getView();
	}

	private static void assertShown(View v) {
		assertNotNull(v);
		assertTrue(v.isShown());
		// A positive width and height proves a layout pass ran; isShown alone also holds for a
		// view of size zero.
		assertTrue(v.getWidth() > 0 && v.getHeight() > 0);
	}

	@Test
	public void guideAndMainScreenShowTheirViews() throws Exception {
		// In a fresh test the first launch shows the guide, as StartTest checks; the second launch
		// below shows the main screen.
		View guide = screen(AppStart.launch());
		ViewPager pager = guide.findViewById(R.id.guide_viewpager);
		assertShown(pager);
		assertShown(pager.getChildAt(0));
		// The guide's R.id.guide_point_ll must hold exactly three children.
		assertEquals(3, ((ViewGroup) guide.findViewById(R.id.guide_point_ll)).getChildCount());

		Activity activity = AppStart.launch();
		View main = screen(activity);
		assertShown(main.findViewById(R.id.normalActionBar));
		assertTrue(main.findViewById(R.id.normalActionBar) instanceof NormalActionBar);
		assertShown(main.findViewById(R.id.currtenTimeLable));
		assertTrue(main.findViewById(R.id.currtenTimeLable) instanceof CurrtenTimeLable);
		// Only the first child of R.id.container is checked, so whatever the container holds first
		// must be laid out.
		assertShown(((ViewGroup) main.findViewById(R.id.container)).getChildAt(0));
		Button setAlarm = main.findViewById(R.id.set_alarm_button);
		assertShown(setAlarm);
		// Compared with the string resource rather than a literal, so the check holds in every
		// locale the resources cover.
		assertEquals(activity.getString(R.string.set_alarm), setAlarm.getText().toString());
	}

	@Test
	public void bellScreenShowsThreeBells() {
		// As AlarmReceiver starts it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BellActivity.class);
		intent.putExtra("bell_activity_key", 0);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// setup() takes the activity through create, start, resume and visible, so its views are
		// measured before the checks.
		Activity bell = Robolectric.buildActivity(BellActivity.class, intent).setup().get();
		String pkg = bell.getPackageName();
		// These ids are resolved by resource name at run time rather than through R constants.
		assertShown(bell.findViewById(bell.getResources().getIdentifier("fragment_alert_nny", "id", pkg)));
		for (int i = 0; i < 3; i++) {
			// Checks alert_iv_nny0 to alert_iv_nny2; each must be shown and have a drawable set.
			ImageView iv = bell.findViewById(bell.getResources().getIdentifier("alert_iv_nny" + i, "id", pkg));
			assertShown(iv);
			assertNotNull(iv.getDrawable());
		}
	}
}
