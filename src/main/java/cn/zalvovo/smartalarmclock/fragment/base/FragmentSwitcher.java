/*
 * Static helpers that move between the app's screens. Each show method reuses the fragment already
 * registered under its TAG or creates one, replaces whatever is in R.id.container with it, then
 * commits and runs the transaction at once. None of them adds a back-stack entry. Each open method
 * instead builds a new fragment on every call and hands it to BaseFragment.pushFragment, which
 * adds it to R.id.main on the back stack. The show methods do nothing for a null activity, while
 * the open methods need a non-null caller fragment.
 */
package cn.zalvovo.smartalarmclock.fragment.base;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.fragment.DayFragment;
import cn.zalvovo.smartalarmclock.fragment.HelpFragment;
import cn.zalvovo.smartalarmclock.fragment.HourFragment;
import cn.zalvovo.smartalarmclock.fragment.MinuteFragment;
import cn.zalvovo.smartalarmclock.fragment.MonthFragment;
import cn.zalvovo.smartalarmclock.fragment.PeriodFragment;
import cn.zalvovo.smartalarmclock.fragment.RecommendFragment;
import cn.zalvovo.smartalarmclock.fragment.RingFragment;
import cn.zalvovo.smartalarmclock.fragment.YearFragment;

/**
 * 切换Fragment
 */
public class FragmentSwitcher {

    public static void showPeriodFragment(FragmentActivity activity) {
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction beginTransaction = fm.beginTransaction();
            // An instance already held by the manager under this tag is reused instead of creating
            // another.
            PeriodFragment fragment = (PeriodFragment) fm.findFragmentByTag(PeriodFragment.TAG);
            if (fragment == null)
                fragment = new PeriodFragment();
            // replace removes every fragment currently added to R.id.container before adding this
            // one.
            beginTransaction.replace(R.id.container, fragment, PeriodFragment.TAG);
            // A plain commit throws IllegalStateException if the activity has already saved its
            // state.
            beginTransaction.commit();
            // Runs the commit now, so the new fragment is attached when this method returns.
            activity.getSupportFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Same find-or-create and replace as showPeriodFragment, keyed by RingFragment.TAG.
     */
    public static void showRingFragment(FragmentActivity activity) {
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
     * Each call builds a fresh HelpFragment, but addFragment first pops what the same caller
     * pushed last, so repeated calls from one fragment replace rather than stack.
     */
    public static void openHelpFragment(BaseFragment fragment) {
        HelpFragment helpFragment =
                new HelpFragment();
        fragment.pushFragment(helpFragment, null);
    }

    /**
     * Same flow, keyed by YearFragment.TAG.
     */
    public static void showYearFragment(FragmentActivity activity) {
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

    /**
     * Works like openHelpFragment, with an AboutUsFragment.
     */
    public static void openAboutFragment(BaseFragment fragment) {
        AboutUsFragment fragment2 =
                new AboutUsFragment();
        fragment.pushFragment(fragment2, null);
    }

    /**
     * Same flow, keyed by MonthFragment.TAG.
     */
    public static void showMonthFragment(FragmentActivity activity) {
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

    /**
     * Works like openHelpFragment, with a RecommendFragment.
     */
    public static void openRecommendFragment(BaseFragment fragment) {
        RecommendFragment recommendFragment = new RecommendFragment();
        fragment.pushFragment(recommendFragment, null);
    }

    /**
     * Same flow, keyed by DayFragment.TAG.
     */
    public static void showDayFragment(FragmentActivity activity) {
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
     * Same flow, keyed by HourFragment.TAG.
     */
    public static void showHourFragment(FragmentActivity activity) {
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
     * Same flow, keyed by MinuteFragment.TAG.
     */
    public static void showMinuteFragment(FragmentActivity activity) {
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction beginTransaction = fm.beginTransaction();
            MinuteFragment fragment = (MinuteFragment) fm.findFragmentByTag(MinuteFragment.TAG);
            if (fragment == null)
                fragment = new MinuteFragment();
            beginTransaction.replace(R.id.container, fragment, MinuteFragment.TAG);
            beginTransaction.commit();
            activity.getSupportFragmentManager().executePendingTransactions();
        }
    }
}
