package cn.zalvovo.smartalarmclock.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import cn.zalvovo.smartalarmclock.model.Alarm;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The texts the main screen's label and set-alarm dialog show: lunar date and repeat kind. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTextsTest {

	@Test
	public void lunarDateNamesMonthsDaysAndLeapMonths() {
		assertEquals("正月初一", lunar(2023, 1, 22));
		assertEquals("冬月初十", lunar(2023, 12, 22));
		assertEquals("二月三十", lunar(2023, 3, 21));
		assertEquals("闰二月初一", lunar(2023, 3, 22));
		assertEquals("闰二月二十", lunar(2023, 4, 10));
		assertEquals("闰二月廿九", lunar(2023, 4, 19));
		assertEquals("腊月廿一", lunar(2024, 1, 31));
		assertEquals("腊月三十", lunar(2023, 1, 21));
		assertEquals("十月十五", lunar(2023, 11, 27));
	}

	@Test
	public void repeatTextFollowsThePeriodType() {
		Context context = RuntimeEnvironment.getApplication();
		Alarm alarm = new Alarm();
		alarm.year = 2024;
		alarm.month = 3;
		alarm.day = 5;
		assertEquals("2024/03/05", AppUtils.describeRepeat(context, alarm));
		alarm.periodType = 5;
		assertEquals("每月05日", AppUtils.describeRepeat(context, alarm));
		alarm.periodType = 6;
		assertEquals("每年03月05日", AppUtils.describeRepeat(context, alarm));
		alarm.periodType = 7;
		alarm.sunday = true;
		alarm.wednesday = true;
		assertEquals("[周日, 周三]", AppUtils.describeRepeat(context, alarm));
		alarm.periodType = 8;
		alarm.hourPeriod = 6;
		assertEquals("每6小时", AppUtils.describeRepeat(context, alarm));
		alarm.periodType = 9;
		assertEquals("2024/03/05", AppUtils.describeRepeat(context, alarm));
	}

	private static String lunar(int year, int month, int day) {
		Calendar noon = Calendar.getInstance();
		noon.set(year, month - 1, day, 12, 0, 0);
		return CalendarFormatter.getInstance().format(noon.getTimeInMillis());
	}
}
