/*
 * Wraps TCAgent analytics calls so they run only when the release_mode boolean resource is true.
 * Each helper swallows any Throwable, including a missing resource, so analytics problems never
 * reach the caller. initAnalytics also turns on reporting of uncaught exceptions.
 */
package cn.zalvovo.smartalarmclock.util;

import android.app.Activity;
import android.content.Context;

import cn.zalvovo.smartalarmclock.R;

import com.tendcloud.tenddata.TCAgent;

public class AnalyticsHelper {

	public static void trackResume(Activity activity) {
		try {
			if (activity.getResources().getBoolean(R.bool.release_mode)) {
				TCAgent.onResume(activity);
			}
		} catch (Throwable e) {
		}
	}

	public static void initAnalytics(Context context) {
		try {
			if (context.getResources().getBoolean(R.bool.release_mode)) {
				TCAgent.init(context);
				TCAgent.setReportUncaughtExceptions(true);
			}
		} catch (Throwable e) {
		}
	}

	public static void trackPause(Activity activity) {
		try {
			if (activity.getResources().getBoolean(R.bool.release_mode)) {
				TCAgent.onPause(activity);
			}
		} catch (Throwable e) {
		}
	}
}
