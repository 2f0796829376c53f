/*
 * A horizontal row that wraps supplied content in an inflated layout with date and delete labels,
 * and slides sideways under touch. A host feeds it raw MotionEvents through handleTouch. Dragging
 * right updates the delete label and dragging left notifies the direction listener. On release the
 * row rests fully open on either side or back at zero. close and snapBack start Scroller
 * animations that computeScroll then plays out frame by frame.
 */
package cn.zalvovo.smartalarmclock.views.slideview;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import cn.zalvovo.smartalarmclock.R;

public class SlideView extends LinearLayout {

	private static final int DELETE_WIDTH_DP = 150;
	
	private LinearLayout contentView;
	private Scroller scroller;
	private OnSlideListener slideListener;

	private boolean opened = false;

	/**
	 * Starts as the dp count and becomes pixels in initView; the thresholds below compare it with
	 * scroll offsets in pixels.
	 */
	private int deleteDistance = DELETE_WIDTH_DP;
	private int lastX = 0;
	private int lastY = 0;
	private Context context;
	
	private OnSlidingDirectionListener directionListener;

	public SlideView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public SlideView(final Context context) {
		super(context);
		initView();
	}

	/**
	 * Animates only horizontally, so destY is ignored. Duration is three milliseconds per pixel,
	 * so a 100 px return takes 300 ms.
	 */
	private void smoothScrollTo(final int destX, final int destY) {
		final int scrollX = getScrollX();
		final int delta = destX - scrollX;
		scroller.startScroll(scrollX, 0, delta, 0, Math.abs(delta) * 3);
		invalidate();
	}

	private void initView() {
		context = getContext();
		scroller = new Scroller(context);
		setOrientation(HORIZONTAL);
		inflate(context, R.layout.slide_view_merge, this);
		contentView = (LinearLayout) findViewById(R.id.view_content);
		deleteDistance = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DELETE_WIDTH_DP, getResources().getDisplayMetrics()));
	}

	public void close() {
		if (getScrollX() != 0) {
			smoothScrollTo(0, 0);
		}
		opened = false;
	}

	public void handleTouch(final MotionEvent ev) {

		final int action = ev.getAction();
		final int x = (int) ev.getX();
		final int y = (int) ev.getY();
		// A negative scroll means the content is shifted right; a positive one means it is shifted
		// left.
		int scrollX = getScrollX();

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}

			if (slideListener != null) {
				slideListener.onSlide(this, 1);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			final int deltaX = x - lastX;
			final int deltaY = y - lastY;
			// Drags that are not at least twice as horizontal as vertical are ignored, e.g. dx 10
			// with dy 6 fails because 10 < 12.
			if (Math.abs(deltaX) < Math.abs(deltaY) * 2) {
				break;
			}
			// A finger moving right makes deltaX positive and the scroll more negative: from
			// scroll 0, a 40 px move right gives -40.
			final int newScrollX = scrollX - deltaX;
			if (deltaX != 0) {
				if (newScrollX < 0) {
					if (newScrollX < 0 && newScrollX > -deleteDistance) {
						setDeleteText("右滑删除");
						setDeleteTextColor(getResources().getColor(R.color.black));
					} else {
						setDeleteText("松开删除");
						final Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
						vibrator.vibrate(-1);

						setDeleteTextColor(getResources().getColor(R.color.red));
					}
				}else if (newScrollX > 0) {
					if (newScrollX > 0 && newScrollX <deleteDistance) {
						directionListener.onLeftSlideWithinLimit();
					}else if (newScrollX > deleteDistance) {
						directionListener.onLeftSlideBeyondLimit();
					}
				}
				scrollTo(newScrollX, 0);
			}
			break;
		case MotionEvent.ACTION_UP:

			int newXposition;
			// The decision uses the current scroll: with deleteDistance 300, scroll 320 rests open
			// at 300 and -320 rests at -300. Anything from -300 to 300 returns to 0. The jump is
			// immediate, and opened is toggled rather than set.
			if (scrollX - deleteDistance > 0) {
				invalidate();
				directionListener.onLeftSlideReleased();
				
				directionListener.onLeftSlideFinished();
				newXposition = deleteDistance;
				opened = !opened;
			} else if (-scrollX - deleteDistance > 0) {
				invalidate();
				directionListener.onRightSlideFinished();
				newXposition = -deleteDistance;
				opened = !opened;
			} else {
				opened = false;
				/** 滚动回默认位置 */
				newXposition = 0;
			}

			scrollTo(newXposition, 0);
			if (slideListener != null) {
				slideListener.onSlide(this, (newXposition != 0) ? 2 : 0);
			}
			break;
		}

		// Stored after every action, including DOWN, so each MOVE delta is measured from the
		// previous event.
		lastX = x;
		lastY = y;
	}
	
	/**
	 * 从新滚动回最初的位置
	 */
	public void snapBack(){
        // With zero duration, the offset is reached on the next computeScroll.
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 0);
        invalidate();
	}

	@Override
	public void computeScroll() {
		// Runs on each draw pass; while the Scroller still has work, it applies the current offset
		// and requests another pass.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	public String getDateOutText() {
		final TextView dateOutView = (TextView) findViewById(R.id.date_out);
		return dateOutView.getText().toString().trim();
	}

	public String getDeleteText() {
		final TextView deleteView = (TextView) findViewById(R.id.delete);
		return deleteView.getText().toString().trim();
	}

	/** 设置内容组件 */
	public void setContentView(final View view) {
		contentView.addView(view);
	}

	/** 设置日期按钮文字 */
	public void setDateOutText(final CharSequence text) {
		final TextView dateOutView = (TextView) findViewById(R.id.date_out);
		dateOutView.setText(text);
	}

	public void setDateTextColor(int color) {
		final TextView dateOutView = (TextView) findViewById(R.id.date_out);
		dateOutView.setTextColor(color);
	}

	/** 设置删除按钮文字 */
	public void setDeleteText(final CharSequence text) {
		final TextView deleteView = (TextView) findViewById(R.id.delete);
		deleteView.setText(text);
	}

	public void setDeleteTextColor(int color) {
		final TextView deleteView = (TextView) findViewById(R.id.delete);
		deleteView.setTextColor(color);
	}

	/** 自定义事件的接口监听 */
	public void setOnSlideListener(final OnSlideListener onSlideListener) {
		slideListener = onSlideListener;
	}
	
	public void setOnSlidingDriection(final OnSlidingDirectionListener directionListener) {
		this.directionListener = directionListener;
	}

}
