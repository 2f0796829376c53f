/*
 * Holds the icon and name views of one advert grid cell and binds a ThemeItem to them. bind()
 * chooses between two cases: a real advert, whose icon is loaded from iconUrl and opens the advert
 * when tapped, and the "more" entry, which shows a fixed label and drawable and passes the tap to
 * the supplied ActionCallback.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.model.ThemeItem;

import org.aurora.library.image.core.ImageLoader;

class AdvertViewHolder {

	ImageView icon;

	TextView name;

	public AdvertViewHolder(View view) {
		icon = (ImageView) view.findViewById(R.id.advert_app_icon);
		name = (TextView) view.findViewById(R.id.advert_app_name);
	}

	/**
	 * cb is used only on the null-name branch; a real advert ignores it.
	 */
	public void bind(ThemeItem advert, ActionCallback cb) {
		
		// an item without a name stands for the "more" entry
		if(advert.name != null){
			
			name.setText(advert.name);

			ImageLoader.getInstance().displayImage(advert.iconUrl, icon);

			icon.setOnClickListener(new AdvertClickListener(this, advert));
		}else {
			
			name.setText(name.getContext().getResources().getString(R.string.advert_more));
			icon.setBackgroundResource(R.drawable.more);
			icon.setOnClickListener(new MoreAdvertClickListener(this, cb));
			
		}
		
	}

}
