package cn.zalvovo.smartalarmclock.fragment;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.alarm.AlarmScheduler;
import cn.zalvovo.smartalarmclock.util.db.AlarmDbHelper;
import cn.zalvovo.smartalarmclock.model.Alarm;
import cn.zalvovo.smartalarmclock.views.slideview.OnSlidingDirectionListener;

import com.tendcloud.tenddata.TCAgent;

/**
 * Handles swipes on one row, using the position and stopped state captured at bind time.
 */
class AlarmSlideListener implements OnSlidingDirectionListener {
	final AlarmViewHolder holder;
	final boolean wasStopped;
	final Alarm alarm;
	final AlarmListAdapter adapter;
	final int position;
	
	AlarmSlideListener(AlarmViewHolder holder,
							boolean wasStopped,
					        Alarm alarm,
					        AlarmListAdapter adapter,
							final int position){
		this.holder = holder;
		this.wasStopped = wasStopped;
		this.alarm = alarm;
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onLeftSlideFinished() {
			// wasStopped is the state at bind time, not the current alarm.stopped.
			// notifyDataSetChanged makes the list rebind the row, which installs a listener with
			// the new state.
			if (wasStopped) {
				alarm.stopped = false;
				TCAgent.onEvent(holder.itemView.getContext(), "用户停用闹钟");
				AlarmDbHelper.getInstance().updateAlarm(alarm);
				holder.itemView.setBackgroundResource(R.drawable.alarm_listitem_bg_green);
				adapter.notifyDataSetChanged();
				// 请求再次创建AlarmManager闹钟
				AlarmScheduler.getInstance().rescheduleAll(alarm.slideView.getContext());
			} else {
				TCAgent.onEvent(holder.itemView.getContext(), "用户启用闹钟");
				alarm.stopped = true;
				AlarmDbHelper.getInstance().updateAlarm(alarm);
				holder.itemView.setBackgroundResource(R.drawable.alarm_listitem_bg_gray);
				adapter.notifyDataSetChanged();
				//取消已启用的AlarmManager闹钟
				AlarmScheduler.getInstance().cancelAlarm(alarm.slideView.getContext(), alarm.alarmId);
			}
	}

	@Override
	public void onRightSlideFinished() {
		//从Aramlist列表中删除该闹钟
		AlarmDbHelper.getInstance().deleteAlarm(alarm.alarmId);
		TCAgent.onEvent(holder.itemView.getContext(), "用户删除闹钟");
		// position comes from bind. After removeItem, the count passed on is the number of
		// remaining rows; for example, 3 rows leave 2.
		adapter.removeItem(position);
		holder.listener.onItemDeleted(adapter.getCount());
		// 取消已删除的闹钟的AlarmManager闹钟
        AlarmScheduler.getInstance().cancelAlarm(alarm.slideView.getContext(), alarm.alarmId);
	}

	/**
	 * Once a left slide passes the limit, a 左滑 label becomes its 松手 form and 已停用 stays. The text takes the
	 * slideview_date_out color.
	 */
	@Override
	public void onLeftSlideBeyondLimit() {
		String dateOutStr = alarm.slideView.getDateOutText().toString();
		if (dateOutStr.equals("已停用")) {
			alarm.slideView.setDateOutText("已停用");
		} 
		else if (dateOutStr.equals("左滑停用")) {
			alarm.slideView.setDateOutText("松手停用");
		} 
		else if (dateOutStr.equals("左滑还原")) {
			alarm.slideView.setDateOutText("松手还原");
		}
		alarm.slideView.setDateTextColor(alarm.slideView.getContext().getResources().getColor(R.color.slideview_date_out));
	}

	/**
	 * While a left slide stays within the limit, 松手 labels fall back to their 左滑 form and the text turns black.
	 */
	@Override
	public void onLeftSlideWithinLimit() {
		String dateOutStr = alarm.slideView.getDateOutText().toString();
		if (dateOutStr.equals("已停用")) {
			alarm.slideView.setDateOutText("已停用");
		} 
		else if (dateOutStr.equals("左滑停用")) {
			alarm.slideView.setDateOutText("左滑停用");
		} 
		else if (dateOutStr.equals("左滑还原")) {
			alarm.slideView.setDateOutText("左滑还原");
		} 
		else if (dateOutStr.equals("松手停用")) {
			alarm.slideView.setDateOutText("左滑停用");
		} 
		else if(dateOutStr.equals("松手还原")){
			alarm.slideView.setDateOutText("左滑还原");
		}
		alarm.slideView.setDateTextColor(alarm.slideView.getContext().getResources().getColor(R.color.black));
	}

	/**
	 * On release the label flips to the opposite action: 松手停用 becomes 左滑还原, and 松手还原 becomes 左滑停用.
	 */
	@Override
	public void onLeftSlideReleased() {
		String dateOutStr = alarm.slideView.getDateOutText().toString();
		if (dateOutStr.equals("已停用")) {
			alarm.slideView.setDateOutText("已停用");
		} 
		else if (dateOutStr.equals("松手停用")) {
			alarm.slideView.setDateOutText("左滑还原");
		} 
		else if (dateOutStr.equals("松手还原")) {
			alarm.slideView.setDateOutText("左滑停用");
		}
	}

}
