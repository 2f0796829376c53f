/*
 * Centre-button handler of the year dial, tied to a YearFragment whose activity it passes to
 * FragmentSwitcher. The broadcast goes out through the clicked view's context.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.content.Intent;
import android.view.View;

import cn.zalvovo.smartalarmclock.fragment.base.FragmentSwitcher;

class YearCenterClickListener implements android.view.View.OnClickListener{
	
	final YearFragment fragment;
	
	 YearCenterClickListener(YearFragment fragment) {
		 this.fragment=fragment;
	}

	@Override
	public void onClick(View v) {
		
		// Broadcasts the click action before switching to the month dial.
		Intent intent = new Intent("action_circlebutton_click");
		v.getContext().sendBroadcast(intent);
		FragmentSwitcher.showMonthFragment(fragment.getActivity());
		
	}
}
