/*
 * Receives an update check result: either a newer VersionInfo, or a notice that none exists.
 */
package cn.zalvovo.smartalarmclock.util;

import cn.zalvovo.smartalarmclock.model.VersionInfo;

public interface UpdateListener {
	void onUpdateAvailable(VersionInfo versionInfo);

	void onNoUpdate();
}
