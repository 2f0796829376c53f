/*
 * Receives the result of UpdateChecker. When a newer version exists, it shows an update dialog
 * with the version description and no progress bar, then wires its buttons to CancelUpdateListener
 * and ConfirmUpdateListener. When there is no update, nothing happens.
 */
package cn.zalvovo.smartalarmclock.conpoment;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.model.VersionInfo;
import cn.zalvovo.smartalarmclock.util.UpdateListener;
import cn.zalvovo.smartalarmclock.views.dialog.UpdateDialog;

public class UpdateCheckListener implements UpdateListener {

    /**
     * Read by CancelUpdateListener to finish this activity when a forced update is refused.
     */
    final MainActivity activity;

    public UpdateCheckListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateAvailable(VersionInfo versionInfo) {
        final UpdateDialog updateDialog = new UpdateDialog(activity, R.style.version_dialog);
        updateDialog.show();

        updateDialog.setMessage(versionInfo.versionDesc);
        updateDialog.hideProgress();

        updateDialog.setCancelListener(new CancelUpdateListener(this, versionInfo, updateDialog));
        updateDialog.setSureListener(new ConfirmUpdateListener(this, versionInfo));
    }

    @Override
    public void onNoUpdate() {

    }
}
