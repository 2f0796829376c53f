// Stand-in for org.aurora.library.views.slicenoodles.OnSliceExitListener, from an outside library
// that can't be had.
package org.aurora.library.views.slicenoodles;

/**
 * Told when the user has swiped a SlicedNoodlesExitLayout's page away.
 */
public interface OnSliceExitListener {

	void onSliceExit(SlicedNoodlesLayout slices);
}
