/*
 * Holds references to the root, an image and a goods name view of one item_search_hot layout.
 * Either inflate overload creates the tree and passes its root to bind, which checks the two
 * children and then builds the binding.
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

public final class ItemSearchHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object getRoot returns, so a change made through either one affects the
   * single root view.
   */
  @NonNull
  public final LinearLayout clBg;

  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final TextView tvGoodsName;

  private ItemSearchHotBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clBg,
      @NonNull RoundedImageView ivImg, @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.ivImg = ivImg;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root, which bind needs. An attach request
    // is carried out afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotBinding bind(@NonNull View rootView) {
    // The root layout itself is also exposed as clBg.
    LinearLayout clBg = (LinearLayout) rootView;

    // id holds the view looked up last, reported if it is missing.
    int id;
    // The cast above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before either child is checked. A missing ivImg or tvGoodsName breaks
    // here with id set to that view's id.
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

      return new ItemSearchHotBinding((LinearLayout) rootView, clBg, ivImg, tvGoodsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
