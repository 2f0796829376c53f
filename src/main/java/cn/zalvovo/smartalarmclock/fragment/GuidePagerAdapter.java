/*
 * Pages the guide's pre-inflated views from GuideFragment.pages into the ViewPager, without
 * creating or caching any views of its own.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;

class GuidePagerAdapter extends android.support.v4.view.PagerAdapter {

    GuidePagerAdapter(GuideFragment guideFragment) {
        this.guideFragment = guideFragment;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public void startUpdate(View container) {
    }
    /**
     * 销毁position位置的界面
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(guideFragment.pages.get(position));
    }

    @Override
    public void finishUpdate(View container) {
    }

    /**
     * 初始化position位置的界面
     */
    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(guideFragment.pages.get(position));
        // The page view itself is returned as the key, which is why isViewFromObject can compare
        // by identity.
        return guideFragment.pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Parcelable saveState() {
        // No adapter state is saved, and restoreState ignores whatever it is given.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * 获得当前界面数
     */
    @Override
    public int getCount() {
        // Count follows pages, which GuideFragment also uses to size its dots array.
        return guideFragment.pages.size();
    }

    final GuideFragment guideFragment;
}
