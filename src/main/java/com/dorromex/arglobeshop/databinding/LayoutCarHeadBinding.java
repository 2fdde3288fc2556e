/*
 * Inflates or wraps the layout_car_head layout and exposes its LinearLayout root, a nested
 * LinearLayout and a RecyclerView as final fields. inflate creates the view tree and hands it to
 * bind, and bind looks up both children before constructing, so a binding never holds a null
 * field. Which view gets reported when a lookup fails depends on the order of the checks in bind.
 */
package com.dorromex.arglobeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorromex.arglobeshop.R;

public final class LayoutCarHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutEmptyCar;

  @NonNull
  public final RecyclerView recyclerViewCar;

  private LayoutCarHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEmptyCar, @NonNull RecyclerView recyclerViewCar) {
    this.rootView = rootView;
    this.layoutEmptyCar = layoutEmptyCar;
    this.recyclerViewCar = recyclerViewCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; addView below performs the
    // actual attach.
    View root = inflater.inflate(R.layout.layout_car_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarHeadBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its ID for the error message.
    int id;
    missingId: {
      id = R.id.layoutEmptyCar;
      LinearLayout layoutEmptyCar = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyCar == null) {
        break missingId;
      }

      // Reached only after layoutEmptyCar was found; if the RecyclerView is absent, id now holds
      // R.id.recyclerViewCar and the exception names it.
      id = R.id.recyclerViewCar;
      RecyclerView recyclerViewCar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCar == null) {
        break missingId;
      }

      return new LayoutCarHeadBinding((LinearLayout) rootView, layoutEmptyCar, recyclerViewCar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
