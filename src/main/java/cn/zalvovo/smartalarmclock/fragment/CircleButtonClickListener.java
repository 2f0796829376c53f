package cn.zalvovo.smartalarmclock.fragment;

import android.content.Intent;
import android.view.View;

import cn.zalvovo.smartalarmclock.fragment.base.FragmentSwitcher;

/**
 * Click handler for the minute dial's centre button: broadcasts the click, then opens the ring
 * dial.
 */
class CircleButtonClickListener implements View.OnClickListener{
	
	 final MinuteFragment fragment;

	 CircleButtonClickListener(MinuteFragment fragment) {
		 this.fragment = fragment;
	 }
	 
	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent("action_circlebutton_click");
		v.getContext().sendBroadcast(intent);
		
		FragmentSwitcher.showRingFragment(fragment.getActivity());
		
	}

}
