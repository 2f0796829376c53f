/*
 * Callback from SlideView: status 1 on press, 2 left open, 0 closed.
 */
package cn.zalvovo.smartalarmclock.views.slideview;

import android.view.View;

public interface OnSlideListener {

	/**
	 * 滑动的接口
	 * @param status
	 */
	public void onSlide(View view, int status);
}
