/*
 * Wraps an inflated item_good_detail_lay view so callers reach its RecyclerView through a field
 * instead of searching for it. Both inflate overloads end in bind, which looks the RecyclerView up
 * once. If the view is absent, bind throws before any binding object is built.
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

/**
 * Typed view references for the one view with an ID in R.layout.item_good_detail_lay. All fields
 * are non-null once bind returns.
 */
public final class ItemGoodDetailLayBinding implements ViewBinding {
  /**
   * The layout's top-level view, handed back unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemGoodDetailLayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodDetailLayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the root element are not applied until the
    // view is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodDetailLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it only borrows the parent's layout parameters, and attaching is
    // done below when asked. Passing true for attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_good_detail_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodDetailLayBinding bind(@NonNull View rootView) {
    // Returns null when nothing under rootView carries this ID, which leads to the exception below
    // instead of a binding.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new ItemGoodDetailLayBinding((LinearLayout) rootView, recyclerView);
  }
}
