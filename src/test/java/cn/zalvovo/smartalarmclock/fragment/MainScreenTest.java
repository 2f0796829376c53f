/*
 * Drives the main screen of a freshly launched app through Robolectric: each test starts from
 * setup, which resets shared state and launches straight to the main fragment, then clicks views,
 * runs the main looper with idle() and reads the result back from views, shadows, the alarm
 * database or the alarm manager. The date label is read digit by digit from the resource names of
 * its images. Dials and pages are read from whatever fragment sits in R.id.container or R.id.main,
 * and popups from the application shadow's latest popup window. Tests share the default alarm in
 * AppConfig, so each sets the fields it reads before acting.
 */
package cn.zalvovo.smartalarmclock.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zalvovo.smartalarmclock.AppStart;
import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.conpoment.MainActivity;
import cn.zalvovo.smartalarmclock.fragment.base.AboutUsFragment;
import cn.zalvovo.smartalarmclock.fragment.base.BaseFragment;
import cn.zalvovo.smartalarmclock.model.Alarm;
import cn.zalvovo.smartalarmclock.util.AppConfig;
import cn.zalvovo.smartalarmclock.util.AppUtils;
import cn.zalvovo.smartalarmclock.util.CalendarFormatter;
import cn.zalvovo.smartalarmclock.util.LaunchPrefs;
import cn.zalvovo.smartalarmclock.util.db.AlarmDbHelper;
import cn.zalvovo.smartalarmclock.views.dialog.UpdateDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** The main screen's five jobs, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * The five date-label fields in label order, year to minute; the first test pairs index i with
	 * the i-th dial class, so the two arrays must stay in the same order.
	 */
	private static final int[] FIELDS = {R.id.currtenGregorian_time_year, R.id.currtenGregorian_time_month,
			R.id.currtenGregorian_time_day, R.id.currtenGregorian_time_hour, R.id.currtenGregorian_time_minute};

	/**
	 * Wall-clock time taken just before launch, used to tell whether the label was drawn in an
	 * earlier minute than the one in which the assertion runs.
	 */
	private long startedAt;
	private MainActivity activity;
	private FragmentManager fm;
	/**
	 * Root view of the fragment first placed in R.id.main; every helper below searches this view,
	 * even after another page has replaced that fragment.
	 */
	private View main;

	@Before
	public void launchMainScreen() throws Exception {
		// The database helper and the default alarm's periodType are static, so they are reset
		// before every launch; the left-menu test relies on finding no saved alarms at first.
		AlarmDbHelper.release();
		AppConfig.defaultAlarm.periodType = 1;
		// With the first launch marked done, launch opens the main screen instead of the guide
		// that a first start shows.
		LaunchPrefs.markFirstLaunchDone(RuntimeEnvironment.getApplication());
		startedAt = System.currentTimeMillis();
		activity = (MainActivity) AppStart.launch();
		fm = activity.getSupportFragmentManager();
		main = fm.findFragmentById(R.id.main).getView();
	}

	@Test
	public void labelShowsNowAndEachFieldOpensItsDial() {
		String shown = digits(FIELDS);
		long now = System.currentTimeMillis();
		SimpleDateFormat digitsFormat = new SimpleDateFormat("yyyyMMddHHmm");
		// The minute may change between launch and this line: if the label matches startedAt it
		// was drawn then, otherwise it must match now. For example, launched at 12:59:59.9 and
		// checked at 13:00:00.1, the label still ends in 1259, so t becomes startedAt.
		long t = shown.equals(digitsFormat.format(new Date(startedAt))) ? startedAt : now;
		assertEquals(digitsFormat.format(new Date(t)), shown);
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(t);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes the seven-character
		// weekday string; the formatter's text and the weekday sit on two lines.
		assertEquals("农历  " + CalendarFormatter.getInstance().format(t) + "\n星期"
				+ "日一二三四五六".charAt(c.get(Calendar.DAY_OF_WEEK) - 1), text(main, R.id.currten_time_lunar_week));

		// Before any field is clicked, the container holds the period dial.
		assertTrue(fm.findFragmentById(R.id.container) instanceof PeriodFragment);
		Class<?>[] dials = {YearFragment.class, MonthFragment.class, DayFragment.class, HourFragment.class,
				MinuteFragment.class};
		for (int i = 0; i < FIELDS.length; i++) {
			// Clicking field i swaps dial i into R.id.container; idle lets the posted transaction
			// run before the container is read.
			main.findViewById(FIELDS[i]).performClick();
			idle();
			assertEquals(dials[i], fm.findFragmentById(R.id.container).getClass());
			for (int j = 0; j < FIELDS.length; j++) {
				View field = main.findViewById(FIELDS[j]);
				// Only the clicked field shows its mark, while digit highlighting is cumulative:
				// after clicking day (i = 2) the year, month and day use digital_selected_ images
				// and hour and minute do not. Only the first digit image of each field is checked.
				assertEquals(i == j, field.findViewById(R.id.time_mark).getVisibility() == View.VISIBLE);
				assertEquals(j <= i, imageName((ViewGroup) field.findViewById(R.id.time_container), 0)
						.startsWith("digital_selected_"));
			}
		}
	}

	@Test
	public void askingForTheDialOnShowLeavesItOnShow() {
		// The left-menu button and then more_btn_add are clicked in that order, and the test
		// expects this to leave the period dial shown.
		main.findViewById(R.id.back_layout).performClick();
		idle();
		main.findViewById(R.id.more_btn_add).performClick();
		idle();
		assertDialShown(PeriodFragment.class, R.id.period_criclebutton);

		// The second click asks for the year dial while it is already shown; it must still be
		// added and still have its wheel inside the container.
		for (int i = 0; i < 2; i++) {
			main.findViewById(R.id.currtenGregorian_time_year).performClick();
			idle();
		}
		assertDialShown(YearFragment.class, R.id.year_criclebutton);
	}

	/**
	 * A dial counts as shown when it is the container's fragment, is added, and its wheel view can
	 * be found under R.id.container in the main view.
	 */
	private void assertDialShown(Class<?> dial, int wheel) {
		Fragment shown = fm.findFragmentById(R.id.container);
		assertEquals(dial, shown.getClass());
		assertTrue(shown.isAdded());
		assertNotNull(((ViewGroup) main.findViewById(R.id.container)).findViewById(wheel));
	}

	@Test
	public void pullingTheRopeIntoTheRefreshBandSetsTheLabelBackToNow() {
		int year = Calendar.getInstance().get(Calendar.YEAR);
		// Moving the default alarm three years ahead and sending the wheel broadcast makes the
		// label redraw with that year, so a later return to the current year can be seen.
		AppConfig.defaultAlarm.year = year + 3;
		activity.sendBroadcast(new Intent("action_circlebutton_wheel"));
		idle();
		assertEquals(String.valueOf(year + 3), digits(R.id.currtenGregorian_time_year));

		View curtain = main.findViewById(R.id.curtainView);
		View rope = curtain.findViewById(R.id.curtain_rope);
		// A zero height would mean layout has not run, and every touch coordinate below would be
		// zero.
		int h = rope.getHeight();
		assertTrue(h > 0);
		// The rope rests scrolled up by 3h/4: touch its visible end, drag it down h/2 (band h/4..3h/4).
		float x = rope.getWidth() / 2f;
		// With h = 400 the touch lands at 50 and moves to 250, a 200-pixel pull that ends inside
		// the 100 to 300 band.
		float y = h / 8f;
		touch(curtain, MotionEvent.ACTION_DOWN, x, y);
		touch(curtain, MotionEvent.ACTION_MOVE, x, y + h / 2f);
		// The UP event at the same point releases the rope; idle runs whatever the release posts
		// before the year is read.
		touch(curtain, MotionEvent.ACTION_UP, x, y + h / 2f);
		idle();
		assertEquals(String.valueOf(year), digits(R.id.currtenGregorian_time_year));
	}

	@Test
	public void leftMenuShowsTheSavedAlarmsOrTheEmptyView() {
		View leftButton = main.findViewById(R.id.back_layout);
		ListView list = (ListView) main.findViewById(R.id.listViewCompat);
		leftButton.performClick();
		idle();
		assertEquals(View.VISIBLE, main.findViewById(R.id.no_data).getVisibility());
		assertEquals(View.GONE, list.getVisibility());
		// This click closes the menu again, so the click after the insert reopens it and must read
		// the new row.
		leftButton.performClick();

		Alarm alarm = new Alarm();
		alarm.year = Calendar.getInstance().get(Calendar.YEAR) + 1;
		alarm.month = 3;
		alarm.day = 5;
		alarm.hour = 7;
		alarm.minute = 5;
		alarm.periodType = 2;
		alarm.alarmName = "晨跑";
		AlarmDbHelper.getInstance().insertAlarm(alarm);
		leftButton.performClick();
		idle();
		assertEquals(View.GONE, main.findViewById(R.id.no_data).getVisibility());
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(1, list.getChildCount());
		View row = list.getChildAt(0);
		// Hour and minute are zero-padded to two digits each, as in 07:05.
		assertEquals("07:05", text(row, R.id.li_alarm_tv_clock));
		assertEquals("每天", text(row, R.id.li_alarm_tv_recycle));
		assertEquals("晨跑", text(row, R.id.li_alarm_tv_brief));
		View item = (View) row.findViewById(R.id.li_alarm_tv_recycle).getParent();
		// The row's background is taken from the parent of the recycle text; the test expects
		// periodType 2 to give the yellow item background and the recycle text checked above.
		assertEquals(R.drawable.alarm_listitem_bg_yellow, shadowOf(item.getBackground()).getCreatedFromResId());
	}

	@Test
	public void setAlarmDialogCancelStoresNothingAndOkStoresSchedulesAndLists() {
		// The set-alarm popup reads its time and date from the default alarm, so the alarm is
		// filled in before the button is clicked.
		int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
		AppConfig.defaultAlarm.year = year;
		AppConfig.defaultAlarm.month = 3;
		AppConfig.defaultAlarm.day = 5;
		AppConfig.defaultAlarm.hour = 7;
		AppConfig.defaultAlarm.minute = 5;

		View popup = openSetAlarmDialog();
		popup.findViewById(R.id.alarm_name_cancel).performClick();
		// Cancel must close the popup and write nothing to the database.
		assertFalse(latestPopup().isShowing());
		assertTrue(AlarmDbHelper.getInstance().queryAlarms().isEmpty());

		popup = openSetAlarmDialog();
		assertEquals("07:05", text(popup, R.id.alarm_name_title_time));
		// Month and day are zero-padded in the date line, so 3 and 5 become 03 and 05.
		assertEquals(year + "/03/05", text(popup, R.id.alarm_name_title_cycle));
		GridView names = (GridView) popup.findViewById(R.id.alarm_name_note);
		// Clicking the grid's third entry (position and id 2) copies that preset name into the
		// edit field, which OK then saves.
		names.performItemClick(names.getChildAt(2), 2, 2);
		assertEquals("别忘了开会", text(popup, R.id.alarm_name_edit));
		popup.findViewById(R.id.alarm_name_ok).performClick();
		assertFalse(latestPopup().isShowing());

		List<Alarm> saved = AlarmDbHelper.getInstance().queryAlarms();
		assertEquals(1, saved.size());
		assertEquals("别忘了开会", saved.get(0).alarmName);
		AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		// The saved alarm must be scheduled at AppUtils.getTimeMillis for the same fields with
		// zero seconds; only the next scheduled alarm is checked, so it must be this one.
		assertEquals(AppUtils.getTimeMillis(year, 3, 5, 7, 5, 0),
				shadowOf(alarmManager).getNextScheduledAlarm().triggerAtTime);

		// Reopening the left menu must show the new alarm as its only row.
		main.findViewById(R.id.back_layout).performClick();
		idle();
		ListView list = (ListView) main.findViewById(R.id.listViewCompat);
		assertEquals(1, list.getChildCount());
		assertEquals("别忘了开会", text(list.getChildAt(0), R.id.li_alarm_tv_brief));
	}

	@Test
	public void popupMenuItemsDoTheirJobs() throws Exception {
		// Each title is read after popupItem clicks through the menu of the first main view; the
		// page opened replaces the fragment in R.id.main.
		String share = activity.getString(R.string.share_something);
		assertEquals(activity.getString(R.string.recomend), titleAfterPopupItem(R.id.pop_recommend));
		assertEquals(activity.getString(R.string.help), titleAfterPopupItem(R.id.pop_help));
		assertEquals(activity.getString(R.string.about_us), titleAfterPopupItem(R.id.pop_about_us));
		// The about page is looked up again because R.id.main now holds it, not the fragment whose
		// view is kept in main.
		fm.findFragmentById(R.id.main).getView().findViewById(R.id.about_tv_7_1).performClick();
		assertShared(share);
		// Sharing starts an activity but leaves the about page in place.
		assertTrue(fm.findFragmentById(R.id.main) instanceof AboutUsFragment);

		popupItem(R.id.pop_share);
		assertShared(share);

		// No dialog may exist yet, so any dialog found after polling comes from this update check.
		assertNull(ShadowDialog.getLatestDialog());
		StubServer server = new StubServer("{\"version\": {\"version_code\": 2, \"version_name\": \"1.1\","
				+ " \"version_desc\": \"新版本说明\", \"is_update\": 0, \"url\": \"/page/x.apk\"}, \"apps\": []}");
		// The server answers with version_code 2, which is expected to bring up the update dialog.
		server.start(18765);
		try {
			popupItem(R.id.pop_version_update);
			// The check answers off the main thread, so this polls up to 250 times, sleeping 20 ms
			// and idling each time, about 5 seconds, until a dialog appears.
			for (int i = 0; i < 250 && ShadowDialog.getLatestDialog() == null; i++) {
				Thread.sleep(20);
				idle();
			}
		} finally {
			// finally stops the server even when polling throws, so the port is free for the next
			// test.
			server.stop();
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof UpdateDialog);
		assertTrue(dialog.isShowing());
		assertEquals("新版本说明", ((TextView) dialog.findViewById(R.id.check_version_update_text)).getText().toString());
	}

	private void assertShared(String text) {
		// Each share must be the next started activity: a plain-text ACTION_SEND carrying the
		// given share string.
		Intent shared = shadowOf(activity).getNextStartedActivity();
		assertNotNull(shared);
		assertEquals(Intent.ACTION_SEND, shared.getAction());
		assertEquals("text/plain", shared.getType());
		assertEquals(text, shared.getStringExtra(Intent.EXTRA_TEXT));
	}

	/** Opens the popup from the action bar's menu icon, clicks the item; the popup must close. */
	private void popupItem(int id) {
		ViewGroup actions = (ViewGroup) main.findViewById(R.id.layout_action);
		// The menu icon is the last child of the action bar layout.
		actions.getChildAt(actions.getChildCount() - 1).performClick();
		idle();
		PopupWindow popup = latestPopup();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(id).performClick();
		idle();
		assertFalse(popup.isShowing());
	}

	/**
	 * Opens a page through the popup and returns its title text; the cast fails for any page that
	 * does not extend BaseFragment.
	 */
	private String titleAfterPopupItem(int id) {
		popupItem(id);
		BaseFragment page = (BaseFragment) fm.findFragmentById(R.id.main);
		return text(page.getView(), R.id.textview_actoin);
	}

	/**
	 * Clicks set_alarm_button and returns the content view of the popup it shows, failing if that
	 * popup is not showing.
	 */
	private View openSetAlarmDialog() {
		main.findViewById(R.id.set_alarm_button).performClick();
		idle();
		PopupWindow popup = latestPopup();
		assertTrue(popup.isShowing());
		return popup.getContentView();
	}

	/**
	 * Builds a digit string from the label: for each field in order, it takes the last character
	 * of every digit image's resource name, so names must end in the digit shown. A year of four
	 * images and a month of two give six characters.
	 */
	private String digits(int... fields) {
		StringBuilder digits = new StringBuilder();
		for (int field : fields) {
			ViewGroup box = (ViewGroup) main.findViewById(field).findViewById(R.id.time_container);
			for (int i = 0; i < box.getChildCount(); i++) {
				String name = imageName(box, i);
				digits.append(name.charAt(name.length() - 1));
			}
		}
		return digits.toString();
	}

	/**
	 * Returns the name of the drawable resource an ImageView's picture was created from, found
	 * through the drawable shadow's resource id.
	 */
	private static String imageName(ViewGroup box, int index) {
		ImageView digit = (ImageView) box.getChildAt(index);
		return box.getResources().getResourceEntryName(shadowOf(digit.getDrawable()).getCreatedFromResId());
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * Builds one event with the current uptime as both down time and event time and no meta state,
	 * dispatches it to the view, and recycles it because obtain may hand out pooled events.
	 */
	private static void touch(View view, int action, float x, float y) {
		long time = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * The most recent PopupWindow shown anywhere in the app, which is the one a click has just
	 * opened.
	 */
	private static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/**
	 * Runs every task queued on the paused main looper, such as posted fragment transactions and
	 * broadcast receivers.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
