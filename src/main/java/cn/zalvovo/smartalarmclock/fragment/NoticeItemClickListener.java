/*
 * Fills the alarm name field from a list of preset names when one is tapped.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

/**
 * A tapped name cell puts the matching alarm_notice_edit text into the name field.
 */
class NoticeItemClickListener implements AdapterView.OnItemClickListener {
    final MainFragment owner;
    final EditText nameEdit;
    final String[] items;

    NoticeItemClickListener(MainFragment owner, EditText nameEdit, String[] items) {
        this.owner = owner;
        this.nameEdit = nameEdit;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes items directly, so items must be in the same order as the grid's cells;
        // the field's old text is replaced, not appended to.
        nameEdit.setText(items[position]);
    }
}
