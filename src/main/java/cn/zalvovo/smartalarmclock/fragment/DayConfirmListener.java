package cn.zalvovo.smartalarmclock.fragment;

import android.content.Intent;
import android.view.View;

import cn.zalvovo.smartalarmclock.fragment.base.FragmentSwitcher;

class DayConfirmListener implements android.view.View.OnClickListener {

    DayConfirmListener(DayFragment dayFragment) {
        this.dayFragment = dayFragment;
    }

    @Override
    public void onClick(View v) {
        // Fires the same broadcast the wheel sends once more, before switching to the hour
        // dial.
        Intent intent = new Intent("action_circlebutton_click");
        v.getContext().sendBroadcast(intent);
        FragmentSwitcher.showHourFragment(dayFragment.getActivity());
    }

    final DayFragment dayFragment;
}
