/*
 * Both buttons of PeriodByWeekDialog only dismiss it, because WeekItemClickListener already writes
 * each day flag on tap; cancel does not undo those changes.
 */
package cn.zalvovo.smartalarmclock.views.dialog;

import android.view.View;

class WeekClickListener implements View.OnClickListener {

    final PeriodByWeekDialog dialog;
    WeekClickListener(PeriodByWeekDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {

        if (view == dialog.cancelButton) {

            dialog.dismiss();
        }
        else if( view == dialog.sureButton) {

            dialog.dismiss();
        }
    }
}
