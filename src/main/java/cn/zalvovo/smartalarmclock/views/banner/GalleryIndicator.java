/*
 * Draws a horizontal row of count dots and marks the one at selection. The constructor reads style
 * attributes once: shape 0 loads two bitmaps and sizes the dots from them, and any other shape
 * reads a radius and two colors. onMeasure asks for room for the whole row plus padding, and
 * onDraw centers the row horizontally. setCount resets the selection, setSeletion clamps it, and
 * both redraw.
 */
package cn.zalvovo.smartalarmclock.views.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.Styleable;

public class GalleryIndicator extends View {

	private int shape = 0;// 0表示显示图片，1表示显示为外圈颜色+内部填充颜色，2表示显示为内部填充颜色

	private int selection = 0;// 选择索引位置

	/**
	 * Shared by every dot; shapes 1 and 2 set the color and style again for each dot before
	 * drawing it.
	 */
	private Paint paint = new Paint();

	private Bitmap normalBitmap;// 常规状态的图标位图

	private Bitmap pressedBitmap;// 选中的图标位图

	private int selectedColor;// shape为1或者2的时候，选中时的颜色

	private int normalColor;// shape为1或者2的时候，常规状态的颜色

	private float dotSize;// 图标大小

	private int count;// 图标个数

	private float dotSpacing;// 图标中间间隔

	public GalleryIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray ta = context.obtainStyledAttributes(attrs,
				Styleable.GalleryIndicator);
		this.shape = ta.getInt(Styleable.GalleryIndicator_point_style, 0);

		if (shape == 0) {
			this.normalBitmap = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.dot_normal);
			this.pressedBitmap = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.dot_press);
			// dotSize * 2 then equals the bitmap height; integer division drops an odd pixel, so
			// height 15 gives 7.
			this.dotSize = normalBitmap.getHeight() / 2;
		} else {
			this.dotSize = ta.getDimension(Styleable.GalleryIndicator_point_radius, 3);
			this.selectedColor = ta.getColor(Styleable.GalleryIndicator_point_seleted_color, Color.BLACK);
			this.normalColor = ta.getColor(Styleable.GalleryIndicator_point_normal_color, Color.WHITE);
		}

		this.count = ta.getInteger(Styleable.GalleryIndicator_count, 10);
		this.dotSpacing = ta.getDimension(Styleable.GalleryIndicator_space, 200);

		ta.recycle();
	}

	/**
	 * EXACTLY keeps the given size; otherwise the wanted width is padding plus count diameters
	 * plus count - 1 spacings plus one pixel, capped by the spec size under AT_MOST. Example:
	 * dotSize 3, count 10, spacing 200 and no padding give 60 + 1800 + 1 = 1861.
	 */
	private int measureWidth(int widthMeasureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(widthMeasureSpec);
		int specSize = MeasureSpec.getSize(widthMeasureSpec);
		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			result = (int) (getPaddingLeft() + getPaddingRight()
					+ (dotSize * 2 * count + dotSpacing * (count - 1)) + 1);
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	private int measureHeight(int heightMeasureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(heightMeasureSpec);
		int specSize = MeasureSpec.getSize(heightMeasureSpec);
		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			result = (int) (getPaddingTop() + getPaddingBottom()
					+ (dotSize * 2) + 1);
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	public int getCount() {
		return count;
	}

	public int getSeletion() {
		return selection;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		paint.setAntiAlias(true);

		float fullwidth = dotSize * 2 * count + dotSpacing * (count - 1);

		// delt splits the width left over after the row equally between both sides; width 100 and
		// fullwidth 60 give 20.
		float delt = (getWidth() - fullwidth) / 2;

		for (int i = 0; i < count; i++) {
			float startX = getPaddingLeft() + delt + i
					* (dotSpacing + dotSize + dotSize);
			float startY = getPaddingTop();
			if (shape == 0) {
				if (i == selection) {
					canvas.drawBitmap(pressedBitmap, startX, startY, paint);
				} else {
					canvas.drawBitmap(normalBitmap, startX, startY, paint);
				}
			} else {
				if (i == selection) {
					paint.setColor(selectedColor);
					paint.setStyle(Paint.Style.FILL);
				} else {
					paint.setColor(normalColor);
					// Unselected dots are outlines in shape 1 and filled in shape 2; the selected
					// dot is filled in both.
					if (shape == 1) {
						paint.setStyle(Paint.Style.STROKE);
					} else {
						paint.setStyle(Paint.Style.FILL);
					}
				}

				canvas.drawCircle(
						getPaddingLeft() + delt + dotSize
								+ i * (dotSpacing + dotSize + dotSize),
						getHeight() / 2, dotSize, paint);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = measureWidth(widthMeasureSpec);
		int h = measureHeight(heightMeasureSpec);
		setMeasuredDimension(w, h);
	}

	public void setCount(int count) {
		this.count = count;
		this.selection = 0;
		invalidate();
	}

	public void setSeletion(int selection) {
		// Clamps into 0 to count - 1: with count 10, 12 becomes 9 and -3 becomes 0; with count 0
		// the result is 0.
		selection = Math.max(Math.min(selection, count - 1), 0);
		this.selection = selection;
		invalidate();
	}

}
