/*
 * Turns touches on the rope into vertical scrolling of a CurtainView, reading and writing the drag
 * state held in that view's fields. Down records the start Y and reports onDragStart. Each move
 * measures the drag distance, sorts it into bands by quarters of the rope height, and scrolls the
 * curtain. Up starts the animation back to the rest offset and reports onRelease. All events are
 * ignored while the curtain's animation is running.
 */
package cn.zalvovo.smartalarmclock.views.curtain;

import android.view.MotionEvent;
import android.view.View;

import cn.zalvovo.smartalarmclock.views.toast.ToastHelper;

class CurtainTouchListener implements View.OnTouchListener {

    final CurtainView curtain;

    CurtainTouchListener(CurtainView curtain) {
        this.curtain = curtain;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // scrolling is true from animateScroll until computeScroll sees the Scroller finish, so a
        // new drag cannot fight a running animation.
        if (!curtain.scrolling) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (curtain.listener != null) {
                        curtain.listener.onDragStart();
                    }
                    // Raw screen Y is used, so the measured distance is not affected by the view
                    // scrolling under the finger.
                    curtain.touchStartY = (int) event.getRawY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // state is reset on every move, so only the last move before release decides
                    // it. A drag beyond three quarters leaves it at 0.
                    curtain.state = 0;
                    curtain.touchY = (int) event.getRawY();
                    // Example with a rope 400 px high, so restOffset is 300. A drag of 80 is under
                    // 100 and scrolls to 220. A drag of 150 lies between 100 and 300, sets state
                    // 1, and scrolls to 150. A drag of 320 shows a toast and does not scroll, so
                    // the curtain stays where it was. A drag of exactly 100 or 300 matches no
                    // branch.
                    curtain.dragDistance = curtain.touchY - curtain.touchStartY;
                    if (curtain.dragDistance > 0) {
                        if (curtain.dragDistance < curtain.rope.getHeight() / 4) {
                            if (curtain.listener != null) {
                                curtain.listener.onDragStart();
                            }
                            curtain.scrollTo(0, curtain.restOffset
                                    - curtain.dragDistance);
                        } else if ((curtain.dragDistance > curtain.rope
                                .getHeight() / 4)
                                && (curtain.dragDistance < curtain.rope
                                .getHeight() * 3 / 4)) {
                            curtain.state = 1;
                            ToastHelper.showText("松手刷新时间");
                            if (curtain.listener != null) {
                                curtain.listener.onRefreshTrigger();
                            }
                            curtain.scrollTo(0, curtain.restOffset
                                    - curtain.dragDistance);
                        } else if (curtain.dragDistance > curtain.rope
                                .getHeight() * 3 / 4) {
                            ToastHelper.showText("放手吧，绳子就这么长");
                            if (curtain.listener != null) {
                                curtain.listener.onRefreshTrigger();
                            }
                        }
                    } else {
                        // A zero or upward drag scrolls to the negated distance, measured from 0
                        // rather than from restOffset. For example, -50 scrolls to 50.
                        curtain.scrollTo(0, -curtain.dragDistance);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Both states start the same animation. It begins at scroll Y 0, not the
                    // current position, and moves down by restOffset to end at rest.
                    switch (curtain.state) {
                        case 0:
                            curtain.animateScroll(0, curtain.restOffset,
                                    curtain.duration);
                            break;
                        case 1:
                            curtain.animateScroll(0, curtain.restOffset,
                                    curtain.duration);
                            break;
                    }
                    if (curtain.listener != null) {
                        curtain.listener.onRelease();
                    }
                    break;
            }
        }
        // Only ACTION_DOWN returns true. Consuming the down event is what makes the rope receive
        // the later move and up events, and returning false for those lets the view's own handling
        // run too.
        return false;
    }
}
