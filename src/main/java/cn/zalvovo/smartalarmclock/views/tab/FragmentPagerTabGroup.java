/*
 * Shows the tabs' fragments through a TabViewPager that the group creates and adds to itself.
 * setup passes the container id on to the pager, and the first selectTab installs a
 * GroupPagerAdapter over the tabs. shouldSkipIntercept lets the pager give up touches that fall on
 * views which scroll sideways on their own.
 */
package cn.zalvovo.smartalarmclock.views.tab;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A tab group whose tabs are the pages of a pager inside it; a swipe pages between the tabs'
 * fragments too.
 */
public class FragmentPagerTabGroup extends FragmentTabGroup {

	private final TabViewPager pager;

	public FragmentPagerTabGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		pager = new TabViewPager(this, context);
		// Fills the group; this LayoutParams is LinearLayout's, inherited through
		// FragmentTabGroup.
		addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * containerId becomes the pager's own id, which names the pages' fragments.
	 */
	@Override
	public void setup(FragmentManager fm, int containerId) {
		super.setup(fm, containerId);
		pager.setId(containerId);
	}

	/**
	 * The pages are made when a tab is first picked, so the tabs must all be added by then.
	 */
	@Override
	protected void selectTab(int position) {
		if (pager.getAdapter() == null) {
			pager.setAdapter(new GroupPagerAdapter(this, getFragmentManager()));
		}
		// Stored before the pager moves, so currentPosition already holds the new tab when the
		// page changes.
		currentPosition = position;
		pager.setCurrentItem(position);
	}

	/**
	 * True when (x, y) on the pager falls on a view of the shown page that scrolls sideways
	 * itself: the pager then leaves that touch to it.
	 */
	static boolean shouldSkipIntercept(FragmentPagerTabGroup owner, int x, int y) {
		// The pager's scroll is added because its pages lie side by side; this moves the point
		// onto the page in view.
		return hitsSidewaysScroller(owner.pager, x + owner.pager.getScrollX(), y + owner.pager.getScrollY());
	}

	private static boolean hitsSidewaysScroller(ViewGroup group, int x, int y) {
		// Children are walked from last to first, so the view drawn on top is tested first.
		for (int i = group.getChildCount() - 1; i >= 0; i--) {
			View child = group.getChildAt(i);
			if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight()
					&& y >= child.getTop() && y < child.getBottom()) {
				if (ViewCompat.canScrollHorizontally(child, 1) || ViewCompat.canScrollHorizontally(child, -1)) {
					return true;
				}
				// Coordinates move into the child's own space; e.g. x 150 over a child at left 100
				// with scrollX 20 gives 70.
				if (child instanceof ViewGroup && hitsSidewaysScroller((ViewGroup) child,
						x - child.getLeft() + child.getScrollX(), y - child.getTop() + child.getScrollY())) {
					return true;
				}
			}
		}
		return false;
	}
}
