/*
 * Static helpers that read the device's display metrics and the connectivity service; none of them
 * keeps state.
 */
package cn.zalvovo.smartalarmclock.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

public class DisplayUtils {

	/**
	 * Rounded to the nearest pixel, e.g. 45 dp at density 3 gives 135.
	 */
	public static int dpToPx(Context context, float dp) {
		// Adding 0.5 before the int cast rounds halves up for non-negative values, e.g. 3 dp at
		// density 1.5 gives 4.5 + 0.5, which is 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	/**
	 * True when there is an active network that is connected.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, which counts as
		// unavailable.
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 屏幕尺寸（像素）：{宽, 高}
	 */
	public static Integer[] getScreenSize(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Width comes first and follows the current orientation.
		return new Integer[]{metrics.widthPixels, metrics.heightPixels};
	}
}
