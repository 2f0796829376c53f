package cn.zalvovo.smartalarmclock.fragment.base;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.fragment.DayFragment;
import cn.zalvovo.smartalarmclock.fragment.HelpFragment;
import cn.zalvovo.smartalarmclock.fragment.HelpFragment2;
import cn.zalvovo.smartalarmclock.fragment.HourFragment;
import cn.zalvovo.smartalarmclock.fragment.MonthFragment;
import cn.zalvovo.smartalarmclock.fragment.PeriodFragment;
import cn.zalvovo.smartalarmclock.fragment.RecommendFragment;
import cn.zalvovo.smartalarmclock.fragment.RingFragment;
import cn.zalvovo.smartalarmclock.fragment.YearFragment;

/**
 * 切换Fragment
 */
public class FragmentSwitcher {

    /**
     * Each show method reuses the fragment already registered under its TAG, or creates one, and
     * places it in R.id.container. A null activity does nothing.
     */
    public static void showAlarmListFragment(FragmentActivity activity) {
        if (activity != null) {
            FragmentManager fm = activity.e();
            FragmentTransaction beginTransaction = fm.a();
            PeriodFragment fragment = (PeriodFragment) fm.a(PeriodFragment.TAG);
            if (fragment == null)
                fragment = new PeriodFragment();
            beginTransaction.b(R.id.container, fragment, PeriodFragment.TAG);
            beginTransaction.b();
            activity.e().b();
        }
    }

    /**
     * This overload shows RingFragment under RingFragment.TAG.
     */
    public static void showAlarmListFragment(FragmentActivity activity, BaseFragment fragment2) {
        if (activity != null) {
            FragmentManager fm = activity.e();
            FragmentTransaction beginTransaction = fm.a();
            RingFragment fragment = (RingFragment) fm.a(RingFragment.TAG);
            if (fragment == null)
                fragment = new RingFragment();
            beginTransaction.b(R.id.container, fragment, RingFragment.TAG);
            beginTransaction.b();
            activity.e().b();
        }
    }

    /**
     * Open methods push a new instance onto R.id.main with a back-stack name on every call, so
     * fragment must not be null.
     */
    public static void openPopFragment(BaseFragment fragment) {
        HelpFragment2 helpFragment2 =
                new HelpFragment2();
        fragment.pushFragment(helpFragment2, null);
    }

    /**
     * Shows YearFragment.
     */
    public static void showClockFragment(FragmentActivity activity) {
        if (activity != null) {
            FragmentManager fm = activity.e();
            FragmentTransaction beginTransaction = fm.a();
            YearFragment fragment = (YearFragment) fm.a(YearFragment.TAG);
            if (fragment == null)
                fragment = new YearFragment();
            beginTransaction.b(R.id.container, fragment, YearFragment.TAG);
            beginTransaction.b();
            activity.e().b();
        }
    }

    public static void openAboutFragment(BaseFragment fragment) {
        AboutUsFragment fragment2 =
                new AboutUsFragment();
        fragment.pushFragment(fragment2, null);
    }

    /**
     * Shows MonthFragment.
     */
    public static void showSetupFragment(FragmentActivity activity) {
        if (activity != null) {
            FragmentManager fm = activity.e();
            FragmentTransaction beginTransaction = fm.a();
            MonthFragment fragment = (MonthFragment) fm.a(MonthFragment.TAG);
            if (fragment == null)
                fragment = new MonthFragment();
            beginTransaction.b(R.id.container, fragment, MonthFragment.TAG);
            beginTransaction.b();
            activity.e().b();
        }
    }

    public static void openShareFragment(BaseFragment fragment) {
        RecommendFragment recommendFragment = new RecommendFragment();
        fragment.pushFragment(recommendFragment, null);
    }

    /**
     * Shows DayFragment.
     */
    public static void showMainFragment(FragmentActivity activity) {
        if (activity != null) {
            FragmentManager fm = activity.e();
            FragmentTransaction beginTransaction = fm.a();
            DayFragment fragment = (DayFragment) fm.a(DayFragment.TAG);
            if (fragment == null)
                fragment = new DayFragment();
            beginTransaction.b(R.id.container, fragment, DayFragment.TAG);
            beginTransaction.b();
            activity.e().b();
        }
    }

    /**
     * Shows HourFragment.
     */
    public static void showSettingsFragment(FragmentActivity activity) {
        if (activity != null) {
            FragmentManager fm = activity.e();
            FragmentTransaction beginTransaction = fm.a();
            HourFragment fragment = (HourFragment) fm.a(HourFragment.TAG);
            if (fragment == null)
                fragment = new HourFragment();
            beginTransaction.b(R.id.container, fragment, HourFragment.TAG);
            beginTransaction.b();
            activity.e().b();
        }
    }

    /**
     * Shows HelpFragment.
     */
    public static void showHelpFragment(FragmentActivity activity) {
        if (activity != null) {
            FragmentManager fm = activity.e();
            FragmentTransaction beginTransaction = fm.a();
            HelpFragment fragment = (HelpFragment) fm.a(HelpFragment.TAG);
            if (fragment == null)
                fragment = new HelpFragment();
            beginTransaction.b(R.id.container, fragment, HelpFragment.TAG);
            beginTransaction.b();
            activity.e().b();
        }
    }
}
