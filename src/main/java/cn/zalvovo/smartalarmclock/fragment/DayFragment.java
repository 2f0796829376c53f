/*
 * Shows a 31-division wheel for picking the day of the default alarm, drawing its labelled dial
 * from the day_round strings over the dial_mark_31 image. The pointer starts at
 * AppConfig.defaultAlarm.day. DayWheelListener writes the wheel position back to that same field,
 * and DayConfirmListener moves on to the hour wheel. setupViews runs inside onCreateView, so the
 * views exist only once the layout is inflated.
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
 * 选择日期的Fragment
 *
 */
public class DayFragment extends BaseFragment {

	/**
	 * fragment标记
	 */
	public static final String TAG = "fragment.tag." + DayFragment.class.getName();

	/** 循环按钮 */
	CricleButton wheel;
	/** 放在cricleButton中心的button，用于确认选择 */
	private Button centerButton;

	/**
	 * 初始化
	 */
	private void setupViews(View v) {

		this.wheel = (CricleButton) v.findViewById(R.id.day_criclebutton);
		this.centerButton = (Button) v.findViewById(R.id.day_btn_center);
		this.wheel.setDivCount(31);

		// 生成刻度盘
		String[] dayArray = getResources().getStringArray(R.array.day_round);
		// The mark image is decoded only to measure it: half its width becomes the radius passed
		// to DialRenderer, and the rendered dial then replaces this bitmap.
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.dial_mark_31);
		float distance = bmp.getWidth() / 2.0F;
		bmp = DialRenderer.drawDial(getActivity(), R.drawable.dial_mark_31, dayArray,
				getResources().getDimensionPixelSize(R.dimen.sp8), 31, distance);
		wheel.setScaleBackBitmap(bmp);
		// 标记当前转盘类型
		AppConfig.defaultAlarm.currentDial = 3;
		// day is used as the pointer position with no offset, unlike the hour wheel's +1.
		int index = AppConfig.defaultAlarm.day;
		wheel.setPointPositioin(index);

		wheel.setWheelChangeListener(new DayWheelListener(this));
		centerButton.setOnClickListener(new DayConfirmListener(this));
	}

	@Override
	public View onCreateView(android.view.LayoutInflater inflater,
			android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.criclebutton_day, null);
		this.setupViews(v);
		return v;
	};

}
