/*
 * A Runnable that defers showing the period dial until whoever posted it runs it.
 */
package cn.zalvovo.smartalarmclock.fragment;

import cn.zalvovo.smartalarmclock.fragment.base.FragmentSwitcher;

/**
 * Posted from view creation: shows the first dial in R.id.container once the view is attached.
 */
class DelayedInitTask implements Runnable {
    final MainFragment owner;

    DelayedInitTask(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // getActivity is read when the task runs, not when it is built.
        FragmentSwitcher.showPeriodFragment(owner.getActivity());
    }
}
