/*
 * List adapter for the single-choice dialogs. It keeps its own list of Ringtone rows and binds
 * each to a row view through an ItemViewHolder, which shows the name and an on or off image. Rows
 * can only be appended; this class has no way to remove them.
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

public class ItemAdapter extends  BaseAdapter {
    private List<Ringtone> items = new ArrayList<Ringtone>();

    public  ItemAdapter() {

    }

    public Ringtone getItemAt(int position) {
        return items.get(position);
    }

    public void addItems(List<Ringtone> items) {

        // Null or empty input is ignored without a redraw. addAll copies references, so flags
        // changed through the caller's list show up here too.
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

        ItemViewHolder holder = null;
        View view = convertView;
        // A recycled row already carries its holder as its tag, so the findViewById lookups run
        // only once per inflated row.
        if (view == null) {

            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.normal_dialog_item_layout, null);
            holder = new ItemViewHolder(view);
            view.setTag(holder);
        }
        else {
            holder  = (ItemViewHolder) view.getTag();
        }

        holder.bind(getItemAt(position));
        return view;
    }
}
