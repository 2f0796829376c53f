/*
 * Builds the main alarm screen: a SlidingMenu root that holds the alarm list, an advert grid, a
 * current-time label, a curtain view and a set-alarm button, plus an action bar with a popup menu.
 * onCreateView creates the menu first, then fills the alarm list from AlarmDbHelper and starts an
 * advert load. It then writes the current date and time into AppConfig.defaultAlarm, which the
 * label text, the set-alarm dialog and updateTimeLabel all read back. The many small listener
 * classes each keep this fragment and call its package-visible members (menu, loadAlarms,
 * updateTimeLabel, showSetAlarmDialog) when an event fires. A broadcast receiver lives only
 * between onResume and onPause, and onDestroy releases the shared database helper.
 */
package cn.zalvovo.smartalarmclock.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.net.AdvertLoader;
import cn.zalvovo.smartalarmclock.fragment.base.BaseFragment;
import cn.zalvovo.smartalarmclock.util.AppConfig;
import cn.zalvovo.smartalarmclock.util.AppUtils;
import cn.zalvovo.smartalarmclock.util.CalendarFormatter;
import cn.zalvovo.smartalarmclock.util.DisplayUtils;
import cn.zalvovo.smartalarmclock.util.db.AlarmDbHelper;
import cn.zalvovo.smartalarmclock.views.currenttimeview.CurrtenTimeLable;
import cn.zalvovo.smartalarmclock.views.currenttimeview.LableClickListener;
import cn.zalvovo.smartalarmclock.views.curtain.CurtainCallback;
import cn.zalvovo.smartalarmclock.views.curtain.CurtainView;
import cn.zalvovo.smartalarmclock.views.slideview.ListViewCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.aurora.library.views.slidingmenu.SlidingMenu;

/**
 * description: 主fragment
 */
public class MainFragment extends BaseFragment {
    /**
     * Prefix plus the fully qualified class name, giving
     * "fragment.tag.cn.zalvovo.smartalarmclock.fragment.MainFragment".
     */
    public static final String TAG = "fragment.tag." + MainFragment.class.getName();
    //当前时间的label
    private CurrtenTimeLable timeLabel;
    /**
     * Built in setupActionBar and added to the action bar; it is null until onViewCreated runs.
     */
    ImageView menuIcon;
    // 弹出菜单
    PopupWindow menuPopup;

    /**
     * Root view returned by onCreateView; every findViewById in this class goes through it, and
     * MenuButtonListener calls toggle() on it.
     */
    SlidingMenu menu;

    /**
     * loadAlarms keeps exactly one of noDataView and alarmList visible.
     */
    LinearLayout noDataView;
    ListViewCompat alarmList;
    AlarmListAdapter alarmAdapter;

    /**
     * Registered in onResume() and unregistered in onPause(), so those two calls must stay paired.
     */
    private BroadcastReceiver receiver = new ActionReceiver(this);

    /**
     * These three listeners are built at field initialisation with this fragment, so each one can
     * reach its fields for the fragment's whole life.
     */
    private CurtainCallback curtainListener = new CurtainListenerImpl(this);
    private LableClickListener timeStyleListener = new TimeStyleListener(this);
    private DeleteListener deleteListener = new AlarmDeleteListener(this);

    /**
     * 初始化标题栏
     */
    private void setupActionBar() {
        // actionBar comes from BaseFragment; its back image becomes the menu icon, and a click on
        // that layout toggles the sliding menu.
        actionBar.setMainBackImageViewBackground(R.drawable.icon_left_menu);
        actionBar.setBackImageLayoutListener(new MenuButtonListener(this));

        menuIcon = new ImageView(getActivity());
        menuIcon.setImageResource(R.drawable.bar_menu);
        // Popuwindow点击事件开启
        menuIcon.setOnClickListener(new MenuIconClickListener(this));
        actionBar.addAction(menuIcon);
        // The popup is only built here, not shown, so menuPopup exists before the icon can be
        // clicked.
        createMenuPopup();
    }

    /**
     * Each call returns a new instance; createMenuPopup calls it once per item, so every popup row
     * gets its own listener bound to this fragment.
     */
    private View.OnClickListener createMenuClickListener() {
        return new MenuItemClickListener(this);
    }
    //创建展开菜单
    private SlidingMenu createSlidingMenu() {
        SlidingMenu curSlidingMenu = new SlidingMenu(getActivity());
        //设置自定义的内容显示界面
        curSlidingMenu.setContent(R.layout.main_fragment);
        // 设置自定义的菜单栏布局
        curSlidingMenu.setMenu(R.layout.left_menu_layout);
        // 获取屏幕的宽度
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Width in pixels. For example, 1080 px with dpToPx giving 135 leaves a menu width of 945
        // px.
        int width = display.getWidth();
        int offsetPixels = DisplayUtils.dpToPx(getActivity(),45.0F);
        int menuWidth = width-offsetPixels;
        // 设置菜单的宽度为屏幕宽度减去45dp
        curSlidingMenu.setBehindWidth(menuWidth);
        curSlidingMenu.setMode(0);
        // 设置滑动屏幕的触摸模式
        curSlidingMenu.setTouchModeAbove(1);
        return curSlidingMenu;
    }

    //更新日期显示
    final void updateTimeLabel() {
        // Values 0 to 6 pass that same value to the label and refresh its text from
        // AppConfig.defaultAlarm; any other value leaves the label unchanged.
        switch (AppConfig.defaultAlarm.currentDial) {
            case 0:
                timeLabel.setGregorianTime(0);
                timeLabel.setLunarTime(getLunarDateText(), getWeekdayText());
                break;
            case 1:
                timeLabel.setGregorianTime(1);
                timeLabel.setLunarTime(getLunarDateText(), getWeekdayText());
                break;
            case 2:
                timeLabel.setGregorianTime(2);
                timeLabel.setLunarTime(getLunarDateText(), getWeekdayText());
                break;
            case 3:
                timeLabel.setGregorianTime(3);
                timeLabel.setLunarTime(getLunarDateText(), getWeekdayText());
                break;
            case 4:
                timeLabel.setGregorianTime(4);
                timeLabel.setLunarTime(getLunarDateText(), getWeekdayText());
                break;
            case 5:
                timeLabel.setGregorianTime(5);
                timeLabel.setLunarTime(getLunarDateText(), getWeekdayText());
                break;
            case 6:
                timeLabel.setGregorianTime(6);
                timeLabel.setLunarTime(getLunarDateText(), getWeekdayText());
                break;
            default:
                break;
        }
    }

    //获取日期文本
    private String getLunarDateText() {
        // Seconds are fixed at 0, and the month goes in as stored by setCurrentTime, that is 1 to
        // 12.
        long timeMillis = AppUtils.getTimeMillis(AppConfig.defaultAlarm.year, AppConfig.defaultAlarm.month,
                AppConfig.defaultAlarm.day, AppConfig.defaultAlarm.hour,
                AppConfig.defaultAlarm.minute,0);
        return CalendarFormatter.getInstance().format(timeMillis);
    }

    private String getWeekdayText() {
        // Reads the same AppConfig.defaultAlarm fields as getLunarDateText, without seconds, so
        // both texts describe one moment.
        return AppUtils.getWeekdayName(AppConfig.defaultAlarm.year, AppConfig.defaultAlarm.month,
                AppConfig.defaultAlarm.day, AppConfig.defaultAlarm.hour,
                AppConfig.defaultAlarm.minute);
    }
    //初始化时间显示
    private void initTimeView() {
        // A no-argument Handler binds to the calling thread's looper, so DelayedInitTask runs only
        // after this method and onCreateView have returned.
        Handler handler = new Handler();
        handler.post(new DelayedInitTask(this));

        // Found through menu because the content layout lives inside the SlidingMenu.
        timeLabel = (CurrtenTimeLable) menu.findViewById(R.id.currtenTimeLable);
        // This must come before getLunarDateText, which reads the date fields this call sets.
        setCurrentTime(System.currentTimeMillis());
        // The label always starts in style 0, whatever AppConfig.defaultAlarm.currentDial holds.
        timeLabel.setGregorianTime(0);
        timeLabel.setLunarTime(getLunarDateText(), getWeekdayText());
        timeLabel.setClickListener(timeStyleListener);

        // Curtain events go to CurtainListenerImpl, which holds this fragment.
        CurtainView curtainView = (CurtainView) menu.findViewById(R.id.curtainView);
        curtainView.setListener(curtainListener);
        menu.findViewById(R.id.set_alarm_button).setOnClickListener(new SetAlarmClickListener(this));
        menu.setOnOpenedListener(new MenuOpenedListener(this));
    }

    //闹钟列表初始化
    private void initAlarmList() {
        // These lookups must come before loadAlarms, which reads noDataView, alarmList and
        // alarmAdapter and would throw NullPointerException if any were still null.
        noDataView = (LinearLayout) menu.findViewById(R.id.no_data);

        GridView advertGridview = (GridView)menu.findViewById(R.id.advert_gridview);
        alarmList = (ListViewCompat)menu.findViewById(R.id.listViewCompat);

        // A click on an advert reaches AdvertListener, which opens the recommend fragment.
        AdvertAdapter advertAdapter = new AdvertAdapter(new AdvertListener(this));
        advertGridview.setAdapter(advertAdapter);

        // The shared deleteListener lets AlarmDeleteListener act on this fragment when a row is
        // removed.
        alarmAdapter = new AlarmListAdapter(deleteListener);
        alarmList.setAdapter(alarmAdapter);

        loadAlarms();
        //添加新闹钟按钮
        menu.findViewById(R.id.more_btn_add).setOnClickListener(new AlarmAddClickListener(this));

        // The callback gets the same advertAdapter that the grid uses, so loaded adverts land in
        // that grid.
        AdvertLoader.loadAdvert(this.getActivity(), 3, 1, new AdvertLoadCallback(this, advertAdapter));
    }

    //获取闹钟
    final void loadAlarms() {
        // The query result replaces the adapter's data, and the visibility choice below uses the
        // new count.
        alarmAdapter.setAlarms(AlarmDbHelper.getInstance().queryAlarms());

        // The empty view and the list are toggled here, at view creation and each time the menu
        // opens (MenuOpenedListener).
        if (alarmAdapter.getCount() == 0) {
            noDataView.setVisibility(View.VISIBLE);
            alarmList.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            alarmList.setVisibility(View.VISIBLE);
        }
    }

    //显示创建闹钟的对话框
    final void showSetAlarmDialog() {

        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the PopupWindow constructor below sets the size: full
        // width and content height.
        View mPopView = mLayoutInflater.inflate(R.layout.dialog_set_alarm, null); //加载对话框布局


        TextView timeTextView = (TextView) mPopView.findViewById(R.id.alarm_name_title_time);
        TextView cycleTextView = (TextView) mPopView.findViewById(R.id.alarm_name_title_cycle);

        GridView noticeView = (GridView) mPopView.findViewById(R.id.alarm_name_note);
        EditText alarmNameTextView = (EditText) mPopView.findViewById(R.id.alarm_name_edit);
        Button cancelButton = (Button) mPopView.findViewById(R.id.alarm_name_cancel);
        Button okButton = (Button) mPopView.findViewById(R.id.alarm_name_ok);

        final PopupWindow mPopupWindow = new PopupWindow(mPopView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Focus lets the EditText inside the popup take keyboard input.
        mPopupWindow.setFocusable(true);// 取得焦点
        // A non-null background is what lets a PopupWindow close on an outside touch or the back
        // key on older Android versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //显示PopupWindow
        mPopupWindow.showAtLocation((View) menu.findViewById(R.id.normalActionBar), Gravity.TOP, 0, 0);

        AlarmNameAdapter alarmNameAdapter = new AlarmNameAdapter();
        // entries fill the grid, and the separate items array goes to NoticeItemClickListener.
        String[] entries = getResources().getStringArray(R.array.alarm_notice);
        final String[] items = getResources().getStringArray(R.array.alarm_notice_edit);

        List<String> data = new ArrayList<String>();

        for (int i = 0; i < entries.length; i++)
            data.add(entries[i]);
        // Zero-pads to two digits: hour 7 gives "0" + "7" = "07", and 14 gives "14". This only
        // holds for values 0 to 99.
        String hour = "" + AppConfig.defaultAlarm.hour / 10
                + AppConfig.defaultAlarm.hour % 10;
        String minute = "" + AppConfig.defaultAlarm.minute / 10
                + AppConfig.defaultAlarm.minute % 10;

        // For example, 7:05 displays as "07:05".
        timeTextView.setText(hour + ":" + minute);

        cycleTextView.setText(AppUtils
                .describeRepeat(cycleTextView.getContext(),
                        AppConfig.defaultAlarm));
        // The listeners get the EditText and the popup so they can read the typed name and close
        // the dialog themselves.
        noticeView.setOnItemClickListener(new NoticeItemClickListener(this, alarmNameTextView, items));
        mPopupWindow.setOnDismissListener(new DialogDismissListener(this, alarmNameTextView));
        okButton.setOnClickListener(new DialogOkClickListener(this, alarmNameTextView, mPopupWindow));
        cancelButton.setOnClickListener(new DialogCancelClickListener(this, mPopupWindow));
        noticeView.setAdapter(alarmNameAdapter);
        // Names are set after the adapter is attached, so the grid fills as soon as they arrive.
        alarmNameAdapter.setNames(data);

    }

    //设置当前时间
    void setCurrentTime(long curTime) {
        // Uses the default time zone and locale, so the stored fields are local time.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(curTime);

        AppConfig.defaultAlarm.year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January (0) is stored as 1.
        AppConfig.defaultAlarm.month = c.get(Calendar.MONTH) + 1;
        AppConfig.defaultAlarm.day = c.get(Calendar.DAY_OF_MONTH);

        // HOUR_OF_DAY is 0 to 23, so 3 pm is stored as 15.
        AppConfig.defaultAlarm.hour = c.get(Calendar.HOUR_OF_DAY);
        AppConfig.defaultAlarm.minute = c.get(Calendar.MINUTE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Must come first, because both init methods look up their views through menu.
        menu = createSlidingMenu();

        initAlarmList();
        // Runs after initAlarmList and before the view is returned, so the label shows the current
        // time on first display.
        initTimeView();

        return menu;
    }

    public void createMenuPopup() {

        // 获取LayoutInflater实例
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // 获取the xml layout
        View layout = inflater.inflate(R.layout.popup_window, null);

        LinearLayout pop_recommend = (LinearLayout)layout
                .findViewById(R.id.pop_recommend);
        pop_recommend.setOnClickListener(this.createMenuClickListener());
        LinearLayout pop_share = (LinearLayout)layout
                .findViewById(R.id.pop_share);
        pop_share.setOnClickListener(this.createMenuClickListener());
        LinearLayout pop_help = (LinearLayout)layout
                .findViewById(R.id.pop_help);
        pop_help.setOnClickListener(this.createMenuClickListener());
        LinearLayout pop_about_us = (LinearLayout)layout
                .findViewById(R.id.pop_about_us);
        pop_about_us.setOnClickListener(this.createMenuClickListener());
        LinearLayout pop_version_update = (LinearLayout)layout
                .findViewById(R.id.pop_version_update);
        pop_version_update.setOnClickListener(this.createMenuClickListener());
        // Index 0 is used as the screen width.
        Integer[] screenSize = DisplayUtils.getScreenSize(getActivity());

        // The popup is half as wide as the screen; for example, 1080 gives 540.
        menuPopup = new PopupWindow(layout, (screenSize[0] / 2),
                WindowManager.LayoutParams.WRAP_CONTENT, false);
        menuPopup.setFocusable(true);
        // Together with the background below, this lets a tap outside the popup close it.
        menuPopup.setOutsideTouchable(true);

        menuPopup.setBackgroundDrawable(new BitmapDrawable());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the activity and the action bar views already exist when the
        // icon and popup are built.
        setupActionBar();
    }

    @Override
    public void onPause() {
        super.onPause();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so each pause needs a matching resume before it.
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        IntentFilter filter = new IntentFilter();
        // ActionReceiver handles these three actions only while the fragment is resumed.
        filter.addAction("action_menu_click");
        filter.addAction("action_circlebutton_click");
        filter.addAction("action_circlebutton_wheel");
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // AlarmDbHelper is released only once the fragment itself is destroyed, not when its view
        // goes away.
        AlarmDbHelper.release();
    }
}
