package cn.zalvovo.smartalarmclock.fragment;

import android.content.Intent;
import android.view.View;

import cn.zalvovo.smartalarmclock.fragment.base.FragmentSwitcher;

/**
 * Click handler for the help screen's circle button: broadcasts the click, then opens the alarm
 * list.
 */
class CircleButtonClickListener implements View.OnClickListener{
	
	 final HelpFragment fragment;

	 CircleButtonClickListener(HelpFragment fragment) {
		 this.fragment = fragment;
	 }
	 
	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent("action_circlebutton_click");
		v.getContext().sendBroadcast(intent);
		
		FragmentSwitcher.showAlarmListFragment(fragment.getActivity(), fragment);
		
	}

}
