/*
 * Centre-button handler of the month dial. It sends the action_circlebutton_click broadcast
 * through the clicked view's context, then asks FragmentSwitcher to show the day dial in the
 * owning fragment's activity.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.content.Intent;
import android.view.View;

import cn.zalvovo.smartalarmclock.fragment.base.FragmentSwitcher;

class MonthCenterClickListener implements android.view.View.OnClickListener{
	 
	   final MonthFragment fragment;
		
	
	    MonthCenterClickListener(MonthFragment fragment) {
	    	this.fragment=fragment;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent("action_circlebutton_click");
			v.getContext().sendBroadcast(intent);
			FragmentSwitcher.showDayFragment(fragment.getActivity());
		}
	}
