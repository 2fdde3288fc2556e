package com.dorromex.arglobeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorromex.arglobeshop.R;

/**
 * The type Activity topic binding.
 */
public final class ActivityTopicBinding implements ViewBinding {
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
     * Reached only from bind once both child views are found, so neither field is null.
     */
    private ActivityTopicBinding(LinearLayout rootView, ViewTopBarBinding appBar,
      RecyclerView recyclerView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate activity topic binding.
     *
     * @param inflater the inflater
     * @return the activity topic binding
     */
    public static ActivityTopicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate activity topic binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the activity topic binding
     */
    public static ActivityTopicBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
        // Inflated with attachToParent false so bind receives the layout root, not the parent.
        // Attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_topic, parent, false);
        if (attachToParent) {
            // Happens before bind. A missing view still throws after the root has been added. A
            // null parent with a true flag throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind activity topic binding.
     *
     * @param rootView the root view
     * @return the activity topic binding
     */
    public static ActivityTopicBinding bind(View rootView) {
        int id;
        // The labeled block gives all lookups one shared failure path. The id variable records
        // which lookup was last tried.
        missingId: {
            id = R.id.appBar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            ViewTopBarBinding binding_appBar = ViewTopBarBinding.bind(appBar);

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Requires the layout's root to be a LinearLayout, otherwise ClassCastException.
            return new ActivityTopicBinding((LinearLayout) rootView, binding_appBar, recyclerView);
        }
        // Names the missing view in the message, e.g. com.dorromex.arglobeshop:id/recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
