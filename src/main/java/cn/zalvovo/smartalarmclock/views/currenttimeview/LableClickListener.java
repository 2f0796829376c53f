/*
 * Callback through which CurrtenTimeLable reports which date-time field was tapped.
 */
package cn.zalvovo.smartalarmclock.views.currenttimeview;

public interface LableClickListener {

    /**
     * 当列表项选中时回调
     *
     * @param itemPosition 该项的位置(从0到4,从左至右)
     */
    void onItemSelected(int itemPosition);
}
