/*
 * Tracks one pull of the rope with a single flag, which the trigger sets and which each drag start
 * and each release clear.
 */
package cn.zalvovo.smartalarmclock.fragment;

import cn.zalvovo.smartalarmclock.views.curtain.CurtainCallback;

/**
 * Rope callback: letting go after the rope reached the refresh band sets the label to the current
 * time. Pulling back above the band cancels it.
 */
class CurtainListenerImpl implements CurtainCallback {
    final MainFragment owner;
    // 是否已拉到刷新触发点
    boolean refreshReached;

    CurtainListenerImpl(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDragStart() {
        // Cleared so that a trigger from an earlier drag cannot carry over into this one.
        refreshReached = false;
    }

    @Override
    public void onRefreshTrigger() {
        refreshReached = true;
    }

    @Override
    public void onRelease() {
        if (refreshReached) {
            // Cleared first, so a second release without a new trigger does nothing.
            refreshReached = false;
            // The time is stored before the label is redrawn; otherwise the label would show the
            // old time.
            owner.setCurrentTime(System.currentTimeMillis());
            owner.updateTimeLabel();
        }
    }
}
