/*
 * Click handler attached to each digit view of a CurrtenTimeLable. It maps the clicked view's id
 * to a field, redraws the label at that field's step, then reports the field's index.
 */
package cn.zalvovo.smartalarmclock.views.currenttimeview;

import android.view.View;

import cn.zalvovo.smartalarmclock.R;

class TimeLableClickListener implements View.OnClickListener {

    final CurrtenTimeLable lable;

    TimeLableClickListener(CurrtenTimeLable lable) {
        this.lable = lable;
    }

    @Override
    public void onClick(View v) {
        // The step passed is always the index plus one. For example, tapping the day view calls
        // setGregorianTime(3) and then notifyItemSelected(2). The redraw comes first, so the
        // callback runs after the selection is already drawn. Clicks on views with other ids are
        // ignored.
        switch (v.getId()) {
            case R.id.currtenGregorian_time_year:
                lable.setGregorianTime(1);
                lable.notifyItemSelected(0);
                break;
            case R.id.currtenGregorian_time_month:
                lable.setGregorianTime(2);
                lable.notifyItemSelected(1);
                break;
            case R.id.currtenGregorian_time_day:
                lable.setGregorianTime(3);
                lable.notifyItemSelected(2);
                break;
            case R.id.currtenGregorian_time_hour:
                lable.setGregorianTime(4);
                lable.notifyItemSelected(3);
                break;
            case R.id.currtenGregorian_time_minute:
                lable.setGregorianTime(5);
                lable.notifyItemSelected(4);
                break;
        }
    }
}
