/*
 * Writes the month wheel's position straight into AppConfig.defaultAlarm.month, both while
 * dragging and on release. It sends the action_circlebutton_click broadcast after each write.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.content.Intent;

import cn.zalvovo.smartalarmclock.util.AppConfig;
import cn.zalvovo.smartalarmclock.views.criclebutton.OnWheelChangeListener;

class MonthWheelListener implements OnWheelChangeListener{
 
	final MonthFragment fragment;

	MonthWheelListener(MonthFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onPositionChanging(int position) {
		
		// The raw wheel position is stored without mapping, so month uses the wheel's own
		// numbering.
		AppConfig.defaultAlarm.month=position;
		Intent intent=new Intent("action_circlebutton_click");
		fragment.wheel.getContext().sendBroadcast(intent);
		
	}

	@Override
	public void onPositionSelected(int position) {

		AppConfig.defaultAlarm.month=position;
		Intent intent=new Intent("action_circlebutton_click");
		fragment.wheel.getContext().sendBroadcast(intent);
	}
}
