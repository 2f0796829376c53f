/*
 * Single-choice selection for PeriodByHourDialog: the tapped row becomes the only checked row, and
 * the adapter redraws the check images.
 */
package cn.zalvovo.smartalarmclock.views.dialog;

import android.view.View;
import android.widget.AdapterView;

class HourItemClickListener implements AdapterView.OnItemClickListener{

    final PeriodByHourDialog dialog;
    HourItemClickListener(PeriodByHourDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The adapter holds the same Ringtone objects as dialog.items, so the flags changed here
        // appear after notifyDataSetChanged.
        for(int i = 0; i< dialog.items.size(); i++) {

            if (i == position) {
                dialog.items.get(i).checked = true;
            }
            else {
                dialog.items.get(i).checked = false;
            }
        }
        dialog.adapter.notifyDataSetChanged();
    }
}
