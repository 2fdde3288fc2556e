package com.dorromex.arglobeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorromex.arglobeshop.R;

/**
 * The type Activity tracking binding.
 */
public final class ActivityTrackingBinding implements ViewBinding {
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
     * The Tv 1.
     */
    public final TextView tv1;

    /**
     * The Tv 2.
     */
    public final TextView tv2;

    /**
     * Only bind constructs this, after all four views have passed their null checks.
     */
    private ActivityTrackingBinding(LinearLayout rootView, ViewTopBarBinding appBar,
      RecyclerView recyclerView, TextView tv1, TextView tv2) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate activity tracking binding.
     *
     * @param inflater the inflater
     * @return the activity tracking binding
     */
    public static ActivityTrackingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate activity tracking binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the activity tracking binding
     */
    public static ActivityTrackingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
        // Passing false keeps the return value the layout root, while a non-null parent still
        // provides its layout params.
        View root = inflater.inflate(R.layout.activity_tracking, parent, false);
        if (attachToParent) {
            // Attached before bind runs. If bind throws, the root stays in the parent. A true flag
            // with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind activity tracking binding.
     *
     * @param rootView the root view
     * @return the activity tracking binding
     */
    public static ActivityTrackingBinding bind(View rootView) {
        // Tracks the ID being looked up, so the error path can report which view was missing.
        int id;
        // Any null result leaves this block early. Only when all four views exist is the return
        // reached.
        missingId: {
            id = R.id.appBar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            ViewTopBarBinding binding_appBar = ViewTopBarBinding.bind(appBar);

            // Checked in field order. If several views are absent, the first missing one is the
            // one reported.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a LinearLayout.
            return new ActivityTrackingBinding((LinearLayout) rootView, binding_appBar, recyclerView,
                    tv1, tv2);
        }
        // Converts the ID into its resource name, e.g. com.dorromex.arglobeshop:id/tv2, so the message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
