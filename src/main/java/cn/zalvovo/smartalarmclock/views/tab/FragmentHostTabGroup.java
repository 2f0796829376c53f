/*
 * Tab group that shows each tab's fragment in one container. A fragment is created on its tab's
 * first selection and is afterwards hidden and shown by tag instead of being recreated. A tab
 * change only reports onTabClicked to the listener, while selectTab swaps fragments in a single
 * transaction and updates currentPosition.
 */
package cn.zalvovo.smartalarmclock.views.tab;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;

public class FragmentHostTabGroup extends FragmentTabGroup {

	public FragmentHostTabGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onTabChanged(int position) {
		if (listener != null) {
			listener.onTabClicked(position);
		}
	}

	@Override
	protected void selectTab(int position) {
		// Negative positions throw, positions past the tab list are silently ignored, and
		// reselecting the current tab does nothing.
		if (position < 0) {
			throw new IllegalArgumentException("position out of bounds");
		}
		if(position < tabs.size()) {
			if (position == currentPosition) {
				return;
			}
			FragmentTransaction trans = getFragmentManager()
					.beginTransaction();
			// A currentPosition of -1 means no tab has been shown yet, so there is nothing to
			// hide.
			final TabInfo lastTab = currentPosition == -1 ? null : tabs.get(currentPosition);
			Fragment oldFragment = currentPosition == -1 ? null : findFragmentByTag(lastTab.tag);
			if (lastTab != null && oldFragment != null) {
				oldFragment.setMenuVisibility(false);
				oldFragment.setUserVisibleHint(false);
				trans.hide(oldFragment);
			}
			final TabInfo newTab = tabs.get(position);
			Fragment newFragment = findFragmentByTag(newTab.tag);
			if (newTab != null) {
				// A new fragment is added under the tab's tag so the later findFragmentByTag
				// lookup finds it.
				if (newFragment == null) {
					newFragment = Fragment.instantiate(getContext(),
							newTab.clazz.getName(), newTab.args);
					trans.add(getContainerId(), newFragment, newTab.tag);
				} else {
					newFragment.setMenuVisibility(true);
					newFragment.setUserVisibleHint(true);
					trans.show(newFragment);
				}
			}
				currentPosition = position;
			trans.commit();
		}
	}

	
}
