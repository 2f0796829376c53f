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
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction beginTransaction = fm.beginTransaction();
            PeriodFragment fragment = (PeriodFragment) fm.findFragmentByTag(PeriodFragment.TAG);
            if (fragment == null)
                fragment = new PeriodFragment();
            beginTransaction.replace(R.id.container, fragment, PeriodFragment.TAG);
            beginTransaction.commit();
            activity.getSupportFragmentManager().executePendingTransactions();
        }
    }

    /**
     * This overload shows RingFragment under RingFragment.TAG.
     */
    public static void showAlarmListFragment(FragmentActivity activity, BaseFragment fragment2) {
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction beginTransaction = fm.beginTransaction();
            RingFragment fragment = (RingFragment) fm.findFragmentByTag(RingFragment.TAG);
            if (fragment == null)
                fragment = new RingFragment();
            beginTransaction.replace(R.id.container, fragment, RingFragment.TAG);
            beginTransaction.commit();
            activity.getSupportFragmentManager().executePendingTransactions();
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
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction beginTransaction = fm.beginTransaction();
            YearFragment fragment = (YearFragment) fm.findFragmentByTag(YearFragment.TAG);
            if (fragment == null)
                fragment = new YearFragment();
            beginTransaction.replace(R.id.container, fragment, YearFragment.TAG);
            beginTransaction.commit();
            activity.getSupportFragmentManager().executePendingTransactions();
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
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction beginTransaction = fm.beginTransaction();
            MonthFragment fragment = (MonthFragment) fm.findFragmentByTag(MonthFragment.TAG);
            if (fragment == null)
                fragment = new MonthFragment();
            beginTransaction.replace(R.id.container, fragment, MonthFragment.TAG);
            beginTransaction.commit();
            activity.getSupportFragmentManager().executePendingTransactions();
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
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction beginTransaction = fm.beginTransaction();
            DayFragment fragment = (DayFragment) fm.findFragmentByTag(DayFragment.TAG);
            if (fragment == null)
                fragment = new DayFragment();
            beginTransaction.replace(R.id.container, fragment, DayFragment.TAG);
            beginTransaction.commit();
            activity.getSupportFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Shows HourFragment.
     */
    public static void showSettingsFragment(FragmentActivity activity) {
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction beginTransaction = fm.beginTransaction();
            HourFragment fragment = (HourFragment) fm.findFragmentByTag(HourFragment.TAG);
            if (fragment == null)
                fragment = new HourFragment();
            beginTransaction.replace(R.id.container, fragment, HourFragment.TAG);
            beginTransaction.commit();
            activity.getSupportFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Shows HelpFragment.
     */
    public static void showHelpFragment(FragmentActivity activity) {
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction beginTransaction = fm.beginTransaction();
            HelpFragment fragment = (HelpFragment) fm.findFragmentByTag(HelpFragment.TAG);
            if (fragment == null)
                fragment = new HelpFragment();
            beginTransaction.replace(R.id.container, fragment, HelpFragment.TAG);
            beginTransaction.commit();
            activity.getSupportFragmentManager().executePendingTransactions();
        }
    }
}
