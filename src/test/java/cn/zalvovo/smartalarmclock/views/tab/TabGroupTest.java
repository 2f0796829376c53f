package cn.zalvovo.smartalarmclock.views.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tab groups have no caller in the app: they are hosted here in a bare FragmentActivity. */
@RunWith(RobolectricTestRunner.class)
public class TabGroupTest {

	/** Tab content: a text naming its tab. */
	public static class TabPage extends Fragment {
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
			TextView text = new TextView(getActivity());
			text.setText(getArguments().getString("name"));
			return text;
		}
	}

	private static Bundle named(String name) {
		Bundle args = new Bundle();
		args.putString("name", name);
		return args;
	}

	/** The tab's text, inside the frame that the support library wraps a fragment's view in. */
	private static String text(Fragment fragment) {
		return ((TextView) ((ViewGroup) fragment.getView()).getChildAt(0)).getText().toString();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void hostGroupShowsPickedTabHidesPreviousAndTellsListener() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		LinearLayout root = new LinearLayout(activity);
		FragmentHostTabGroup group = new FragmentHostTabGroup(activity, Robolectric.buildAttributeSet().build());
		FrameLayout container = new FrameLayout(activity);
		container.setId(View.generateViewId());
		root.addView(group);
		root.addView(container);
		activity.setContentView(root);

		FragmentManager fm = activity.getSupportFragmentManager();
		group.setup(fm, container.getId());
		group.addTab("a", TabPage.class, named("A"));
		group.addTab("b", TabPage.class, named("B"));
		StringBuilder told = new StringBuilder();
		group.setTabSelectionListener(new TabSelectionListener() {
			public void onTabSelected(int position) {
				told.append("selected ").append(position).append(';');
			}

			public void onTabClicked(int position) {
				told.append("clicked ").append(position).append(';');
			}
		});

		group.setCurrentTab(0);
		idle();
		assertNull(fm.findFragmentByTag("b"));
		assertEquals("A", text(fm.findFragmentByTag("a")));
		group.setCurrentTab(1);
		idle();
		assertTrue(fm.findFragmentByTag("a").isHidden());
		assertFalse(fm.findFragmentByTag("b").isHidden());
		assertEquals("B", text(fm.findFragmentByTag("b")));
		group.setCurrentTab(0);
		idle();
		assertFalse(fm.findFragmentByTag("a").isHidden());
		assertTrue(fm.findFragmentByTag("b").isHidden());
		assertEquals("clicked 0;clicked 1;clicked 0;", told.toString());
	}

	@Test
	public void pagerGroupPagesBetweenTabFragmentsByPickAndSwipe() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		FragmentPagerTabGroup group = new FragmentPagerTabGroup(activity, Robolectric.buildAttributeSet().build());
		activity.setContentView(group);
		int pagerId = View.generateViewId();
		group.setup(activity.getSupportFragmentManager(), pagerId);
		group.addTab(null, TabPage.class, named("A"));
		group.addTab(null, TabPage.class, named("B"));
		StringBuilder told = new StringBuilder();
		group.setTabSelectionListener(new TabSelectionListener() {
			public void onTabSelected(int position) {
				told.append(position);
			}

			public void onTabClicked(int position) {
			}
		});

		group.setCurrentTab(0);
		idle();
		TabViewPager pager = activity.findViewById(pagerId);
		assertEquals(0, pager.getCurrentItem());
		group.setCurrentTab(1);
		idle();
		assertEquals(1, pager.getCurrentItem());
		Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(group.tabs.get(1).tag);
		assertEquals("B", text(shown));
		assertTrue(shown.getUserVisibleHint());
		assertEquals("01", told.toString());

		// a finger drags the pager from right to left and back: it pages back to the first tab
		long t = SystemClock.uptimeMillis();
		float[] xs = {20, 60, 200, 300};
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE,
				MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
		for (int i = 0; i < xs.length; i++) {
			pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, actions[i], xs[i], 100, 0));
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, pager.getCurrentItem());
	}
}
