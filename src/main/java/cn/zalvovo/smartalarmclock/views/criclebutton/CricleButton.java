/*
 * Shows a pointer image over a scale image and turns the pointer with an image matrix among
 * divCount equal positions. currentAngle holds the pointer direction in counterclockwise degrees,
 * 90 at the start, for hit-testing touches; accumulatedAngle gathers rotation inside the current
 * step. WheelTouchListener, attached in init, reads and writes these package-private fields and
 * calls computeAngle and rotate. setDivCount must run before setPointPositioin or any touch, since
 * angleStep comes from it, and the SoundPool made in init is released on detach.
 */
package cn.zalvovo.smartalarmclock.views.criclebutton;

import static java.lang.Math.PI;
import static java.lang.Math.asin;
import static java.lang.Math.hypot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.zalvovo.smartalarmclock.R;

public class CricleButton extends FrameLayout {

	// Auto Align
	boolean autoAlign = true;

	// Default Position
	double currentAngle = 90;

	// Current Accumulated Angle
	double accumulatedAngle;

	// The Pending Position
	int pendingPosition;

	// The Selected Position
	int selectedPosition;

	// The Divition Count
	int divCount;

	// Each Divition Angle
	double angleStep;

	// The ImageViews
	private ImageView scaleView;// Scale Image
	private ImageView pointView;// Point Image

	/**
	 * rotate adds to it, onSizeChanged adds a centering translation, and setPointPositioin
	 * replaces it.
	 */
	private Matrix matrix;

	SoundPool soundPool;
	
	int soundId;

	// Bitmap DataSources
	private Bitmap pointBitmap;// Point Bitmap

	// Width and Height
	private int pointWidth;
	private int pointHeight;

	// On Wheel Change Listener
	OnWheelChangeListener wheelChangeListener;

	public CricleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Returns degrees counterclockwise from the positive x axis about the pointer bitmap's center,
	 * with screen y flipped to point up. Example: on a 100x100 bitmap, touch (50, 0) gives rx 0
	 * and ry 50, so asin(1) and 90; touch (100, 50) gives 0.
	 */
	final double computeAngle(double x, double y) {
		double angle = 0;

		double rx = x - pointWidth / 2d;
		double ry = pointHeight - y - pointHeight / 2d;

		// asin only spans -90 to 90, so each quadrant maps it onto its own 90-degree band.
		switch (quadrant(rx, ry)) {
		case 1:
			angle = asin(ry / hypot(rx, ry)) * 180 / PI;
			break;
		case 2:
			angle = 180 - (asin(ry / hypot(rx, ry)) * 180 / PI);
			break;
		case 3:
			angle = 180 + (asin(ry / hypot(rx, ry)) * (-1) * 180 / PI);
			break;
		case 4:
			angle = 360 + asin(ry / hypot(rx, ry)) * 180 / PI;
			break;
		}

		return angle;
	}

	private void init(Context context) {
		View rootView = LayoutInflater.from(getContext()).inflate(
				R.layout.cricle_button, this);

		bindViews(rootView);
		// 根据坐标系重新设置ImageView属性
		pointView.setScaleType(ImageView.ScaleType.MATRIX);

		selectedPosition = 0;
		if (matrix == null) {
			matrix = new Matrix();
		} else {
			matrix.reset();
		}

		// ===== 默认开启自动对齐 ==============
		autoAlign = true;
		
		// Loading is asynchronous; soundId is played by the touch listener after a drag ends.
		soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		soundId = soundPool.load(getContext(), R.raw.effect_btn, 1);
		
		pointView.setOnTouchListener(new WheelTouchListener(this));
	}

	private void bindViews(View rootView) {
		pointView = (ImageView) rootView.findViewById(R.id.point);
		scaleView = (ImageView) rootView.findViewById(R.id.scale);
		// 设置点的图片
		pointView.setImageBitmap(BitmapFactory.decodeResource(getResources(),
				R.drawable.point));
	}

	private static int quadrant(double x, double y) {
		if (x >= 0) {
			return y >= 0 ? 1 : 4;
		} else {
			return y >= 0 ? 2 : 3;
		}
	}

	/**
	 * postRotate turns clockwise on screen for positive angles, so the counterclockwise
	 * currentAngle drops by angle while accumulatedAngle grows by it.
	 */
	public void rotate(float angle) {

		matrix.postRotate(angle, pointWidth / 2, pointHeight / 2);
		pointView.setImageMatrix(matrix);
		currentAngle = currentAngle - angle;
		accumulatedAngle = accumulatedAngle + angle;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.point);
		// Only the first call with zero pointer size sets things up; later size changes leave the
		// matrix as it is.
		if (pointHeight == 0 || pointWidth == 0) {
			pointHeight = bitmap.getHeight();
			pointWidth = bitmap.getWidth();
			Matrix pointMatrix = new Matrix();
			pointMatrix.postRotate(0, 0, bitmap.getHeight());
			pointBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), pointMatrix, false);
			// 将图片放到中心位置
			float dx = (float) (pointWidth / 2.0 - pointBitmap.getWidth() / 2.0);
			float dy = (float) (pointHeight / 2.0 - pointBitmap.getHeight() / 2.0);
			matrix.postTranslate(dx, dy);

			pointView.setImageBitmap(pointBitmap);
			pointView.setImageMatrix(matrix);
		}
	}

	/**
	 * Example: divCount 12 gives angleStep 30 and accumulatedAngle -15, half a step.
	 */
	public void setDivCount(int divCount) {
		this.divCount = divCount;
		angleStep = 360.0 / divCount;
		accumulatedAngle = 0 - angleStep / 2;
		// Until setPointPositioin moves it, the pointer stands at position 1, as setPointPositioin(1) records it.
		pendingPosition = divCount - 1;
	}

	/**
	 * Takes a 1-based position; only 1 to divCount pass, as reversedPosition then runs from
	 * divCount - 1 down to 0, and other values return with nothing changed.
	 */
	public void setPointPositioin(int position) {

		// 逆序转反
		int reversedPosition = divCount - position;

		// 错误不处理
		if (reversedPosition < 0 || reversedPosition >= divCount) {
			return;
		}

		// 当前选项选项,这个得顺序计算
		pendingPosition = reversedPosition;

		selectedPosition = pendingPosition;

		// For 31 divisions each position sits 360/31 degrees clockwise of position 1 at 90,
		// wrapped into 0 to 360: position 2 gives 90 - 11.61 = 78.39, and position 17 gives
		// 264.19.
		if (divCount == 31) {
			if (position == 1) {
				currentAngle = 90;
			} else if (position < 9) {
				currentAngle = (float) (90 - (360 / 31f) * (position - 1));
			} else if (position < 17) {
				currentAngle = (float) (360 - ((360 / 31f) * (position - 1) - 90));
			} else if (position < 25) {
				currentAngle = (float) (180 + (270 - (360 / 31f)
						* (position - 1)));
			} else if (position <= 31) {
				currentAngle = (float) (90 + (360 - (360 / 31f)
						* (position - 1)));
			}
		} else {

			// 这里直接重算,

			// 360 度的第一个点上
			if (position == divCount / 4 + 1) {
				// Other counts use quarter positions at 360, 270 and 180 with steps of
				// 360/divCount between them; with divCount 12, position 4 gives 360 and position 3
				// gives 30 * (3 + 1 - 3) = 30.
				currentAngle = 360;
			} else if (position == 1) {
				currentAngle = 90;
			} else if (position == ((2 * (divCount / 4d)) + 1)) {
				currentAngle = 270;
			} else if (position == ((3 * (divCount / 4d)) + 1)) {
				currentAngle = 180;
			} else if (position < divCount / 4 + 1) {
				// 第一象限
				currentAngle = (360d / divCount)
						* (divCount / 4d + 1 - position);
			} else if (position < divCount / 4 * 2 + 1) {
				currentAngle = 270
						+ (360d / divCount)
						* (divCount / 4d - (position - (divCount / 4d + 1)));
			} else if (position < divCount / 4 * 3 + 1) {
				currentAngle = 180
						+ (360d / divCount)
						* (divCount / 4
								- (position - (((2 * (divCount / 4d)) + 1))));
			} else if (position < divCount / 4 * 4 + 1) {
				currentAngle = 90
						+ (360d / divCount)
						* (divCount / 4d - (position - ((3d * (divCount / 4d) + 1))));
			}
		}

		// Decoded only for its size, which gives the rotation pivot.
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.point);
		// setRotate replaces what the matrix held, so the pointer stands (position - 1) steps on
		// from position 1 however often this is called. accumulatedAngle is left unchanged.
		matrix.setRotate((360f / divCount) * (position - 1),
				bitmap.getWidth() / 2, bitmap.getHeight() / 2);
		pointView.setImageMatrix(matrix);
	}

	public void setScaleBackBitmap(Bitmap bitmap) {
		scaleView.setImageBitmap(bitmap);
	}

	public void setScaleBackground(int resId) {
		scaleView.setBackgroundResource(resId);
	}

	public void setWheelChangeListener(OnWheelChangeListener wheelChangeListener) {
		this.wheelChangeListener = wheelChangeListener;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		soundPool.release();
	}
}
