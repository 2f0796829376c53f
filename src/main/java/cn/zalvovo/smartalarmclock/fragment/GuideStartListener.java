package cn.zalvovo.smartalarmclock.fragment;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.zalvovo.smartalarmclock.R;

class GuideStartListener implements android.view.View.OnClickListener {

    GuideStartListener(GuideFragment guideFragment) {
        this.guideFragment = guideFragment;
    }

    @Override
    public void onClick(View v) {
        // The back stack is popped first. Then a transaction with a new MainFragment for R.id.main
        // is built on getFragmentManager().
        guideFragment.popBackStackTo(getClass().getName());
        FragmentTransaction transaction = guideFragment.getFragmentManager().beginTransaction();
        transaction.add(R.id.main, new MainFragment());
        transaction.commit();
    }

    final GuideFragment guideFragment;
}
