/*
 * Static helpers that turn date fields into epoch milliseconds, compare version codes, read the
 * installed version, and open URLs or share text through intents. They also build display text for
 * an alarm's repeat mode and for a weekday. describeRepeat reads an Alarm's periodType and its
 * date or weekday fields, and for the hourly mode it delegates to getHourPeriodText.
 */
package cn.zalvovo.smartalarmclock.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.model.Alarm;
import cn.zalvovo.smartalarmclock.model.VersionInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressWarnings("deprecation")
public class AppUtils {

	// 根据年、月、日、时、分、秒获得毫秒数
	public static long getTimeMillis(int year, int month, int date, int hrs, int min, int sec) {
		// Date's deprecated constructor counts years from 1900 and months from 0, so the 1-based
		// month is shifted down (month 1 becomes 0). The result is read in the default time zone.
		Date date1 = new Date(year - 1900, month - 1, date, hrs, min, sec);
		return date1.getTime();
	}

	public static boolean isLessThan(int currentCode, int compareCode) {
		// The test is strictly less-than, so equal version codes count as not older.
		return currentCode < compareCode;
	}

	public static void openUrl(Context context, String url) {
		// A null context is ignored and nothing is launched.
		if (context != null) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(intent);
		}
	}

	public static VersionInfo getVersionInfo(Context context) {
		VersionInfo versionInfo = new VersionInfo();
		// If the package lookup throws, the trace is printed and the returned object keeps
		// versionCode and versionName null.
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionInfo.versionName = packageInfo.versionName;
			versionInfo.versionCode = packageInfo.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return versionInfo;
	}

	/* 描述提醒方式 */
	public static String describeRepeat(Context context, Alarm alarm) {
		// Types 1 and any unknown type give year/MM/DD. Types 2 to 4 use string resources, and 5
		// and 6 append a zero-padded day, or month and day. Type 7 lists the chosen weekdays and
		// type 8 gives an hourly interval.
		String repeatInfo = "";

		switch (alarm.periodType) {
			case 1:
				// month / 10 and month % 10 are appended as separate digits after a String, so
				// month 3 yields 03 and day 7 yields 07.
				repeatInfo = alarm.year + "/" + alarm.month / 10 + alarm.month % 10 + "/" + alarm.day / 10
						+ alarm.day % 10;
				break;

			case 2:
				repeatInfo = context.getResources().getString(R.string.every_day);
				break;

			case 3:
				repeatInfo = context.getResources().getString(R.string.weekend);
				break;

			case 4:
				repeatInfo = context.getResources().getString(R.string.monday_to_friday);
				break;

			case 5:
				repeatInfo = context.getResources().getString(R.string.every_month) + alarm.day / 10 + alarm.day % 10
						+ "日";
				break;

			case 6:
				repeatInfo = context.getResources().getString(R.string.every_year) + alarm.month / 10
						+ alarm.month % 10 + "月" + alarm.day / 10 + alarm.day % 10 + "日";
				break;

			case 7:
				List<String> weekNames = new ArrayList<String>();
				if (alarm.sunday) {
					weekNames.add("周日");
				}
				if (alarm.monday) {
					weekNames.add("周一");
				}
				if (alarm.tuesday) {
					weekNames.add("周二");
				}
				if (alarm.wednesday) {
					weekNames.add("周三");
				}
				if (alarm.thursday) {
					weekNames.add("周四");
				}
				if (alarm.friday) {
					weekNames.add("周五");
				}
				if (alarm.saturday) {
					weekNames.add("周六");
				}
				// ArrayList.toString wraps the names in brackets with comma-space separators, so
				// Monday and Wednesday give [周一, 周三]; with no flags set the result is [].
				repeatInfo = weekNames.toString();
				break;
			case 8:
				repeatInfo = getHourPeriodText(alarm.hourPeriod);
				break;
			default:
				repeatInfo = alarm.year + "/" + alarm.month / 10 + alarm.month % 10 + "/" + alarm.day / 10
						+ alarm.day % 10;
				break;
		}
		return repeatInfo;
	}

	private static String getHourPeriodText(int hour) {
		// Each value from 0 to 23 maps to its matching every-N-hours text. Any other value falls
		// to the default, which gives the same text as 0.
		String text = "";
		switch (hour) {
			case 0:
				text = "每0小时";
				break;

			case 1:
				text = "每1小时";
				break;

			case 2:
				text = "每2小时";
				break;

			case 3:
				text = "每3小时";
				break;

			case 4:
				text = "每4小时";
				break;

			case 5:
				text = "每5小时";
				break;

			case 6:
				text = "每6小时";
				break;

			case 7:
				text = "每7小时";
				break;

			case 8:
				text = "每8小时";
				break;

			case 9:
				text = "每9小时";
				break;

			case 10:
				text = "每10小时";
				break;

			case 11:
				text = "每11小时";
				break;

			case 12:
				text = "每12小时";
				break;

			case 13:
				text = "每13小时";
				break;

			case 14:
				text = "每14小时";
				break;

			case 15:
				text = "每15小时";
				break;

			case 16:
				text = "每16小时";
				break;

			case 17:
				text = "每17小时";
				break;
			case 18:
				text = "每18小时";
				break;

			case 19:
				text = "每19小时";
				break;

			case 20:
				text = "每20小时";
				break;

			case 21:
				text = "每21小时";
				break;

			case 22:
				text = "每22小时";
				break;

			case 23:
				text = "每23小时";
				break;

			default:
				text = "每0小时";
				break;
		}
		return text;
	}

	/* 获取星期 */
	public static String getWeekdayName(int syear, int smonth, int sdate, int sHour, int sMinute) {
		String weekdayString = "";
		// Calendar.getInstance uses the default time zone and locale, and smonth is shifted to
		// Calendar's 0-based month. DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday and is
		// mapped to a Chinese weekday character.
		Calendar calendar = Calendar.getInstance();
		calendar.set(syear, smonth - 1, sdate, sHour, sMinute);
		int weekday = calendar.get(Calendar.DAY_OF_WEEK);
		switch (weekday) {
			case 1:
				weekdayString = "日";
				break;
			case 2:
				weekdayString = "一";
				break;
			case 3:
				weekdayString = "二";
				break;
			case 4:
				weekdayString = "三";
				break;
			case 5:
				weekdayString = "四";
				break;
			case 6:
				weekdayString = "五";
				break;
			case 7:
				weekdayString = "六";
				break;
			default:
				weekdayString = "一";
				break;
		}

		return weekdayString;
	}

	public static void shareText(Context context, String text) {
		// Builds a plain-text ACTION_SEND intent with the text in EXTRA_TEXT and starts it on the
		// given context without a chooser.
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		intent.setType("text/plain");
		context.startActivity(intent);
	}
}
