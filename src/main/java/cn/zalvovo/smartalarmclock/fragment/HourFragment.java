/*
 * Shows a 24-division wheel for picking the hour of the default alarm, rendering its labels from
 * the hour_round strings over dial_mark_24. The pointer is placed from
 * AppConfig.defaultAlarm.hour. HourWheelListener writes changes back to that field, and
 * HourConfirmListener advances to the minute wheel. The wheel field is package visible because the
 * listener reaches its context to broadcast.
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
import cn.zalvovo.smartalarmclock.util.AppConfig;
import cn.zalvovo.smartalarmclock.util.DialRenderer;
import cn.zalvovo.smartalarmclock.fragment.base.BaseFragment;
import cn.zalvovo.smartalarmclock.views.criclebutton.CricleButton;

/**
 * 选择小时的Fragment
 * 
 */
public class HourFragment extends BaseFragment {

	/** Tag */
	public static final String TAG = "fragment.tag." + HourFragment.class.getName();

	CricleButton wheel;
	private Button centerButton;

	/**
	 * 初始化
	 */
	private void setupViews(View v) {

		this.wheel = (CricleButton) v.findViewById(R.id.hour_criclebutton);
		this.centerButton = (Button) v.findViewById(R.id.hour_btn_center);
		// setDivCount and the drawDial count both use 24; change them together.
		this.wheel.setDivCount(24);

		// 生成刻度盘
		String[] hourArray = getResources().getStringArray(R.array.hour_round);
		// Decoded only for its width; half of it is the radius handed to DialRenderer.drawDial,
		// whose result replaces this bitmap.
		Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dial_mark_24);
		float distance = mBitmap.getWidth() / 2.0F;
		mBitmap = DialRenderer.drawDial(getActivity(), R.drawable.dial_mark_24, hourArray,
				getResources().getDimensionPixelSize(R.dimen.sp8), 24, distance);
		wheel.setScaleBackBitmap(mBitmap);
		// 标记当前转盘类型
		AppConfig.defaultAlarm.currentDial = 4;
		// The pointer is one ahead of hour, so hour 0 shows at position 1.
		// HourWheelListener subtracts the 1 again, so both offsets must change together.
		int index = (AppConfig.defaultAlarm.hour + 1);
		wheel.setPointPositioin(index);

		wheel.setWheelChangeListener(new HourWheelListener(this));
		centerButton.setOnClickListener(new HourConfirmListener(this));
	}

	@Override
	public View onCreateView(android.view.LayoutInflater inflater,
			android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.criclebutton_hour, null);
		this.setupViews(v);
		return v;
	};

}
