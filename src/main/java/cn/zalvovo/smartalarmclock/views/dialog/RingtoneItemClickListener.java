/*
 * Single-choice selection for RingtoneDialog that also previews the sound: the tapped row becomes
 * the only checked one, the list redraws, and SoundPlayer plays that row's URI.
 */
package cn.zalvovo.smartalarmclock.views.dialog;

import android.view.View;
import android.widget.AdapterView;

import cn.zalvovo.smartalarmclock.util.SoundPlayer;

class RingtoneItemClickListener implements AdapterView.OnItemClickListener{

    final RingtoneDialog dialog;
    RingtoneItemClickListener(RingtoneDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        for(int i = 0; i< dialog.items.size(); i++) {

            if (i == position) {
                dialog.items.get(i).checked = true;
            }
            else {
                dialog.items.get(i).checked = false;
            }
        }
        dialog.adapter.notifyDataSetChanged();
        // Goes through the SoundPlayer singleton, the same one RingtoneClickListener stops, so the
        // buttons can end this preview.
        SoundPlayer.getInstance().playUri(dialog.getContext(),dialog.items.get(position).ringtoneUri);

    }
}
