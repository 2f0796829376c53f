package cn.zalvovo.smartalarmclock.util;

import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;

import cn.zalvovo.smartalarmclock.model.Ringtone;

import java.util.ArrayList;
import java.util.List;

public class RingtoneLoader {

	/**
	 * Lists alarm-type sounds, with the title taken from the cursor's title column. A null or empty
	 * cursor gives an empty list.
	 */
	public static List<Ringtone> loadRingtones(Context context) {
		List<Ringtone> ringtones = new ArrayList<Ringtone>();
		RingtoneManager manager = new RingtoneManager(context);
		manager.setType(RingtoneManager.TYPE_ALARM);
		Cursor cursor = manager.getCursor();
		if (cursor != null && cursor.moveToFirst()) {
			do {
				Ringtone ringtone = new Ringtone();
				ringtone.ringtoneName = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
				ringtones.add(ringtone);
			} while (cursor.moveToNext());
			// URIs are filled by position in a second pass, so list index i must match cursor row
			// i.
			for (int i = 0; i < cursor.getCount(); i++) {
				ringtones.get(i).ringtoneUri = manager.getRingtoneUri(i);
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return ringtones;
	}
}
