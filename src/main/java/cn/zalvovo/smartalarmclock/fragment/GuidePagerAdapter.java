package cn.zalvovo.smartalarmclock.fragment;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Serves GuideFragment's fixed pages list. Positions index straight into it, so the list must not
 * change while the pager uses it.
 */
class GuidePagerAdapter extends android.support.v4.view.PagerAdapter {

    GuidePagerAdapter(GuideFragment guideFragment) {
        this.guideFragment = guideFragment;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public void startUpdate(View arg0) {
    }
    /**
     * 销毁position位置的界面
     */
    @Override
    public void destroyItem(View arg0, int arg1, Object arg2) {
        ((ViewPager) arg0).removeView(guideFragment.pages.get(arg1));
    }

    @Override
    public void finishUpdate(View arg0) {
    }

    /**
     * 初始化position位置的界面
     */
    @Override
    public Object instantiateItem(View arg0, int arg1) {
        ((ViewPager) arg0).addView(guideFragment.pages.get(arg1));
        // The page view itself is the key object, which is why isViewFromObject compares by
        // identity.
        return guideFragment.pages.get(arg1);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Parcelable saveState() {
        // Null means no pager state is saved or restored.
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
        return guideFragment.pages.size();
    }

    final GuideFragment guideFragment;
}
