package cn.zalvovo.smartalarmclock.fragment;

import android.view.View;

/**
 * Click handler that keeps the owning fragment and calls toggle() on its sliding menu.
 */
class MenuButtonListener implements View.OnClickListener{
    final MainFragment owner;

    MenuButtonListener(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.menu.toggle();
    }
}
