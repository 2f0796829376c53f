/*
 * Drives a CricleButton from touches on its pointer view by writing the button's package-private
 * fields. A press starts a drag only within 15 degrees of currentAngle; moves rotate by the angle
 * swept since the previous event and turn each whole angleStep in accumulatedAngle into a position
 * change, reported through onPositionChanging. Release snaps to mid-step when autoAlign is set
 * and, after a drag, reports onPositionSelected and plays the sound.
 */
package cn.zalvovo.smartalarmclock.views.criclebutton;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class WheelTouchListener implements View.OnTouchListener {

	final CricleButton button;

	private double startAngle;

	private boolean dragging;

	WheelTouchListener(CricleButton button) {
		this.button = button;
		this.dragging = false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:

			// Keeps parent views from intercepting the gesture.
			button.getParent().requestDisallowInterceptTouchEvent(true);

			// 15度以内有效
			startAngle = button.computeAngle(event.getX(), event.getY());
			// Near the 0/360 seam, a pointer on the other side of it is counted a turn back or on so
			// the 15-degree test works across the wrap. Example: pointer at 360, touch at 3, difference 3.
			if ((int) startAngle > 0 && (int) startAngle < 6 && button.currentAngle > 345) {
				// 这个是边界值
				button.currentAngle -= 360;
			} else if ((int) startAngle > 354 && (int) startAngle < 360 && button.currentAngle < 15) {
				button.currentAngle += 360;
			}
			double absDiff = Math.abs(button.currentAngle - startAngle);
			Log.e("startAngle", "" + startAngle);
			Log.e("currentAngle", "" + button.currentAngle);
			Log.e("absDiff", "" + absDiff);
			if (absDiff <= 15) {
				dragging = true;
				// 这里就开始滑动了
			} else {
				dragging = false;
				// 这里是不滑动
			}
			break;

		case MotionEvent.ACTION_UP:

			// Brought into 0 to 360 so step counts whole steps: angleStep 30 and 75 degrees give
			// step 2 and leave 15.
			button.accumulatedAngle = button.accumulatedAngle % 360;
			if (button.accumulatedAngle < 0) {
				// Make it Positive
				button.accumulatedAngle = (360 + button.accumulatedAngle);
			}
			int step = (int) (button.accumulatedAngle / button.angleStep);

			button.pendingPosition = ((button.divCount + button.pendingPosition - step) % button.divCount);

			button.accumulatedAngle = button.accumulatedAngle
					% button.angleStep;

			if (button.autoAlign) {
				// 自动对齐
				double rotateangle = button.angleStep / 2;
				rotateangle = rotateangle - button.accumulatedAngle;
				button.rotate((float) rotateangle);
				button.accumulatedAngle = button.angleStep / 2;
			}

			if (button.pendingPosition == 0) {
				button.selectedPosition = 0;
			} else {
				button.selectedPosition = button.divCount
						- button.pendingPosition;
			}
			
			if (button.wheelChangeListener != null && dragging) {
				button.wheelChangeListener.onPositionSelected(button.selectedPosition + 1);
				button.soundPool.play(button.soundId, 1, 1, 0, 0, 1);
			}
			dragging = true;

			break;

		case MotionEvent.ACTION_MOVE:

			double x = event.getX();
			double y = event.getY();

			double currentAngle = button.computeAngle(x, y);

			if (dragging) {
				button.rotate((float) (startAngle - currentAngle));
			}

			startAngle = currentAngle;
			// Truncation toward zero makes a reverse sweep count too: -35 with step 30 gives step2
			// -1, raising pendingPosition by one and leaving -5.
			int step2 = (int) (button.accumulatedAngle / button.angleStep);
			button.pendingPosition = ((button.divCount + button.pendingPosition - step2) % button.divCount);
			button.accumulatedAngle = button.accumulatedAngle
					% button.angleStep;

			if (button.pendingPosition == 0) {
				button.selectedPosition = 0;
			} else {
				button.selectedPosition = button.divCount
						- button.pendingPosition;
			}

			if (button.wheelChangeListener != null) {
				button.wheelChangeListener
						.onPositionChanging(button.selectedPosition + 1);
			}

			break;
		default:
			break;
		}
		// Consumes every event so the rest of the gesture keeps arriving here.
		return true;
	}

}
