/*
 * Connects an advert request to the grid: on success the adapter's contents are replaced by the
 * received list, and nothing else reacts.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.content.Context;

import cn.zalvovo.smartalarmclock.model.ThemeItem;
import cn.zalvovo.smartalarmclock.net.ApiCallback;
import cn.zalvovo.smartalarmclock.net.ApiResponse;

import java.util.List;

/**
 * Fills the advert grid of the MainFragment when the adverts arrive.
 */
class AdvertLoadCallback extends ApiCallback<List<ThemeItem>> {

	final MainFragment owner;

	final AdvertAdapter adapter;

	AdvertLoadCallback(MainFragment owner, AdvertAdapter adapter) {
		this.owner = owner;
		this.adapter = adapter;
	}

	@Override
	public void onSuccess(Context context, List<ThemeItem> adverts) {
		// AdvertLoader calls this on the main thread, so the adapter can notify the grid directly;
		// each success replaces the list rather than appending to it.
		adapter.setAdverts(adverts);
	}

	/**
	 * Neither failure nor error changes the grid, which stays empty.
	 */
	@Override
	public void onFailure(Context context, ApiResponse apiResponse) {
	}

	@Override
	public void onError(Context context, ApiResponse apiResponse) {
	}

}
