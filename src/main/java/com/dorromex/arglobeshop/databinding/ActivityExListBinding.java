/*
 * Binds R.layout.activity_ex_list, whose only bound view is the included top bar, held as a nested
 * ViewTopBarBinding under a LinearLayout root. inflate passes the inflated root to bind, and bind
 * throws if the appBar view is absent.
 */
package com.dorromex.arglobeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorromex.arglobeshop.R;

public final class ActivityExListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTopBarBinding appBar;

  private ActivityExListBinding(@NonNull LinearLayout rootView, @NonNull ViewTopBarBinding appBar) {
    this.rootView = rootView;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned binding's root is detached and uses no
    // container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ex_list, parent, false);
    // attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExListBinding bind(@NonNull View rootView) {
    // The required view is looked up; if missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Wrapped in its own binding before this binding is constructed around it.
      ViewTopBarBinding binding_appBar = ViewTopBarBinding.bind(appBar);

      return new ActivityExListBinding((LinearLayout) rootView, binding_appBar);
    }
    // With a single lookup, id can only be R.id.appBar when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
