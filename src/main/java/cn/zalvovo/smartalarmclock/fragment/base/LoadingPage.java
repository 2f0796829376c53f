/*
 * A FrameLayout that inflates loading_layout, keeps its loading panel, failure panel and failure
 * message, and wires the refresh button to RefreshClickListener. showLoading makes the page
 * visible with only the loading panel shown and the message cleared. onRetry is an empty hook that
 * RefreshClickListener calls right after showLoading, so subclasses can start the work again.
 */
package cn.zalvovo.smartalarmclock.fragment.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zalvovo.smartalarmclock.R;

public class LoadingPage extends FrameLayout {

	private ViewGroup loadingLayout;
	private ViewGroup failedLayout;
	private TextView failedMessageText;

	public LoadingPage(Context context) {
		super(context);
		initView(context);
	}

	public LoadingPage(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		View v = LayoutInflater.from(context)
				.inflate(R.layout.loading_layout, null);
		// Inflated without a parent, so the root's XML layout attributes are dropped and addView
		// gives it FrameLayout's default params.
		addView(v);
		loadingLayout = (ViewGroup) v.findViewById(R.id.loading_layout);
		failedLayout = (ViewGroup) v.findViewById(R.id.failed_layout);
		failedMessageText = (TextView) v.findViewById(R.id.failed_message_text);
		Button refreshButton = (Button) v.findViewById(R.id.refresh_btn);
		refreshButton.setOnClickListener(new RefreshClickListener(this));
	}

	public void showLoading() {
		setVisibility(VISIBLE);
		failedLayout.setVisibility(GONE);
		loadingLayout.setVisibility(VISIBLE);
		failedMessageText.setText("");
	}

	protected void onRetry(Context context) {
	}

}
