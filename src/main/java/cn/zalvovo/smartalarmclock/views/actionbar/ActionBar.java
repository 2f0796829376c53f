/*
 * Custom title bar that inflates R.layout.action_bar into itself and keeps references to the back
 * area, back icon, back logo, marquee title and a row of action views. Each constructor calls
 * initViews, so the child fields are set before any setter runs. Subclasses such as
 * NormalActionBar add click handling through setListener, which reaches only the title, the back
 * area and the action views that exist at the time of the call.
 */
package cn.zalvovo.smartalarmclock.views.actionbar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zalvovo.smartalarmclock.R;

import org.aurora.library.views.text.MarqueeTextView;

public class ActionBar extends RelativeLayout {

    protected MarqueeTextView titleView;
    protected LinearLayout actionLayout;
    private LinearLayout backLayout;
    private ImageView backImage;
    private ImageView backLogoImage;

    public ActionBar(Context context) {
        super(context);
        initViews();
    }

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Inflates the layout with this view as its root, then looks up the children by id. The casts
     * throw ClassCastException if the layout's views are of other types.
     */
    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.action_bar, this);
        backLayout = (LinearLayout)findViewById(R.id.back_layout);
        backImage = (ImageView)findViewById(R.id.imageview_back);
        backLogoImage = (ImageView)findViewById(R.id.back_layout_logo);
        titleView = (MarqueeTextView)findViewById(R.id.textview_actoin);
        actionLayout = (LinearLayout)findViewById(R.id.layout_action);
    }

    public void addAction(View view) {
        actionLayout.addView(view);

    }

    /**
     * An index with no child makes getChildAt return null, and the exception that follows is
     * swallowed, so such a call does nothing.
     */
    public void setActionVisibility(int index, int visibility) {
        try {
            actionLayout.getChildAt(index).setVisibility(visibility);
        }
        catch (Exception e) {
        }
    }

    public void setBackImageLayoutListener(OnClickListener listener) {
        backLayout.setOnClickListener(listener);
    }

    public void setBarBackgroundColor(int color) {
        findViewById(R.id.action_bar_layout).setBackgroundDrawable(new ColorDrawable(color));
    }

    public void setBarBackgroundResous(int resID) {
        findViewById(R.id.action_bar_layout).setBackgroundResource(resID);
    }

    /**
     * Actions added later through addAction do not get this listener, so add them first. One
     * listener serves every view, so it has to tell them apart by id.
     */
    public void setListener(OnClickListener listener) {
        titleView.setOnClickListener(listener);
        backLayout.setOnClickListener(listener);
        int size = actionLayout.getChildCount();
        for (int i=0; i< size; i++) {
            actionLayout.getChildAt(i).setOnClickListener(listener);
        }
    }

    /**
     * Both variants replace the back icon's background; this one hides the logo beside it, while
     * setSecondBackImageViewBackground shows it.
     */
    public void setMainBackImageViewBackground(int res) {
        backImage.setBackgroundResource(res);
        backLogoImage.setVisibility(View.GONE);
    }

    public void setSecondBackImageViewBackground(int res) {
        backImage.setBackgroundResource(res);
        backLogoImage.setVisibility(View.VISIBLE);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

}
