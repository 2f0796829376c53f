/*
 * Pairs a sound's content Uri with its display name and a checked flag; toString prints all three.
 */
package cn.zalvovo.smartalarmclock.model;

import android.net.Uri;

public class Ringtone {

	public Uri ringtoneUri;

	public String ringtoneName;

	public boolean checked;

	@Override
	public String toString() {
		return "name: " + ringtoneName + " uri: " + ringtoneUri
				+ " ischeck: " + checked;
	}
}
