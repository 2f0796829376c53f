/*
 * Builds the ring dial screen: an eight-division wheel whose face is drawn from the ring_round
 * string array over dial_mark_8, and a centre button that leads to the period dial. initView marks
 * the ring dial as current in AppConfig.defaultAlarm. It also sets ringtoneIndex to the count of
 * loaded ringtones, which is the index of the first built-in ring. RingWheelListener then updates
 * ringtoneIndex and plays a preview on each selection, and RingCenterClickListener stops the
 * preview before leaving.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.fragment.base.BaseFragment;
import cn.zalvovo.smartalarmclock.model.Ringtone;
import cn.zalvovo.smartalarmclock.util.AppConfig;
import cn.zalvovo.smartalarmclock.util.DialRenderer;
import cn.zalvovo.smartalarmclock.util.RingtoneLoader;
import cn.zalvovo.smartalarmclock.views.criclebutton.CricleButton;

import java.util.List;

public class RingFragment extends BaseFragment{

	public static final String TAG = "fragment.tag." + RingFragment.class.getName();
	
	/**
	 * Package-private so RingWheelListener can take a context from it for playback and its dialog.
	 */
	CricleButton wheel;
	
	private Button centerButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.criclebutton_ring, null);
		initView(view);
		return view;
	}
	
	private void initView(View view){
		
	    wheel = (CricleButton) view.findViewById(R.id.ring_criclebutton);
	    centerButton=(Button) view.findViewById(R.id.ring_btn_center);
		
		wheel.setDivCount(8);
		
		String ringArray[]=getResources().getStringArray(R.array.ring_round);
		Bitmap itemCellBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dial_mark_8);
		float size = itemCellBitmap.getWidth() / 2f;
		
		Bitmap dial = DialRenderer.drawDial(getActivity(),
				R.drawable.dial_mark_8, ringArray,
				getResources().getDimensionPixelSize(R.dimen.sp8), 8, size);
		
		wheel.setScaleBackBitmap(dial);
		
		// 6 marks the ring dial as the active one
		AppConfig.defaultAlarm.currentDial=6;
	
		// The pointer starts at 1, the first built-in ring, which agrees with the ringtoneIndex set
		// below.
		wheel.setPointPositioin(1);
		
		// The list is used only for its size; with 3 loaded ringtones, the first built-in ring
		// gets index 3.
		final List<Ringtone> ringtones = RingtoneLoader.loadRingtones(view.getContext());
		
		// built-in rings are indexed after the loaded ringtones
		AppConfig.defaultAlarm.ringtoneIndex=ringtones.size();
        
		wheel.setWheelChangeListener(new RingWheelListener(this, view));
		
		centerButton.setOnClickListener(new RingCenterClickListener(this));
		
	}

}
