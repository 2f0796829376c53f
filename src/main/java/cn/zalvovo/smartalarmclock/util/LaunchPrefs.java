/*
 * Stores and reads one launch flag in the private "config" shared preferences; isFirstLaunchDone
 * returns false until markFirstLaunchDone has written true.
 */
package cn.zalvovo.smartalarmclock.util;

import android.content.Context;
import android.content.SharedPreferences;

public class LaunchPrefs {
	
	
	public static void markFirstLaunchDone(Context context){
		SharedPreferences preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("isFirltLaunch", true);
		// commit writes synchronously, and its boolean result is not checked.
		editor.commit();
	}
	
	
	public static boolean isFirstLaunchDone(Context context){
		SharedPreferences preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		return preferences.getBoolean("isFirltLaunch", false);
	}

	
}
