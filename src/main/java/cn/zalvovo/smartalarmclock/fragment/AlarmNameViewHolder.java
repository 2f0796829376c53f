/*
 * Caches the alarm_name_note text view of one name cell, so bind() can set its text without
 * looking the view up again.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.view.View;
import android.widget.TextView;

import cn.zalvovo.smartalarmclock.R;

class AlarmNameViewHolder {
	
	TextView noteView;
	
	public AlarmNameViewHolder(View view) {
		
		noteView = (TextView) view.findViewById(R.id.alarm_name_note);
		
	}
	
	public void bind(String name) {
		noteView.setText(name);
	}
	
}
