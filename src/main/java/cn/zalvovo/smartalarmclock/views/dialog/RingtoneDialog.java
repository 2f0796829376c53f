/*
 * Ringtone picker built on BaseDialog. Each show loads the ringtones through RingtoneLoader,
 * checks the first one and lists them with ItemAdapter. RingtoneItemClickListener previews a
 * tapped row, and RingtoneClickListener saves or cancels.
 */
package cn.zalvovo.smartalarmclock.views.dialog;

import android.content.Context;

import cn.zalvovo.smartalarmclock.model.Ringtone;
import cn.zalvovo.smartalarmclock.util.RingtoneLoader;

import java.util.ArrayList;
import java.util.List;

public class RingtoneDialog extends BaseDialog {

    List<Ringtone> items = new ArrayList<Ringtone>();
    ItemAdapter adapter;
    public RingtoneDialog(Context context, int theme) {
        super(context,theme);
    }

    /**
     * Row 0 is checked before the list is copied, so the objects shared with the adapter start
     * with the first ringtone selected. A null or empty list leaves the dialog empty.
     */
    private void setItems(List<Ringtone> ringtones) {

       if  (ringtones != null && ringtones.size() !=0) {

           ringtones.get(0).checked = true;
       }

        items.clear();
        if  (ringtones != null && ringtones.size() !=0) {

            items.addAll(ringtones);
            adapter.addItems(ringtones);
        }
    }

    @Override
    public void show() {

        super.show();
        adapter = new ItemAdapter();
        setAdapter(adapter);
        setItemClickListener(new RingtoneItemClickListener(this));
        setButtonListener(new RingtoneClickListener(this));
        setTitleText("选择系统铃声");
        setItems(RingtoneLoader.loadRingtones(getContext()));
    }
}
