/*
 * On click, shares the share_something string through AppUtils.shareText, using the owning
 * AboutUsFragment's activity; getActivity() returns null if the fragment is detached at that
 * moment.
 */
package cn.zalvovo.smartalarmclock.fragment.base;

import android.view.View;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.util.AppUtils;

class ShareClickListener implements View.OnClickListener {
	final AboutUsFragment aboutFragment;

	ShareClickListener(AboutUsFragment aboutUsFragment) {
		aboutFragment = aboutUsFragment;
	}

	@Override
	public void onClick(View v) {
		AppUtils.shareText(aboutFragment.getActivity(),
				aboutFragment.getResources().getString(R.string.share_something));
	}
}
