/*
 * A transparent RelativeLayout that inflates a curtain layout and scrolls it vertically to follow
 * a pull on its rope. At rest it is scrolled by three quarters of the rope's height, an offset set
 * by tasks posted on the rope once it has a height. CurtainTouchListener moves it while dragging
 * and calls animateScroll on release. computeScroll then steps a Scroller with a bounce curve
 * frame by frame. The package-private fields are the drag state that the listener and tasks share
 * with this view.
 */
package cn.zalvovo.smartalarmclock.views.curtain;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import cn.zalvovo.smartalarmclock.R;

/**
 * 拉动绳子刷新的窗帘效果View
 */
public class CurtainView extends RelativeLayout {

    /**
     * Uses a BounceInterpolator, so the return to rest ends with a bounce.
     */
    private Scroller scroller;
    ImageView rope;
    /**
     * 默认刚初始化时的偏移量
     */
    int restOffset = 0;
    /**
     * 手指触摸该view时的Y坐标(手指接触到屏幕)
     */
    int touchStartY = 0;
    /**
     * 触摸view时的实时Y坐标
     */
    int touchY = 0;
    /**
     * touchY与touchStartY之间的差值
     */
    int dragDistance = 0;
    /**
     * 是否正在移动,平滑移动时为true,静止时为false
     */
    boolean scrolling = false;
    /**
     * 平滑移动时持续的时间(毫秒)
     */
    int duration = 1000;
    /**
     * 松手时的状态,0为默认,1为松手刷新
     */
    int state = 0;
    CurtainCallback listener;

    public CurtainView(Context context) {
        super(context);
        init(context);
    }

    public CurtainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CurtainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private OnTouchListener createTouchListener() {
        return new CurtainTouchListener(this);
    }

    private void init(Context context) {
        BounceInterpolator interpolator = new BounceInterpolator();
        scroller = new Scroller(context, interpolator);
        setBackgroundColor(Color.argb(0, 0, 0, 0));
        // The layout is inflated without a parent and then added to this view. The rope's task is
        // posted before it is attached, so it is queued and runs once the rope can report its
        // height.
        View view = LayoutInflater.from(context).inflate(
                R.layout.curtain_layout, null);
        rope = (ImageView) view.findViewById(R.id.curtain_rope);
        rope.post(new ScrollToStartTask(this));
        addView(view);
        rope.setOnTouchListener(createTouchListener());
    }

    public void setListener(CurtainCallback callback) {
        this.listener = callback;
    }

    /**
     * 平滑滚动
     *
     * @param startY   开始时的y坐标
     * @param dy       y方向的移动距离
     * @param duration 持续时间
     */
    public void animateScroll(int startY, int dy, int duration) {
        // scrolling is set first so the touch listener ignores input from this moment on.
        scrolling = true;
        scroller.startScroll(0, startY, 0, dy, duration);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // While the Scroller still has offsets left, each frame scrolls to them and postInvalidate
        // schedules another computeScroll. Once it finishes, scrolling goes false and touches are
        // accepted again.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
            scrolling = true;
        } else {
            scrolling = false;
        }
        super.computeScroll();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // Any change in window visibility, including to hidden, re-posts the task that snaps the
        // curtain back to its rest offset.
        super.onWindowVisibilityChanged(visibility);
        rope.post(new ScrollOnVisibleTask(this));
    }
}
