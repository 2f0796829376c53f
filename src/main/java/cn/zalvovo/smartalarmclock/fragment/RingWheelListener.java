/*
 * Turns a released position on the ring wheel into a ringtone choice; dragging does nothing. Each
 * selection reloads the ringtone list through RingtoneLoader, because built-in ring indexes are
 * offsets from its size. Positions 1 to 7 set ringtoneIndex and play the matching raw ring_0 to
 * ring_6 resource through the shared SoundPlayer. Position 8 opens RingtoneDialog instead.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.view.View;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.model.Ringtone;
import cn.zalvovo.smartalarmclock.util.AppConfig;
import cn.zalvovo.smartalarmclock.util.RingtoneLoader;
import cn.zalvovo.smartalarmclock.util.SoundPlayer;
import cn.zalvovo.smartalarmclock.views.criclebutton.OnWheelChangeListener;
import cn.zalvovo.smartalarmclock.views.dialog.RingtoneDialog;

import java.util.List;

/**
 * Maps the ring dial to AppConfig.defaultAlarm.ringtoneIndex and plays a preview of the chosen ring.
 */
class RingWheelListener implements OnWheelChangeListener{
	
	final RingFragment owner;
	

	/**
	 * The fragment's root view; only its context is used here, to load the ringtones.
	 */
	final View view;

	RingWheelListener(RingFragment owner, View view) {
		
		this.owner=owner;
		this.view = view;
	}

	@Override
	public void onPositionChanging(int postion) {
	}

	@Override
	public void onPositionSelected(int position) {
		final List<Ringtone> ringtones = RingtoneLoader.loadRingtones(view.getContext());
		// Position p in 1..7 gives ringtoneIndex = size + (p - 1); with 5 loaded ringtones,
		// position 3 gives 7 and plays ring_2. Positions outside 1..8 change nothing and play
		// nothing.
		switch (position) {
		case 1: {

			AppConfig.defaultAlarm.ringtoneIndex=ringtones.size();
			
			SoundPlayer.getInstance().playResource(owner.wheel.getContext(), R.raw.ring_0);
			
		}
			break;
		case 2: {

			AppConfig.defaultAlarm.ringtoneIndex=ringtones.size()+1;
			
			SoundPlayer.getInstance().playResource(owner.wheel.getContext(), R.raw.ring_1);
			
		}
			break;

		case 3: {

			AppConfig.defaultAlarm.ringtoneIndex=ringtones.size()+2;
			
			SoundPlayer.getInstance().playResource(owner.wheel.getContext(), R.raw.ring_2);

		}
			break;

		case 4: {

			AppConfig.defaultAlarm.ringtoneIndex=ringtones.size()+3;
			
			SoundPlayer.getInstance().playResource(owner.wheel.getContext(), R.raw.ring_3);
		}
			break;
		case 5: {

			AppConfig.defaultAlarm.ringtoneIndex=ringtones.size()+4;
			
			
			SoundPlayer.getInstance().playResource(owner.wheel.getContext(), R.raw.ring_4);
			
		}
			break;
		case 6: {

			AppConfig.defaultAlarm.ringtoneIndex=ringtones.size()+5;
			
			SoundPlayer.getInstance().playResource(owner.wheel.getContext(), R.raw.ring_5);
			
		}
			break;
		case 7: {
			
			AppConfig.defaultAlarm.ringtoneIndex=ringtones.size()+6;
			
			SoundPlayer.getInstance().playResource(owner.wheel.getContext(), R.raw.ring_6);
		}
			break;
		case 8: {

			// Playback stops before the dialog opens; ringtoneIndex is left unchanged here.
			SoundPlayer.getInstance().stop();
			
			new RingtoneDialog(owner.wheel.getContext(), R.style.Dialog).show();
		}
			break;
		}

		
	}

}
