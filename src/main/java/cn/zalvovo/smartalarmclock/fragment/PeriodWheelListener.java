/*
 * Maps the period wheel's released position to AppConfig.defaultAlarm.periodType; dragging changes
 * nothing. Positions 1 to 8 are stored as they are. Positions 7 and 8 also show PeriodByWeekDialog
 * and PeriodByHourDialog respectively.
 */
package cn.zalvovo.smartalarmclock.fragment;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.util.AppConfig;
import cn.zalvovo.smartalarmclock.views.criclebutton.OnWheelChangeListener;
import cn.zalvovo.smartalarmclock.views.dialog.PeriodByHourDialog;
import cn.zalvovo.smartalarmclock.views.dialog.PeriodByWeekDialog;

class PeriodWheelListener implements OnWheelChangeListener{
	
	 final PeriodFragment fragment;
		
	 PeriodWheelListener(PeriodFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onPositionChanging(int position) {
	}

	@Override
	public void onPositionSelected(int position) {
		
		
		// A position outside 1..8 leaves periodType as it was and opens no dialog.
		switch (position) {
		case 1: {

			AppConfig.defaultAlarm.periodType = 1;

		}
			break;
		case 2: {

			AppConfig.defaultAlarm.periodType = 2;

		}
			break;
		case 3: {

			AppConfig.defaultAlarm.periodType = 3;

		}
			break;

		case 4: {

			AppConfig.defaultAlarm.periodType = 4;

		}
			break;
		case 5: {

			AppConfig.defaultAlarm.periodType = 5;
		}
			break;
		case 6: {

			AppConfig.defaultAlarm.periodType = 6;
		}
			break;
		case 7: {

			AppConfig.defaultAlarm.periodType = 7;

			// periodType already holds 7 when this dialog is shown.
			new PeriodByWeekDialog(fragment.wheel.getContext(),
					R.style.Dialog).show();

		}
			break;
		case 8: {

			AppConfig.defaultAlarm.periodType = 8;

			new PeriodByHourDialog(fragment.centerButton.getContext(),
					R.style.Dialog).show();

		}
			break;
		}

	}
}
