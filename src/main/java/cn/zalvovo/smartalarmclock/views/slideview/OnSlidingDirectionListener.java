package cn.zalvovo.smartalarmclock.views.slideview;

/**
 * 滑动方向的接口：左滑停用/还原，右滑删除
 */
public interface OnSlidingDirectionListener {

	/**
	 * 左滑中，未超过界限
	 */
	public void onLeftSlideWithinLimit();

	/**
	 * 左滑中，已超过界限
	 */
	public void onLeftSlideBeyondLimit();

	/**
	 * 左滑超过界限后松手
	 */
	public void onLeftSlideReleased();

	/**
	 * 左滑完成
	 */
	public void onLeftSlideFinished();

	/**
	 * 右滑完成
	 */
	public void onRightSlideFinished();
}
