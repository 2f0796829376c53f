package cn.zalvovo.smartalarmclock.util;

import android.content.Context;
import android.content.SharedPreferences;

public class LaunchPrefs {
	
	
	/**
	 * Writes synchronously to the private "config" file. Both methods must use the same key
	 * spelling.
	 */
	public static void markFirstLaunchDone(Context cotnext){
		SharedPreferences preferences = cotnext.getSharedPreferences("config", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("isFirltLaunch", true);
		editor.commit();
	}
	
	
	/**
	 * Returns false until markFirstLaunchDone has stored the flag, then true.
	 */
	public static boolean isFirstLaunch(Context context){
		SharedPreferences preferences = context.getSharedPreferences("config", 0);
		return preferences.getBoolean("isFirltLaunch", false);
	}

	
}
