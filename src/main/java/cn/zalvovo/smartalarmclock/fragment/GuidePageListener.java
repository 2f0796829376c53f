package cn.zalvovo.smartalarmclock.fragment;

import android.support.v4.view.ViewPager;

import cn.zalvovo.smartalarmclock.R;

class GuidePageListener implements ViewPager.OnPageChangeListener {

    GuidePageListener(GuideFragment guideFragment) {
        this.guideFragment = guideFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Selects dot position and resets every other dot; position must be below dots.length.
        // For example, position 1 of 3 leaves dots 0 and 2 normal.
        for (int i = 0; i < guideFragment.dots.length; i++) {
            guideFragment.dots[position].setBackgroundResource(R.drawable.point_selected);

            if (position != i) {
                guideFragment.dots[i].setBackgroundResource(R.drawable.point_nomal);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    final GuideFragment guideFragment;
}
