package com.dorromex.arglobeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorromex.arglobeshop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The type Activity sys msg binding.
 */
public final class ActivitySysMsgBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * The App bar.
     */
    public final ViewTopBarBinding appBar;

    /**
     * The Recycler view.
     */
    public final RecyclerView recyclerView;

    /**
     * The Refresh layout.
     */
    public final SmartRefreshLayout refreshLayout;

    /**
     * Only bind calls this, after checking all three views, so no field is ever null.
     */
    private ActivitySysMsgBinding(LinearLayout rootView, ViewTopBarBinding appBar,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate activity sys msg binding.
     *
     * @param inflater the inflater
     * @return the activity sys msg binding
     */
    public static ActivitySysMsgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate activity sys msg binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the activity sys msg binding
     */
    public static ActivitySysMsgBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
        // Passes false so the returned view is the layout root. The parent, if given, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_sys_msg, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind activity sys msg binding.
     *
     * @param rootView the root view
     * @return the activity sys msg binding
     */
    public static ActivitySysMsgBinding bind(View rootView) {
        int id;
        // Any null lookup jumps past the return to the error path. The id variable then still
        // holds the ID that failed.
        missingId: {
            id = R.id.appBar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            // The top bar gets its own nested binding before the list and refresh views are looked
            // up.
            ViewTopBarBinding binding_appBar = ViewTopBarBinding.bind(appBar);

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Casting fails with ClassCastException if the layout root is not a LinearLayout.
            return new ActivitySysMsgBinding((LinearLayout) rootView, binding_appBar, recyclerView,
                    refreshLayout);
        }
        // Resolves the ID to a readable name such as com.dorromex.arglobeshop:id/refreshLayout for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
