/*
 * Reads the installed version, then passes it with the listener to AdvertLoader.checkUpdate inside
 * an UpdateCallback, which picks the listener method to call.
 */
package cn.zalvovo.smartalarmclock.util;

import android.content.Context;

import cn.zalvovo.smartalarmclock.model.VersionInfo;
import cn.zalvovo.smartalarmclock.net.AdvertLoader;

public class UpdateChecker {

	public static void checkForUpdate(Context context, UpdateListener listener) {
		VersionInfo currentInfo = AppUtils.getVersionInfo(context);
		AdvertLoader.checkUpdate(context, new UpdateCallback(currentInfo, listener));
	}
}
