package cn.zalvovo.smartalarmclock.fragment;

import android.support.v4.view.ViewPager;

import cn.zalvovo.smartalarmclock.R;

class GuidePageListener implements ViewPager.OnPageChangeListener {

    GuidePageListener(GuideFragment guideFragment) {
        this.guideFragment = guideFragment;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Selects dot arg0 and resets every other dot; arg0 must be below dots.length. For
        // example, arg0 1 of 3 leaves dots 0 and 2 normal.
        for (int i = 0; i < guideFragment.dots.length; i++) {
            guideFragment.dots[arg0].setBackgroundResource(R.drawable.point_selected);

            if (arg0 != i) {
                guideFragment.dots[i].setBackgroundResource(R.drawable.point_nomal);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    final GuideFragment guideFragment;
}
