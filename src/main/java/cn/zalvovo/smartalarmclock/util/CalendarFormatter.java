/*
 * Formats a moment as a Chinese-calendar month and day in Chinese numerals, built from three
 * lookup tables. The shared instance holds no state, because each call makes its own calendar.
 */
package cn.zalvovo.smartalarmclock.util;

import android.icu.util.ChineseCalendar;

/**
 * 农历日期格式化，例如 "正月初一"；闰月前加"闰"。
 */
public class CalendarFormatter {

	private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
	private static final String[] DAY_TENS = {"初", "十", "廿"};
	private static final String[] DAY_UNITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

	private static CalendarFormatter instance = new CalendarFormatter();

	public static CalendarFormatter getInstance() {
		return instance;
	}

	/**
	 * Day 10 is 初十, 20 is 二十 and 30 is 三十; the other days take their tens prefix.
	 */
	public String format(long timeMillis) {
		ChineseCalendar calendar = new ChineseCalendar();
		calendar.setTimeInMillis(timeMillis);
		// MONTH counts from 0, so it indexes MONTHS directly.
		int month = calendar.get(ChineseCalendar.MONTH);
		int day = calendar.get(ChineseCalendar.DAY_OF_MONTH);
		String leap = calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "";
		String dayText;
		if (day == 20) {
			dayText = "二十";
		} else if (day == 30) {
			dayText = "三十";
		} else {
			// For example, day 1 gives 初一, 15 gives 十五 and 21 gives 廿一; day 20 would give 十十 and
			// day 30 廿十, hence the two cases above.
			dayText = DAY_TENS[(day - 1) / 10] + DAY_UNITS[day % 10];
		}
		return leap + MONTHS[month] + "月" + dayText;
	}
}
