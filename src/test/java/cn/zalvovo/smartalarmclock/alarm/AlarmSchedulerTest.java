/*
 * Fills the alarm database with alarms of several repeat types, then launches the app so that
 * MainActivity reschedules them. It then reads the AlarmManager shadow to check each alarm's
 * trigger time. Trigger times are matched to alarms by the PendingIntent request code, which these
 * tests take to be the alarm's database id; ids follow insertion order starting at 1. setUp gives
 * every test a fresh database and a recorded first launch, so launching goes straight to the main
 * screen. The last test fires the scheduled intents by hand and checks whether a BellActivity
 * starts.
 */
package cn.zalvovo.smartalarmclock.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import cn.zalvovo.smartalarmclock.AppStart;
import cn.zalvovo.smartalarmclock.fragment.base.BellActivity;
import cn.zalvovo.smartalarmclock.model.Alarm;
import cn.zalvovo.smartalarmclock.util.LaunchPrefs;
import cn.zalvovo.smartalarmclock.util.db.AlarmDbHelper;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

/** rescheduleAll (run by MainActivity at start) sets one alarm per active alarm. */
@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {
	private Application app;
	/**
	 * The shadow records every alarm that is set, so the tests read trigger times without waiting
	 * for them to fire.
	 */
	private ShadowAlarmManager alarmManager;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Releases the helper before setup so the instance from an earlier test is not reused.
		AlarmDbHelper.release();
		// Launching then opens the main screen rather than the guide.
		LaunchPrefs.markFirstLaunchDone(app);
		AlarmDbHelper.setup(app, "alarm.db3");
		alarmManager = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	/**
	 * month is stored as 1 to 12, hence the +1 on Calendar's zero-based month; the name only tells
	 * rows apart by type.
	 */
	private static void add(int type, Calendar at, int hourPeriod, boolean stopped) {
		Alarm alarm = new Alarm();
		alarm.periodType = type;
		alarm.year = at.get(Calendar.YEAR);
		alarm.month = at.get(Calendar.MONTH) + 1;
		alarm.day = at.get(Calendar.DAY_OF_MONTH);
		alarm.hour = at.get(Calendar.HOUR_OF_DAY);
		alarm.minute = at.get(Calendar.MINUTE);
		alarm.hourPeriod = hourPeriod;
		alarm.stopped = stopped;
		alarm.alarmName = "t" + type;
		AlarmDbHelper.getInstance().insertAlarm(alarm);
	}

	/**
	 * Seconds and milliseconds are zeroed because an alarm keeps only year to minute, so expected
	 * trigger times fall exactly on the minute.
	 */
	private static Calendar at(int field, int amount) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		c.add(field, amount);
		return c;
	}

	/**
	 * Starts from tomorrow at 07:00 and steps one day at a time, so it never returns today: run on
	 * a Wednesday, next(WEDNESDAY) is seven days ahead.
	 */
	private static Calendar next(int weekday) {
		Calendar c = at(Calendar.DAY_OF_MONTH, 1);
		c.set(Calendar.HOUR_OF_DAY, 7);
		c.set(Calendar.MINUTE, 0);
		while (c.get(Calendar.DAY_OF_WEEK) != weekday) {
			c.add(Calendar.DAY_OF_MONTH, 1);
		}
		return c;
	}

	/**
	 * A later alarm with the same request code replaces an earlier one in the map, so a duplicate
	 * code would show up as a smaller size.
	 */
	private Map<Integer, Long> triggers() {
		Map<Integer, Long> byId = new HashMap<>();
		for (ShadowAlarmManager.ScheduledAlarm a : alarmManager.getScheduledAlarms()) {
			byId.put(shadowOf(a.operation).getRequestCode(), a.triggerAtTime);
		}
		return byId;
	}

	@Test
	public void rescheduleAllSetsActiveAlarmsAndMovesOverdueOnes() throws Exception {
		Calendar once = at(Calendar.DAY_OF_MONTH, 1);
		Calendar overdue = at(Calendar.HOUR_OF_DAY, -1);
		Calendar wednesday = next(Calendar.WEDNESDAY);
		add(1, once, 0, false); // id 1: once, in the future
		add(2, overdue, 0, false); // id 2: every day, overdue
		add(8, overdue, 3, false); // id 3: every 3 hours, overdue
		add(5, overdue, 0, false); // id 4: every month, overdue
		add(6, overdue, 0, false); // id 5: every year, overdue
		add(1, once, 0, true); // id 6: stopped
		add(3, wednesday, 0, false); // id 7: every weekend, set on a Wednesday
		Calendar daysAgo = at(Calendar.HOUR_OF_DAY, -1);
		daysAgo.add(Calendar.DAY_OF_MONTH, -3);
		add(2, daysAgo, 0, false); // id 8: every day, overdue by three days

		AppStart.launch();

		Map<Integer, Long> byId = triggers();
		// Eight alarms minus the stopped id 6 leaves seven scheduled.
		assertEquals(7, byId.size());
		assertFalse(byId.containsKey(6));
		long base = overdue.getTimeInMillis();
		assertEquals(once.getTimeInMillis(), (long) byId.get(1));
		// An overdue repeating alarm moves by whole periods to the first time after now: one hour
		// overdue, a daily alarm moves one day and a three-hourly alarm moves three hours.
		assertEquals(base + 24 * 3600_000L, (long) byId.get(2));
		assertEquals(base + 3 * 3600_000L, (long) byId.get(3));
		Calendar month = at(Calendar.HOUR_OF_DAY, -1);
		month.add(Calendar.MONTH, 1);
		// Month and year steps are added with Calendar, so they follow calendar lengths rather
		// than a fixed number of milliseconds.
		assertEquals(month.getTimeInMillis(), (long) byId.get(4));
		Calendar year = at(Calendar.HOUR_OF_DAY, -1);
		year.add(Calendar.YEAR, 1);
		assertEquals(year.getTimeInMillis(), (long) byId.get(5));
		// The weekend alarm set on a Wednesday at 07:00 moves three days on, to Saturday at 07:00.
		assertEquals(wednesday.getTimeInMillis() + 3 * 24 * 3600_000L, (long) byId.get(7)); // Saturday
		// Set three days and one hour ago, the alarm is still an hour overdue after three days, so
		// four days is the first time ahead.
		assertEquals(daysAgo.getTimeInMillis() + 4 * 24 * 3600_000L, (long) byId.get(8)); // the first time ahead

		// the moved dates are saved
		List<Alarm> saved = AlarmDbHelper.getInstance().queryAlarms();
		// queryAlarms returns rows in id order, so index 3 is id 4, index 4 is id 5 and index 6 is
		// id 7.
		assertEquals(month.get(Calendar.MONTH) + 1, saved.get(3).month);
		assertEquals(year.get(Calendar.YEAR), saved.get(4).year);
		Calendar day = Calendar.getInstance();
		day.setTimeInMillis(byId.get(7));
		assertEquals(day.get(Calendar.DAY_OF_MONTH), saved.get(6).day);
	}

	/** A weekly alarm is set when today is any of its chosen days, not only the first of them. */
	@Test
	public void weeklyAlarmIsSetOnEachChosenDay() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		// TimeZone.setDefault changes the zone for the whole JVM, so the old zone is restored in
		// finally even when an assertion fails.
		try { // a zone where today is not Sunday, the first of the days
			// GMT+14 and GMT-12 are 26 hours apart, so when it is Sunday in the first zone it is
			// Friday or Saturday in the second; either way today is not Sunday.
			boolean sunday = Calendar.getInstance(TimeZone.getTimeZone("GMT+14")).get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
			TimeZone.setDefault(TimeZone.getTimeZone(sunday ? "GMT-12" : "GMT+14"));
			// Taken after the zone change, so tomorrow is counted in the new zone.
			Calendar tomorrow = at(Calendar.DAY_OF_MONTH, 1);
			add(7, tomorrow, 0, false);
			// Reloaded from the database so that the days set below are saved onto the stored row
			// by updateAlarm.
			Alarm weekly = AlarmDbHelper.getInstance().queryAlarms().get(0);
			weekly.sunday = weekly.monday = weekly.tuesday = weekly.wednesday = true;
			weekly.thursday = weekly.friday = weekly.saturday = true;
			AlarmDbHelper.getInstance().updateAlarm(weekly);
			AppStart.launch();
			// The trigger is the alarm's own date and time, tomorrow.
			assertEquals(Long.valueOf(tomorrow.getTimeInMillis()), triggers().get(1));
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	/** A Monday-to-Friday alarm whose day is a Saturday sends a silent wake-up; on a Monday it rings. */
	@Test
	public void mondayToFridayAlarmRingsOnlyOnWeekdays() throws Exception {
		// Every source gets a 1000 ms media info, so the player can load whatever sound the bell
		// uses.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Calendar saturday = next(Calendar.SATURDAY);
		Calendar monday = (Calendar) saturday.clone();
		monday.add(Calendar.DAY_OF_MONTH, 2);
		add(4, saturday, 0, false); // id 1
		add(4, monday, 0, false); // id 2
		AppStart.launch();
		// Drains the activities started by the launch, so the checks below only see what the
		// alarms start.
		while (shadowOf(app).getNextStartedActivity() != null) {
		}

		// Saturday comes two days before Monday, so the next scheduled alarm is id 1; sending its
		// intent and idling runs the receiver, and no activity starts.
		alarmManager.getNextScheduledAlarm().operation.send(); // Saturday's
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedActivity());

		for (ShadowAlarmManager.ScheduledAlarm a : alarmManager.getScheduledAlarms()) {
			// Picks Monday's alarm by its request code, id 2.
			if (shadowOf(a.operation).getRequestCode() == 2) {
				a.operation.send();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(BellActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
