/*
 * Routes touches on a list of Alarm rows to the SlideView of the row under the finger, and always
 * lets normal ListView handling run afterwards. Every event recomputes the row under the touch
 * point. On ACTION_DOWN over a row, that row's Alarm supplies its slideView, which keeps receiving
 * events, including during later gestures, until another row is pressed.
 */
package cn.zalvovo.smartalarmclock.views.slideview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ListView;

import cn.zalvovo.smartalarmclock.model.Alarm;

public class ListViewCompat extends ListView {
	private int position;
	private SlideView focusedSlideView;

	public ListViewCompat(final Context context) {
		super(context);
	}

	public ListViewCompat(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public ListViewCompat(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	public int getPosition() {
		return position;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		position = pointToPosition((int) event.getX(), (int) event.getY());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			Log.e("ListViewCompat", "postion=" + position);
			if (position != INVALID_POSITION) {
				// The adapter's items must be Alarm objects, or this cast fails.
				final Alarm alarm = (Alarm) getItemAtPosition(position);
				focusedSlideView = alarm.slideView;
				Log.e("ListViewCompat", ("FocusedItemView=" + focusedSlideView));
			}
			break;
		default:
			break;
		}

		if (focusedSlideView != null) {
			// A touch outside every row, at any stage of a gesture, closes the focused row instead
			// of forwarding the event to it.
			if (position == INVALID_POSITION) {
				focusedSlideView.close();
				return super.onTouchEvent(event);
			}
			focusedSlideView.handleTouch(event);
		}

		return super.onTouchEvent(event);
	}

}
