/*
 * Runs once when the app process starts, setting up the shared image loader and the toast helper
 * with the toast layout and its message text view.
 */
package cn.zalvovo.smartalarmclock.conpoment;

import android.app.Application;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.util.ImageLoaderConfig;
import cn.zalvovo.smartalarmclock.views.toast.ToastHelper;

public class AlarmApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoaderConfig.initImageLoader(this);
		ToastHelper.init(this, R.layout.toast,android.R.id.message);
	}
}
