/*
 * Hour-period picker built on BaseDialog. Each show fills the list from the
 * period_by_hour_dialog_item string array, using Ringtone objects only as name-and-checked rows.
 * It wires HourItemClickListener for single selection and HourClickListener for the buttons.
 */
package cn.zalvovo.smartalarmclock.views.dialog;

import android.content.Context;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.model.Ringtone;

import java.util.ArrayList;
import java.util.List;

public class PeriodByHourDialog extends  BaseDialog {

    List<Ringtone> items = new ArrayList<Ringtone>();
    ItemAdapter adapter;
    public PeriodByHourDialog(Context context, int theme) {
        super(context,theme);
    }

    @Override
    public void show() {

        // super.show() must come first because it creates the dialog and fills the view fields
        // that the setters below use.
        super.show();
        // A fresh adapter on each show, together with items.clear(), keeps rows from an earlier
        // show from being appended twice.
        adapter = new ItemAdapter();
        setAdapter(adapter);
        setItemClickListener(new HourItemClickListener(this));
        setButtonListener(new HourClickListener(this));
        setTitle(R.string.dialog_title_period_by_hour);
        setIcon(R.drawable.alarm_dialog_hour_tbk);
        String [] hours = getContext().getResources().getStringArray(R.array.period_by_hour_dialog_item);
        // Each string becomes an unchecked row. Row i is later saved as hourPeriod i+1.
        items.clear();
        for(int i =0; i< hours.length; i++) {
            Ringtone item = new Ringtone();
            item.ringtoneName = hours[i];
            items.add(item);
        }
        adapter.addItems(items);
    }
}
