/*
 * Builds the month dial screen: a CricleButton wheel with twelve divisions and a centre button.
 * initView draws the dial face from the month string array over the dial_mark_12 bitmap. It marks
 * the month dial as current in the shared AppConfig.defaultAlarm and places the pointer at the
 * stored month. MonthWheelListener writes changes back to month, and MonthCenterClickListener
 * moves on to the day dial.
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

public class MonthFragment extends BaseFragment{

	public static final String TAG = "fragment.tag." + MonthFragment.class.getName();
	
	/**
	 * Package-private so MonthWheelListener can reach the wheel's context for its broadcasts.
	 */
	CricleButton wheel;
	
	private Button centerButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
        View view = inflater.inflate(R.layout.criclebutton_month, null);
        
        initView(view);
        
        return view;
	}
	
	private void initView(View view) {
		
		wheel= (CricleButton) view.findViewById(R.id.month_criclebutton);
		centerButton=(Button) view.findViewById(R.id.month_btn_center);
		
		wheel.setDivCount(12);
		

		String dialNum[]=getResources().getStringArray(R.array.month);
		Bitmap itemCellBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dial_mark_12);
		// Half the mark bitmap's width is passed to DialRenderer as its size argument; a 40 px
		// wide mark gives 20.
		float size = itemCellBitmap.getWidth() / 2f;
		
		Bitmap dial = DialRenderer.drawDial(getActivity(),
				R.drawable.dial_mark_12, dialNum,
				getResources().getDimensionPixelSize(R.dimen.sp8), 12, size);
		
		wheel.setScaleBackBitmap( dial);
		
		// 2 marks the month dial as the active one
		AppConfig.defaultAlarm.currentDial=2;
		
		wheel.setPointPositioin(AppConfig.defaultAlarm.month);
		
		wheel.setWheelChangeListener(new MonthWheelListener(this));
		
	    centerButton.setOnClickListener(new MonthCenterClickListener(this));


	}


	

}
