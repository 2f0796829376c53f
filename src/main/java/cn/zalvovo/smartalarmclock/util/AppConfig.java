/*
 * Holds a shared default Alarm instance and builds an app-center address with this app's package
 * name appended as a query parameter.
 */
package cn.zalvovo.smartalarmclock.util;

import android.content.Context;

import cn.zalvovo.smartalarmclock.model.Alarm;

public class AppConfig {

	public static Alarm defaultAlarm = new Alarm();

	public static String getAppCenterUrl(Context context) {
		return "http://appcenter.example/?os=1&package=" + context.getPackageName();
	}
}
