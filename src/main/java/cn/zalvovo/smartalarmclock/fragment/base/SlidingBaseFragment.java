/*
 * Wraps each subclass's content in a SlicedNoodlesExitLayout. onCreateView builds that layout,
 * hooks SliceExitListener to it, gets the subclass view from createContentView and adds that view
 * to fill the layout. When the layout signals an exit, exitFragment runs, which by default pops
 * the back stack through goBack.
 */
package cn.zalvovo.smartalarmclock.fragment.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.aurora.library.views.slicenoodles.SlicedNoodlesExitLayout;

public abstract class SlidingBaseFragment extends BaseFragment {

	private SlicedNoodlesExitLayout sliceLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		FragmentActivity activity = getActivity();
		// Built from getActivity(), so onCreateView relies on the fragment being attached.
		sliceLayout = new SlicedNoodlesExitLayout(activity);
		sliceLayout.setSliceExitListener(new SliceExitListener(this));

		// The returned view must have no parent yet, since it is added to sliceLayout right after.
		View contentView = createContentView(inflater,sliceLayout,savedInstanceState);
		sliceLayout.addView(contentView,new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return sliceLayout;
	}

	protected abstract View createContentView(LayoutInflater inflater, ViewGroup container,
									 Bundle savedInstanceState);

	protected void exitFragment() {
		goBack();
	}

}
