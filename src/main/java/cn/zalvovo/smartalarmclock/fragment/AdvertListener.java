/*
 * Opens the recommend fragment through FragmentSwitcher, passing the owning MainFragment, when the
 * advert grid's callback runs.
 */
package cn.zalvovo.smartalarmclock.fragment;

import cn.zalvovo.smartalarmclock.fragment.base.FragmentSwitcher;

class AdvertListener implements ActionCallback {
    final MainFragment owner;

    AdvertListener(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        FragmentSwitcher.openRecommendFragment(owner);
    }
}
