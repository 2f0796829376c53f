/*
 * Sliding screen that shows the recommended-apps page in a WebView. createContentView inflates the
 * layout and loads the URL from AppConfig.getAppCenterUrl with JavaScript turned on. onViewCreated
 * then sets the action bar's back image and title once the base class has handled the view.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.fragment.base.SlidingBaseFragment;
import cn.zalvovo.smartalarmclock.util.AppConfig;

public class RecommendFragment extends SlidingBaseFragment{

	private void setupActionBar(){
		
		actionBar.setSecondBackImageViewBackground(R.drawable.sel_bar_back);
		actionBar.setTitle(getResources().getString(R.string.recomend));
	}
	
	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.recommend_fragment, null);
		initWebView(view);
		return view;
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView(View view){
		
		WebView  mWebView =(WebView) view.findViewById(R.id.recommend);
		WebSettings webSettings = mWebView.getSettings();
		// JavaScript is turned on before loadUrl, so the first page loads with scripts enabled.
		webSettings.setJavaScriptEnabled(true);
		mWebView.loadUrl(AppConfig.getAppCenterUrl(view.getContext()));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The action bar is configured only after super.onViewCreated has returned.
		super.onViewCreated(view, savedInstanceState);
		setupActionBar();
	}

	
}
