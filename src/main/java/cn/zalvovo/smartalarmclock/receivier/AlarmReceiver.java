/*
 * Handles the alarm broadcast. When the intent's action matches, it opens the alarm database,
 * plays the chosen ringtone through the shared SoundPlayer, starts BellActivity in a new task with
 * the same ringtone index, and then asks AlarmScheduler to reschedule all alarms. playRingtone
 * maps one integer onto either the list RingtoneLoader returns or the bundled raw sounds, so an
 * index saved while the system list had a different length lands on a different sound. When the
 * "everyday" extra is zero, the ringing and activity steps are skipped, but rescheduling still
 * runs.
 */
package cn.zalvovo.smartalarmclock.receivier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.alarm.AlarmScheduler;
import cn.zalvovo.smartalarmclock.model.Ringtone;
import cn.zalvovo.smartalarmclock.util.RingtoneLoader;
import cn.zalvovo.smartalarmclock.util.SoundPlayer;
import cn.zalvovo.smartalarmclock.util.db.AlarmDbHelper;
import cn.zalvovo.smartalarmclock.fragment.base.BellActivity;

import java.util.List;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * ringtoneIndex indexes the system ringtones first, then the bundled raw ones. With 10 system
     * ringtones, 12 plays ring_2, and anything past ring_6 plays nothing.
     */
    private void playRingtone(Context context,int ringtoneIndex) {

        // The list is loaded again on every alarm, so its size at ring time decides where the raw
        // ringtones begin.
        List<Ringtone> systemRingtones = RingtoneLoader.loadRingtones(context);
        if (ringtoneIndex < systemRingtones.size()) {

            SoundPlayer.getInstance().playUri(context,systemRingtones.get(ringtoneIndex).ringtoneUri);
        }
        else {

            // indices past the system ringtones select the bundled raw ringtones
            switch (ringtoneIndex - systemRingtones.size()) {
                case 0:
                    SoundPlayer.getInstance().playResource(context,R.raw.ring_0);
                    break;
                case 1:
                    SoundPlayer.getInstance().playResource(context,R.raw.ring_1);
                    break;
                case 2:
                    SoundPlayer.getInstance().playResource(context,R.raw.ring_2);
                    break;
                case 3:
                    SoundPlayer.getInstance().playResource(context,R.raw.ring_3);
                    break;
                case 4:
                    SoundPlayer.getInstance().playResource(context,R.raw.ring_4);
                    break;
                case 5:
                    SoundPlayer.getInstance().playResource(context,R.raw.ring_5);
                    break;
                case 6:
                    SoundPlayer.getInstance().playResource(context,R.raw.ring_6);
                    break;
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        // Only broadcasts carrying this exact action string are handled; any other action does
        // nothing, not even a reschedule.
        if(action.equals("alarm.receivier.AlarmReceiver")) {
            AlarmDbHelper.setup(context, "alarm.db3");
            // A missing extra defaults to 0, which is the first system ringtone when the loader
            // returns any.
            int ringtoneIndex = intent.getIntExtra("alarmRingType",0);
            // A missing extra defaults to 1, which counts as ringing.
            int everyday = intent.getIntExtra("everyday",1);
            if (everyday != 0) {
                //start ring
                playRingtone(context, ringtoneIndex);
                //start activity
                Intent bellIntent = new Intent(context, BellActivity.class);
                bellIntent.putExtra("bell_activity_key", ringtoneIndex);
                // A receiver context is not an activity, so FLAG_ACTIVITY_NEW_TASK is required for
                // startActivity to work from here.
                bellIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(bellIntent);
            }
            // Runs for every handled broadcast, including those with everyday set to 0.
            AlarmScheduler.getInstance().rescheduleAll(context);
        }
    }
}
