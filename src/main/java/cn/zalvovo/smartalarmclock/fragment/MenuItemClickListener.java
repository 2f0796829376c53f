/*
 * Every entry of the popup menu shares this listener; depending on the id, it opens a page through
 * FragmentSwitcher, shares text through AppUtils or starts an update check through UpdateChecker.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.view.View;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.conpoment.MainActivity;
import cn.zalvovo.smartalarmclock.conpoment.UpdateCheckListener;
import cn.zalvovo.smartalarmclock.fragment.base.FragmentSwitcher;
import cn.zalvovo.smartalarmclock.util.AppUtils;
import cn.zalvovo.smartalarmclock.util.UpdateChecker;

/**
 * Handles the popup menu items by view id, then closes the popup.
 */
class MenuItemClickListener implements View.OnClickListener {
    final MainFragment owner;

    MenuItemClickListener(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // An id with no case does nothing except close the popup.
        switch (v.getId()) {
            case R.id.pop_recommend:
                FragmentSwitcher.openRecommendFragment(owner);
                break;
            case R.id.pop_share:
                AppUtils.shareText(owner.getActivity(), owner.getResources().getString(R.string.share_something));
                break;
            case R.id.pop_help:
                FragmentSwitcher.openHelpFragment(owner);
                break;
            case R.id.pop_about_us:
                FragmentSwitcher.openAboutFragment(owner);
                break;
            case R.id.pop_version_update:
                // The cast requires the host to be a MainActivity; any other host throws
                // ClassCastException here, before the check starts.
                UpdateChecker.checkForUpdate(owner.getActivity(),
                        new UpdateCheckListener((MainActivity) owner.getActivity()));
                break;
        }
        // Runs for every id, known or not, after the chosen action has started.
        owner.menuPopup.dismiss();
    }
}
