/*
 * Weekday picker built on BaseDialog. Each show builds one row per string in
 * period_by_week_dialog_item and checks the rows whose day flag is set in AppConfig.defaultAlarm,
 * from Sunday at row 0 to Saturday at row 6. Taps go to WeekItemClickListener, which toggles a row
 * and writes the flag back at once, so the buttons in WeekClickListener only close the dialog.
 */
package cn.zalvovo.smartalarmclock.views.dialog;

import android.content.Context;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.model.Ringtone;
import cn.zalvovo.smartalarmclock.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class PeriodByWeekDialog extends  BaseDialog {

    List<Ringtone> items = new ArrayList<Ringtone>();
    WeekAdapter adapter;
    public PeriodByWeekDialog(Context context, int theme) {
        super(context,theme);
    }

    @Override
    public void show() {

        // Must come before the setters, since it creates the dialog and looks up the views they
        // use.
        super.show();
        adapter = new WeekAdapter();
        setAdapter(adapter);
        setItemClickListener(new WeekItemClickListener(this));
        setButtonListener(new WeekClickListener(this));
        setTitle(R.string.dialog_title_period_by_week);
        setIcon(R.drawable.alarm_dialog_week_tbk);
        String [] days = getContext().getResources().getStringArray(R.array.period_by_week_dialog_item);
        items.clear();
        for(int i =0; i< days.length; i++) {
            Ringtone item = new Ringtone();
            item.ringtoneName = days[i];
            items.add(item);
        }
        //实现记忆设置功能
        if (AppConfig.defaultAlarm.sunday) {
            items.get(0).checked = true;
        }
        if (AppConfig.defaultAlarm.monday) {
            items.get(1).checked = true;
        }
        if (AppConfig.defaultAlarm.tuesday) {
            items.get(2).checked = true;
        }
        if (AppConfig.defaultAlarm.wednesday) {
            items.get(3).checked = true;
        }
        if (AppConfig.defaultAlarm.thursday) {
            items.get(4).checked = true;
        }
        if (AppConfig.defaultAlarm.friday) {
            items.get(5).checked = true;
        }
        if (AppConfig.defaultAlarm.saturday) {
            items.get(6).checked = true;
        }
        adapter.addItems(items);
    }
}
