/*
 * Caches the text and check image of one dialog row and redraws them from a Ringtone: the name as
 * text, and the on or off drawable chosen by the checked flag.
 */
package cn.zalvovo.smartalarmclock.views.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.model.Ringtone;

class ItemViewHolder {

    private TextView textView;
    private ImageView checkImage;

    public ItemViewHolder(View view) {
        textView = (TextView)view.findViewById(R.id.alarm_dialog_item_text);
        checkImage = (ImageView)view.findViewById(R.id.alarm_dialog_item_image);
    }

    /**
     * Both branches set an image, so a recycled row never keeps the previous row's check state.
     */
    public void bind(Ringtone item) {
        textView.setText(item.ringtoneName);
        if (item.checked) {

            checkImage.setImageResource(R.drawable.alarm_dialog_on);
        }
        else {
            checkImage.setImageResource(R.drawable.alarm_dialog_off);
        }
    }
}
