/*
 * List adapter that shows alarm names, one per gridview_alarm_name cell. It keeps its own copy of
 * the names, filled by setNames. Each cell's AlarmNameViewHolder is reused through the view tag.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zalvovo.smartalarmclock.R;

import java.util.ArrayList;
import java.util.List;

public class AlarmNameAdapter extends BaseAdapter {
	
	List<String> names = new ArrayList<String>();
	
	public String getNameAt(int position) {
		return names.get(position);
	}
	
	/**
	 * A null argument leaves the current names unchanged and triggers no refresh. An empty list
	 * clears every name and refreshes.
	 */
	public void setNames(List<String> names) {
		if (names != null) {
			this.names.clear();
			this.names.addAll(names);
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount() {
		return names.size();
	}
	
	@Override
	public Object getItem(int position) {
		return getNameAt(position);
	}
	
	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change when setNames reorders the list.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlarmNameViewHolder holder;
		
		if (convertView == null) {
			
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_alarm_name, null);
			
			holder = new AlarmNameViewHolder(convertView);
			
			// Keeping the holder in the tag lets a recycled view skip the findViewById lookup.
			convertView.setTag(holder);
			
		} else {
			
			holder = (AlarmNameViewHolder) convertView.getTag();
		}
		
		holder.bind(getNameAt(position));
		
		return convertView;
	}
	
}
