/*
 * Multi-choice toggle for PeriodByWeekDialog: a tap flips the row's checked flag, copies it at
 * once to the matching day flag of AppConfig.defaultAlarm, and then redraws the list.
 */
package cn.zalvovo.smartalarmclock.views.dialog;

import android.view.View;
import android.widget.AdapterView;

import cn.zalvovo.smartalarmclock.util.AppConfig;

class WeekItemClickListener implements AdapterView.OnItemClickListener{

    final PeriodByWeekDialog dialog;
    WeekItemClickListener(PeriodByWeekDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        dialog.items.get(position).checked =  !dialog.items.get(position).checked;
            // The row order must match the Sunday-first order PeriodByWeekDialog reads on show.
            // For example, tapping an unchecked row 2 sets tuesday to true. Rows past 6 change
            // only the displayed check.
            switch (position) {
                case 0:
                    AppConfig.defaultAlarm.sunday = dialog.items.get(position).checked;
                    break;
                case 1:
                    AppConfig.defaultAlarm.monday = dialog.items.get(position).checked;
                    break;
                case 2:
                    AppConfig.defaultAlarm.tuesday = dialog.items.get(position).checked;
                    break;
                case 3:
                    AppConfig.defaultAlarm.wednesday = dialog.items.get(position).checked;
                    break;
                case 4:
                    AppConfig.defaultAlarm.thursday = dialog.items.get(position).checked;
                    break;
                case 5:
                    AppConfig.defaultAlarm.friday = dialog.items.get(position).checked;
                    break;
                case 6:
                    AppConfig.defaultAlarm.saturday = dialog.items.get(position).checked;
                    break;
            }

        dialog.adapter.notifyDataSetChanged();
    }
}
