/*
 * Click handler for the "more" advert entry. It logs a TCAgent event with a fixed label, then runs
 * the ActionCallback that was handed to AdvertViewHolder.bind.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.view.View;

import com.tendcloud.tenddata.TCAgent;

class MoreAdvertClickListener implements View.OnClickListener {
	
	final AdvertViewHolder holder;
	
	final ActionCallback callback;

	MoreAdvertClickListener(AdvertViewHolder holder, ActionCallback callback) {
		this.holder = holder;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		TCAgent.onEvent(v.getContext(), "用户点击更多推荐应用 ");
		callback.run();
	}
}
