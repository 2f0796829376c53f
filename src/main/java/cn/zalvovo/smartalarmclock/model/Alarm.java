/*
 * Holds one alarm's settings in public mutable fields: its name, ringtone index, date and time,
 * repeat mode with per-weekday flags and hour interval, and UI state such as its SlideView and
 * current dial. Other code reads and writes these fields directly.
 */
package cn.zalvovo.smartalarmclock.model;

import cn.zalvovo.smartalarmclock.views.slideview.SlideView;

public class Alarm extends BaseModel{

	public String alarmName;
	public int ringtoneIndex;
	public int alarmId;
	public int year, month, day;// 对应的日期
	public int hour, minute;
	public int slideIndex;// 对应滑动控件的位置
	public SlideView slideView;
	public int hourPeriod;// 时间间隔（小时），作用于每隔几小时提醒同一个任务
	public boolean isOverdue;
	public int periodType = 1;// 提醒的重复方式：1只提醒一次、2每天、3每周末、4每周一至周五、5每月+日期、6每年+日期、7每周+周几、8每隔几小时
	public boolean sunday = false;
	public boolean monday = false;
	public boolean tuesday = false;
	public boolean wednesday = false;
	public boolean thursday = false;
	public boolean friday = false;
	public boolean saturday = false;

	public boolean stopped;
	public int currentDial;// 当前显示的转盘：0周期、1年、2月、3日、4时、5分、6铃声

	public Alarm() {
	}

	@Override
	public String toString() {
		// Labels run straight into values and into each other with no separators, so id 3 and year
		// 0 give id:3year:0.
		return "id:" + alarmId + "year:" + year + "month:" + month + "day"
				+ day + "hour:" + hour + "minute:" + minute + "isoverdue:"
				+ isOverdue + "periodType" + periodType;
	}
}
