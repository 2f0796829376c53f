/*
 * Callback receiving the number of alarms left after a row is deleted.
 */
package cn.zalvovo.smartalarmclock.fragment;

public interface DeleteListener{
	void onItemDeleted(int number);
}
