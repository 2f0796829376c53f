/*
 * List adapter for the weekday dialog. It keeps its own list of Ringtone rows and binds each to a
 * row view through a WeekViewHolder, which draws checkbox images. Rows can only be appended; this
 * class has no way to remove them.
 */
package cn.zalvovo.smartalarmclock.views.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.model.Ringtone;

import java.util.ArrayList;
import java.util.List;

public class WeekAdapter extends  BaseAdapter {
    private List<Ringtone> items = new ArrayList<Ringtone>();

    public  WeekAdapter() {

    }

    public Ringtone getItemAt(int position) {
        return items.get(position);
    }

    public void addItems(List<Ringtone> items) {

        // Null or empty input is ignored without a redraw. The stored references are the caller's
        // objects, so toggles made through PeriodByWeekDialog.items show here.
        if (items != null && items.size() !=0) {

          this.items.addAll(items);
          notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        WeekViewHolder holder = null;
        View view = convertView;
        // A recycled view already holds its WeekViewHolder as its tag, so only newly inflated rows
        // do the id lookups.
        if (view == null) {

            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.normal_dialog_item_layout, null);
            holder = new WeekViewHolder(view);
            view.setTag(holder);
        }
        else {
            holder  = (WeekViewHolder) view.getTag();
        }

        holder.bind(getItemAt(position));
        return view;
    }
}
