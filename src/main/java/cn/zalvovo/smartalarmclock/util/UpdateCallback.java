/*
 * Compares the installed version with the one returned by the update request and tells an optional
 * listener whether a newer version exists. A null result, a failure or an error produces no
 * listener call.
 */
package cn.zalvovo.smartalarmclock.util;

import android.content.Context;

import cn.zalvovo.smartalarmclock.model.VersionInfo;
import cn.zalvovo.smartalarmclock.net.ApiCallback;
import cn.zalvovo.smartalarmclock.net.ApiResponse;

final class UpdateCallback extends ApiCallback<VersionInfo> {
	final VersionInfo currentInfo;
	final UpdateListener listener;

	UpdateCallback(VersionInfo currentInfo, UpdateListener listener) {
		this.currentInfo = currentInfo;
		this.listener = listener;
	}

	@Override
	public void onSuccess(Context context, VersionInfo versionInfo) {
		if (versionInfo != null) {
			// Both Integer codes are unboxed for the comparison; installed 5 against server 6
			// reports an update, while server 5 reports none.
			if (AppUtils.isLessThan(currentInfo.versionCode, versionInfo.versionCode)) {
				if (listener != null) {
					listener.onUpdateAvailable(versionInfo);
				}
			} else {
				if (listener != null) {
					listener.onNoUpdate();
				}
			}
		}
	}

	/**
	 * Failure and error responses are ignored, so the listener hears nothing on these paths.
	 */
	@Override
	public void onFailure(Context context, ApiResponse apiResponse) {
	}

	@Override
	public void onError(Context context, ApiResponse apiResponse) {
	}

}
