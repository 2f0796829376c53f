/*
 * Events a CurtainView reports while its rope is pulled: drag start, reaching the refresh point,
 * and release.
 */
package cn.zalvovo.smartalarmclock.views.curtain;

public interface CurtainCallback {

    /**
     * 当触摸拉动开始
     */
    void onDragStart();

    /**
     * 拉动到刷新触发点时调用
     */
    void onRefreshTrigger();

    /**
     * 手指松开时执行方法
     */
    void onRelease();
}
