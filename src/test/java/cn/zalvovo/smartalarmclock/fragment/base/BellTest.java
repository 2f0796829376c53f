/*
 * Checks the alarm path from the scheduled broadcast to the bell screen. setUp maps the media
 * authority to an in-test provider with one system sound, makes every MediaPlayer report a
 * one-second track and records each player's shadow. It then stores two alarms for tomorrow and
 * launches the app, which schedules them in the shadow alarm manager. fire finds a scheduled alarm
 * by request code, delivers it and returns the activity it starts, and ring builds a BellActivity
 * from that intent. The tests check the player's source and state, how the bell is dismissed or
 * snoozed, and what is scheduled afterwards.
 */
package cn.zalvovo.smartalarmclock.fragment.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.app.*;
import android.content.*;
import android.database.*;
import android.net.Uri;
import android.os.*;
import android.view.*;

import cn.zalvovo.smartalarmclock.AppStart;
import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.model.Alarm;
import cn.zalvovo.smartalarmclock.util.LaunchPrefs;
import cn.zalvovo.smartalarmclock.util.db.AlarmDbHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The alarm broadcast rings and opens the bell screen, which stops it. */
@RunWith(RobolectricTestRunner.class)
public class BellTest {
	/** The system's media store, holding one alarm sound. */
	public static class MediaStoreStandIn extends ContentProvider {
		@Override public boolean onCreate() { return true; }

		/**
		 * Returns an empty cursor with the requested columns for every URI except those containing
		 * internal, which get one row: _id is 7 and every other column is Bell. The system sound
		 * list therefore has one entry, whose URI ends in /7.
		 */
		@Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(columns);
			if (uri.toString().contains("internal")) {
				Object[] row = new Object[columns.length];
				for (int i = 0; i < columns.length; i++) {
					row[i] = columns[i].equals("_id") ? (Object) 7 : "Bell";
				}
				cursor.addRow(row);
			}
			return cursor;
		}
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String where, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String where, String[] args) { return 0; }
	}

	private Application app;
	private ShadowAlarmManager alarms;
	private final List<ShadowMediaPlayer> players = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
		// Every data source reports a 1000 ms duration and no preparation delay, so players can
		// prepare and start.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Keeps every player's shadow in creation order; player() reads the last one.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		AlarmDbHelper.release();
		LaunchPrefs.markFirstLaunchDone(app);
		// The helper is set up here because alarms are inserted before the app is launched.
		AlarmDbHelper.setup(app, "alarm.db3");
		for (int ring = 0; ring < 2; ring++) { // the system sound, then the first bundled ring
			Calendar at = Calendar.getInstance();
			at.add(Calendar.DAY_OF_MONTH, 1);
			Alarm alarm = new Alarm();
			alarm.year = at.get(Calendar.YEAR);
			alarm.month = at.get(Calendar.MONTH) + 1;
			alarm.day = at.get(Calendar.DAY_OF_MONTH);
			// The two alarms ring tomorrow at 7:00 with ring index 0 and at 8:00 with ring index
			// 1, so both lie in the future when launch schedules them.
			alarm.hour = 7 + ring;
			alarm.ringtoneIndex = ring;
			alarm.alarmName = "r" + ring;
			AlarmDbHelper.getInstance().insertAlarm(alarm);
		}
		alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		AppStart.launch();
		// Drains the activities queued by the launch, so the next started activity is the one the
		// alarm broadcast opens.
		while (shadowOf(app).getNextStartedActivity() != null) {
		}
	}

	/** Sends the broadcast scheduled for the alarm with this id; returns the activity it starts. */
	private Intent fire(int id) throws Exception {
		// fireAlarm delivers the alarm's pending intent; idle lets the receiver run before the
		// activity it started is read.
		alarms.fireAlarm(scheduled(id));
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	private ShadowMediaPlayer player() {
		return players.get(players.size() - 1);
	}

	/**
	 * Linear search by PendingIntent request code; returns null when nothing with that code is
	 * scheduled.
	 */
	private ShadowAlarmManager.ScheduledAlarm scheduled(int requestCode) {
		for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
			if (shadowOf(a.operation).getRequestCode() == requestCode) {
				return a;
			}
		}
		return null;
	}

	private BellActivity ring() throws Exception {
		// Fires alarm 1 and drives a BellActivity built from the intent it started through create,
		// start and resume.
		return Robolectric.buildActivity(BellActivity.class, fire(1)).setup().get();
	}

	@Test
	public void broadcastPlaysTheChosenRingOpensTheBellAndReschedules() throws Exception {
		Intent bell = fire(1);
		assertEquals(BellActivity.class.getName(), bell.getComponent().getClassName());
		assertEquals(DataSource.toDataSource(app, Uri.parse("content://media/internal/audio/media/7")),
				player().getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, player().getState());
		// After going off, the alarm must be scheduled again under the same request code.
		assertNotNull(scheduled(1)); // set again after it went off

		bell = fire(2); // ring index 1: past the one system sound, the bundled ring_0
		// The bell intent carries the ring index under bell_activity_key.
		assertEquals(1, bell.getIntExtra("bell_activity_key", -1));
		assertEquals(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.ring_0),
				player().getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, player().getState());
	}

	/**
	 * For each tag in turn, clicks whichever of alert_iv_nny0 to alert_iv_nny2 carries it. Tags
	 * are compared as boxed Integers, so a view whose tag is not an Integer never matches.
	 */
	private static void tap(BellActivity bell, int... tags) {
		for (int tag : tags) {
			for (int i = 0; i < 3; i++) {
				View v = bell.findViewById(bell.getResources().getIdentifier("alert_iv_nny" + i, "id",
						bell.getPackageName()));
				if (v.getTag().equals(tag)) {
					v.performClick();
				}
			}
		}
	}

	@Test
	public void bellsTappedInOrderStopTheSound() throws Exception {
		BellActivity bell = ring();
		tap(bell, 1, 2);
		tap(bell, 0, 2);
		// The first four taps (1, 2, 0, 2) must leave the bell ringing; only the next 1, 2
		// finishes the activity and stops the player.
		assertFalse(bell.isFinishing());
		assertEquals(ShadowMediaPlayer.State.STARTED, player().getState());
		tap(bell, 1, 2);
		assertTrue(bell.isFinishing());
		assertEquals(ShadowMediaPlayer.State.STOPPED, player().getState());
	}

	/**
	 * A two-event swipe at x = 100 from fromY to toY, 100 ms apart, with no MOVE in between.
	 */
	private static void swipe(View root, int fromY, int toY) {
		long t = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, toY, 0));
	}

	@Test
	public void longSwipeSnoozesFiveMinutes() throws Exception {
		BellActivity bell = ring();
		View root = bell.findViewById(R.id.fragment_alert_nny);
		// A 250-pixel swipe leaves the bell open and schedules nothing under request code 0.
		swipe(root, 50, 300);
		assertFalse(bell.isFinishing());
		assertNull(scheduled(0));

		// A 350-pixel swipe finishes the bell, stops the sound and schedules a snooze under
		// request code 0.
		swipe(root, 50, 400);
		assertTrue(bell.isFinishing());
		assertEquals(ShadowMediaPlayer.State.STOPPED, player().getState());
		// 5 * 60_000 is 300000 ms; the scheduled time must lie within one second of now plus that.
		long snooze = System.currentTimeMillis() + 5 * 60_000;
		assertTrue(Math.abs(scheduled(0).triggerAtTime - snooze) < 1000);
	}
}
