/*
 * Feeds the owner's tab list to a ViewPager: the page count is tabs.size(), and each page's
 * fragment is instantiated from its tab's class and args. FragmentPagerAdapter adds fragments
 * under tags it generates itself. setPrimaryItem therefore copies the displayed fragment's tag
 * into the matching TabInfo the first time that tab is shown.
 */
package cn.zalvovo.smartalarmclock.views.tab;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

class GroupPagerAdapter extends FragmentPagerAdapter {

    final FragmentPagerTabGroup owner;
    
    public GroupPagerAdapter(final FragmentPagerTabGroup owner, final FragmentManager fm) {
            super (fm);
            this.owner = owner;
    }
    


    @Override
    public android.support.v4.app.Fragment getItem(final int position) {
    	
       final TabInfo tab = owner.tabs.get(position);
       return android.support.v4.app.Fragment.instantiate(
                owner.getContext(), tab.clazz.getName(), tab.args);

}
    

    @Override
    public int getCount() {
            return owner.tabs.size();
    }
    
    @Override
    public void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
            super.setPrimaryItem(container,  position, object);
            if (owner.tabs != null && !owner.tabs.isEmpty()) {
                    final TabInfo tab = owner.tabs.get(position);
                    // An existing tag is never overwritten.
                    if (tab.tag == null) {
                            tab.tag = ((android.support.v4.app.Fragment)object).getTag();
                    }
            }
    }
    
    
}
