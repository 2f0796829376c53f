/*
 * Builds a three-page introduction in a ViewPager, with one indicator dot per page and a start
 * button on the last page. The pages list and dots array are package fields: GuidePagerAdapter
 * reads pages to add and remove views, and GuidePageListener recolours dots on page changes. Both
 * rely on the dots array being sized from pages. setupViews fills these before the adapter and
 * listener are attached.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.fragment.base.BaseFragment;

import org.aurora.library.util.FragmentUtils;

import java.util.ArrayList;

/**
 * 引导页面
 */
public class GuideFragment extends BaseFragment {

	/**
	 * fragment标记
	 */
	public static final String TAG = "fragment.tag" + GuideFragment.class.getSimpleName();

    ArrayList<View> pages;

    private Button startButton;
    ImageView[] dots;
    private ImageView dotView;
    private ViewGroup dotContainer;
    private ViewPager pager;

	private void setupViews(View v) {
        
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View first = inflater.inflate(R.layout.guide_item1, null);
        View two = inflater.inflate(R.layout.guide_item2, null);
        View three = inflater.inflate(R.layout.guide_item3, null);

        // 页卡
        pages = new ArrayList<View>();
        pages.add(first);
        pages.add(two);
        pages.add(three);
        // 底部小点图片
        dots = new ImageView[pages.size()];
        
        // 小点容器
        dotContainer = (ViewGroup) v.findViewById(R.id.guide_point_ll);
        pager = (ViewPager) v.findViewById(R.id.guide_viewpager);
        // The start button lives inside the third page's layout rather than the fragment layout,
        // so it is looked up on that inflated view.
        startButton = (Button) three.findViewById(R.id.image_startUse);

        for (int i = 0; i < pages.size(); i++) {
            // Each dot is a new 30 by 30 pixel ImageView; the dotView field ends up referring to
            // the last one.
            dotView = new ImageView(getActivity());
            dotView.setLayoutParams(new ViewGroup.LayoutParams(30, 30));
            dotView.setPadding(30, 0, 30, 0);
            dots[i] = dotView;

            if (i == 0) {
                // 默认选中第一张图片
                dots[i].setBackgroundResource(R.drawable.point_selected);
            } else {
                dots[i].setBackgroundResource(R.drawable.point_nomal);
            }

            dotContainer.addView(dots[i]);
        }
        startButton.setEnabled(true);
        startButton.setClickable(true);
        // GuideStartListener pops the back stack and adds a MainFragment to R.id.main.
        startButton.setOnClickListener(new GuideStartListener(this));
        pager.setAdapter(new GuidePagerAdapter(this));
        pager.setOnPageChangeListener(new GuidePageListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		FragmentUtils.setEnabled(this, true);
		View v = inflater.inflate(R.layout.guide_fragment, null);
		setupViews(v);
		return v;
	};

}
