package cn.zalvovo.smartalarmclock.fragment;

import android.content.Intent;
import android.view.View;

import cn.zalvovo.smartalarmclock.fragment.base.FragmentSwitcher;
import cn.zalvovo.smartalarmclock.util.SoundPlayer;

class RingCenterClickListener implements android.view.View.OnClickListener{
	
	 final RingFragment fragment;

	 RingCenterClickListener(RingFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onClick(View v) {
		
		// Stops any preview first so the ring does not keep playing after leaving for the period
		// dial.
		SoundPlayer.getInstance().stop();
		Intent intent = new Intent("action_circlebutton_click");
		v.getContext().sendBroadcast(intent);
		FragmentSwitcher.showPeriodFragment(fragment.getActivity());
	}
}
