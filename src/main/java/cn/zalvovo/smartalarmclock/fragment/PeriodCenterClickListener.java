package cn.zalvovo.smartalarmclock.fragment;

import android.content.Intent;
import android.view.View;

import cn.zalvovo.smartalarmclock.fragment.base.FragmentSwitcher;

class PeriodCenterClickListener implements android.view.View.OnClickListener{
	
	 final PeriodFragment fragment;

	PeriodCenterClickListener(PeriodFragment fragment) {
		this.fragment=fragment;
		
	}

	/**
	 * Broadcasts the click action first, then moves on to the year dial.
	 */
	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent("action_circlebutton_click");
		v.getContext().sendBroadcast(intent);
		FragmentSwitcher.showYearFragment(fragment.getActivity());
	}
}
