/*
 * Reverses YearFragment's mapping: wheel position p in 1..8 becomes year 2013 + p in
 * AppConfig.defaultAlarm.year. This happens both while dragging and on release. After each call,
 * whatever the position, it broadcasts action_circlebutton_wheel through the wheel's context.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.content.Intent;

import cn.zalvovo.smartalarmclock.util.AppConfig;
import cn.zalvovo.smartalarmclock.views.criclebutton.OnWheelChangeListener;

class YearWheelListener implements OnWheelChangeListener{

	 final YearFragment fragment;
	
	 YearWheelListener(YearFragment fragment) {
		 this.fragment=fragment;
		
	}

	@Override
	public void onPositionChanging(int position) {
		
		// Position 5 writes 2018. Positions outside 1..8 keep the previous year but still send the
		// broadcast below.
		switch (position) {
		case 1: {

			AppConfig.defaultAlarm.year=2014;
		}
			break;
		case 2: {

			AppConfig.defaultAlarm.year=2015;

		}
			break;
		case 3: {

			AppConfig.defaultAlarm.year=2016;
		}
			break;
		case 4: {

			AppConfig.defaultAlarm.year=2017;
		}
			break;
		case 5: {

			AppConfig.defaultAlarm.year=2018;
		}
			break;

		case 6: {

			AppConfig.defaultAlarm.year=2019;
		}
			break;

		case 7: {

			AppConfig.defaultAlarm.year=2020;
		}
			break;

		case 8: {

			AppConfig.defaultAlarm.year=2021;
		}
			break;

		}
		
		Intent intent=new Intent("action_circlebutton_wheel");
		fragment.wheel.getContext().sendBroadcast(intent);
	}

	@Override
	public void onPositionSelected(int position) {
		
		
		
		
		// Repeats the drag mapping, so a release with no preceding drag event still stores the
		// year.
		switch (position) {
		case 1: {

			AppConfig.defaultAlarm.year=2014;
		}
			break;
		case 2: {

			AppConfig.defaultAlarm.year=2015;

		}
			break;
		case 3: {

			AppConfig.defaultAlarm.year=2016;
		}
			break;
		case 4: {

			AppConfig.defaultAlarm.year=2017;
		}
			break;
		case 5: {

			AppConfig.defaultAlarm.year=2018;
		}
			break;

		case 6: {

			AppConfig.defaultAlarm.year=2019;
		}
			break;

		case 7: {

			AppConfig.defaultAlarm.year=2020;
		}
			break;

		case 8: {

			AppConfig.defaultAlarm.year=2021;
		}
			break;

		}
		
		Intent intent=new Intent("action_circlebutton_wheel");
		fragment.wheel.getContext().sendBroadcast(intent);
	
	}

}
