package cn.zalvovo.smartalarmclock.net;

import android.content.Context;

/**
 * Answer to one request of AdvertLoader, always called on the main thread, exactly once.
 */
public abstract class ApiCallback<T> {

	/**
	 * The server answered with data, read into T.
	 */
	public abstract void onSuccess(Context context, T result);

	/**
	 * The server answered, but said the request failed (HTTP status other than 200, or a code
	 * other than 0).
	 */
	public abstract void onFailure(Context context, ApiResponse apiResponse);

	/**
	 * No usable answer: the server could not be reached or its answer could not be read.
	 */
	public abstract void onError(Context context, ApiResponse apiResponse);
}
