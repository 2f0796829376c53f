/*
 * Base for this app's fragments that stacks child fragments, keeps a serializable value across
 * recreation and wires an action bar. addFragment adds a fragment to a container and remembers the
 * back-stack name it used, so its next call first pops that entry back off. pushFragment and
 * pushFragmentWithTag route into it with R.id.main and a back-stack entry. onViewCreated can
 * attach a loading page and a content view, and sets up a NormalActionBar when the layout has one.
 * onDestroyView tells a target BaseFragment through onNavigate and detaches those views, while
 * serializableParams is written in onSaveInstanceState and read back in onCreate.
 */
package cn.zalvovo.smartalarmclock.fragment.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import cn.zalvovo.smartalarmclock.R;
import cn.zalvovo.smartalarmclock.views.actionbar.NormalActionBar;

import java.io.Serializable;

public class BaseFragment extends Fragment {

    /**
     * Found by R.id.normalActionBar in onViewCreated and null when the layout has no such view, so
     * subclasses should read it only after super.onViewCreated.
     */
    public NormalActionBar actionBar;

    /**
     * When set, onViewCreated adds the matching view to its container id; both container ids
     * default to -1, which means the root view itself.
     */
    private boolean contentAttached;
    private boolean loadingPageAttached;
    private int loadingContainerId = -1;
    private int contentContainerId = -1;
    private View contentView;
    /**
     * Back-stack name of the last fragment added through addFragment, or null; the next
     * addFragment pops it inclusively before adding.
     */
    private String stackName;
    private Serializable serializableParams;
    private LoadingPage loadingPage;

    /**
     * Detaching first lets the same view object be added again later, since addView rejects a
     * child that already has a parent.
     */
    private void removeContentView() {
        if (contentView != null) {
            ViewGroup gr = (ViewGroup) contentView.getParent();
            if (gr != null) {
                gr.removeView(contentView);
            }
        }
    }

    private void removeLoadingPage() {
        if (loadingPage != null) {
            ViewGroup gr = (ViewGroup) loadingPage.getParent();
            if (gr != null) {
                gr.removeView(loadingPage);
            }
        }
    }

    /**
     * A containerId of -1 adds the view directly to the view from getView(), which must then be a
     * ViewGroup. A LinearLayout gets it at index 0, so it comes first. Returns false when the
     * view, getView() or the container is missing.
     */
    private boolean addViewToContainer(View view, int containerId) {
        View v = getView();
        ViewGroup parent = null;
        // An index of -1 makes addView append at the end; only a LinearLayout container gets index
        // 0.
        int index = -1;
        if (v != null && view != null) {
            if (containerId != -1) {
                parent = (ViewGroup) v.findViewById(containerId);
                if (parent instanceof LinearLayout) {
                    index = 0;
                }
            } else {
                parent = (ViewGroup) v;
            }
            if (parent != null) {
                parent.addView(view, index, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        return parent != null;
    }

    private boolean addLoadingPageTo(int containerId) {
        return addViewToContainer(loadingPage, containerId);
    }

    private boolean addContentViewTo(int containerId) {
        return addViewToContainer(contentView, containerId);
    }

    /**
     * Pops only the top back-stack entry; does nothing once the fragment is detached and
     * getActivity() returns null.
     */
    public void goBack() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * Empty hook; a fragment whose target is this one calls it from its own onDestroyView with its
     * target request code.
     */
    protected void onNavigate(int requestCode) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Reads the same key that onSaveInstanceState(Bundle) writes. It stays null when nothing was saved.
            serializableParams = savedInstanceState
                    .getSerializable("SerializableParams");
        }
    }

    public void addFragment(Fragment fragment, int containerId, Bundle args,
                            String stackName, String tag, boolean addToBackStack) {
        // The name saved by the previous call is popped inclusively first, so the fragment that
        // call added, and anything pushed above it, is gone before the new one goes in.
        if (!TextUtils.isEmpty(this.stackName)) {
            popBackStackTo(this.stackName);
            this.stackName = null;
        }
        if (args == null) {
            args = new Bundle();
        }
        if (stackName == null) {
            // Joins the time in milliseconds and the hash code as text, e.g. 1000 and 42 give
            // "100042".
            stackName = System.currentTimeMillis() + "" + fragment.hashCode();
        }
        // The chosen name travels in the arguments, so the added fragment can read it.
        args.putString("com.anyu.fragment.stackName", stackName);

        this.stackName = stackName;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            fragment.setArguments(args);
            ft.add(containerId, fragment, tag);
            // Only when addToBackStack is true is the stack name passed on to ft.addToBackStack.
            if (addToBackStack) {
                ft.addToBackStack(stackName);
            }
            // commitAllowingStateLoss does not throw after the activity has saved its state, but
            // such a change can be lost if the activity is later restored.
            ft.commitAllowingStateLoss();
            // Runs the pending pop and this add now, so both have taken effect when addFragment
            // returns.
            activity.getSupportFragmentManager().executePendingTransactions();
        }
    }

    public void pushFragment(Fragment fragment, Bundle args) {
        pushFragmentWithTag(fragment, args, null, null);
    }

    public void pushFragmentWithTag(Fragment fragment, Bundle args,
                                    String stackName, String tag) {
        // Always targets R.id.main with addToBackStack set to true.
        addFragment(fragment, R.id.main, args, stackName, tag, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (loadingPageAttached) {
            addLoadingPageTo(loadingContainerId);
        }
        if (contentAttached) {
            addContentViewTo(contentContainerId);
        }
        actionBar = (NormalActionBar) view.findViewById(R.id.normalActionBar);
        if (actionBar != null) {
            actionBar.setup(this);
        }
    }

    /**
     * POP_BACK_STACK_INCLUSIVE removes the entry with this name together with every entry above
     * it.
     */
    public void popBackStackTo(String stackName) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.getSupportFragmentManager()
                    .popBackStack(stackName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // When getTargetFragment() is a BaseFragment, its onNavigate receives getTargetRequestCode() before the views are torn down.
        Fragment target = getTargetFragment();
        if (target != null && target instanceof BaseFragment) {
            ((BaseFragment) target).onNavigate(getTargetRequestCode());
        }
        removeLoadingPage();
        removeContentView();
        // Clears any children still in the root view after the loading page and content view are
        // detached.
        if (getView() != null)
            ((ViewGroup) getView()).removeAllViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the key only when a value exists, so onCreate reads null otherwise.
        if (serializableParams != null) {
            outState.putSerializable("SerializableParams", serializableParams);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
