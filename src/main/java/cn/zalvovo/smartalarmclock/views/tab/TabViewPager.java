/*
 * ViewPager that lets its owning FragmentPagerTabGroup veto touch interception. When
 * shouldSkipIntercept returns true for the touch point, the pager does not take the gesture from
 * its children, so they keep handling it.
 */
package cn.zalvovo.smartalarmclock.views.tab;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

class TabViewPager extends ViewPager {

    final FragmentPagerTabGroup owner;
    
    public TabViewPager(final FragmentPagerTabGroup owner, final Context context) {
            super (context);
            this.owner = owner;
    }
    
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
           return FragmentPagerTabGroup.shouldSkipIntercept(owner, (int)ev.getX(), (int)ev.getY()) ? false : super.onInterceptTouchEvent(ev);
    }

    
}
