/*
 * Posted on each window visibility change; recomputes the rest offset from the rope's current
 * height and snaps the curtain there.
 */
package cn.zalvovo.smartalarmclock.views.curtain;

class ScrollOnVisibleTask implements Runnable {

    final CurtainView curtain;

    ScrollOnVisibleTask(CurtainView curtainView) {
        curtain = curtainView;
    }

    @Override
    public void run() {
        curtain.restOffset = curtain.rope.getHeight() * 3 / 4;// 初始时的位移
        curtain.scrollTo(0, curtain.restOffset);
    }
}
