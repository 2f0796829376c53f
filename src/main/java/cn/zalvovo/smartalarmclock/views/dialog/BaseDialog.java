/*
 * Base dialog shared by the ringtone and period pickers. It shows R.layout.base_dialog_view with a
 * title, an icon, a list and sure/cancel buttons, and its setters forward to those views. The view
 * fields are filled in onCreate, so every setter must run after the dialog has been created;
 * subclasses do this by calling super.show() first, which creates the dialog. Both buttons share
 * one listener, which tells them apart by comparing the clicked view with the protected button
 * fields.
 */
package cn.zalvovo.smartalarmclock.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.util.DisplayUtils;

public class BaseDialog extends Dialog {

    protected TextView titleView;
    protected ImageView iconView;
    protected ListView listView;
    protected Button sureButton;
    protected Button cancelButton;

    public BaseDialog(Context context, int theme) {
        super(context,theme);
    }

    private void initViews() {

        titleView = (TextView)(findViewById(R.id.alarm_dialog_title));
        iconView = (ImageView)(findViewById(R.id.alarm_dialog_icon));
        listView = (ListView)(findViewById(R.id.alarm_dialog_list_view));
        sureButton = (Button)(findViewById(R.id.alarm_dialog_sure));
        cancelButton = (Button)(findViewById(R.id.alarm_dialog_cancel));
        LinearLayout layout = (LinearLayout)(findViewById(R.id.alarm_dialog_layout));
        // wh[0] is used as a width and wh[1] as a height. For example, with {1080, 1920} the list
        // gets height 1920/2 = 960 and the outer layout gets width 1080*4/5 = 864, using integer
        // division.
        Integer [] wh = DisplayUtils.getScreenSize(getContext());
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,wh[1]/2);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(wh[0]*4/5, ViewGroup.LayoutParams.WRAP_CONTENT);
        listView.setLayoutParams(params1);
        layout.setLayoutParams(params2);
    }

    public void setIcon(int res) {

        iconView.setImageResource(res);
    }
    public void setButtonListener(View.OnClickListener listener) {
        sureButton.setOnClickListener(listener);
        cancelButton.setOnClickListener(listener);
    }

    public void setItemClickListener(ListView.OnItemClickListener listener) {

        listView.setOnItemClickListener(listener);
    }

    public void setAdapter(BaseAdapter adapter) {

        listView.setAdapter(adapter);
    }

    public void setTitleText(String title) {

        titleView.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_dialog_view);
        // initViews has to follow setContentView because it looks the views up in that layout.
        initViews();
    }

    /**
     * Writes into the custom title view instead of calling super, so the window's own title is
     * never set.
     */
    @Override
    public void setTitle(int resID) {
        titleView.setText(resID);
    }

}
