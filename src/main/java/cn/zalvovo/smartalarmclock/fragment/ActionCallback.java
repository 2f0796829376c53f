/*
 * Single no-argument callback; the "more" advert entry calls run() when its icon is tapped.
 */
package cn.zalvovo.smartalarmclock.fragment;

public interface ActionCallback {
	
	void run();

}
