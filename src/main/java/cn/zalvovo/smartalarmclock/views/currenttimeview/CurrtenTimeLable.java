/*
 * Builds a date-time strip from five digit views (year, month, day, hour, minute) and a text line
 * for the lunar date and weekday. Tapping a digit view goes through a TimeLableClickListener. That
 * listener calls setGregorianTime for the matching step and then notifyItemSelected, which
 * forwards the field index to the registered LableClickListener. setGregorianTime redraws all five
 * fields from AppConfig.defaultAlarm. Fields up to the current step use selected images, and the
 * mark is moved onto a single field.
 */
package cn.zalvovo.smartalarmclock.views.currenttimeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.model.Alarm;
import cn.zalvovo.smartalarmclock.util.AppConfig;

/**
 * 显示阳历年月日时分以及农历和星期的控件
 */
public class CurrtenTimeLable extends LinearLayout {

    /**
     * Looked up by id in the inflated layout. The year view is handed values such as 2024 that
     * need four digit views, while the others take two-digit values.
     */
    private CurrtenGregorianCalendarView yearView;
    private CurrtenGregorianCalendarView monthView;
    private CurrtenGregorianCalendarView dayView;
    private CurrtenGregorianCalendarView hourView;
    private CurrtenGregorianCalendarView minuteView;
    private TextView lunarWeekView;

    public CurrtenTimeLable(Context context) {
        super(context);
        initViews();
    }

    public CurrtenTimeLable(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.currten_time_lable,
                this);
        yearView = (CurrtenGregorianCalendarView) findViewById(R.id.currtenGregorian_time_year);
        monthView = (CurrtenGregorianCalendarView) findViewById(R.id.currtenGregorian_time_month);
        dayView = (CurrtenGregorianCalendarView) findViewById(R.id.currtenGregorian_time_day);
        hourView = (CurrtenGregorianCalendarView) findViewById(R.id.currtenGregorian_time_hour);
        minuteView = (CurrtenGregorianCalendarView) findViewById(R.id.currtenGregorian_time_minute);
        lunarWeekView = (TextView) findViewById(R.id.currten_time_lunar_week);

        // Each field gets its own listener instance, but all of them point at this label. The
        // listener tells the fields apart by view id, so the ids in the layout must match its
        // switch.
        yearView.setOnClickListener(createClickListener());
        monthView.setOnClickListener(createClickListener());
        dayView.setOnClickListener(createClickListener());
        hourView.setOnClickListener(createClickListener());
        minuteView.setOnClickListener(createClickListener());
    }

    /**
     * Each flag picks the selected or normal drawable set for that field. It does not hide or show
     * the field.
     */
    private void setTimeValues(Alarm alarm, boolean isShowY, boolean isShowM, boolean isShowD, boolean isShowH, boolean isShowMi) {
        yearView.setTime(alarm.year, isShowY);
        monthView.setTime(alarm.month, isShowM);
        dayView.setTime(alarm.day, isShowD);
        hourView.setTime(alarm.hour, isShowH);
        minuteView.setTime(alarm.minute, isShowMi);
    }

    /**
     * Each true flag makes that field's mark VISIBLE, and each false flag makes it INVISIBLE.
     */
    private void setMarks(boolean isShowY, boolean isShowM, boolean isShowD, boolean isShowH, boolean isShowMi) {
        yearView.setMarkIsVisiable(isShowY);
        monthView.setMarkIsVisiable(isShowM);
        dayView.setMarkIsVisiable(isShowD);
        hourView.setMarkIsVisiable(isShowH);
        minuteView.setMarkIsVisiable(isShowMi);
    }

    private OnClickListener createClickListener() {
        return new TimeLableClickListener(this);
    }

    /**
     * 供TimeLableClickListener使用
     */
    final void notifyItemSelected(int index) {
        // With no listener registered, a tap still redraws the strip and simply reports nothing.
        if(clickListener != null) {
            clickListener.onItemSelected(index);
        }
    }

    private LableClickListener clickListener;

    public void setClickListener(LableClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Step n from 1 to 5 draws the first n fields with selected images and puts the mark on field
     * n-1. For example, step 3 selects year, month and day and marks the day. Steps 0 and 6 draw
     * every field normal and mark the year, and any other step does nothing. Values are read from
     * AppConfig.defaultAlarm on each call, so changes to it show up only at the next call.
     */
    public void setGregorianTime(int step) {
        switch (step) {
            case 0:
                setTimeValues(AppConfig.defaultAlarm, false, false, false, false, false);
                setMarks(true, false, false, false, false);
                break;
            case 1:
                setTimeValues(AppConfig.defaultAlarm, true, false, false, false, false);
                setMarks(true, false, false, false, false);
                break;
            case 2:
                setTimeValues(AppConfig.defaultAlarm, true, true, false, false, false);
                setMarks(false, true, false, false, false);
                break;
            case 3:
                setTimeValues(AppConfig.defaultAlarm, true, true, true, false, false);
                setMarks(false, false, true, false, false);
                break;
            case 4:
                setTimeValues(AppConfig.defaultAlarm, true, true, true, true, false);
                setMarks(false, false, false, true, false);
                break;
            case 5:
                setTimeValues(AppConfig.defaultAlarm, true, true, true, true, true);
                setMarks(false, false, false, false, true);
                break;
            case 6:
                setTimeValues(AppConfig.defaultAlarm, false, false, false, false, false);
                setMarks(true, false, false, false, false);
                break;
            default:
                break;
        }
    }

    public void setLunarTime(String lunar, String week) {
        // Two lines of text: "农历", two spaces and the lunar string, then "星期" followed by the week
        // string.
        lunarWeekView.setText("农历" + "  " + lunar + "\n" + "星期" + week);
    }
}
