/*
 * Handles the confirm button of the update dialog by logging an event through TCAgent and opening
 * the version's download URL in another app. The activity stays open whether or not the update is
 * mandatory.
 */
package cn.zalvovo.smartalarmclock.conpoment;

import android.view.View;

import cn.zalvovo.smartalarmclock.model.VersionInfo;
import cn.zalvovo.smartalarmclock.util.AppUtils;

import com.tendcloud.tenddata.TCAgent;

class ConfirmUpdateListener implements View.OnClickListener {

    private final UpdateCheckListener parent;
    private final VersionInfo info;

    ConfirmUpdateListener(final UpdateCheckListener parent, final VersionInfo info) {
        this.parent = parent;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        TCAgent.onEvent(view.getContext(), "用户点击强制更新");
        AppUtils.openUrl(view.getContext(), info.downloadUrl);
    }
}
