/*
 * Relays a refresh-button click to its LoadingPage: showLoading first switches to the loading
 * panel, then onRetry receives the clicked view's context.
 */
package cn.zalvovo.smartalarmclock.fragment.base;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final LoadingPage loadingPage;

	RefreshClickListener(LoadingPage loadingPage) {
		this.loadingPage = loadingPage;
	}

	@Override
	public void onClick(View v) {
		loadingPage.showLoading();
		loadingPage.onRetry(v.getContext());
	}
}
