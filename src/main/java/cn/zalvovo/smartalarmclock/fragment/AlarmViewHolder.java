package cn.zalvovo.smartalarmclock.fragment;

import android.view.View;
import android.widget.TextView;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.util.AppUtils;
import cn.zalvovo.smartalarmclock.model.Alarm;
import cn.zalvovo.smartalarmclock.views.slideview.SlideView;

class AlarmViewHolder  {
	TextView clockText;
	TextView repeatText;
	TextView briefText;
	View itemView;
	DeleteListener listener;
	
	/**
	 * Text views are looked up through the SlideView; itemView is kept for background changes.
	 */
	public AlarmViewHolder(SlideView view,View itemView,DeleteListener listener){
		clockText = (TextView) view.findViewById(R.id.li_alarm_tv_clock);
		repeatText = (TextView) view.findViewById(R.id.li_alarm_tv_recycle);
		briefText = (TextView) view.findViewById(R.id.li_alarm_tv_brief);
		this.itemView = itemView;
		this.listener = listener;
	}
	
	/**
	 * 绑定方法
	 * @param alarm  bean
	 */
	final void  bind(final int position ,final  Alarm alarm,final AlarmListAdapter adapter){
		//描述闹钟重复信息
		repeatText.setText(AppUtils.describeRepeat(repeatText.getContext(), alarm));
		//闹钟时间
		String clockStr = ""+alarm.hour / 10 + alarm.hour%10 + ":"+alarm.minute / 10 +alarm.minute%10;
		// clockStr prints the tens and then the units of each field, so 7:05 shows as "07:05".
		clockText.setText(String.valueOf(clockStr));
		//闹钟简介
		briefText.setText(alarm.alarmName);
		
		final boolean isOverdue = alarm.isOverdue;
		final boolean wasStopped = alarm.stopped;
		
		// Stopped alarms and overdue running ones are gray. Other rows cycle yellow, green and
		// pale green by position; for example, position 4 is green.
		if(!wasStopped){//闹钟未停用的情况
			if(!isOverdue){
				if(position%3 == 0){
					itemView.setBackgroundResource(R.drawable.alarm_listitem_bg_yellow);
				}else if(position%3 == 1){
					itemView.setBackgroundResource(R.drawable.alarm_listitem_bg_green);
				}else if(position%3 == 2){
					itemView.setBackgroundResource(R.drawable.alarm_listitem_bg_palegreen);
				}
			}else{
				itemView.setBackgroundResource(R.drawable.alarm_listitem_bg_gray);
			}
			
		}else{
			itemView.setBackgroundResource(R.drawable.alarm_listitem_bg_gray);
		}
			// Every bind sets a new listener that captures this position and stopped state.
			alarm.slideView.setOnSlidingDriection(new AlarmSlideListener(this,wasStopped,alarm,adapter,position));
	}
}
