// Stand-in for org.aurora.library.views.slidingmenu.SlidingMenu, from an outside library that can't be had.
// A FrameLayout holding a menu layout behind a content layout: opening the menu slides the content
// aside by the menu's width. Both layouts are children, so findViewById reaches the views of both.
package org.aurora.library.views.slidingmenu;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	/** setMode: the menu lies on the left and the content slides right to show it. */
	public static final int LEFT = 0;
	/** setMode: the menu lies on the right and the content slides left to show it. */
	public static final int RIGHT = 1;

	/** setTouchModeAbove: the content takes no gestures; only toggle() moves the menu. */
	public static final int TOUCHMODE_NONE = 0;
	/**
	 * setTouchModeAbove: a drag that starts at the content's edge on the menu side and moves
	 * away from it opens the menu; a touch on the content left beside the open menu closes it.
	 */
	public static final int TOUCHMODE_EDGE = 1;

	/**
	 * Runs each time the menu opens.
	 */
	public interface OnOpenedListener {
		void onOpened();
	}

	private View content;
	private View menu;
	private int behindWidth;
	private int mode = LEFT;
	private int touchModeAbove = TOUCHMODE_NONE;
	private boolean menuShowing;
	private OnOpenedListener openedListener;

	private final int edgeWidth;
	private final int touchSlop;
	private float downX;
	private boolean edgeDrag;
	private boolean closeOnUp;

	public SlidingMenu(Context context) {
		super(context);
		edgeWidth = (int) (20 * context.getResources().getDisplayMetrics().density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/** Inflates the layout as the content, above the menu. */
	public void setContent(int layoutId) {
		content = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Inflates the layout as the menu, behind the content; it stays hidden until the menu opens. */
	public void setMenu(int layoutId) {
		menu = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
		addView(menu, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		layoutMenu();
	}

	/** The menu's width in pixels, which is also how far the content slides. */
	public void setBehindWidth(int width) {
		behindWidth = width;
		layoutMenu();
	}

	public void setMode(int mode) {
		this.mode = mode;
		layoutMenu();
	}

	public void setTouchModeAbove(int touchMode) {
		touchModeAbove = touchMode;
	}

	public void setOnOpenedListener(OnOpenedListener listener) {
		openedListener = listener;
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	/**
	 * Opens the menu when it is closed and closes it when it is open, at once. The opened
	 * listener runs after the menu has opened.
	 */
	public void toggle() {
		menuShowing = !menuShowing;
		layoutMenu();
		if (menuShowing && openedListener != null) {
			openedListener.onOpened();
		}
	}

	private void layoutMenu() {
		if (menu != null) {
			LayoutParams params = (LayoutParams) menu.getLayoutParams();
			params.width = behindWidth;
			params.gravity = (mode == LEFT ? Gravity.LEFT : Gravity.RIGHT) | Gravity.TOP;
			menu.setLayoutParams(params);
			menu.setVisibility(menuShowing ? VISIBLE : INVISIBLE);
		}
		if (content != null) {
			content.setTranslationX(menuShowing ? (mode == LEFT ? behindWidth : -behindWidth) : 0);
		}
	}

	/**
	 * Follows one gesture for TOUCHMODE_EDGE and returns whether this layout takes it.
	 */
	private boolean trackTouch(MotionEvent ev) {
		float x = ev.getX();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = x;
			edgeDrag = !menuShowing && (mode == LEFT ? x < edgeWidth : x > getWidth() - edgeWidth);
			closeOnUp = menuShowing && (mode == LEFT ? x >= behindWidth : x < getWidth() - behindWidth);
			return edgeDrag || closeOnUp;
		case MotionEvent.ACTION_MOVE:
			if (edgeDrag && (mode == LEFT ? x - downX : downX - x) > touchSlop) {
				edgeDrag = false;
				toggle();
				return true;
			}
			return closeOnUp;
		case MotionEvent.ACTION_UP:
			if (closeOnUp) {
				closeOnUp = false;
				toggle();
				return true;
			}
			return false;
		default:
			return false;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (touchModeAbove != TOUCHMODE_EDGE) {
			return false;
		}
		// On the way down only a touch that closes the menu is taken from the children, so a
		// button at the edge still gets its click; an edge drag is taken once it moves.
		boolean taken = trackTouch(ev);
		return ev.getActionMasked() == MotionEvent.ACTION_DOWN ? closeOnUp : taken;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (touchModeAbove != TOUCHMODE_EDGE) {
			return super.onTouchEvent(ev);
		}
		boolean taken = trackTouch(ev);
		return ev.getActionMasked() == MotionEvent.ACTION_DOWN ? taken : true;
	}
}
