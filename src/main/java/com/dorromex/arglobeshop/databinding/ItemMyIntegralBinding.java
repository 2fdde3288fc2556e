/*
 * Wraps an inflated item_my_integral view and exposes three TextViews: tvPoints, tvText and
 * tvTime. Both inflate overloads pass the inflated root to bind, the only caller of the private
 * constructor. bind checks the views in that order and builds the binding only when all three are
 * found. Otherwise it throws NullPointerException naming the first missing resource.
 */
package com.dorromex.arglobeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorromex.arglobeshop.R;

/**
 * Typed view references for the three views with an ID in R.layout.item_my_integral. All fields are
 * non-null once bind returns.
 */
public final class ItemMyIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  private ItemMyIntegralBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPoints,
      @NonNull TextView tvText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvPoints = tvPoints;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is detached and its XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent only lends layout parameters,
    // and addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyIntegralBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id naming the missing view.
    int id;
    missingId: {
      // tvPoints is checked first. If both tvPoints and tvTime are missing, the message names
      // tvPoints and tvTime is never searched.
      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException unless
      // the root is a LinearLayout.
      return new ItemMyIntegralBinding((LinearLayout) rootView, tvPoints, tvText, tvTime);
    }
    // id keeps the value set just before the failing lookup, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
