// Stand-in for org.aurora.library.util.FragmentUtils, from an outside library that can't be had.
package org.aurora.library.util;

import android.support.v4.app.Fragment;
import android.view.View;

public class FragmentUtils {

	/**
	 * Enables or disables the view the fragment lives in: its own view once it has one, before
	 * that (as from onCreateView) the container it is placed in within its activity. Does nothing
	 * when neither exists.
	 */
	public static void setEnabled(Fragment fragment, boolean enabled) {
		View view = fragment.getView();
		if (view == null && fragment.getActivity() != null) {
			view = fragment.getActivity().findViewById(fragment.getId());
		}
		if (view != null) {
			view.setEnabled(enabled);
		}
	}
}
