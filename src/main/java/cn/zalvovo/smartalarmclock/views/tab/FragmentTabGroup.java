/*
 * Base for a row of fragment tabs. tabs is the ordered list of TabInfo records that positions
 * index, setup supplies the FragmentManager and the container, and setCurrentTab runs the
 * subclass's selectTab before telling the listener. The FragmentManager is read through the
 * protected getters, so setup must run before any tab is shown.
 */
package cn.zalvovo.smartalarmclock.views.tab;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * A group of tabs, each one a fragment; subclasses decide in selectTab how the picked tab's
 * fragment is shown. Call setup first, then addTab for each tab, then setCurrentTab.
 */
public abstract class FragmentTabGroup extends LinearLayout {

	/**
	 * Positions index this list, in the order in which addTab was called.
	 */
	protected final ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();

	/**
	 * -1 until a tab is picked.
	 */
	protected int currentPosition = -1;

	/**
	 * May stay null; onTabChanged then notifies nobody.
	 */
	protected TabSelectionListener listener;

	private FragmentManager fragmentManager;
	private int containerId;

	public FragmentTabGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The tabs' fragments are placed by fm into the view with id containerId.
	 */
	public void setup(FragmentManager fm, int containerId) {
		this.fragmentManager = fm;
		this.containerId = containerId;
	}

	public void setTabSelectionListener(TabSelectionListener listener) {
		this.listener = listener;
	}

	/**
	 * The fragment is made from clazz with args when its tab is first shown, and found again by
	 * tag.
	 */
	public void addTab(String tag, Class<?> clazz, Bundle args) {
		TabInfo tab = new TabInfo();
		tab.tag = tag;
		tab.clazz = clazz;
		tab.args = args;
		// Tags are not checked for duplicates.
		tabs.add(tab);
	}

	/**
	 * Shows the tab's fragment, then tells the listener.
	 */
	public void setCurrentTab(int position) {
		selectTab(position);
		// Called even when position is already current, so the listener also hears about repeated
		// picks of the same tab.
		onTabChanged(position);
	}

	public void onTabChanged(int position) {
		if (listener != null) {
			listener.onTabSelected(position);
		}
	}

	protected abstract void selectTab(int position);

	protected FragmentManager getFragmentManager() {
		return fragmentManager;
	}

	protected Fragment findFragmentByTag(String tag) {
		// Throws NullPointerException if setup has not run yet.
		return fragmentManager.findFragmentByTag(tag);
	}

	protected int getContainerId() {
		return containerId;
	}
}
