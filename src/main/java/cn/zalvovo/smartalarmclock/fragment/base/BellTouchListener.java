/*
 * Snoozes the alarm on a swipe over the BellActivity root. It stores the touch-down point, and on
 * touch-up, if the finger moved more than 300 pixels on either axis, stops SoundPlayer, schedules
 * the alarm broadcast again in five minutes and finishes the activity.
 */
package cn.zalvovo.smartalarmclock.fragment.base;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import cn.zalvovo.smartalarmclock.util.SoundPlayer;

class BellTouchListener implements View.OnTouchListener {
	final BellActivity activity;
	float downX;
	float downY;
	float upX;
	float upY;

	BellTouchListener(BellActivity bellActivity) {
		activity = bellActivity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			upX = event.getX();
			upY = event.getY();
			Log.e("X差值",Math.abs(upX - downX)+"");
			Log.e("Y差值",Math.abs(upY - downY)+"");
			boolean canGo = false;
			// E.g. down at (100, 200) and up at (450, 220) gives an x-difference of 350, above
			// 300, so the snooze runs.
			if (Math.abs(upX - downX) > 300 || Math.abs(upY - downY) > 300) {
				canGo = true;
			}
			if (canGo) {
				//断掉正在响的闹钟
				SoundPlayer.getInstance().stop();
				//五分钟后再响闹钟
				AlarmManager alarmManager = (AlarmManager) view.getContext().getSystemService(Context.ALARM_SERVICE);
				Intent alarmReceivierIntent = new Intent("alarm.receivier.AlarmReceiver");//开启广播的Action
				// Passes the ring type from the activity's intent extra to the receiver, or 0 when
				// that extra is absent.
				alarmReceivierIntent.putExtra("alarmRingType", activity.getIntent().getIntExtra("bell_activity_key", 0));
				// With request code 0 and FLAG_UPDATE_CURRENT the same PendingIntent is reused
				// with fresh extras, so set() replaces an earlier snooze instead of adding
				// another.
				PendingIntent pdIntent = PendingIntent.getBroadcast(view.getContext(), 0, alarmReceivierIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				// 5 * 60 * 1000 is 300000 ms after the current wall-clock time; RTC_WAKEUP wakes
				// the device.
				alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 5 * 60 * 1000, pdIntent);

				//关闭activity
				activity.finish();
			}
			break;
		}
		// Returning false leaves the event not consumed by this listener.
		return false;
	}
}
