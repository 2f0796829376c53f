/*
 * Version record bound to JSON keys by JsonField. AppUtils.getVersionInfo also fills versionCode
 * and versionName from the installed package and leaves the other fields null.
 */
package cn.zalvovo.smartalarmclock.model;

import org.aurora.library.annotation.JsonField;

public class VersionInfo {

	@JsonField(key = "version_code")
	public Integer versionCode;

	@JsonField(key = "version_name")
	public String versionName;

	@JsonField(key = "version_desc")
	public String versionDesc;

	@JsonField(key = "is_update")
	public Integer isUpdate;

	@JsonField(key = "url")
	public String downloadUrl;
}
