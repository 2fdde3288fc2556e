/*
 * Wraps an inflated item_my_order_item_child view and exposes one RoundedImageView and five
 * TextViews as typed fields. Both inflate overloads end in bind, which looks the six views up in a
 * fixed order. The private constructor runs only when all six are found. Any gap raises
 * NullPointerException naming the first missing resource, so a binding never holds a null field.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Typed view references for the six views with an ID in R.layout.item_my_order_item_child. All
 * fields are non-null once bind returns.
 */
public final class ItemMyOrderItemChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the roundedimageview library's class, so the layout element with ID ivImg must be
   * that class.
   */
  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvShopPrice;

  @NonNull
  public final TextView tvSpace;

  private ItemMyOrderItemChildBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivImg, @NonNull TextView tv1, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvShopPrice, @NonNull TextView tvSpace) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tv1 = tv1;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvShopPrice = tvShopPrice;
    this.tvSpace = tvSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and its XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. The parent only shapes layout parameters, and addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_order_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderItemChildBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id naming the missing view.
    int id;
    missingId: {
      // Lookups go ivImg, tv1, tvName, tvNum, tvShopPrice, tvSpace. With tvName and tvSpace both
      // missing, the error names tvName and the later views are never searched.
      id = R.id.ivImg;
      // The generic lookup result is cast to RoundedImageView on assignment. A different view
      // class under this ID throws ClassCastException here instead of the missing-view error.
      RoundedImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvShopPrice;
      TextView tvShopPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShopPrice == null) {
        break missingId;
      }

      id = R.id.tvSpace;
      TextView tvSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded. The cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new ItemMyOrderItemChildBinding((LinearLayout) rootView, ivImg, tv1, tvName, tvNum,
          tvShopPrice, tvSpace);
    }
    // id still holds the value assigned just before the failing lookup, and getResourceName
    // expands it to its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
