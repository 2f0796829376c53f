/*
 * Shared click handler for a NormalActionBar: a click on the back area calls goBack on the bar's
 * fragment once setup has attached one.
 */
package cn.zalvovo.smartalarmclock.views.actionbar;

import android.view.View;

import cn.zalvovo.smartalarmclock.R;

class BackClickListener implements View.OnClickListener {

    final NormalActionBar bar;

    BackClickListener(NormalActionBar bar) {
        this.bar = bar;
    }
    @Override
    public void onClick(View view) {
        if (bar.fragment != null) {
            if (view.getId() == R.id.back_layout) {

                bar.fragment.goBack();
            }
        }
    }
}
