/*
 * Callbacks for a tab's view being set and for a tab change.
 */
package cn.zalvovo.smartalarmclock.views.tab;

import android.view.View;

public interface TabChangeListener {
	void onTabViewSet(int position, View view);
	void onTabChanged(int fromPosition);
}
