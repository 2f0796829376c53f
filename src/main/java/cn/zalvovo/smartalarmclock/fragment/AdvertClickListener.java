/*
 * Click handler for one advert icon. It logs a TCAgent event with a fixed label through the
 * clicked view's context, then opens the advert's resourceUrl through AppUtils.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.view.View;

import cn.zalvovo.smartalarmclock.model.ThemeItem;
import cn.zalvovo.smartalarmclock.util.AppUtils;

import com.tendcloud.tenddata.TCAgent;

class AdvertClickListener implements View.OnClickListener {
	
	final AdvertViewHolder holder;
	
	final ThemeItem advert;

	AdvertClickListener(AdvertViewHolder holder,ThemeItem advert) {
		this.holder = holder;
		this.advert = advert;
	}

	@Override
	public void onClick(View v) {
		
		TCAgent.onEvent(v.getContext(), "用户点击推荐应用（列表位置）");
		
		AppUtils.openUrl(v.getContext(), advert.resourceUrl);
	}

}
