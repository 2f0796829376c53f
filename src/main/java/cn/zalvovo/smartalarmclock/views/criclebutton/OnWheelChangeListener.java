package cn.zalvovo.smartalarmclock.views.criclebutton;

/**
 * Both callbacks receive 1-based positions, from 1 to divCount.
 */
public interface OnWheelChangeListener {
	/**
	 * 选择中回调
	 * 
	 * @param position
	 *            , 当前处于选择中的，不一定是实际最终的结果
	 */
	void onPositionChanging(int position);

	/**
	 * 选择成功
	 * 
	 * @param position
	 *            , 当前选择位置，已经是最终选择的结果
	 */
	void onPositionSelected(int position);

}
