/*
 * Builds the period dial screen: an eight-division wheel whose face is drawn from the period
 * string array over dial_mark_8, plus a centre button that leads to the year dial. initView
 * records the period dial as current in AppConfig.defaultAlarm, puts the pointer on position 1 and
 * attaches PeriodWheelListener. That listener owns the mapping from positions to periodType and
 * opens the extra dialogs.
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

/**
 * Period dial screen with eight divisions; selecting a position stores it as
 * AppConfig.defaultAlarm.periodType.
 */
public class PeriodFragment extends BaseFragment{
	
	public static final String TAG = "fragment.tag." + PeriodFragment.class.getName();
	
	
	/**
	 * Package-private because PeriodWheelListener takes a context from the wheel to open
	 * PeriodByWeekDialog.
	 */
	CricleButton wheel;
	
	/**
	 * Package-private because PeriodWheelListener takes a context from this button to open
	 * PeriodByHourDialog.
	 */
	Button centerButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        // Passing container with false applies the parent's layout params without attaching the
        // view; the fragment manager attaches the returned view.
        View view=inflater.inflate(R.layout.criclebutton_period, container, false);
        initView(view);
        return view;
	}
	
	private void initView(View view) {
		
		wheel=(CricleButton) view.findViewById(R.id.period_criclebutton);
		
		centerButton=(Button) view.findViewById(R.id.period_btn_center);
		
		wheel.setDivCount(8);
		
		String periodArray[]=getResources().getStringArray(R.array.period);
		Bitmap itemCellBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dial_mark_8);
		float size = itemCellBitmap.getWidth() / 2f;
		
		Bitmap dial = DialRenderer.drawDial(getActivity(),
				R.drawable.dial_mark_8, periodArray,
				getResources().getDimensionPixelSize(R.dimen.sp8), 8, size);
		wheel.setScaleBackBitmap(dial);
		
		// 0 marks the period dial as the active one
		AppConfig.defaultAlarm.currentDial=0;
		
		wheel.setPointPositioin(1);

		wheel.setWheelChangeListener(new PeriodWheelListener(this));
		

		centerButton.setOnClickListener(new PeriodCenterClickListener(this));

	}

}
