/*
 * Builds the year dial screen: an eight-division wheel whose face is drawn from the year string
 * array over dial_mark_8, plus a centre button that leads to the month dial. initView marks the
 * year dial as current in AppConfig.defaultAlarm and turns the stored year into a pointer
 * position. It then attaches YearWheelListener, which maps positions back to years.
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
import cn.zalvovo.smartalarmclock.util.AppConfig;
import cn.zalvovo.smartalarmclock.util.DialRenderer;
import cn.zalvovo.smartalarmclock.views.criclebutton.CricleButton;

public class YearFragment extends BaseFragment{
	
	public static final String TAG = "fragment.tag." + YearFragment.class.getName();
	
	/**
	 * Package-private so YearWheelListener can reach its context for the wheel broadcasts.
	 */
	CricleButton wheel;
	
	private Button centerButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		
        View view = inflater.inflate(R.layout.criclebutton_year, null);
        initView(view);
        
        return view;
		
	}
	
	private void initView(View view){
		wheel = (CricleButton) view.findViewById(R.id.year_criclebutton);
		centerButton=(Button) view.findViewById(R.id.year_btn_center);
		
		wheel.setDivCount(8);
		
		String dialNum[]=getResources().getStringArray(R.array.year);
		Bitmap itemCellBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.dial_mark_8);
		// Half the mark's width is passed as DialRenderer's size argument, the same as on the
		// other dials.
		float size = itemCellBitmap.getWidth() / 2f;

		Bitmap dial = DialRenderer.drawDial(getActivity(),
				R.drawable.dial_mark_8, dialNum,
				getResources().getDimensionPixelSize(R.dimen.sp8), 8, size);
		wheel.setScaleBackBitmap(dial);
		wheel.setScaleBackground(R.drawable.dial_mark_8);
		// 1 marks the year dial as the active one
		AppConfig.defaultAlarm.currentDial=1;
		
		// Years 2014 to 2021 map to positions 1 to 8 (position = year - 2013, so 2016 gives 3).
		// Any other year makes no setPointPositioin call at all.
		switch (AppConfig.defaultAlarm.year) {
		case 2014:
			wheel.setPointPositioin(1);
			break;
		case 2015:
			wheel.setPointPositioin(2);
			break;
		case 2016:
			wheel.setPointPositioin(3);
			break;
		case 2017:
			wheel.setPointPositioin(4);
			break;
		case 2018:
			wheel.setPointPositioin(5);
			break;
		case 2019:
			wheel.setPointPositioin(6);
			break;
		case 2020:
			wheel.setPointPositioin(7);
			break;
		case 2021:
			wheel.setPointPositioin(8);
			break;

		default:
			break;
		}
		
		wheel.setWheelChangeListener(new YearWheelListener(this));
		
		centerButton.setOnClickListener(new YearCenterClickListener(this));
	}


}
