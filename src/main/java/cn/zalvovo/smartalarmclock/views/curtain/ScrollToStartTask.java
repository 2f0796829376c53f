/*
 * Posted from CurtainView.init; stores three quarters of the rope height as rest offset, e.g. 400
 * px gives 300, and scrolls there.
 */
package cn.zalvovo.smartalarmclock.views.curtain;

class ScrollToStartTask implements Runnable {

    final CurtainView curtain;

    ScrollToStartTask(CurtainView curtainView) {
        curtain = curtainView;
    }

    @Override
    public void run() {
        curtain.restOffset = curtain.rope.getHeight() * 3 / 4;// 初始时的位移
        curtain.scrollTo(0, curtain.restOffset);
    }
}
