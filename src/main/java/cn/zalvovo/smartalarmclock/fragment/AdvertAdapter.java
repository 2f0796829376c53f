/*
 * Backs the advert grid. setAdverts replaces the whole list in one step, and each cell is bound by
 * AdvertViewHolder with the shared callback.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.model.ThemeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of recommended apps. Empty until setAdverts; then the adverts, followed by the nameless
 * "more" cell.
 */
public class AdvertAdapter extends BaseAdapter {

	/**
	 * Owned by the adapter: setAdverts refills it in place from the given list's elements, so the
	 * caller's list object itself is never kept.
	 */
	private List<ThemeItem> adverts = new ArrayList<ThemeItem>();

	/**
	 * Run by the "more" cell.
	 */
	private ActionCallback callback;

	public AdvertAdapter(ActionCallback callback) {
		this.callback = callback;
	}

	/**
	 * The contents are copied, and a nameless item is added last for the "more" cell.
	 */
	public void setAdverts(List<ThemeItem> adverts) {
		this.adverts.clear();
		this.adverts.addAll(adverts);
		// getCount includes this extra item, so three adverts give a count of four, and position 3
		// is the "more" cell.
		this.adverts.add(new ThemeItem());
		notifyDataSetChanged();
	}

	public ThemeItem getAdvert(int position) {
		return adverts.get(position);
	}

	@Override
	public int getCount() {
		return adverts.size();
	}

	@Override
	public Object getItem(int position) {
		return getAdvert(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they are not stable across calls to setAdverts.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new cell each time: bind sets the "more" background, which a reused cell would keep.
		View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.advert_item, null);
		AdvertViewHolder holder = new AdvertViewHolder(cell);
		holder.bind(getAdvert(position), callback);
		return cell;
	}

}
