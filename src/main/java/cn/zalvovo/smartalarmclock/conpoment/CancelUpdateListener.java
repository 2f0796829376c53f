/*
 * Handles the cancel button of the update dialog. For a forced update it closes the dialog, logs
 * an event through TCAgent and finishes the activity that started the check; otherwise it only
 * closes the dialog.
 */
package cn.zalvovo.smartalarmclock.conpoment;

import android.view.View;

import cn.zalvovo.smartalarmclock.model.VersionInfo;
import cn.zalvovo.smartalarmclock.views.dialog.UpdateDialog;

import com.tendcloud.tenddata.TCAgent;

class CancelUpdateListener implements View.OnClickListener {

    private final UpdateCheckListener parent;
    private final VersionInfo info;
    private final UpdateDialog dialog;

    CancelUpdateListener(final UpdateCheckListener parent, final VersionInfo info, final UpdateDialog dialog) {
        this.parent = parent;
        this.info = info;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // An isUpdate of 1 marks the update as mandatory; any other value counts as optional.
        if (info.isUpdate == 1) {
            dialog.dismiss();
            TCAgent.onEvent(view.getContext(), "用户取消强制更新");
            parent.activity.finish();
        } else {
            dialog.dismiss();
        }
    }
}
