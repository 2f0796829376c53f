/*
 * Describes one tab: fragment class, creation arguments and fragment tag.
 */
package cn.zalvovo.smartalarmclock.views.tab;

import android.os.Bundle;

public final class TabInfo {

	Class<?> clazz;
	Bundle args;
	String tag;
	
}
