/*
 * Forwards a slice-exit event to the owning SlidingBaseFragment's exitFragment, ignoring which
 * layout sent it.
 */
package cn.zalvovo.smartalarmclock.fragment.base;

import org.aurora.library.views.slicenoodles.SlicedNoodlesLayout;

class SliceExitListener implements org.aurora.library.views.slicenoodles.OnSliceExitListener {

	final SlidingBaseFragment baseFragment;

	SliceExitListener(SlidingBaseFragment baseFragment) {
		this.baseFragment = baseFragment;
	}

	@Override
	public void onSliceExit(SlicedNoodlesLayout slices) {
		baseFragment.exitFragment();
	}

}
