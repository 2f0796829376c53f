/*
 * Shows a whole number as a row of digit images. The constructor reads a digit count (default 2)
 * and a big-size flag from the view's styled attributes. It then inflates the layout and adds that
 * many ImageViews to the inner container, so the count is fixed for the life of the view. setTime
 * splits a value into decimal digits and gives each ImageView the selected or the normal drawable
 * for its digit. setMarkIsVisiable shows or hides a separate mark image. setTime reads views 0 and
 * 1 for values under 100 and views 0 to 3 otherwise, so the configured count must cover the values
 * passed in.
 */
package cn.zalvovo.smartalarmclock.views.currenttimeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.Styleable;
import cn.zalvovo.smartalarmclock.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于在界面上显示一个阳历时间
 */
public class CurrtenGregorianCalendarView extends LinearLayout {

    /**
     * 定义一个父容器使数字View在其中显示
     */
    private LinearLayout container;
    /**
     * 选中时显示的标记
     */
    private ImageView markView;

    /**
     * Filled left to right by addDigitViews in the same order the views are added to the
     * container, so index 0 is the leftmost digit that setTime writes.
     */
    private List<ImageView> digitViews;

    public CurrtenGregorianCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The digit count defaults to 2, and the big-size (selected) flag to false.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                Styleable.current_time_lable);
        int digits = typedArray.getInteger(Styleable.current_time_lable_lable_count, 2);
        boolean lableIsSelected = typedArray.getBoolean(Styleable.current_time_lable_lable_big_size, false);
        // The attributes are already copied into locals, so the TypedArray can be recycled before
        // the views are built.
        typedArray.recycle();
        initViews(digits, lableIsSelected);
    }

    /**
     * The list must exist and the layout must be inflated into this view before addDigitViews
     * runs, because that method adds to both the list and the container found here.
     */
    private void initViews(int digits, boolean isSelected) {
        digitViews = new ArrayList<>();
        LayoutInflater.from(getContext()).inflate(
                R.layout.currten_gregorian_calendar_view, this);
        container = (LinearLayout) findViewById(R.id.time_container);
        markView = (ImageView) findViewById(R.id.time_mark);
        addDigitViews(digits, isSelected);
    }

    /**
     * A digit outside 0..9 matches no case and leaves the view's current image unchanged. For
     * example, digit 7 with isSelected true gets digital_selected_7, and with false gets
     * digital_normal_7.
     */
    private void setDigitImage(ImageView view, int digit, boolean isSelected) {
        switch (digit) {
            case 0:
                if (isSelected) {
                    view.setImageResource(R.drawable.digital_selected_0);
                } else {
                    view.setImageResource(R.drawable.digital_normal_0);
                }
                break;
            case 1:
                if (isSelected) {
                    view.setImageResource(R.drawable.digital_selected_1);
                } else {
                    view.setImageResource(R.drawable.digital_normal_1);
                }
                break;
            case 2:
                if (isSelected) {
                    view.setImageResource(R.drawable.digital_selected_2);
                } else {
                    view.setImageResource(R.drawable.digital_normal_2);
                }
                break;
            case 3:
                if (isSelected) {
                    view.setImageResource(R.drawable.digital_selected_3);
                } else {
                    view.setImageResource(R.drawable.digital_normal_3);
                }
                break;
            case 4:
                if (isSelected) {
                    view.setImageResource(R.drawable.digital_selected_4);
                } else {
                    view.setImageResource(R.drawable.digital_normal_4);
                }
                break;
            case 5:
                if (isSelected) {
                    view.setImageResource(R.drawable.digital_selected_5);
                } else {
                    view.setImageResource(R.drawable.digital_normal_5);
                }
                break;
            case 6:
                if (isSelected) {
                    view.setImageResource(R.drawable.digital_selected_6);
                } else {
                    view.setImageResource(R.drawable.digital_normal_6);
                }
                break;
            case 7:
                if (isSelected) {
                    view.setImageResource(R.drawable.digital_selected_7);
                } else {
                    view.setImageResource(R.drawable.digital_normal_7);
                }
                break;
            case 8:
                if (isSelected) {
                    view.setImageResource(R.drawable.digital_selected_8);
                } else {
                    view.setImageResource(R.drawable.digital_normal_8);
                }
                break;
            case 9:
                if (isSelected) {
                    view.setImageResource(R.drawable.digital_selected_9);
                } else {
                    view.setImageResource(R.drawable.digital_normal_9);
                }
                break;
        }
    }

    /**
     * Each digit view is 30x35 dp when the big-size flag was set and 20x25 dp otherwise, converted
     * through DisplayUtils.dpToPx. FIT_XY stretches each drawable to exactly that box. With digits
     * 0 or less, no views are added.
     */
    private void addDigitViews(int digits, boolean isSelected) {
        for (int i = 0; i < digits; i++) {
            ImageView digitView = new ImageView(getContext());
            if (isSelected) {
                digitView.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils
                        .dpToPx(getContext(), 30.0F),
                        DisplayUtils.dpToPx(getContext(), 35.0F)));
                digitView.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                digitView.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils
                        .dpToPx(getContext(), 20.0F),
                        DisplayUtils.dpToPx(getContext(), 25.0F)));
                digitView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            container.addView(digitView);
            digitViews.add(digitView);
        }
    }

    /**
     * 设置该项目是否被选中
     */
    public void setMarkIsVisiable(boolean isVisibale) {
        // INVISIBLE, unlike GONE, keeps the mark's space in the layout, so toggling the mark does
        // not shift the digits.
        if (isVisibale) {
            markView.setVisibility(View.VISIBLE);
        } else {
            markView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置要显示的数字
     */
    public void setTime(int time, boolean isSelected) {
        // Values under 100 fill two views with a leading zero, e.g. 7 gives 0 and 7 and 45 gives 4
        // and 5. Other values fill four views. For example, 2024 gives 2024/1000=2, 24/100=0,
        // 24/10=2 and 4. A value from 100 to 999 gets a leading zero, e.g. 365 becomes 0,3,6,5.
        // The four-digit branch needs at least four digit views, or get(2) throws.
        if (time < 100) {
            int bits = 10;
            int index1 = time / bits;
            int index2 = time % bits;
            setDigitImage(digitViews.get(0), index1, isSelected);
            setDigitImage(digitViews.get(1), index2, isSelected);

        } else {
            int bits0 = 1000;
            int bits1 = 100;
            int bits2 = 10;
            int index1 = time / bits0;
            int index2 = (time % bits0) / bits1;
            int index3 = (time % bits1) / bits2;
            int index4 = time % bits2;
            setDigitImage(digitViews.get(0), index1, isSelected);
            setDigitImage(digitViews.get(1), index2, isSelected);
            setDigitImage(digitViews.get(2), index3, isSelected);
            setDigitImage(digitViews.get(3), index4, isSelected);
        }
    }
}
