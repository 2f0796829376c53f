/*
 * Handles the sure and cancel buttons of PeriodByHourDialog. Sure stores the checked row as a
 * one-based hour period in the shared default alarm; cancel only closes.
 */
package cn.zalvovo.smartalarmclock.views.dialog;

import android.view.View;

import cn.zalvovo.smartalarmclock.util.AppConfig;

class HourClickListener implements View.OnClickListener {

    final PeriodByHourDialog dialog;
    HourClickListener(PeriodByHourDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {

        // Cancel leaves hourPeriod unchanged.
        if (view == dialog.cancelButton) {

            dialog.dismiss();
        }
        else if( view == dialog.sureButton) {

            //实现记忆设置功能
            for(int i = 0; i< dialog.items.size(); i++) {

                if(dialog.items.get(i).checked) {
                    AppConfig.defaultAlarm.hourPeriod = i+1;
                }
            }
            dialog.dismiss();
        }
    }
}
