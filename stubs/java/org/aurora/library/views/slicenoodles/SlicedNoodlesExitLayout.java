// Stand-in for org.aurora.library.views.slicenoodles.SlicedNoodlesExitLayout, from an outside
// library that can't be had.
package org.aurora.library.views.slicenoodles;

import android.content.Context;

/**
 * A SlicedNoodlesLayout that tells its OnSliceExitListener when the page is swiped away, so the
 * page can be left.
 */
public class SlicedNoodlesExitLayout extends SlicedNoodlesLayout {

	private OnSliceExitListener sliceExitListener;

	public SlicedNoodlesExitLayout(Context context) {
		super(context);
	}

	public void setSliceExitListener(OnSliceExitListener listener) {
		sliceExitListener = listener;
	}

	@Override
	protected void onSlicedAway() {
		if (sliceExitListener != null) {
			sliceExitListener.onSliceExit(this);
		}
	}
}
