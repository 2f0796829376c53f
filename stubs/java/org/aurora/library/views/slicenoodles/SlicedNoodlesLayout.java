// Stand-in for org.aurora.library.views.slicenoodles.SlicedNoodlesLayout, from an outside library
// that can't be had.
package org.aurora.library.views.slicenoodles;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose page the user can drag to the right with a finger. Let go past a third
 * of the width, the page is swiped away and onSlicedAway runs; let go before that, it springs back.
 * A drag is taken from the children only once it moves sideways more than it moves up or down.
 */
public class SlicedNoodlesLayout extends RelativeLayout {

	private final int touchSlop;
	private float downX;
	private float downY;

	public SlicedNoodlesLayout(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/** Runs once the page has been swiped away. */
	protected void onSlicedAway() {
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			return false;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			return dx > touchSlop && dx > Math.abs(ev.getY() - downY);
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float dx = Math.max(0, ev.getX() - downX);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			// the page follows the finger
			scrollTo((int) -dx, 0);
			return true;
		case MotionEvent.ACTION_UP:
			if (dx > getWidth() / 3f) {
				onSlicedAway();
			} else {
				scrollTo(0, 0);
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			scrollTo(0, 0);
			return true;
		default:
			return true;
		}
	}
}
