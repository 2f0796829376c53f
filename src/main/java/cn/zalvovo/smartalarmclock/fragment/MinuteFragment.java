/*
 * Shows the minute dial: a 60-step CricleButton whose back image is drawn at runtime from a ring
 * bitmap and the minute labels, with the pointer placed from AppConfig.defaultAlarm.minute.
 * Turning the dial goes through MinuteWheelListener, which writes the minute back into the same
 * shared alarm, so the dial and the alarm stay in step.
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
 * 选择分钟的Fragment
 * 
 */
public class MinuteFragment extends BaseFragment {

	/** Tag */
	public static final String TAG = "fragment.tag." + MinuteFragment.class.getName();

	/**
	 * Package-visible because MinuteWheelListener takes its broadcast context from it.
	 */
	CricleButton wheel;
	private Button centerButton;

	/**
	 * 初始化
	 */
	private void setupViews(View v) {

		this.wheel = (CricleButton) v.findViewById(R.id.minute_criclebutton);
		this.centerButton = (Button) v.findViewById(R.id.minute_btn_center);
		// 60 divisions must agree with dial_mark_60 and the count of 60 passed to drawDial.
		this.wheel.setDivCount(60);

		// 生成刻度盘
		String[] minuteArray = getResources().getStringArray(R.array.minute_round);
		// Decoded here only to read its width; drawDial is given the resource id and returns a new
		// bitmap.
		Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dial_mark_60);
		// Half the ring's width, e.g. a ring 240 px wide gives 120.0.
		float distance = mBitmap.getWidth() / 2.0F;
		mBitmap = DialRenderer.drawDial(getActivity(), R.drawable.dial_mark_60, minuteArray,
				getResources().getDimensionPixelSize(R.dimen.sp8), 60, distance);
		wheel.setScaleBackBitmap(mBitmap);
		// 标记当前转盘类型
		AppConfig.defaultAlarm.currentDial = 5;
		// The pointer is one ahead of minute, so minute 0 shows at position 1.
		// MinuteWheelListener subtracts the 1 again.
		int index = (AppConfig.defaultAlarm.minute + 1);
		wheel.setPointPositioin(index);

		wheel.setWheelChangeListener(new MinuteWheelListener(this));
		centerButton.setOnClickListener(new CircleButtonClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Inflated with no parent, so setupViews runs on the view before it is attached.
		View v = inflater.inflate(R.layout.criclebutton_minute, null);
		this.setupViews(v);
		return v;
	}

}
