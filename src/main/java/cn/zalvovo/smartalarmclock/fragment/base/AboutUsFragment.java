/*
 * Supplies the about screen's content to SlidingBaseFragment: createContentView inflates the
 * layout, shows an HTML-formatted title and makes one text view start a share on click.
 * onViewCreated then sets the action bar back icon and title.
 */
package cn.zalvovo.smartalarmclock.fragment.base;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalvovo.smartalarmclock.R;

public class AboutUsFragment extends SlidingBaseFragment {

	private void setupActionBar() {
		actionBar.setSecondBackImageViewBackground(R.drawable.sel_bar_back);
		actionBar.setTitle(getResources().getString(R.string.about_us));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Must follow super.onViewCreated, which looks up actionBar; setupActionBar uses that
		// field without a null check.
		setupActionBar();
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container,
							   Bundle savedInstanceState) {
		// Inflated without a parent because SlidingBaseFragment adds the returned view to its
		// slice layout itself.
		View v = inflater.inflate(R.layout.about_us_fragment, null);
		TextView aboutUsTV = (TextView) v.findViewById(R.id.about_tv_1);
		aboutUsTV.setText(Html.fromHtml(getResources().getString(
				R.string.about_tv_title)));

		TextView shareTextView = (TextView) v.findViewById(R.id.about_tv_7_1);
		shareTextView.setOnClickListener(new ShareClickListener(this));
		return v;
	}
}
