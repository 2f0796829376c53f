/*
 * Re-registers every stored alarm with the system AlarmManager. rescheduleAll loads all alarms
 * through AlarmDbHelper and cancels each one's pending broadcast; scheduleAlarms then sets a new
 * RTC_WAKEUP trigger per alarm according to its periodType, and finally the helper is closed.
 * Every broadcast uses the same action string with the alarm's alarmId as request code, so one
 * alarm owns one PendingIntent and setting it again replaces the previous trigger. Alarms marked
 * overdue are first moved forward by the advance helpers, which change the Alarm object in place
 * and return it, and the moved date is written back with updateAlarm. The only state is the
 * eagerly created singleton.
 */
package cn.zalvovo.smartalarmclock.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import cn.zalvovo.smartalarmclock.model.Alarm;
import cn.zalvovo.smartalarmclock.util.AppUtils;
import cn.zalvovo.smartalarmclock.util.db.AlarmDbHelper;

import java.util.Calendar;
import java.util.List;

/**
 * 闹钟调度员
 */

public class AlarmScheduler {
	/**
	 * Builds a Calendar from the stored 1-based month, hence month - 1 because Calendar months
	 * start at 0, and returns DAY_OF_WEEK, 1 for Sunday through 7 for Saturday; the seconds left
	 * over from the current time cannot change the day.
	 */
	private int dayOfWeek(int year, int month, int day, int hour, int minute) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month - 1, day, hour, minute);
		return calendar.get(Calendar.DAY_OF_WEEK);
	}

	/**
	 * Created when the class loads; the object has no other fields, so every caller shares it
	 * without carrying state between calls.
	 */
	private static AlarmScheduler instance = new AlarmScheduler();

	public static AlarmScheduler getInstance() {
		return instance;
	}

	/**
	 * Moves an overdue alarm forward by whole multiples of hourPeriod hours and writes the result
	 * into the same object. The first step is always taken, even if the stored time is already
	 * ahead. Example: stored 08:00, hourPeriod 3, now 14:30 gives 11:00, then 14:00, both behind
	 * now, then 17:00, which is kept. Null is returned unchanged.
	 */
	private Alarm advanceByHour(Alarm alarm) {
		if (null != alarm) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(AppUtils.getTimeMillis(alarm.year,
					alarm.month, alarm.day, alarm.hour, alarm.minute, 0)
					+ alarm.hourPeriod * 60 * 60 * 1000);
			// Steps on until the time is ahead of now; a period of 0 hours would never get there.
			while (alarm.hourPeriod > 0 && calendar.getTimeInMillis() < System.currentTimeMillis()) {
				calendar.setTimeInMillis(calendar.getTimeInMillis() + alarm.hourPeriod * 60 * 60 * 1000);
			}
			// Fields are read back from the Calendar in the default time zone, and month gets + 1
			// to return to the 1-based form the Alarm fields use.
			alarm.year = calendar.get(Calendar.YEAR);
			alarm.month = calendar.get(Calendar.MONTH) + 1;
			alarm.day = calendar.get(Calendar.DAY_OF_MONTH);
			alarm.hour = calendar.get(Calendar.HOUR_OF_DAY);
			alarm.minute = calendar.get(Calendar.MINUTE);
		}

		return alarm;
	}

	/**
	 * Walks the list once and, for each alarm that is not stopped, sets one trigger chosen by
	 * periodType; values outside 1 to 8 are skipped. isOverdue is taken as stored and not
	 * recomputed here: a non-overdue alarm is set at its own time as is, and AlarmManager fires a
	 * trigger whose time has already passed straight away. Because the advance helpers mutate the
	 * list's objects, the caller's list holds the moved times afterwards.
	 */
	private void scheduleAlarms(Context context, List<Alarm> alarms,
			AlarmManager alarmManager) {
		for (int i = 0; i < alarms.size(); i++) {
			switch (alarms.get(i).periodType) {
			// Type 1 is never moved forward; an overdue or stopped one gets no new trigger, so the
			// cancel done beforehand leaves it silent.
			case 1:
				// 如果闹钟没有过期且没有停用
				if (!alarms.get(i).isOverdue && !alarms.get(i).stopped) {
					Intent intent = new Intent("alarm.receivier."
							+ "AlarmReceiver");
					// 标识铃声类型
					intent.putExtra("alarmRingType",
							alarms.get(i).ringtoneIndex);
					// FLAG_UPDATE_CURRENT keeps a single PendingIntent per alarmId and swaps in
					// the current ringtone extra, so a changed ringtoneIndex reaches the next
					// broadcast.
					PendingIntent pendingIntent = PendingIntent.getBroadcast(
							context, alarms.get(i).alarmId, intent,
							PendingIntent.FLAG_UPDATE_CURRENT);
					alarmManager.set(AlarmManager.RTC_WAKEUP,
							AppUtils.getTimeMillis(alarms.get(i).year,
									alarms.get(i).month, alarms.get(i).day,
									alarms.get(i).hour, alarms.get(i).minute,
									0), pendingIntent);

				}
				break;
			// Type 2 moves an overdue alarm forward in 24-hour steps; its PendingIntent is built
			// before the stopped check, but a stopped alarm is never handed to AlarmManager.
			case 2:
				Intent dailyIntent = new Intent("alarm.receivier."
						+ "AlarmReceiver");
				dailyIntent.putExtra("alarmRingType", alarms.get(i).ringtoneIndex);
				PendingIntent dailyPendingIntent = PendingIntent.getBroadcast(
						context, alarms.get(i).alarmId, dailyIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				if (!alarms.get(i).stopped) {
					if (!alarms.get(i).isOverdue) {
						alarmManager.set(AlarmManager.RTC_WAKEUP,
								AppUtils.getTimeMillis(alarms.get(i).year,
										alarms.get(i).month,
										alarms.get(i).day, alarms.get(i).hour,
										alarms.get(i).minute, 0),
								dailyPendingIntent);
					} else {
						// The alarm is moved on a day at a time until it is ahead of now, and saved
						// before it is set, so the stored date matches the trigger.
						Alarm alarm = advanceByOneDay(alarms.get(i));
						AlarmDbHelper.getInstance().updateAlarm(alarm);
						alarmManager.set(AlarmManager.RTC_WAKEUP, AppUtils
								.getTimeMillis(alarm.year, alarm.month,
										alarm.day, alarm.hour, alarm.minute, 0),
								dailyPendingIntent);
					}
				}

				break;
			// When the alarm is not overdue, type 3 only sets a time whose date falls on a Sunday
			// or Saturday.
			case 3:
				Intent weekendIntent = new Intent("alarm.receivier." + "AlarmReceiver");
				weekendIntent.putExtra("alarmRingType", alarms.get(i).ringtoneIndex);
				if (!alarms.get(i).stopped) {
					if (!alarms.get(i).isOverdue) {
						long time = 0;
						// 逐天往后推，直到落在周日或周六
						while (true) {
							// advanceByOneDay on a time that is already ahead moves it exactly one
							// day, so the loop ends on the first weekend day. Example: a future
							// Wednesday alarm becomes Thursday, then Friday, then Saturday, where
							// it is set and saved.
							if (!isWeekend(alarms.get(i))) {
								alarms.set(i, advanceByOneDay(alarms
										.get(i)));
								continue;
							}
							time = AppUtils.getTimeMillis(alarms.get(i).year,
									alarms.get(i).month, alarms.get(i).day,
									alarms.get(i).hour, alarms.get(i).minute, 0);
							alarmManager.set(AlarmManager.RTC_WAKEUP, time,
									PendingIntent.getBroadcast(context,
											alarms.get(i).alarmId, weekendIntent,
											PendingIntent.FLAG_UPDATE_CURRENT));
							// Saved after setting, so the stored date is the weekend day actually
							// scheduled; the list already holds the same object through
							// alarms.set.
							AlarmDbHelper.getInstance().updateAlarm(
									alarms.get(i));
							break;
						}
					} else {
						// An overdue type 3 alarm is advanced once past now and saved, without the
						// weekend search used in the branch above.
						Alarm alarm = advanceByOneDay(alarms.get(i));
						AlarmDbHelper.getInstance().updateAlarm(alarm);
						long time = AppUtils.getTimeMillis(alarm.year,
								alarm.month, alarm.day, alarm.hour,
								alarm.minute, 0);
						// 提前一分钟触发
						weekendIntent.putExtra("everyday", 0);
						alarmManager.set(AlarmManager.RTC_WAKEUP, time
								- 60000L,
								PendingIntent.getBroadcast(context,
										alarms.get(i).alarmId, weekendIntent,
										PendingIntent.FLAG_UPDATE_CURRENT));
					}

				}
				break;
			// Type 4 is set at its stored time in both branches; the only difference is the
			// "everyday" extra of 0 added when that date is a Sunday or Saturday.
			case 4:
				Intent weekdayIntent = new Intent("alarm.receivier."
						+ "AlarmReceiver");
				weekdayIntent.putExtra("alarmRingType", alarms.get(i).ringtoneIndex);
				if (!alarms.get(i).stopped) {
					if (!alarms.get(i).isOverdue) {
						long time = AppUtils.getTimeMillis(alarms.get(i).year,
								alarms.get(i).month, alarms.get(i).day,
								alarms.get(i).hour, alarms.get(i).minute, 0);
						if (isWeekend(alarms.get(i))) {
							weekdayIntent.putExtra("everyday", 0);
							alarmManager.set(AlarmManager.RTC_WAKEUP, time,
									PendingIntent.getBroadcast(context,
											alarms.get(i).alarmId, weekdayIntent,
											PendingIntent.FLAG_UPDATE_CURRENT));
						} else {

							alarmManager.set(AlarmManager.RTC_WAKEUP, time,
									PendingIntent.getBroadcast(context,
											alarms.get(i).alarmId, weekdayIntent,
											PendingIntent.FLAG_UPDATE_CURRENT));

						}
					} else {
						// The overdue path first moves the alarm past now in 24-hour steps and
						// saves it, then applies the same weekend test to the moved date.
						Alarm alarm = advanceByOneDay(alarms.get(i));
						AlarmDbHelper.getInstance().updateAlarm(alarm);
						long time = AppUtils.getTimeMillis(alarm.year,
								alarm.month, alarm.day, alarm.hour,
								alarm.minute, 0);
						if (isWeekend(alarm)) {
							weekdayIntent.putExtra("everyday", 0);
							alarmManager.set(AlarmManager.RTC_WAKEUP, time,
									PendingIntent.getBroadcast(context,
											alarms.get(i).alarmId, weekdayIntent,
											PendingIntent.FLAG_UPDATE_CURRENT));
						} else {

							alarmManager.set(AlarmManager.RTC_WAKEUP, time,
									PendingIntent.getBroadcast(context,
											alarms.get(i).alarmId, weekdayIntent,
											PendingIntent.FLAG_UPDATE_CURRENT));

						}
					}

				}
				break;
			// Type 5 follows the same pattern as type 2 but advances by calendar months, and type
			// 6 below by calendar years.
			case 5:
				Intent monthlyIntent = new Intent("alarm.receivier."
						+ "AlarmReceiver");
				monthlyIntent.putExtra("alarmRingType",
						alarms.get(i).ringtoneIndex);
				PendingIntent monthlyPendingIntent = PendingIntent.getBroadcast(context,
						alarms.get(i).alarmId, monthlyIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				if (!alarms.get(i).stopped) {
					if (!alarms.get(i).isOverdue) {
						alarmManager.set(AlarmManager.RTC_WAKEUP,
								AppUtils.getTimeMillis(alarms.get(i).year,
										alarms.get(i).month,
										alarms.get(i).day, alarms.get(i).hour,
										alarms.get(i).minute, 0), monthlyPendingIntent);
					} else {
						// Moved on a month at a time until ahead of now; the moved date is
						// saved before scheduling.
						Alarm alarm = advanceByOneMonth(alarms.get(i));
						AlarmDbHelper.getInstance().updateAlarm(alarm);
						alarmManager.set(AlarmManager.RTC_WAKEUP,
								AppUtils.getTimeMillis(alarm.year,
										alarm.month, alarm.day, alarm.hour,
										alarm.minute, 0), monthlyPendingIntent);
					}
				}

				break;
			case 6:
				Intent yearlyIntent = new Intent("alarm.receivier."
						+ "AlarmReceiver");
				yearlyIntent.putExtra("alarmRingType",
						alarms.get(i).ringtoneIndex);
				PendingIntent yearlyPendingIntent = PendingIntent.getBroadcast(
						context, alarms.get(i).alarmId, yearlyIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				if (!alarms.get(i).stopped) {
					if (!alarms.get(i).isOverdue) {
						alarmManager.set(AlarmManager.RTC_WAKEUP,
								AppUtils.getTimeMillis(alarms.get(i).year,
										alarms.get(i).month,
										alarms.get(i).day, alarms.get(i).hour,
										alarms.get(i).minute, 0),
								yearlyPendingIntent);
					} else {
						// Moved on a year at a time until ahead of now; the moved date is
						// saved before scheduling.
						Alarm alarm = advanceByOneYear(alarms.get(i));
						AlarmDbHelper.getInstance().updateAlarm(alarm);
						alarmManager.set(AlarmManager.RTC_WAKEUP,
								AppUtils.getTimeMillis(alarm.year,
										alarm.month, alarm.day, alarm.hour,
										alarm.minute, 0), yearlyPendingIntent);
					}
				}
				break;
			case 7:
				// 每周多天执行
				Intent weeklyIntent = new Intent("alarm.receivier." + "AlarmReceiver");
				weeklyIntent.putExtra("alarmRingType", alarms.get(i).ringtoneIndex);
				if (!alarms.get(i).stopped) {
					// The alarm is set only if today is one of the chosen days. If no flag is true,
					// it is always set with "everyday" = 0.
					if (!alarms.get(i).isOverdue) {
						long time = AppUtils.getTimeMillis(alarms.get(i).year,
								alarms.get(i).month, alarms.get(i).day,
								alarms.get(i).hour, alarms.get(i).minute, 0);
						// The first true flag in Sunday-to-Saturday order only picks which branch
						// runs; each branch then asks isChosenToday, which checks today against
						// all seven flags. Example: monday and friday set, today Friday: the
						// monday branch is taken, isChosenToday reads the friday flag, and the
						// alarm is set.
						if (alarms.get(i).sunday) {
							if (isChosenToday(alarms.get(i))) {
								alarmManager
										.set(AlarmManager.RTC_WAKEUP,
												time,
												PendingIntent
														.getBroadcast(
																context,
																alarms.get(i).alarmId,
																weeklyIntent,
																PendingIntent.FLAG_UPDATE_CURRENT));
							}
						} else if (alarms.get(i).monday) {
							if (isChosenToday(alarms.get(i))) {
								alarmManager
										.set(AlarmManager.RTC_WAKEUP,
												time,
												PendingIntent
														.getBroadcast(
																context,
																alarms.get(i).alarmId,
																weeklyIntent,
																PendingIntent.FLAG_UPDATE_CURRENT));
							}
						} else if (alarms.get(i).tuesday) {
							if (isChosenToday(alarms.get(i))) {
								alarmManager
										.set(AlarmManager.RTC_WAKEUP,
												time,
												PendingIntent
														.getBroadcast(
																context,
																alarms.get(i).alarmId,
																weeklyIntent,
																PendingIntent.FLAG_UPDATE_CURRENT));
							}
						} else if (alarms.get(i).wednesday) {
							if (isChosenToday(alarms.get(i))) {
								alarmManager
										.set(AlarmManager.RTC_WAKEUP,
												time,
												PendingIntent
														.getBroadcast(
																context,
																alarms.get(i).alarmId,
																weeklyIntent,
																PendingIntent.FLAG_UPDATE_CURRENT));
							}
						} else if (alarms.get(i).thursday) {
							if (isChosenToday(alarms.get(i))) {
								alarmManager
										.set(AlarmManager.RTC_WAKEUP,
												time,
												PendingIntent
														.getBroadcast(
																context,
																alarms.get(i).alarmId,
																weeklyIntent,
																PendingIntent.FLAG_UPDATE_CURRENT));
							}
						} else if (alarms.get(i).friday) {
							if (isChosenToday(alarms.get(i))) {
								alarmManager
										.set(AlarmManager.RTC_WAKEUP,
												time,
												PendingIntent
														.getBroadcast(
																context,
																alarms.get(i).alarmId,
																weeklyIntent,
																PendingIntent.FLAG_UPDATE_CURRENT));
							}
						} else if (alarms.get(i).saturday) {
							if (isChosenToday(alarms.get(i))) {
								alarmManager
										.set(AlarmManager.RTC_WAKEUP,
												time,
												PendingIntent
														.getBroadcast(
																context,
																alarms.get(i).alarmId,
																weeklyIntent,
																PendingIntent.FLAG_UPDATE_CURRENT));
							}
						} else {
							weeklyIntent.putExtra("everyday", 0);
							alarmManager
									.set(AlarmManager.RTC_WAKEUP,
											time,
											PendingIntent
													.getBroadcast(
															context,
															alarms.get(i).alarmId,
															weeklyIntent,
															PendingIntent.FLAG_UPDATE_CURRENT));
						}
					} else {
						// advanceByOneDay changes and returns the list's own object, so
						// alarms.get(i) below already carries the moved date that was just saved.
						Alarm alarm = advanceByOneDay(alarms.get(i));
						AlarmDbHelper.getInstance().updateAlarm(alarm);
						long time = AppUtils.getTimeMillis(alarms.get(i).year,
								alarms.get(i).month, alarms.get(i).day,
								alarms.get(i).hour, alarms.get(i).minute, 0);
						if (alarms.get(i).sunday) {
							if (isChosenToday(alarms.get(i))) {
								alarmManager
										.set(AlarmManager.RTC_WAKEUP,
												time,
												PendingIntent
														.getBroadcast(
																context,
																alarms.get(i).alarmId,
																weeklyIntent,
																PendingIntent.FLAG_UPDATE_CURRENT));
							}
						} else if (alarms.get(i).monday) {
							if (isChosenToday(alarms.get(i))) {
								alarmManager
										.set(AlarmManager.RTC_WAKEUP,
												time,
												PendingIntent
														.getBroadcast(
																context,
																alarms.get(i).alarmId,
																weeklyIntent,
																PendingIntent.FLAG_UPDATE_CURRENT));
							}
						} else if (alarms.get(i).tuesday) {
							if (isChosenToday(alarms.get(i))) {
								alarmManager
										.set(AlarmManager.RTC_WAKEUP,
												time,
												PendingIntent
														.getBroadcast(
																context,
																alarms.get(i).alarmId,
																weeklyIntent,
																PendingIntent.FLAG_UPDATE_CURRENT));
							}
						} else if (alarms.get(i).wednesday) {
							if (isChosenToday(alarms.get(i))) {
								alarmManager
										.set(AlarmManager.RTC_WAKEUP,
												time,
												PendingIntent
														.getBroadcast(
																context,
																alarms.get(i).alarmId,
																weeklyIntent,
																PendingIntent.FLAG_UPDATE_CURRENT));
							}
						} else if (alarms.get(i).thursday) {
							if (isChosenToday(alarms.get(i))) {
								alarmManager
										.set(AlarmManager.RTC_WAKEUP,
												time,
												PendingIntent
														.getBroadcast(
																context,
																alarms.get(i).alarmId,
																weeklyIntent,
																PendingIntent.FLAG_UPDATE_CURRENT));
							}
						} else if (alarms.get(i).friday) {
							if (isChosenToday(alarms.get(i))) {
								alarmManager
										.set(AlarmManager.RTC_WAKEUP,
												time,
												PendingIntent
														.getBroadcast(
																context,
																alarms.get(i).alarmId,
																weeklyIntent,
																PendingIntent.FLAG_UPDATE_CURRENT));
							}
						} else if (alarms.get(i).saturday) {
							if (isChosenToday(alarms.get(i))) {
								alarmManager
										.set(AlarmManager.RTC_WAKEUP,
												time,
												PendingIntent
														.getBroadcast(
																context,
																alarms.get(i).alarmId,
																weeklyIntent,
																PendingIntent.FLAG_UPDATE_CURRENT));
							}
						} else {
							weeklyIntent.putExtra("everyday", 0);
							alarmManager
									.set(AlarmManager.RTC_WAKEUP,
											time,
											PendingIntent
													.getBroadcast(
															context,
															alarms.get(i).alarmId,
															weeklyIntent,
															PendingIntent.FLAG_UPDATE_CURRENT));
						}
					}

				}
				break;
			// Type 8 uses advanceByHour; with hourPeriod 0 the overdue time comes back unchanged
			// and is set as it is.
			case 8:
				Intent hourlyIntent = new Intent("alarm.receivier." + "AlarmReceiver");
				hourlyIntent.putExtra("alarmRingType", alarms.get(i).ringtoneIndex);
				PendingIntent hourlyPendingIntent = PendingIntent.getBroadcast(
						context, alarms.get(i).alarmId, hourlyIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				if (!alarms.get(i).stopped) {
					if (!alarms.get(i).isOverdue) {
						alarmManager.set(AlarmManager.RTC_WAKEUP,
								AppUtils.getTimeMillis(alarms.get(i).year,
										alarms.get(i).month,
										alarms.get(i).day, alarms.get(i).hour,
										alarms.get(i).minute, 0),
								hourlyPendingIntent);
					} else {
						// Moved forward by hourPeriod hours until ahead of now and saved, then set at
						// the new time.
						Alarm alarm = advanceByHour(alarms.get(i));
						AlarmDbHelper.getInstance().updateAlarm(alarm);
						alarmManager.set(AlarmManager.RTC_WAKEUP, AppUtils
								.getTimeMillis(alarm.year, alarm.month,
										alarm.day, alarm.hour, alarm.minute, 0),
								hourlyPendingIntent);
					}
				}
				break;
			default:
				break;
			}
		}

	}

	/**
	 * Whether the alarm's own day is a Sunday or Saturday. A weekend alarm steps on until it is; a
	 * Monday-to-Friday alarm then gets a silent wake-up ("everyday" = 0) that only moves it on.
	 */
	private boolean isWeekend(Alarm alarm) {
		int day = dayOfWeek(alarm.year, alarm.month, alarm.day, alarm.hour, alarm.minute);
		// DAY_OF_WEEK counts Sunday as 1 and Saturday as 7, so these two values are the weekend.
		return day == 1 || day == 7;
	}

	/**
	 * Whether today is one of a weekly alarm's chosen days, Sunday first as getCurrentDayOfWeek counts.
	 */
	private boolean isChosenToday(Alarm alarm) {
		boolean[] chosen = {alarm.sunday, alarm.monday, alarm.tuesday, alarm.wednesday,
				alarm.thursday, alarm.friday, alarm.saturday};
		// DAY_OF_WEEK runs 1 to 7, so subtracting one gives index 0 to 6 into the array; on a
		// Wednesday it returns 4, reading chosen[3], the wednesday flag. Today's date is used, not
		// the alarm's own date.
		return chosen[getCurrentDayOfWeek() - 1];
	}

	// 获取当前天为星期的哪一天 1-7表示周日到周六
	private int getCurrentDayOfWeek() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		return calendar.get(Calendar.DAY_OF_WEEK);
	}

	// 将闹钟时间调到下一天
	private Alarm advanceByOneDay(Alarm alarm) {
		if (null != alarm) {
			Calendar calendar = Calendar.getInstance();
			// Steps are fixed spans of 86,400,000 ms, and the hour and minute are then read back
			// from the Calendar in the default time zone. Example: stored the 2nd at 07:00 with
			// now the 5th at 06:00 gives the 3rd, the 4th, then the 5th at 07:00, which is ahead
			// and kept.
			calendar.setTimeInMillis(AppUtils.getTimeMillis(alarm.year,
					alarm.month, alarm.day, alarm.hour, alarm.minute, 0)
					+ 86400000L);
			// An alarm overdue by several days keeps stepping until its time is ahead of now.
			while (calendar.getTimeInMillis() < System.currentTimeMillis()) {
				calendar.setTimeInMillis(calendar.getTimeInMillis() + 86400000L);
			}
			// Writes into the passed object and returns that same reference, so callers holding
			// the list entry see the change.
			alarm.year = calendar.get(Calendar.YEAR);
			alarm.month = calendar.get(Calendar.MONTH) + 1;
			alarm.day = calendar.get(Calendar.DAY_OF_MONTH);
			alarm.hour = calendar.get(Calendar.HOUR_OF_DAY);
			alarm.minute = calendar.get(Calendar.MINUTE);
		}

		return alarm;
	}

	/**
	 * Cancels by rebuilding a PendingIntent with the same action and request code alarmId.
	 * PendingIntent matching ignores extras, so the alarmRingType of 0 here still matches one
	 * created with any ringtone index. It runs for every alarm in the list, stopped or not,
	 * whatever its periodType.
	 */
	private void cancelAlarms(Context context, List<Alarm> alarms,

			AlarmManager alarmManager) {

		for (int i = 0; i < alarms.size(); i++) {

			Intent intent = new Intent("alarm.receivier." + "AlarmReceiver");

			intent.putExtra("alarmRingType", 0);

			PendingIntent pendingIntent = PendingIntent.getBroadcast(context,

			alarms.get(i).alarmId, intent,

			PendingIntent.FLAG_UPDATE_CURRENT);

			alarmManager.cancel(pendingIntent);

		}

	}

	/**
	 * Moves the stored time on a calendar month at a time until it is ahead of now and writes the
	 * resulting fields back into the same object; null is returned unchanged.
	 */
	private Alarm advanceByOneMonth(Alarm alarm) {

		if (null != alarm) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(AppUtils.getTimeMillis(alarm.year,
					alarm.month, alarm.day, alarm.hour,
					alarm.minute, 0));
			// Calendar.add clamps a day the target month lacks: 31 January plus one month gives 28
			// or 29 February, and later steps go on from that clamped day.
			calendar.add(Calendar.MONTH, 1);
			while (calendar.getTimeInMillis() < System.currentTimeMillis()) {
				calendar.add(Calendar.MONTH, 1);
			}
			alarm.year = calendar.get(Calendar.YEAR);
			alarm.month = calendar.get(Calendar.MONTH) + 1;
			alarm.day = calendar.get(Calendar.DAY_OF_MONTH);
			alarm.hour = calendar.get(Calendar.HOUR_OF_DAY);
			alarm.minute = calendar.get(Calendar.MINUTE);

		}

		return alarm;
	}

	/**
	 * Same as advanceByOneMonth, a calendar year at a time.
	 */
	private Alarm advanceByOneYear(Alarm alarm) {
		if (null != alarm) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(AppUtils.getTimeMillis(alarm.year,
					alarm.month, alarm.day, alarm.hour,
					alarm.minute, 0));
			// The same clamping applies here: 29 February plus one year gives 28 February.
			calendar.add(Calendar.YEAR, 1);
			while (calendar.getTimeInMillis() < System.currentTimeMillis()) {
				calendar.add(Calendar.YEAR, 1);
			}
			alarm.year = calendar.get(Calendar.YEAR);
			alarm.month = calendar.get(Calendar.MONTH) + 1;
			alarm.day = calendar.get(Calendar.DAY_OF_MONTH);
			alarm.hour = calendar.get(Calendar.HOUR_OF_DAY);
			alarm.minute = calendar.get(Calendar.MINUTE);
		}
		return alarm;
	}

	/**
	 * Cancels before scheduling, so alarms that scheduleAlarms skips, such as stopped ones, lose
	 * any earlier trigger. The helper is closed only after scheduleAlarms, because the overdue
	 * paths call updateAlarm during it.
	 */
	public void rescheduleAll(Context context) {
		List<Alarm> alarms = AlarmDbHelper.getInstance().queryAlarms();
		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		cancelAlarms(context, alarms, alarmManager);
		scheduleAlarms(context, alarms, alarmManager);
		AlarmDbHelper.getInstance().close();
	}

	/**
	 * Cancels one alarm by id alone; because extras are ignored when PendingIntents are matched,
	 * this removes whatever trigger scheduleAlarms set for that alarmId, whatever its type. The
	 * database record is left as it is.
	 */
	public void cancelAlarm(Context context, int alarmId) {
		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent("alarm.receivier." + "AlarmReceiver");
		intent.putExtra("alarmRingType", 0);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
				alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		alarmManager.cancel(pendingIntent);
	}
}
