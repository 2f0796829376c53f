/*
 * Draws text labels around a round dial image. drawDial decodes a drawable resource into a mutable
 * bitmap, then passes a Canvas and one shared Paint to a layout method chosen by the label count:
 * 8, 12, 24, 31 or 60. Each layout method walks its labels in order. For each label it computes
 * one anchor on a circle centred at (radius, radius), appends the anchor to a list, and draws
 * scaleText[i] at that anchor, so list index i always matches label i. The circle is the given
 * radius shrunk by a fixed fraction, and index 0 always sits at its top.
 */
package cn.zalvovo.smartalarmclock.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import cn.zalvovo.smartalarmclock.model.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and no fields. Each drawDial call builds its own bitmap, Canvas and
 * Paint, so separate calls share no state.
 */
public class DialRenderer {

	/**
	 * Returns a new mutable bitmap with the labels painted on it. resId must name a bitmap
	 * resource that BitmapFactory can decode. radius is in that bitmap's pixels, because every
	 * layout treats the pixel (radius, radius) as the dial centre, so the labels line up with the
	 * artwork only when its centre sits there. textSize goes straight into Paint.setTextSize, so
	 * it is in pixels as well. If number is not 8, 12, 24, 31 or 60, no case matches and the
	 * mutable copy comes back with no text on it.
	 */
	public static Bitmap drawDial(Context context, int resId,
			String[] scaleText, int textSize, int number, float radius) {
		// BitmapFactory.decodeResource returns an immutable bitmap by default, and a Canvas cannot
		// draw into an immutable bitmap; the copy a few lines down exists for that reason.
		Bitmap bm = BitmapFactory.decodeResource(context.getResources(), resId);

		// Bitmap.getConfig can return null when the decoded pixel format has no public Config
		// value, and copy needs a concrete config.
		Bitmap.Config config = bm.getConfig();
		// ARGB_8888 keeps full colour and alpha, so a decoded image with transparency keeps it in
		// the copy.
		if (config == null) {
			config = Bitmap.Config.ARGB_8888;
		}

		// Work on a mutable copy so the scale text can be drawn onto it
		bm = bm.copy(config, true);

		// The Canvas draws straight into bm, so every drawText in the layout methods changes the
		// bitmap that drawDial returns.
		Canvas canvas = new Canvas(bm);
		// Anti-aliasing smooths glyph edges. The same Paint measures each label with getTextBounds
		// and then draws it, so the measured bounds match the drawn text.
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(textSize);
		// number picks the layout and also how many entries of scaleText it reads. The array must
		// hold at least that many non-null strings. Otherwise the layout throws
		// ArrayIndexOutOfBoundsException or NullPointerException partway through, after the
		// earlier labels are already painted.
		switch (number) {
		case 8:
			layoutCompassPoints(context, scaleText, canvas, paint, radius);
			break;
		case 12:
			layoutTwelvePoints(scaleText, canvas, paint, radius);
			break;
		case 24:
			layoutTwentyFourPoints(scaleText, canvas, paint, radius);
			break;
		case 31:
			layoutThirtyOnePoints(scaleText, canvas, paint, radius);
			break;
		case 60:
			layoutSixtyPoints(scaleText, canvas, paint, radius);
			break;
		}

		return bm;
	}

	/**
	 * Places eight labels at 45-degree steps clockwise from the top. The four axis anchors are
	 * written directly, and the four diagonals use sin(π/4) for both the x and y offsets. Unlike
	 * the other layouts, three indices (2, 4 and 6) get their own text alignment in the drawing
	 * step at the end of each iteration.
	 */
	private static List<Point> layoutCompassPoints(Context context,
			String[] scaleText, Canvas canvas, Paint paint, float radius) {
		List<Point> pointList = new ArrayList<Point>();
		// Shrinks the circle by a fixed fraction of radius. For radius 100 the inset is about
		// 2.76, which gives a contentRadius of about 97.24. This product is computed in double and
		// then cast, while the other layouts multiply in float.
		float contentRadius = (float) (radius - radius * 0.027624309392265192);
		// Each pass through the loop must add exactly one point before the drawing step, because
		// that step reads pointList.get(i).
		for (int i = 0; i < 8; i++) {
			switch (i) {
			case 0:
				Point point0 = new Point();
				point0.positionX = radius;
				// radius times this fraction equals radius minus contentRadius, up to rounding. So
				// index 0 is the topmost point of the circle, straight above the centre at x =
				// radius.
				point0.positionY = radius * 0.027624309f;
				pointList.add(point0);
				break;
			case 1:
				Point point1 = new Point();
				// Canvas y grows downward, so adding to x and subtracting from y moves up and to
				// the right. For radius 100 and contentRadius 97.24, sin(π/4) ≈ 0.7071 puts point
				// 1 at about (168.76, 31.24).
				point1.positionX = (float) (radius + contentRadius
						* Math.sin(Math.PI / 4));
				point1.positionY = (float) (radius - contentRadius
						* Math.sin(Math.PI / 4));
				pointList.add(point1);
				break;
			case 2:
				Point point2 = new Point();
				// The east anchor is pulled 5 pixels inward from the circle, and the drawing step
				// then moves this label a further 11 pixels left.
				point2.positionX = radius + contentRadius - 5;
				point2.positionY = radius;
				pointList.add(point2);
				break;
			case 3:
				Point point3 = new Point();
				// Mirror of point 1 across the horizontal line through the centre. The plus sign
				// on y puts it below and to the right, at about (168.76, 168.76) for radius 100.
				point3.positionX = (float) (radius + contentRadius
						* Math.sin(Math.PI / 4));
				point3.positionY = (float) (radius + contentRadius
						* Math.sin(Math.PI / 4));
				pointList.add(point3);
				break;
			case 4:
				Point point4 = new Point();
				point4.positionX = radius;
				// The bottom anchor uses the full contentRadius downward. Because index 4 keeps
				// this anchor as its text baseline, the label sits just above the bottom of the
				// circle.
				point4.positionY = radius + contentRadius;
				pointList.add(point4);
				break;
			case 5:
				Point point5 = new Point();
				point5.positionX = (float) (radius - contentRadius
						* Math.sin(Math.PI / 4));
				point5.positionY = (float) (radius + contentRadius
						* Math.sin(Math.PI / 4));
				pointList.add(point5);
				break;
			case 6:
				Point point6 = new Point();
				// The west anchor sits exactly on the circle. The drawing step starts the text
				// here, so the label extends rightward toward the centre instead of being centred.
				point6.positionX = radius - contentRadius;
				point6.positionY = radius;
				pointList.add(point6);
				break;
			case 7:
				Point point7 = new Point();
				point7.positionX = (float) (radius - contentRadius
						* Math.sin(Math.PI / 4));
				point7.positionY = (float) (radius - contentRadius
						* Math.sin(Math.PI / 4));
				pointList.add(point7);
				break;
			}

			// A fresh Rect receives the label's bounds from the shared Paint. rect.width() / 2 and
			// rect.height() / 2 are integer divisions, so a label 15 pixels wide is shifted by 7,
			// not 7.5.
			Rect rect = new Rect();
			paint.getTextBounds(scaleText[i], 0, scaleText[i].length(), rect);
			// Alignment by index. Index 2 is centred horizontally, then moved 11 pixels left.
			// Index 6 starts at the anchor. Index 4 is centred horizontally but keeps the anchor
			// as its baseline. Every other index is centred on both axes: half the width is
			// subtracted from x, and half the height is added to the baseline.
			if (i == 2)
				canvas.drawText(scaleText[i], pointList.get(i).positionX
						- rect.width() / 2 - 11,
						pointList.get(i).positionY + rect.height() / 2, paint);
			else if (i == 6)
				canvas.drawText(scaleText[i], pointList.get(i).positionX,
						pointList.get(i).positionY + rect.height() / 2, paint);
			else if (i == 4)
				canvas.drawText(scaleText[i], pointList.get(i).positionX
						- rect.width() / 2, pointList.get(i).positionY, paint);
			else
				canvas.drawText(scaleText[i], pointList.get(i).positionX
						- rect.width() / 2,
						pointList.get(i).positionY + rect.height() / 2, paint);

		}

		// The list holds the eight anchors in label order, before the per-index drawing offsets
		// are applied.
		return pointList;
	}

	/**
	 * Places twelve labels at 30-degree steps clockwise from the top. Points 3, 6 and 9 are
	 * written as exact axis positions. The others take sin and cos of π/6 or π/3, and the signs
	 * and the choice of sin or cos for each axis decide the quadrant. Every label is centred on
	 * its anchor, with no per-index alignment.
	 */
	private static List<Point> layoutTwelvePoints(String[] scaleText,
			Canvas canvas, Paint paint, float radius) {

		List<Point> pointList = new ArrayList<Point>();
		// Same inset as the compass layout but multiplied in float. For radius 100, contentRadius
		// ≈ 97.24.
		float contentRadius = radius - radius * 0.027624309f;
		// Reads scaleText[0] through scaleText[11], so the array needs at least twelve entries.
		for (int i = 0; i < 12; i++) {
			switch (i) {
			case 0:
				Point point0 = new Point();
				point0.positionX = radius;
				point0.positionY = radius * 0.027624309f;
				pointList.add(point0);
				break;
			case 1:
				Point point1 = new Point();
				// In this form, x = radius + c·sin(θ) and y = radius − c·cos(θ), so θ is measured
				// clockwise from 12 o'clock. For radius 100 and θ = π/6, point 1 lands at about
				// (148.62, 15.79).
				point1.positionX = (float) (radius + contentRadius
						* Math.sin(Math.PI / 6));
				point1.positionY = (float) (radius - contentRadius
						* Math.cos(Math.PI / 6));
				pointList.add(point1);
				break;
			case 2:
				Point point2 = new Point();
				point2.positionX = (float) (radius + contentRadius
						* Math.sin(Math.PI / 3));
				point2.positionY = (float) (radius - contentRadius
						* Math.cos(Math.PI / 3));
				pointList.add(point2);
				break;
			case 3:
				Point point3 = new Point();
				// Exact 3 o'clock position, written without trigonometry so that x and y carry no
				// rounding.
				point3.positionX = radius + contentRadius;
				point3.positionY = radius;
				pointList.add(point3);
				break;
			case 4:
				Point point4 = new Point();
				// For indices 4 and 5, cos feeds x and sin feeds y with plus signs, which measures
				// the angle clockwise from 3 o'clock. π/6 puts point 4 30 degrees below the
				// horizontal.
				point4.positionX = (float) (radius + contentRadius
						* Math.cos(Math.PI / 6));
				point4.positionY = (float) (radius + contentRadius
						* Math.sin(Math.PI / 6));
				pointList.add(point4);
				break;
			case 5:
				Point point5 = new Point();
				point5.positionX = (float) (radius + contentRadius
						* Math.cos(Math.PI / 3));
				point5.positionY = (float) (radius + contentRadius
						* Math.sin(Math.PI / 3));
				pointList.add(point5);
				break;
			case 6:
				Point point6 = new Point();
				point6.positionX = radius;
				point6.positionY = radius + contentRadius;
				pointList.add(point6);
				break;
			case 7:
				Point point7 = new Point();
				// From 6 o'clock clockwise: x = radius − c·sin(θ) moves left and y = radius +
				// c·cos(θ) stays below the centre, so point 7 lands lower left, near the bottom.
				point7.positionX = (float) (radius - contentRadius
						* Math.sin(Math.PI / 6));
				point7.positionY = (float) (radius + contentRadius
						* Math.cos(Math.PI / 6));
				pointList.add(point7);
				break;
			case 8:
				Point point8 = new Point();
				// Mirror of point 4 across the vertical axis. x = radius − c·cos(π/6) and y =
				// radius + c·sin(π/6) place point 8 at 240 degrees clockwise from the top.
				point8.positionX = (float) (radius - contentRadius
						* Math.cos(Math.PI / 6));
				point8.positionY = (float) (radius + contentRadius
						* Math.sin(Math.PI / 6));
				pointList.add(point8);
				break;
			case 9:
				Point point9 = new Point();
				point9.positionX = radius - contentRadius;
				point9.positionY = radius;
				pointList.add(point9);
				break;
			case 10:
				Point point10 = new Point();
				// Upper-left quadrant: both terms are subtracted, so the point lies left of and
				// above the centre. π/6 from the 9 o'clock line gives point 10, and π/3 gives
				// point 11, just left of the top.
				point10.positionX = (float) (radius - contentRadius
						* Math.cos(Math.PI / 6));
				point10.positionY = (float) (radius - contentRadius
						* Math.sin(Math.PI / 6));
				pointList.add(point10);
				break;
			case 11:
				Point point11 = new Point();
				point11.positionX = (float) (radius - contentRadius
						* Math.cos(Math.PI / 3));
				point11.positionY = (float) (radius - contentRadius
						* Math.sin(Math.PI / 3));
				pointList.add(point11);
				break;
			}

			Rect rect = new Rect();
			paint.getTextBounds(scaleText[i], 0, scaleText[i].length(), rect);
			// drawText positions the left end of the baseline. Subtracting half the width centres
			// the label horizontally, and adding half the height lowers the baseline so the glyphs
			// straddle the anchor. Example: a label 10 pixels wide and 14 high at anchor (148.62,
			// 15.79) is drawn from (143.62, 22.79).
			canvas.drawText(scaleText[i], pointList.get(i).positionX
					- rect.width() / 2,
					pointList.get(i).positionY + rect.height() / 2, paint);
		}

		return pointList;
	}

	/**
	 * Places sixty labels clockwise from the top. The cases written with Math.PI, such as π/30,
	 * π/15 and π/10 for indices 1 to 3, step by 6 degrees. Each run of indices writes its angles
	 * in its own frame and sign convention, as noted at the point where each frame starts, and
	 * every label is centred on its anchor.
	 */
	private static List<Point> layoutSixtyPoints(String[] scaleText,
			Canvas canvas, Paint paint, float radius) {
		List<Point> pointList = new ArrayList<Point>();
		float contentRadius = radius - radius * 0.027624309f;
		// i runs to 59 inclusive, so scaleText needs at least sixty entries.
		for (int i = 0; i <= 59; i++) {
			switch (i) {
			case 0:
				Point point0 = new Point();
				point0.positionX = radius;
				point0.positionY = radius * 0.027624309f;
				pointList.add(point0);
				break;
			case 1:
				Point point1 = new Point();
				// Indices 1 to 7 measure a positive angle clockwise from 12 o'clock. For radius
				// 100 and θ = π/30, point 1 lands at about (110.16, 3.29), just right of the top.
				point1.positionX = (float) (radius + contentRadius
						* Math.sin(Math.PI / 30));
				point1.positionY = (float) (radius - contentRadius
						* Math.cos(Math.PI / 30));
				pointList.add(point1);
				break;
			case 2:
				Point point2 = new Point();
				point2.positionX = (float) (radius + contentRadius
						* Math.sin(Math.PI / 15));
				point2.positionY = (float) (radius - contentRadius
						* Math.cos(Math.PI / 15));
				pointList.add(point2);
				break;
			case 3:
				Point point3 = new Point();
				point3.positionX = (float) (radius + contentRadius
						* Math.sin(Math.PI / 10));
				point3.positionY = (float) (radius - contentRadius
						* Math.cos(Math.PI / 10));
				pointList.add(point3);
				break;
			case 4:
				Point point4 = new Point();
				point4.positionX = (float) (radius + contentRadius
						* Math.sin(2 * Math.PI / 15));
				point4.positionY = (float) (radius - contentRadius
						* Math.cos(2 * Math.PI / 15));
				pointList.add(point4);
				break;
			case 5:
				Point point5 = new Point();
				point5.positionX = (float) (radius + contentRadius
						* Math.sin(Math.PI / 6));
				point5.positionY = (float) (radius - contentRadius
						* Math.cos(Math.PI / 6));
				pointList.add(point5);
				break;
			case 6:
				Point point6 = new Point();
				point6.positionX = (float) (radius + contentRadius
						* Math.sin(2 * Math.PI / 10));
				point6.positionY = (float) (radius - contentRadius
						* Math.cos(2 * Math.PI / 10));
				pointList.add(point6);
				break;
			case 7:
				Point point7 = new Point();
				point7.positionX = (float) (radius + contentRadius
						* Math.sin(0.7330382858376184));
				point7.positionY = (float) (radius - contentRadius
						* Math.cos(0.7330382858376184));
				pointList.add(point7);
				break;
			case 8:
				Point point8 = new Point();
				// From index 8 to 15 the frame is 3 o'clock. x uses cos and y uses sin of a
				// negative angle, and with the plus sign on y the negative sine lifts the point
				// above the horizontal. Index 15 has angle 0 and resolves to (radius +
				// contentRadius, radius), the 3 o'clock position.
				point8.positionX = (float) (radius + contentRadius
						* Math.cos(-0.7330382858376184));
				point8.positionY = (float) (radius + contentRadius
						* Math.sin(-0.7330382858376184));
				pointList.add(point8);
				break;
			case 9:
				Point point9 = new Point();
				point9.positionX = (float) (radius + contentRadius
						* Math.cos(-2 * Math.PI / 10));
				point9.positionY = (float) (radius + contentRadius
						* Math.sin(-2 * Math.PI / 10));
				pointList.add(point9);
				break;
			case 10:
				Point point10 = new Point();
				point10.positionX = (float) (radius + contentRadius
						* Math.cos(-0.5235987755982989));
				point10.positionY = (float) (radius + contentRadius
						* Math.sin(-0.5235987755982989));
				pointList.add(point10);
				break;
			case 11:
				Point point11 = new Point();
				point11.positionX = (float) (radius + contentRadius
						* Math.cos(-0.418879020478639));
				point11.positionY = (float) (radius + contentRadius
						* Math.sin(-0.418879020478639));
				pointList.add(point11);
				break;
			case 12:
				Point point12 = new Point();
				point12.positionX = (float) (radius + contentRadius
						* Math.cos(-Math.PI / 10));
				point12.positionY = (float) (radius + contentRadius
						* Math.sin(-Math.PI / 10));
				pointList.add(point12);
				break;
			case 13:
				Point point13 = new Point();
				point13.positionX = (float) (radius + contentRadius
						* Math.cos(-0.20943951023931962));
				point13.positionY = (float) (radius + contentRadius
						* Math.sin(-0.20943951023931962));
				pointList.add(point13);
				break;
			case 14:
				Point point14 = new Point();
				point14.positionX = (float) (radius + contentRadius
						* Math.cos(-0.1047197551196597));
				point14.positionY = (float) (radius + contentRadius
						* Math.sin(-0.1047197551196597));
				pointList.add(point14);
				break;
			case 15:
				Point point15 = new Point();
				point15.positionX = (float) (radius + contentRadius
						* Math.cos(0));
				point15.positionY = (float) (radius + contentRadius
						* Math.sin(0));
				pointList.add(point15);
				break;
			case 16:
				Point point16 = new Point();
				// From index 16 to 23, x = radius − c·sin(θ) with negative θ moves the point
				// right, and y = radius + c·cos(θ) moves it down. These anchors fill the quadrant
				// below 3 o'clock, starting just under it.
				point16.positionX = (float) (radius - contentRadius
						* Math.sin(-1.4660765716752369));
				point16.positionY = (float) (radius + contentRadius
						* Math.cos(-1.4660765716752369));
				pointList.add(point16);
				break;
			case 17:
				Point point17 = new Point();
				point17.positionX = (float) (radius - contentRadius
						* Math.sin(-1.3613568165555772));
				point17.positionY = (float) (radius + contentRadius
						* Math.cos(-1.3613568165555772));
				pointList.add(point17);
				break;
			case 18:
				Point point18 = new Point();
				point18.positionX = (float) (radius - contentRadius
						* Math.sin(-4 * Math.PI / 10));
				point18.positionY = (float) (radius + contentRadius
						* Math.cos(-4 * Math.PI / 10));
				pointList.add(point18);
				break;
			case 19:
				Point point19 = new Point();
				point19.positionX = (float) (radius - contentRadius
						* Math.sin(-1.1519173063162575));
				point19.positionY = (float) (radius + contentRadius
						* Math.cos(-1.1519173063162575));
				pointList.add(point19);
				break;
			case 20:
				Point point20 = new Point();
				point20.positionX = (float) (radius - contentRadius
						* Math.sin(-1.0471975511965979));
				point20.positionY = (float) (radius + contentRadius
						* Math.cos(-1.0471975511965979));
				pointList.add(point20);
				break;
			case 21:
				Point point21 = new Point();
				point21.positionX = (float) (radius - contentRadius
						* Math.sin(-0.9424777960769379));
				point21.positionY = (float) (radius + contentRadius
						* Math.cos(-0.9424777960769379));
				pointList.add(point21);
				break;
			case 22:
				Point point22 = new Point();
				point22.positionX = (float) (radius - contentRadius
						* Math.sin(-0.837758040957278));
				point22.positionY = (float) (radius + contentRadius
						* Math.cos(-0.837758040957278));
				pointList.add(point22);
				break;
			case 23:
				Point point23 = new Point();
				point23.positionX = (float) (radius - contentRadius
						* Math.sin(-0.7330382858376185));
				point23.positionY = (float) (radius + contentRadius
						* Math.cos(-0.7330382858376185));
				pointList.add(point23);
				break;
			case 24:
				Point point24 = new Point();
				// From index 24 to 30, the formula is x = radius − c·cos(θ) and y = radius −
				// c·sin(θ) with negative θ beyond −π/2. Both cos and sin are then negative, so the
				// point still lies lower right. Index 30, with θ = −π/2, resolves to (radius,
				// radius + contentRadius), the bottom of the circle.
				point24.positionX = (float) (radius - contentRadius
						* Math.cos(-2.199114857512855));
				point24.positionY = (float) (radius - contentRadius
						* Math.sin(-2.199114857512855));
				pointList.add(point24);
				break;
			case 25:
				Point point25 = new Point();
				point25.positionX = (float) (radius - contentRadius
						* Math.cos(-2 * Math.PI / 3));
				point25.positionY = (float) (radius - contentRadius
						* Math.sin(-2 * Math.PI / 3));
				pointList.add(point25);
				break;
			case 26:
				Point point26 = new Point();
				point26.positionX = (float) (radius - contentRadius
						* Math.cos(-1.9896753472735358));
				point26.positionY = (float) (radius - contentRadius
						* Math.sin(-1.9896753472735358));
				pointList.add(point26);
				break;
			case 27:
				Point point27 = new Point();
				point27.positionX = (float) (radius - contentRadius
						* Math.cos(-1.8849555921538759));
				point27.positionY = (float) (radius - contentRadius
						* Math.sin(-1.8849555921538759));
				pointList.add(point27);
				break;
			case 28:
				Point point28 = new Point();
				point28.positionX = (float) (radius - contentRadius
						* Math.cos(-1.780235837034216));
				point28.positionY = (float) (radius - contentRadius
						* Math.sin(-1.780235837034216));
				pointList.add(point28);
				break;
			case 29:
				Point point29 = new Point();
				point29.positionX = (float) (radius - contentRadius
						* Math.cos(-1.6755160819145565));
				point29.positionY = (float) (radius - contentRadius
						* Math.sin(-1.6755160819145565));
				pointList.add(point29);
				break;
			case 30:
				Point point30 = new Point();
				point30.positionX = (float) (radius - contentRadius
						* Math.cos(-Math.PI / 2));
				point30.positionY = (float) (radius - contentRadius
						* Math.sin(-Math.PI / 2));
				pointList.add(point30);
				break;
			case 31:
				Point point31 = new Point();
				// From index 31 to 45 the frame is 6 o'clock with positive θ. x = radius −
				// c·sin(θ) moves left and y = radius + c·cos(θ) stays below the centre. Index 45,
				// with θ = π/2, resolves to (radius − contentRadius, radius), the 9 o'clock
				// position.
				point31.positionX = (float) (radius - contentRadius
						* Math.sin(0.10471975511965947));
				point31.positionY = (float) (radius + contentRadius
						* Math.cos(0.10471975511965947));
				pointList.add(point31);
				break;
			case 32:
				Point point32 = new Point();
				point32.positionX = (float) (radius - contentRadius
						* Math.sin(0.2094395102393194));
				point32.positionY = (float) (radius + contentRadius
						* Math.cos(0.2094395102393194));
				pointList.add(point32);
				break;
			case 33:
				Point point33 = new Point();
				point33.positionX = (float) (radius - contentRadius
						* Math.sin(0.31415926535897976));
				point33.positionY = (float) (radius + contentRadius
						* Math.cos(0.31415926535897976));
				pointList.add(point33);
				break;
			case 34:
				Point point34 = new Point();
				point34.positionX = (float) (radius - contentRadius
						* Math.sin(0.4188790204786388));
				point34.positionY = (float) (radius + contentRadius
						* Math.cos(0.4188790204786388));
				pointList.add(point34);
				break;
			case 35:
				Point point35 = new Point();
				point35.positionX = (float) (radius - contentRadius
						* Math.sin(0.5235987755982991));
				point35.positionY = (float) (radius + contentRadius
						* Math.cos(0.5235987755982991));
				pointList.add(point35);
				break;
			case 36:
				Point point36 = new Point();
				point36.positionX = (float) (radius - contentRadius
						* Math.sin(2 * Math.PI / 10));
				point36.positionY = (float) (radius + contentRadius
						* Math.cos(2 * Math.PI / 10));
				pointList.add(point36);
				break;
			case 37:
				Point point37 = new Point();
				point37.positionX = (float) (radius - contentRadius
						* Math.sin(0.7330382858376185));
				point37.positionY = (float) (radius + contentRadius
						* Math.cos(0.7330382858376185));
				pointList.add(point37);
				break;
			case 38:
				Point point38 = new Point();
				point38.positionX = (float) (radius - contentRadius
						* Math.sin(0.837758040957278));
				point38.positionY = (float) (radius + contentRadius
						* Math.cos(0.837758040957278));
				pointList.add(point38);
				break;
			case 39:
				Point point39 = new Point();
				point39.positionX = (float) (radius - contentRadius
						* Math.sin(0.9424777960769379));
				point39.positionY = (float) (radius + contentRadius
						* Math.cos(0.9424777960769379));
				pointList.add(point39);
				break;
			case 40:
				Point point40 = new Point();
				point40.positionX = (float) (radius - contentRadius
						* Math.sin(1.0471975511965974));
				point40.positionY = (float) (radius + contentRadius
						* Math.cos(1.0471975511965974));
				pointList.add(point40);
				break;
			case 41:
				Point point41 = new Point();
				point41.positionX = (float) (radius - contentRadius
						* Math.sin(1.1519173063162578));
				point41.positionY = (float) (radius + contentRadius
						* Math.cos(1.1519173063162578));
				pointList.add(point41);
				break;
			case 42:
				Point point42 = new Point();
				point42.positionX = (float) (radius - contentRadius
						* Math.sin(1.2566370614359172));
				point42.positionY = (float) (radius + contentRadius
						* Math.cos(1.2566370614359172));
				pointList.add(point42);
				break;
			case 43:
				Point point43 = new Point();
				point43.positionX = (float) (radius - contentRadius
						* Math.sin(1.3613568165555767));
				point43.positionY = (float) (radius + contentRadius
						* Math.cos(1.3613568165555767));
				pointList.add(point43);
				break;
			case 44:
				Point point44 = new Point();
				point44.positionX = (float) (radius - contentRadius
						* Math.sin(1.466076571675237));
				point44.positionY = (float) (radius + contentRadius
						* Math.cos(1.466076571675237));
				pointList.add(point44);
				break;
			case 45:
				Point point45 = new Point();
				point45.positionX = (float) (radius - contentRadius
						* Math.sin(Math.PI / 2));
				point45.positionY = (float) (radius + contentRadius
						* Math.cos(Math.PI / 2));
				pointList.add(point45);
				break;
			case 46:
				Point point46 = new Point();
				// From index 46 to 59 the frame is 9 o'clock. With x = radius − c·cos(θ) and y =
				// radius − c·sin(θ), a growing θ moves the point up the left side toward the top,
				// where index 0 closes the ring.
				point46.positionX = (float) (radius - contentRadius
						* Math.cos(0.10471975511965947));
				point46.positionY = (float) (radius - contentRadius
						* Math.sin(0.10471975511965947));
				pointList.add(point46);
				break;
			case 47:
				Point point47 = new Point();
				point47.positionX = (float) (radius - contentRadius
						* Math.cos(0.20943951023931895));
				point47.positionY = (float) (radius - contentRadius
						* Math.sin(0.20943951023931895));
				pointList.add(point47);
				break;
			case 48:
				Point point48 = new Point();
				point48.positionX = (float) (radius - contentRadius
						* Math.cos(Math.PI / 10));
				point48.positionY = (float) (radius - contentRadius
						* Math.sin(Math.PI / 10));
				pointList.add(point48);
				break;
			case 49:
				Point point49 = new Point();
				point49.positionX = (float) (radius - contentRadius
						* Math.cos(0.4188790204786397));
				point49.positionY = (float) (radius - contentRadius
						* Math.sin(0.4188790204786397));
				pointList.add(point49);
				break;
			case 50:
				Point point50 = new Point();
				point50.positionX = (float) (radius - contentRadius
						* Math.cos(0.5235987755982991));
				point50.positionY = (float) (radius - contentRadius
						* Math.sin(0.5235987755982991));
				pointList.add(point50);
				break;
			case 51:
				Point point51 = new Point();
				point51.positionX = (float) (radius - contentRadius
						* Math.cos(2 * Math.PI / 10));
				point51.positionY = (float) (radius - contentRadius
						* Math.sin(2 * Math.PI / 10));
				pointList.add(point51);
				break;
			case 52:
				Point point52 = new Point();
				point52.positionX = (float) (radius - contentRadius
						* Math.cos(0.7330382858376181));
				point52.positionY = (float) (radius - contentRadius
						* Math.sin(0.7330382858376181));
				pointList.add(point52);
				break;
			case 53:
				Point point53 = new Point();
				point53.positionX = (float) (radius - contentRadius
						* Math.cos(0.8377580409572785));
				point53.positionY = (float) (radius - contentRadius
						* Math.sin(0.8377580409572785));
				pointList.add(point53);
				break;
			case 54:
				Point point54 = new Point();
				point54.positionX = (float) (radius - contentRadius
						* Math.cos(0.9424777960769379));
				point54.positionY = (float) (radius - contentRadius
						* Math.sin(0.9424777960769379));
				pointList.add(point54);
				break;
			case 55:
				Point point55 = new Point();
				point55.positionX = (float) (radius - contentRadius
						* Math.cos(1.0471975511965974));
				point55.positionY = (float) (radius - contentRadius
						* Math.sin(1.0471975511965974));
				pointList.add(point55);
				break;
			case 56:
				Point point56 = new Point();
				point56.positionX = (float) (radius - contentRadius
						* Math.cos(1.1519173063162578));
				point56.positionY = (float) (radius - contentRadius
						* Math.sin(1.1519173063162578));
				pointList.add(point56);
				break;
			case 57:
				Point point57 = new Point();
				point57.positionX = (float) (radius - contentRadius
						* Math.cos(4 * Math.PI / 10));
				point57.positionY = (float) (radius - contentRadius
						* Math.sin(4 * Math.PI / 10));
				pointList.add(point57);
				break;
			case 58:
				Point point58 = new Point();
				point58.positionX = (float) (radius - contentRadius
						* Math.cos(1.3613568165555767));
				point58.positionY = (float) (radius - contentRadius
						* Math.sin(1.3613568165555767));
				pointList.add(point58);
				break;
			case 59:
				Point point59 = new Point();
				point59.positionX = (float) (radius - contentRadius
						* Math.cos(1.466076571675237));
				point59.positionY = (float) (radius - contentRadius
						* Math.sin(1.466076571675237));
				pointList.add(point59);
				break;
			}

			// Each label is measured and drawn right after its anchor is added, so
			// pointList.get(i) is always the point just built. A case that added no point, or two
			// points, would shift every later label onto the wrong anchor or make get(i) throw.
			Rect rect = new Rect();
			paint.getTextBounds(scaleText[i], 0, scaleText[i].length(), rect);
			canvas.drawText(scaleText[i], pointList.get(i).positionX
					- rect.width() / 2,
					pointList.get(i).positionY + rect.height() / 2, paint);

		}

		return pointList;
	}

	/**
	 * Places twenty-four labels clockwise from the top in four runs. Indices 0 to 6 measure from
	 * 12 o'clock, and index 6 at π/2 lands at 3 o'clock. Indices 7 to 12 measure from 3 o'clock,
	 * with index 12 at the bottom. Indices 13 to 18 measure from 6 o'clock, with index 18 at 9
	 * o'clock. Indices 19 to 23 measure from 9 o'clock. The Math.PI cases, π/12 through π/2, step
	 * by 15 degrees.
	 */
	private static List<Point> layoutTwentyFourPoints(String[] scaleText,
			Canvas canvas, Paint paint, float radius) {
		List<Point> pointList = new ArrayList<Point>();
		float contentRadius = radius - radius * 0.027624309f;
		// i runs to 23 inclusive, so scaleText needs at least twenty-four entries.
		for (int i = 0; i <= 23; i++) {
			switch (i) {
			case 0:
				Point point0 = new Point();
				point0.positionX = radius;
				point0.positionY = radius * 0.027624309f;
				pointList.add(point0);
				break;
			case 1:
				Point point1 = new Point();
				// For radius 100 and contentRadius 97.24, sin(π/12) ≈ 0.2588 and cos(π/12) ≈
				// 0.9659 put point 1 at about (125.17, 6.07).
				point1.positionX = (float) (radius + contentRadius
						* Math.sin(Math.PI / 12));
				point1.positionY = (float) (radius - contentRadius
						* Math.cos(Math.PI / 12));
				pointList.add(point1);
				break;
			case 2:
				Point point2 = new Point();
				point2.positionX = (float) (radius + contentRadius
						* Math.sin(Math.PI / 6));
				point2.positionY = (float) (radius - contentRadius
						* Math.cos(Math.PI / 6));
				pointList.add(point2);
				break;
			case 3:
				Point point3 = new Point();
				point3.positionX = (float) (radius + contentRadius
						* Math.sin(Math.PI / 4));
				point3.positionY = (float) (radius - contentRadius
						* Math.cos(Math.PI / 4));
				pointList.add(point3);
				break;
			case 4:
				Point point4 = new Point();
				point4.positionX = (float) (radius + contentRadius
						* Math.sin(Math.PI / 3));
				point4.positionY = (float) (radius - contentRadius
						* Math.cos(Math.PI / 3));
				pointList.add(point4);
				break;
			case 5:
				Point point5 = new Point();
				point5.positionX = (float) (radius + contentRadius
						* Math.sin(1.3089969389957472));
				point5.positionY = (float) (radius - contentRadius
						* Math.cos(1.3089969389957472));
				pointList.add(point5);
				break;
			case 6:
				Point point6 = new Point();
				// sin(π/2) is 1 and cos(π/2) is nearly 0, so point 6 resolves to about (radius +
				// contentRadius, radius), the 3 o'clock position.
				point6.positionX = (float) (radius + contentRadius
						* Math.sin(Math.PI / 2));
				point6.positionY = (float) (radius - contentRadius
						* Math.cos(Math.PI / 2));
				pointList.add(point6);
				break;
			case 7:
				Point point7 = new Point();
				// From index 7 to 12 the angle is measured clockwise from 3 o'clock: cos feeds x,
				// sin feeds y, and both are added, so the points move down the right side.
				point7.positionX = (float) (radius + contentRadius
						* Math.cos(0.2617993877991496));
				point7.positionY = (float) (radius + contentRadius
						* Math.sin(0.2617993877991496));
				pointList.add(point7);
				break;
			case 8:
				Point point8 = new Point();
				point8.positionX = (float) (radius + contentRadius
						* Math.cos(0.5235987755982987));
				point8.positionY = (float) (radius + contentRadius
						* Math.sin(0.5235987755982987));
				pointList.add(point8);
				break;
			case 9:
				Point point9 = new Point();
				point9.positionX = (float) (radius + contentRadius
						* Math.cos(Math.PI / 4));
				point9.positionY = (float) (radius + contentRadius
						* Math.sin(Math.PI / 4));
				pointList.add(point9);
				break;
			case 10:
				Point point10 = new Point();
				point10.positionX = (float) (radius + contentRadius
						* Math.cos(1.0471975511965979));
				point10.positionY = (float) (radius + contentRadius
						* Math.sin(1.0471975511965979));
				pointList.add(point10);
				break;
			case 11:
				Point point11 = new Point();
				point11.positionX = (float) (radius + contentRadius
						* Math.cos(1.308996938995747));
				point11.positionY = (float) (radius + contentRadius
						* Math.sin(1.308996938995747));
				pointList.add(point11);
				break;
			case 12:
				Point point12 = new Point();
				point12.positionX = (float) (radius + contentRadius
						* Math.cos(Math.PI / 2));
				point12.positionY = (float) (radius + contentRadius
						* Math.sin(Math.PI / 2));
				pointList.add(point12);
				break;
			case 13:
				Point point13 = new Point();
				// From index 13 to 18 the frame is 6 o'clock. x = radius − c·sin(θ) moves left,
				// and y = radius + c·cos(θ) stays below the centre, climbing toward 9 o'clock as θ
				// grows.
				point13.positionX = (float) (radius - contentRadius
						* Math.sin(0.26179938779914913));
				point13.positionY = (float) (radius + contentRadius
						* Math.cos(0.26179938779914913));
				pointList.add(point13);
				break;
			case 14:
				Point point14 = new Point();
				point14.positionX = (float) (radius - contentRadius
						* Math.sin(0.5235987755982991));
				point14.positionY = (float) (radius + contentRadius
						* Math.cos(0.5235987755982991));
				pointList.add(point14);
				break;
			case 15:
				Point point15 = new Point();
				point15.positionX = (float) (radius - contentRadius
						* Math.sin(Math.PI / 4));
				point15.positionY = (float) (radius + contentRadius
						* Math.cos(Math.PI / 4));
				pointList.add(point15);
				break;
			case 16:
				Point point16 = new Point();
				point16.positionX = (float) (radius - contentRadius
						* Math.sin(1.0471975511965974));
				point16.positionY = (float) (radius + contentRadius
						* Math.cos(1.0471975511965974));
				pointList.add(point16);
				break;
			case 17:
				Point point17 = new Point();
				point17.positionX = (float) (radius - contentRadius
						* Math.sin(1.3089969389957474));
				point17.positionY = (float) (radius + contentRadius
						* Math.cos(1.3089969389957474));
				pointList.add(point17);
				break;
			case 18:
				Point point18 = new Point();
				point18.positionX = (float) (radius - contentRadius
						* Math.sin(Math.PI / 2));
				point18.positionY = (float) (radius + contentRadius
						* Math.cos(Math.PI / 2));
				pointList.add(point18);
				break;
			case 19:
				Point point19 = new Point();
				// From index 19 to 23 the frame is 9 o'clock. Both terms are subtracted, so the
				// points climb the left side toward index 0 at the top.
				point19.positionX = (float) (radius - contentRadius
						* Math.cos(0.26179938779915));
				point19.positionY = (float) (radius - contentRadius
						* Math.sin(0.26179938779915));
				pointList.add(point19);
				break;
			case 20:
				Point point20 = new Point();
				point20.positionX = (float) (radius - contentRadius
						* Math.cos(0.5235987755982991));
				point20.positionY = (float) (radius - contentRadius
						* Math.sin(0.5235987755982991));
				pointList.add(point20);
				break;
			case 21:
				Point point21 = new Point();
				point21.positionX = (float) (radius - contentRadius
						* Math.cos(Math.PI / 4));
				point21.positionY = (float) (radius - contentRadius
						* Math.sin(Math.PI / 4));
				pointList.add(point21);
				break;
			case 22:
				Point point22 = new Point();
				point22.positionX = (float) (radius - contentRadius
						* Math.cos(1.0471975511965974));
				point22.positionY = (float) (radius - contentRadius
						* Math.sin(1.0471975511965974));
				pointList.add(point22);
				break;
			case 23:
				Point point23 = new Point();
				point23.positionX = (float) (radius - contentRadius
						* Math.cos(1.3089969389957474));
				point23.positionY = (float) (radius - contentRadius
						* Math.sin(1.3089969389957474));
				pointList.add(point23);
				break;
			}

			Rect rect = new Rect();
			paint.getTextBounds(scaleText[i], 0, scaleText[i].length(), rect);
			// Centred on the anchor the same way as the other layouts, using integer half-width
			// and half-height offsets from getTextBounds.
			canvas.drawText(scaleText[i], pointList.get(i).positionX
					- rect.width() / 2,
					pointList.get(i).positionY + rect.height() / 2, paint);
		}

		return pointList;
	}

	/**
	 * Places thirty-one labels clockwise from the top in four runs. Indices 1 to 7 measure from 12
	 * o'clock, 8 to 15 from 3 o'clock, 16 to 23 from 6 o'clock, and 24 to 30 from 9 o'clock. No
	 * angle literal here is 0 or π/2, so no index after 0 falls exactly on an axis, and each run
	 * after the first begins at a small leftover angle, such as 0.0507 for index 8.
	 */
	private static List<Point> layoutThirtyOnePoints(String[] scaleText,
			Canvas canvas, Paint paint, float radius) {
		List<Point> pointList = new ArrayList<Point>();
		float contentRadius = radius - radius * 0.027624309f;
		// Reads scaleText[0] through scaleText[30], so the array needs at least thirty-one
		// entries.
		for (int i = 0; i < 31; i++) {
			switch (i) {
			case 0:
				Point point0 = new Point();
				point0.positionX = radius;
				point0.positionY = radius * 0.027624309f;
				pointList.add(point0);
				break;
			case 1:
				Point point1 = new Point();
				point1.positionX = (float) (radius + contentRadius
						* Math.sin(0.2026833970057931));
				// Within this run each angle literal exceeds the one before by about 0.2027
				// radians, so consecutive labels are evenly spaced. For radius 100, point 1 lands
				// at about (119.58, 4.75).
				point1.positionY = (float) (radius - contentRadius
						* Math.cos(0.2026833970057931));
				pointList.add(point1);
				break;
			case 2:
				Point point2 = new Point();
				point2.positionX = (float) (radius + contentRadius
						* Math.sin(0.4053667940115862));
				point2.positionY = (float) (radius - contentRadius
						* Math.cos(0.4053667940115862));
				pointList.add(point2);
				break;
			case 3:
				Point point3 = new Point();
				point3.positionX = (float) (radius + contentRadius
						* Math.sin(0.6080501910173794));
				point3.positionY = (float) (radius - contentRadius
						* Math.cos(0.6080501910173794));
				pointList.add(point3);
				break;
			case 4:
				Point point4 = new Point();
				point4.positionX = (float) (radius + contentRadius
						* Math.sin(0.8107335880231724));
				point4.positionY = (float) (radius - contentRadius
						* Math.cos(0.8107335880231724));
				pointList.add(point4);
				break;
			case 5:
				Point point5 = new Point();
				point5.positionX = (float) (radius + contentRadius
						* Math.sin(1.0134169850289656));
				point5.positionY = (float) (radius - contentRadius
						* Math.cos(1.0134169850289656));
				pointList.add(point5);
				break;
			case 6:
				Point point6 = new Point();
				point6.positionX = (float) (radius + contentRadius
						* Math.sin(1.216100382034759));
				point6.positionY = (float) (radius - contentRadius
						* Math.cos(1.216100382034759));
				pointList.add(point6);
				break;
			case 7:
				Point point7 = new Point();
				point7.positionX = (float) (radius + contentRadius
						* Math.sin(1.4187837790405518));
				point7.positionY = (float) (radius - contentRadius
						* Math.cos(1.4187837790405518));
				pointList.add(point7);
				break;
			case 8:
				Point point8 = new Point();
				// The frame switches to 3 o'clock: cos feeds x, sin feeds y, and both are added.
				// The small angle for index 8 places it just below the horizontal on the right
				// side.
				point8.positionX = (float) (radius + contentRadius
						* Math.cos(0.05067084925144827));
				point8.positionY = (float) (radius + contentRadius
						* Math.sin(0.05067084925144827));
				pointList.add(point8);
				break;
			case 9:
				Point point9 = new Point();
				point9.positionX = (float) (radius + contentRadius
						* Math.cos(0.25335424625724157));
				point9.positionY = (float) (radius + contentRadius
						* Math.sin(0.25335424625724157));
				pointList.add(point9);
				break;
			case 10:
				Point point10 = new Point();
				point10.positionX = (float) (radius + contentRadius
						* Math.cos(0.45603764326303464));
				point10.positionY = (float) (radius + contentRadius
						* Math.sin(0.45603764326303464));
				pointList.add(point10);
				break;
			case 11:
				Point point11 = new Point();
				point11.positionX = (float) (radius + contentRadius
						* Math.cos(0.6587210402688277));
				point11.positionY = (float) (radius + contentRadius
						* Math.sin(0.6587210402688277));
				pointList.add(point11);
				break;
			case 12:
				Point point12 = new Point();
				point12.positionX = (float) (radius + contentRadius
						* Math.cos(0.8614044372746212));
				point12.positionY = (float) (radius + contentRadius
						* Math.sin(0.8614044372746212));
				pointList.add(point12);
				break;
			case 13:
				Point point13 = new Point();
				point13.positionX = (float) (radius + contentRadius
						* Math.cos(1.0640878342804139));
				point13.positionY = (float) (radius + contentRadius
						* Math.sin(1.0640878342804139));
				pointList.add(point13);
				break;
			case 14:
				Point point14 = new Point();
				point14.positionX = (float) (radius + contentRadius
						* Math.cos(1.266771231286207));
				point14.positionY = (float) (radius + contentRadius
						* Math.sin(1.266771231286207));
				pointList.add(point14);
				break;
			case 15:
				Point point15 = new Point();
				point15.positionX = (float) (radius + contentRadius
						* Math.cos(1.4694546282919996));
				point15.positionY = (float) (radius + contentRadius
						* Math.sin(1.4694546282919996));
				pointList.add(point15);
				break;
			case 16:
				Point point16 = new Point();
				// From index 16 to 23 the frame is 6 o'clock. x = radius − c·sin(θ) moves left and
				// y = radius + c·cos(θ) stays below the centre, starting just left of the bottom.
				point16.positionX = (float) (radius - contentRadius
						* Math.sin(0.10134169850289654));
				point16.positionY = (float) (radius + contentRadius
						* Math.cos(0.10134169850289654));
				pointList.add(point16);
				break;
			case 17:
				Point point17 = new Point();
				point17.positionX = (float) (radius - contentRadius
						* Math.sin(0.3040250955086896));
				point17.positionY = (float) (radius + contentRadius
						* Math.cos(0.3040250955086896));
				pointList.add(point17);
				break;
			case 18:
				Point point18 = new Point();
				point18.positionX = (float) (radius - contentRadius
						* Math.sin(0.5067084925144831));
				point18.positionY = (float) (radius + contentRadius
						* Math.cos(0.5067084925144831));
				pointList.add(point18);
				break;
			case 19:
				Point point19 = new Point();
				point19.positionX = (float) (radius - contentRadius
						* Math.sin(0.7093918895202762));
				point19.positionY = (float) (radius + contentRadius
						* Math.cos(0.7093918895202762));
				pointList.add(point19);
				break;
			case 20:
				Point point20 = new Point();
				point20.positionX = (float) (radius - contentRadius
						* Math.sin(0.9120752865260693));
				point20.positionY = (float) (radius + contentRadius
						* Math.cos(0.9120752865260693));
				pointList.add(point20);
				break;
			case 21:
				Point point21 = new Point();
				point21.positionX = (float) (radius - contentRadius
						* Math.sin(1.1147586835318624));
				point21.positionY = (float) (radius + contentRadius
						* Math.cos(1.1147586835318624));
				pointList.add(point21);
				break;
			case 22:
				Point point22 = new Point();
				point22.positionX = (float) (radius - contentRadius
						* Math.sin(1.3174420805376554));
				point22.positionY = (float) (radius + contentRadius
						* Math.cos(1.3174420805376554));
				pointList.add(point22);
				break;
			case 23:
				Point point23 = new Point();
				point23.positionX = (float) (radius - contentRadius
						* Math.sin(1.5201254775434485));
				point23.positionY = (float) (radius + contentRadius
						* Math.cos(1.5201254775434485));
				pointList.add(point23);
				break;
			case 24:
				Point point24 = new Point();
				// From index 24 to 30 the frame is 9 o'clock. Both terms are subtracted, so the
				// points climb the upper-left side, and index 30 sits just left of the top, next
				// to index 0.
				point24.positionX = (float) (radius - contentRadius
						* Math.cos(0.15201254775434592));
				point24.positionY = (float) (radius - contentRadius
						* Math.sin(0.15201254775434592));
				pointList.add(point24);
				break;
			case 25:
				Point point25 = new Point();
				point25.positionX = (float) (radius - contentRadius
						* Math.cos(0.3546959447601372));
				point25.positionY = (float) (radius - contentRadius
						* Math.sin(0.3546959447601372));
				pointList.add(point25);
				break;
			case 26:
				Point point26 = new Point();
				point26.positionX = (float) (radius - contentRadius
						* Math.cos(0.5573793417659312));
				point26.positionY = (float) (radius - contentRadius
						* Math.sin(0.5573793417659312));
				pointList.add(point26);
				break;
			case 27:
				Point point27 = new Point();
				point27.positionX = (float) (radius - contentRadius
						* Math.cos(0.7600627387717243));
				point27.positionY = (float) (radius - contentRadius
						* Math.sin(0.7600627387717243));
				pointList.add(point27);
				break;
			case 28:
				Point point28 = new Point();
				point28.positionX = (float) (radius - contentRadius
						* Math.cos(0.9627461357775173));
				point28.positionY = (float) (radius - contentRadius
						* Math.sin(0.9627461357775173));
				pointList.add(point28);
				break;
			case 29:
				Point point29 = new Point();
				point29.positionX = (float) (radius - contentRadius
						* Math.cos(1.1654295327833113));
				point29.positionY = (float) (radius - contentRadius
						* Math.sin(1.1654295327833113));
				pointList.add(point29);
				break;
			case 30:
				Point point30 = new Point();
				point30.positionX = (float) (radius - contentRadius
						* Math.cos(1.3681129297891026));
				point30.positionY = (float) (radius - contentRadius
						* Math.sin(1.3681129297891026));
				pointList.add(point30);
				break;
			}

			Rect rect = new Rect();
			paint.getTextBounds(scaleText[i], 0, scaleText[i].length(), rect);
			canvas.drawText(scaleText[i], pointList.get(i).positionX
					- rect.width() / 2,
					pointList.get(i).positionY + rect.height() / 2, paint);
		}

		// The list holds all thirty-one anchors in label order. drawDial does not use it, and the
		// drawing has already happened on the canvas.
		return pointList;
	}
}
