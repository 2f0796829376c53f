/*
 * Theme entry whose fields are bound to the JSON keys name, iconurl and rsurl through JsonField
 * annotations.
 */
package cn.zalvovo.smartalarmclock.model;

import org.aurora.library.annotation.JsonField;

public class ThemeItem {

	@JsonField(key = "name")
	public String name;

	@JsonField(key = "iconurl")
	public String iconUrl;

	@JsonField(key = "rsurl")
	public String resourceUrl;
}
