/*
 * Button handler for RingtoneDialog. Cancel closes the dialog and stops any preview. Sure stores
 * the checked row's index as the default alarm's ringtoneIndex, makes that row's URI the system
 * default alarm sound, and stops the preview.
 */
package cn.zalvovo.smartalarmclock.views.dialog;

import android.media.RingtoneManager;
import android.util.Log;
import android.view.View;

import cn.zalvovo.smartalarmclock.util.AppConfig;
import cn.zalvovo.smartalarmclock.util.SoundPlayer;

class RingtoneClickListener implements View.OnClickListener {

    final RingtoneDialog dialog;
    RingtoneClickListener(RingtoneDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {

        if (view == dialog.cancelButton) {

            dialog.dismiss();
            SoundPlayer.getInstance().stop();
        }
        else if( view == dialog.sureButton) {

            RingtoneManager ringtoneMgr = new RingtoneManager(dialog.getContext());
            // The stored index is a position in RingtoneLoader's list, and AlarmReceiver reads it
            // back against a freshly loaded list. If no row is checked, nothing is saved.
            for(int i = 0; i< dialog.items.size(); i++) {

                if(dialog.items.get(i).checked) {
                    AppConfig.defaultAlarm.ringtoneIndex = i;
                    ringtoneMgr.setActualDefaultRingtoneUri(dialog.getContext(),
                            RingtoneManager.TYPE_ALARM, dialog.items.get(i).ringtoneUri);
                    SoundPlayer.getInstance().stop();
                    Log.e("777", dialog.items.size()+"onSelectionChanged:"+AppConfig.defaultAlarm.ringtoneIndex);
                }
            }
            dialog.dismiss();
        }
    }
}
