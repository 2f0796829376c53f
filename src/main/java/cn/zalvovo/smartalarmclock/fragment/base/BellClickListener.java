/*
 * Turns a bell tap into BellActivity.startAnimationStep, using the index stored in the view's tag.
 */
package cn.zalvovo.smartalarmclock.fragment.base;

import android.view.View;

/**
 * A bell's tag is the index of its image, which is the animation step it starts.
 */
class BellClickListener implements View.OnClickListener {
	final BellActivity activity;

	BellClickListener(BellActivity bellActivity) {
		activity = bellActivity;
	}

	@Override
	public void onClick(View v) {
		// The tag must be an Integer: a missing tag throws NullPointerException on unboxing, and
		// any other type throws ClassCastException.
		activity.startAnimationStep((Integer) v.getTag());
	}
}
