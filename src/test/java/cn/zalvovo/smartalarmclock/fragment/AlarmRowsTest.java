/*
 * Inserts one alarm for tomorrow at 07:30, launches the main screen, opens the left menu and
 * drives the alarm list with raw touch events. Each swipe is a down, one move and an up on the
 * first row, followed by an idle of the main looper. After each swipe the tests read the database,
 * the AlarmManager shadow, the row's background resource and its date label. A swipe past the
 * limit to the left toggles the alarm between stopped and active, and one to the right deletes it.
 * frame lets a frame pass between swipes.
 */
package cn.zalvovo.smartalarmclock.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.graphics.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import cn.zalvovo.smartalarmclock.AppStart;
import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.model.Alarm;
import cn.zalvovo.smartalarmclock.util.LaunchPrefs;
import cn.zalvovo.smartalarmclock.util.db.AlarmDbHelper;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** Sliding an alarm row in the left menu stops, restores and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class AlarmRowsTest {
	private Context context;
	private ShadowAlarmManager alarms;
	private ListView list;
	/**
	 * Expected trigger time of the inserted alarm in milliseconds, counted in whole seconds only.
	 */
	private long time;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		// Released first so the helper from an earlier test is not reused with its database.
		AlarmDbHelper.release();
		LaunchPrefs.markFirstLaunchDone(context);
		AlarmDbHelper.setup(context, "alarm.db3");
		Calendar at = Calendar.getInstance();
		at.add(Calendar.DAY_OF_MONTH, 1);
		Alarm alarm = new Alarm();
		alarm.year = at.get(Calendar.YEAR);
		alarm.month = at.get(Calendar.MONTH) + 1;
		alarm.day = at.get(Calendar.DAY_OF_MONTH);
		alarm.hour = 7;
		alarm.minute = 30;
		alarm.alarmName = "work";
		AlarmDbHelper.getInstance().insertAlarm(alarm);
		// Rebuilt at 07:30:00 on the alarm's date; set leaves in place the milliseconds that
		// getInstance gave.
		at.set(alarm.year, alarm.month - 1, alarm.day, 7, 30, 0);
		// Drops those milliseconds: 1700000000123 becomes 1700000000000, which matches a trigger
		// set to the minute.
		time = at.getTimeInMillis() / 1000 * 1000;
		alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
		Activity activity = AppStart.launch();
		activity.findViewById(R.id.back_layout).performClick(); // opens the left menu
		idle();
		list = (ListView) activity.findViewById(R.id.listViewCompat);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void swipe(int fromX, int toX) {
		// Touches the vertical middle of the first row so that every event lands on it.
		int y = list.getChildAt(0).getTop() + list.getChildAt(0).getHeight() / 2;
		long t = SystemClock.uptimeMillis();
		// The events come 0, 50 and 100 ms after the down and share one down time, so they form a
		// single gesture.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0));
		idle();
	}

	/** Lets a frame pass, as on a device: the list lays out its rows again and draws, running their scrolls. */
	private void frame() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// The bitmap takes the list's size, so the list must already be laid out with a non-zero
		// size.
		list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	private int rowBackground() {
		// Reads the background of the first child inside the row's view_content and reports the
		// drawable resource it was made from.
		View item = ((ViewGroup) list.getChildAt(0).findViewById(R.id.view_content)).getChildAt(0);
		return shadowOf(item.getBackground()).getCreatedFromResId();
	}

	private String label() {
		return ((TextView) list.getChildAt(0).findViewById(R.id.date_out)).getText().toString();
	}

	/**
	 * The inserted alarm is the only row, so index 0 is that alarm.
	 */
	private boolean stopped() {
		return AlarmDbHelper.getInstance().queryAlarms().get(0).stopped;
	}

	@Test
	public void leftSwipeStopsAndRestoresRightSwipeDeletes() {
		assertEquals(1, list.getCount());
		assertEquals(1, alarms.getScheduledAlarms().size());
		// An active alarm's date label shows the left-swipe hint for stopping it.
		assertEquals("左滑停用", label());
		int width = list.getWidth();

		swipe(width - 10, 10); // left, past the 150 dp limit
		assertEquals(0, list.getChildAt(0).getScrollY()); // the row moves sideways only
		// A left swipe past the limit stops the alarm in the database, cancels its scheduled
		// alarm, greys the row and switches the label to the restore hint.
		assertTrue(stopped());
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		assertEquals(R.drawable.alarm_listitem_bg_gray, rowBackground());
		assertEquals("左滑还原", label());
		// Lets the row scroll back before the next swipe starts, as it would on a device.
		frame();

		swipe(width - 10, 10); // the same swipe restores it
		assertFalse(stopped());
		assertEquals(1, alarms.getScheduledAlarms().size());
		// Restoring sets the alarm again at the same time, tomorrow at 07:30:00.
		assertEquals(time, alarms.getScheduledAlarms().get(0).triggerAtTime);
		assertEquals("左滑停用", label());
		frame();

		swipe(10, width - 10); // right, past the limit: delete
		assertTrue(AlarmDbHelper.getInstance().queryAlarms().isEmpty());
		assertEquals(0, list.getAdapter().getCount());
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		// With no rows left, the no_data view in the list's parent shows and the list is gone.
		assertEquals(View.VISIBLE, ((View) list.getParent()).findViewById(R.id.no_data).getVisibility());
		assertEquals(View.GONE, list.getVisibility());
	}

	@Test
	public void swipeWithinLimitChangesNothing() {
		// Each swipe moves only 90 px, less than the full-width swipes that pass the limit, so the
		// alarm stays active, listed and scheduled.
		swipe(list.getWidth() - 10, list.getWidth() - 100);
		swipe(10, 100);
		assertFalse(stopped());
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(1, alarms.getScheduledAlarms().size());
		assertEquals("左滑停用", label());
	}
}
