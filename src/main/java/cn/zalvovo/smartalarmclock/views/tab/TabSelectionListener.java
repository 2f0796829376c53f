/*
 * Callbacks for tab selection and clicks; FragmentHostTabGroup reports changes through
 * onTabClicked.
 */
package cn.zalvovo.smartalarmclock.views.tab;

public interface TabSelectionListener {
	public void onTabSelected(int position);
	public void onTabClicked(int position);
}
