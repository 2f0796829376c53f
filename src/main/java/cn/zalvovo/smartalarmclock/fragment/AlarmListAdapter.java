/*
 * Backs a list of alarms with its own copy of the alarm list, and wraps each inflated row in a
 * SlideView whose holder is kept as the view tag. On every getView the alarm is linked to its
 * current SlideView, the slide is reset, and AlarmViewHolder.bind installs fresh swipe handling.
 * Deletions come back through removeItem and the DeleteListener passed to the constructor.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.model.Alarm;
import cn.zalvovo.smartalarmclock.views.slideview.SlideView;

import java.util.ArrayList;
import java.util.List;

public class AlarmListAdapter extends BaseAdapter {
	private List<Alarm> alarms = new ArrayList<Alarm>();
	private DeleteListener listener;
    public AlarmListAdapter(DeleteListener listener){
    	this.listener = listener;
    }
	
	public void removeItem(int index) {
		alarms.remove(index);
		notifyDataSetChanged();
	}

	/**
	 * Null is ignored and leaves the current rows in place; otherwise the contents are copied, so
	 * later changes to the caller's list do not reach the adapter.
	 */
	public void setAlarms(List<Alarm> alarms) {
		if (alarms == null) {
			return;
		}
		this.alarms.clear();
		this.alarms.addAll(alarms);
		notifyDataSetChanged();
	}
	
	public Alarm getAlarm(int position) {
		return alarms.get(position);
	}
	
	@Override
	public int getCount() {
		return alarms == null ? 0 : alarms.size();
	}

	@Override
	public Object getItem(int position) {
		return getAlarm(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SlideView slideView = (SlideView) convertView;
		AlarmViewHolder holder;
		if (slideView == null) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, null);
			slideView = new SlideView(parent.getContext());
			slideView.setContentView(itemView);
			holder = new AlarmViewHolder(slideView, itemView,listener);
			slideView.setTag(holder);
		} else {
			holder = (AlarmViewHolder) slideView.getTag();
		}
		Alarm alarm = getAlarm(position);
		// Reassigned on each call because a recycled SlideView can move between alarms, and the
		// slide listener reads the alarm's slideView.
		alarm.slideView = slideView;
		alarm.slideView.snapBack();
		holder.bind(position,alarm,this);
		return slideView;
	}
}
