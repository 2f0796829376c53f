/*
 * Shows the help page inside the sliding base fragment. createContentView supplies the page body,
 * and once the view has been created the action bar gets its title and back image. Two of the
 * page's texts contain markup and are rendered through Html.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.fragment.base.SlidingBaseFragment;

/**
 * 帮助页面
 * 
 */
public class HelpFragment extends SlidingBaseFragment {

	private void setupActionBar() {
		// The title comes from R.string.help, so it follows the device language.
		actionBar.setTitle(getResources().getString(R.string.help));
		actionBar.setSecondBackImageViewBackground(R.drawable.sel_bar_back);
	}
	
	/**
	 * Fragments need a public no-argument constructor so the system can recreate them.
	 */
	public HelpFragment() {
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);
		// Runs after super.onViewCreated and sets the help title and back image on actionBar.
		setupActionBar();
	}

	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		// Inflated with no parent, so the layout parameters of the XML root are not applied.
		View v = inflater.inflate(R.layout.help_fragment, null);
		TextView tempTextView = (TextView) v.findViewById(R.id.help_tv_2);
		// Parsed with Html.fromHtml, so markup in these two strings is rendered rather than shown
		// as text.
		tempTextView.setText(Html.fromHtml(getResources().getString(R.string.help_fragment_tv_2)));
		tempTextView = (TextView) v.findViewById(R.id.help_tv_4);
		tempTextView.setText(Html.fromHtml(getResources().getString(R.string.help_fragment_tv_4)));
		return v;
	}
}
