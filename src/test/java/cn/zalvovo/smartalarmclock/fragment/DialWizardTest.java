/*
 * Drives the main screen's dial wizard with real touches and clicks. Each dial fragment in
 * R.id.container has a wheel, whose pointer turn drags around its centre, and a centre button that
 * replaces the dial with the next one: period, year, month, day, hour, minute, ring and back to
 * period. Every wheel writes straight into AppConfig.defaultAlarm, which the tests read after each
 * turn and reset before each test. Period positions 7 and 8 open the week and hour dialogs, ring
 * position 8 opens the ringtone dialog, and their rows are tapped through performItemClick. Sounds
 * come from the MediaRows provider and the bundled raw rings, which toRingDial makes playable,
 * while player holds the latest MediaPlayer created.
 */
package cn.zalvovo.smartalarmclock.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cn.zalvovo.smartalarmclock.AppStart;
import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.model.Alarm;
import cn.zalvovo.smartalarmclock.model.Ringtone;
import cn.zalvovo.smartalarmclock.util.AppConfig;
import cn.zalvovo.smartalarmclock.util.AppUtils;
import cn.zalvovo.smartalarmclock.util.LaunchPrefs;
import cn.zalvovo.smartalarmclock.views.dialog.PeriodByHourDialog;
import cn.zalvovo.smartalarmclock.views.dialog.PeriodByWeekDialog;
import cn.zalvovo.smartalarmclock.views.criclebutton.CricleButton;
import cn.zalvovo.smartalarmclock.views.dialog.RingtoneDialog;

/** The dial wizard from the main screen, its repeat and ringtone dialogs, and the wheel rules. */
@RunWith(RobolectricTestRunner.class)
public class DialWizardTest {

	FragmentActivity activity;
	/**
	 * The alarm the wizard edits; it is reached statically, so the same object is shared by every
	 * test, hence the reset in mainScreen.
	 */
	final Alarm alarm = AppConfig.defaultAlarm;

	@Before
	public void mainScreen() throws Exception {
		LaunchPrefs.markFirstLaunchDone(org.robolectric.RuntimeEnvironment.getApplication());
		activity = (FragmentActivity) AppStart.launch();
		// Resets the repeat fields to once, no hour interval and no weekdays, so each wheel starts
		// from a known position; the date and time fields keep whatever they hold.
		alarm.periodType = 1;
		alarm.hourPeriod = 0;
		alarm.sunday = alarm.monday = alarm.tuesday = alarm.wednesday = false;
		alarm.thursday = alarm.friday = alarm.saturday = false;
	}

	@Test
	public void eachWheelSetsItsFieldAndEachCentreOpensTheNextDial() {
		dial(PeriodFragment.class, R.id.period_criclebutton);
		// Position 1 is the current period type, 1; one step clockwise reaches position 2.
		turn(R.id.period_criclebutton, 1, 1, 8);
		assertEquals(2, alarm.periodType);

		next(R.id.period_btn_center, YearFragment.class, R.id.year_criclebutton);
		// From position 1, which is 2014, two steps reach 2016, and the label's digit images show
		// the same value.
		turn(R.id.year_criclebutton, 1, 2, 8); // a year past 2021 leaves the pointer at 2014
		assertEquals(2016, alarm.year);
		assertEquals(2016, label(R.id.currtenGregorian_time_year));

		next(R.id.year_btn_center, MonthFragment.class, R.id.month_criclebutton);
		// The month one step after the current one, wrapping around: 12 gives 1 and 5 gives 6.
		int month = alarm.month % 12 + 1;
		turn(R.id.month_criclebutton, alarm.month, 1, 12);
		assertEquals(month, alarm.month);
		assertEquals(month, label(R.id.currtenGregorian_time_month));

		next(R.id.month_btn_center, DayFragment.class, R.id.day_criclebutton);
		// Days wrap after 31, so 31 gives 1.
		int day = alarm.day % 31 + 1;
		turn(R.id.day_criclebutton, alarm.day, 1, 31);
		assertEquals(day, alarm.day);
		assertEquals(day, label(R.id.currtenGregorian_time_day));

		next(R.id.day_btn_center, HourFragment.class, R.id.hour_criclebutton);
		// The hour wheel has 24 positions with hour h at position h + 1, so one step from hour 23
		// wraps to 0.
		int hour = (alarm.hour + 1) % 24;
		turn(R.id.hour_criclebutton, alarm.hour + 1, 1, 24);
		assertEquals(hour, alarm.hour);
		assertEquals(hour, label(R.id.currtenGregorian_time_hour));

		next(R.id.hour_btn_center, MinuteFragment.class, R.id.minute_criclebutton);
		// Minutes work like hours over 60 positions, with minute m at position m + 1.
		int minute = (alarm.minute + 1) % 60;
		turn(R.id.minute_criclebutton, alarm.minute + 1, 1, 60);
		assertEquals(minute, alarm.minute);
		assertEquals(minute, label(R.id.currtenGregorian_time_minute));

		// The ring centre closes the cycle back on the period dial.
		next(R.id.minute_btn_center, RingFragment.class, R.id.ring_criclebutton);
		next(R.id.ring_btn_center, PeriodFragment.class, R.id.period_criclebutton);
	}

	@Test
	public void aWheelTurnedBackStepsDownAndWrapsAround() {
		// Two centre clicks reach the month dial without turning the period or year wheels.
		activity.findViewById(R.id.period_btn_center).performClick();
		activity.findViewById(R.id.year_btn_center).performClick();
		idle();
		int month = alarm.month;
		// Stepping back as many positions as the current month passes position 1 and wraps to 12:
		// from 3, three steps back land on 12.
		turn(R.id.month_criclebutton, month, -month, 12);
		assertEquals(12, alarm.month);
		turn(R.id.month_criclebutton, 12, -1, 12);
		assertEquals(11, alarm.month);
	}

	@Test
	public void aTouchAtTheSeamFarFromThePointerLeavesTheWheel() {
		// turn computes 90 − 2 × 45 − 2 = −2 degrees for position 3, a quarter turn away from the
		// pointer at position 1, so the touch is not taken as a grab.
		turn(R.id.period_criclebutton, 3, 1, 8); // grabbed at 358 degrees, the pointer at 90
		assertEquals(1, alarm.periodType);
	}

	@Test
	public void settingThePositionTwiceTurnsThePointerOnce() {
		CricleButton wheel = (CricleButton) activity.findViewById(R.id.period_criclebutton);
		// The second call with the same position must not add another rotation.
		wheel.setPointPositioin(3);
		wheel.setPointPositioin(3);
		float[] m = new float[9];
		((ImageView) wheel.findViewById(R.id.point)).getImageMatrix().getValues(m);
		// atan2 of the matrix's skew Y and scale X gives its rotation angle: two steps of 45
		// degrees from position 1 make 90, where a doubled rotation would read 180.
		assertEquals(90, Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X])), 0.01);
	}

	@Test
	public void periodSevenOpensTheWeekDialogWhoseDaysToggle() {
		// Six steps from position 1 reach position 7, which opens the week dialog.
		turn(R.id.period_criclebutton, 1, 6, 8);
		PeriodByWeekDialog dialog = (PeriodByWeekDialog) ShadowDialog.getLatestDialog();
		// Row 3 is tapped twice and ends unchecked, which leaves rows 0 and 6, the two days the
		// description lists.
		for (int row : new int[] {0, 3, 6, 3}) {
			tapRow(dialog, row);
		}
		assertEquals(7, alarm.periodType);
		assertFalse(alarm.wednesday);
		assertEquals("[周日, 周六]", AppUtils.describeRepeat(activity, alarm));
		dialog.findViewById(R.id.alarm_dialog_sure).performClick();
		assertFalse(dialog.isShowing());
		// Reopening rebuilds the rows from the saved days, so row 6 is still checked and no rows
		// are added.
		dialog.show(); // shown again: seven rows, checked from the saved days
		assertEquals(7, rows(dialog).getCount());
		assertTrue(((Ringtone) rows(dialog).getItem(6)).checked);
	}

	@Test
	public void periodEightOpensTheHourDialogWhoseRowSetsTheInterval() {
		// Seven steps reach position 8, which opens the hour dialog.
		turn(R.id.period_criclebutton, 1, 7, 8);
		PeriodByHourDialog dialog = (PeriodByHourDialog) ShadowDialog.getLatestDialog();
		// Only the last tapped row counts: row 5 and then row 2 leave an interval of 3 hours.
		tapRow(dialog, 5);
		tapRow(dialog, 2);
		dialog.findViewById(R.id.alarm_dialog_sure).performClick();
		assertEquals(3, alarm.hourPeriod);
		assertEquals("每3小时", AppUtils.describeRepeat(activity, alarm));
		dialog.show(); // shown again: the same rows, none doubled
		// After a second show the row count still equals the string array's length, so the rows
		// are not appended again.
		assertEquals(activity.getResources().getStringArray(R.array.period_by_hour_dialog_item).length,
				rows(dialog).getCount());
	}

	@Test
	public void ringPositionsPlayTheBundledRingsIndexedAfterTheSystemOnes() {
		toRingDial();
		// Reaching the ring dial leaves the index at 2.
		assertEquals(2, alarm.ringtoneIndex);
		// Position 3 plays ring_2 and stores index 4, so ring n is stored as n + 2, after the two
		// system sounds that MediaRows returns.
		turn(R.id.ring_criclebutton, 1, 2, 8);
		assertPlaying(ring(2));
		assertEquals(4, alarm.ringtoneIndex);
		MediaPlayer first = player;
		// Four more steps reach position 7, which plays ring_6 and stores index 8; the previous
		// player is released, not left playing.
		turn(R.id.ring_criclebutton, 3, 4, 8);
		assertPlaying(ring(6));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState()); // released
		assertEquals(8, alarm.ringtoneIndex);
	}

	@Test
	public void ringtoneDialogSurePreviewsStoresAndSetsTheDefaultAlarmSound() {
		toRingDial();
		RingtoneDialog dialog = openRingtoneDialog();
		// Each tap previews its row's sound; the next tap releases the first player and plays row
		// 1, whose uri is the second system sound, id 2.
		tapRow(dialog, 0);
		MediaPlayer first = player;
		tapRow(dialog, 1);
		assertPlaying(DataSource.toDataSource(activity, rowUri(2)));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState()); // released
		dialog.findViewById(R.id.alarm_dialog_sure).performClick();
		// Sure stores the row index, writes that row's uri as the system default alarm sound,
		// stops the preview and closes the dialog.
		assertEquals(1, alarm.ringtoneIndex);
		assertEquals(rowUri(2), RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM));
		assertFalse(player.isPlaying());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void ringtoneDialogCancelStopsThePreviewAndKeepsTheChoice() {
		toRingDial();
		RingtoneDialog dialog = openRingtoneDialog();
		tapRow(dialog, 1);
		dialog.findViewById(R.id.alarm_dialog_cancel).performClick();
		assertFalse(player.isPlaying());
		// Cancel stops the preview and keeps both the stored index and the unset default sound.
		assertEquals(2, alarm.ringtoneIndex);
		assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM));
		dialog.show(); // shown again: a tap checks the row on show
		// After the dialog is reopened, a tap still checks its row.
		tapRow(dialog, 1);
		assertTrue(((Ringtone) rows(dialog).getItem(1)).checked);
	}

	// ---- helpers: real clicks and touches on the app's views ----

	/** Two system alarm sounds, the bundled rings and the sounds' previews known to the host. */
	public static class MediaRows extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
			MatrixCursor rows = new MatrixCursor(new String[] {"_id", "title", "uri", "title_key"});
			if (uri.getPath().contains("internal")) {
				rows.addRow(new Object[] {1, "Alpha", uri.toString(), "a"});
				rows.addRow(new Object[] {2, "Beta", uri.toString(), "b"});
			}
			return rows;
		}

		@Override public boolean onCreate() { return true; }
		/**
		 * Every uri reports audio/ogg, and the write methods do nothing.
		 */
		@Override public String getType(Uri uri) { return "audio/ogg"; }
		@Override public Uri insert(Uri uri, ContentValues v) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	/**
	 * Set to each new MediaPlayer by the create listener in toRingDial, so a test can keep an
	 * earlier player and check its state after a later one replaces it.
	 */
	MediaPlayer player;

	void toRingDial() {
		Robolectric.setupContentProvider(MediaRows.class, "media");
		// ring_0 to ring_6 and the two system rows get a 1000 ms duration so the shadow player can
		// prepare them.
		for (int i = 0; i < 7; i++) {
			ShadowMediaPlayer.addMediaInfo(ring(i), new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
		for (int id = 1; id <= 2; id++) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, rowUri(id)), new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
		ShadowMediaPlayer.setCreateListener((mp, shadow) -> player = mp);
		// Six centre clicks walk from period to minute, each followed by idle so the next dial is
		// in place before the next click.
		int[] centres = {R.id.period_btn_center, R.id.year_btn_center, R.id.month_btn_center,
				R.id.day_btn_center, R.id.hour_btn_center, R.id.minute_btn_center};
		for (int centre : centres) {
			activity.findViewById(centre).performClick();
			idle();
		}
		dial(RingFragment.class, R.id.ring_criclebutton);
	}

	RingtoneDialog openRingtoneDialog() {
		// Seven steps from position 1 reach position 8, which opens the dialog.
		turn(R.id.ring_criclebutton, 1, 7, 8);
		return (RingtoneDialog) ShadowDialog.getLatestDialog();
	}

	DataSource ring(int n) {
		// Builds an android.resource uri from the raw resource's numeric id, which is the form the
		// played source is compared against.
		int res = activity.getResources().getIdentifier("ring_" + n, "raw", activity.getPackageName());
		return DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/" + res);
	}

	static Uri rowUri(int id) {
		// Matches the internal path that MediaRows answers, with the row id appended.
		return Uri.parse("content://media/internal/audio/media/" + id);
	}

	void assertPlaying(DataSource source) {
		// Compares the data source the shadow recorded for the latest player, and requires that
		// player to be playing.
		assertEquals(source, ((ShadowMediaPlayer) Shadow.extract(player)).getDataSource());
		assertTrue(player.isPlaying());
	}

	static Adapter rows(Dialog dialog) {
		return ((ListView) dialog.findViewById(R.id.alarm_dialog_list_view)).getAdapter();
	}

	void tapRow(Dialog dialog, int row) {
		ListView list = (ListView) dialog.findViewById(R.id.alarm_dialog_list_view);
		// Builds the row view from the adapter and clicks it with the row as both position and id,
		// as a tap on the list would.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
	}

	void idle() {
		// 100 ms of main-looper time runs fragment transactions and other posted work.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** The dial in the container is of the given kind and shows its scale and pointer. */
	void dial(Class<? extends Fragment> kind, int wheelId) {
		Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
		// Requires the exact class, not a subclass.
		assertEquals(kind, shown.getClass());
		View wheel = shown.getView().findViewById(wheelId);
		// The scale must be a bitmap, and the pointer must have some drawable.
		assertTrue(((ImageView) wheel.findViewById(R.id.scale)).getDrawable() instanceof BitmapDrawable);
		assertNotNull(((ImageView) wheel.findViewById(R.id.point)).getDrawable());
	}

	void next(int centreId, Class<? extends Fragment> kind, int wheelId) {
		activity.findViewById(centreId).performClick();
		idle();
		dial(kind, wheelId);
	}

	/** Grabs the pointer at position from, turns it steps positions (clockwise if positive) and lets go. */
	void turn(int wheelId, int from, int steps, int div) {
		View point = activity.findViewById(wheelId).findViewById(R.id.point);
		// Position p of div sits at 90 − (p − 1) × 360 / div degrees, with position 1 at the top
		// and later positions clockwise; the grab is 2 degrees clockwise of that point. For div 8
		// and from 2: 90 − 45 − 2 = 43.
		double start = 90 - (from - 1) * 360.0 / div - 2;
		double sweep = steps * 360.0 / div;
		long t = SystemClock.uptimeMillis();
		touch(point, MotionEvent.ACTION_DOWN, t, start);
		// Moves in 3-degree steps so the wheel follows a continuous drag; positive steps lower the
		// angle, which turns clockwise on screen.
		for (double done = 3; done < Math.abs(sweep); done += 3) {
			touch(point, MotionEvent.ACTION_MOVE, t, start - Math.signum(sweep) * done);
		}
		// The last move lands exactly on start − sweep, whatever the 3-degree steps left over.
		touch(point, MotionEvent.ACTION_MOVE, t, start - sweep);
		touch(point, MotionEvent.ACTION_UP, t, start - sweep);
		idle();
	}

	static void touch(View point, int action, long downTime, double degrees) {
		// Touches a circle whose radius is a third of the view's width around its centre; y is
		// subtracted because screen y grows downward, so 90 degrees points straight up.
		double r = point.getWidth() / 3.0;
		float x = (float) (point.getWidth() / 2.0 + r * Math.cos(Math.toRadians(degrees)));
		float y = (float) (point.getHeight() / 2.0 - r * Math.sin(Math.toRadians(degrees)));
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		point.dispatchTouchEvent(event);
		event.recycle();
	}

	/** The number a field of the time label shows, read from its digit images. */
	int label(int fieldId) {
		ViewGroup digits = (ViewGroup) activity.findViewById(fieldId).findViewById(R.id.time_container);
		int value = 0;
		for (int i = 0; i < digits.getChildCount(); i++) {
			int res = shadowOf(((ImageView) digits.getChildAt(i)).getDrawable()).getCreatedFromResId();
			String name = activity.getResources().getResourceEntryName(res);
			// Takes the last character of each digit image's resource name as its digit and builds
			// the number from left to right: digits 1 and then 6 give 16.
			value = value * 10 + name.charAt(name.length() - 1) - '0';
		}
		return value;
	}
}
