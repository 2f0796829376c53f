/*
 * Action bar whose title, back area and existing actions all send clicks to one BackClickListener,
 * which passes back presses to the fragment given to setup. Until setup is called, clicks do
 * nothing.
 */
package cn.zalvovo.smartalarmclock.views.actionbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.zalvovo.smartalarmclock.fragment.base.BaseFragment;

public class NormalActionBar extends ActionBar {

    /**
     * Read by BackClickListener; null until setup is called.
     */
    BaseFragment fragment;
    public NormalActionBar(Context context) {
        super(context);
        init(context);
    }

    public NormalActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NormalActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private OnClickListener createClickListener() {

        return  new BackClickListener(this);
    }

    public void init(Context context) {

        setListener(createClickListener());
    }

    public void setup(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
