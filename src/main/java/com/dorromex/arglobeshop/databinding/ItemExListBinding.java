/*
 * Wraps the exchange-list row layout, a LinearLayout root with an image and two text views, in one
 * object. inflate passes its root on to bind. bind checks the three IDs in field order and builds
 * the binding only when all are found.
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
 * Typed view references for the three views with an ID in R.layout.item_ex_list. All fields are
 * non-null once bind returns.
 */
public final class ItemExListBinding implements ViewBinding {
  /**
   * The exact view bind received, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvShopPrice;

  /**
   * Reached only through bind, once all three views have been found.
   */
  private ItemExListBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivImg,
      @NonNull TextView tvGoodsName, @NonNull TextView tvShopPrice) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvGoodsName = tvGoodsName;
    this.tvShopPrice = tvShopPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes cannot become LayoutParams and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the row itself. Use false for RecyclerView items, since a
    // RecyclerView attaches item views on its own.
    View root = inflater.inflate(R.layout.item_ex_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id naming the missing view.
    int id;
    // If ivImg and tvShopPrice are both absent, id is R.id.ivImg at the break and only that ID is
    // reported.
    missingId: {
      id = R.id.ivImg;
      RoundedImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvShopPrice;
      TextView tvShopPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShopPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a LinearLayout.
      return new ItemExListBinding((LinearLayout) rootView, ivImg, tvGoodsName, tvShopPrice);
    }
    // Turns id into its package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
