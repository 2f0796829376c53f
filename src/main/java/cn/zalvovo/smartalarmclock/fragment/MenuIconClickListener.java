/*
 * Opens the main screen's overflow popup, anchored to its menu icon.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.view.View;

/**
 * Shows the owning fragment's popup menu under the menu icon.
 */
class MenuIconClickListener implements View.OnClickListener {
    final MainFragment owner;

    MenuIconClickListener(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Drops down below the icon's bottom-left corner, which is PopupWindow's default
        // placement.
        owner.menuPopup.showAsDropDown(owner.menuIcon);
    }
}
