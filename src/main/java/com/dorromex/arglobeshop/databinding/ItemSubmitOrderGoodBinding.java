/*
 * Holds references to a RoundedImageView and four TextViews of one item_submit_order_good layout.
 * Either inflate overload builds the tree and passes its root to bind. bind resolves the five ids
 * in field order and constructs the binding only when all are present; otherwise it throws, so no
 * caller gets a binding with a null view.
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

public final class ItemSubmitOrderGoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final TextView tvAttr;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvShopPrice;

  /**
   * Only bind reaches this constructor, after checking each view, which is why every field can be
   * marked NonNull.
   */
  private ItemSubmitOrderGoodBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivImg, @NonNull TextView tvAttr, @NonNull TextView tvGoodsName,
      @NonNull TextView tvNum, @NonNull TextView tvShopPrice) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvAttr = tvAttr;
    this.tvGoodsName = tvGoodsName;
    this.tvNum = tvNum;
    this.tvShopPrice = tvShopPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmitOrderGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmitOrderGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root rather than the parent, which bind
    // needs. The attach below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_submit_order_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmitOrderGoodBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, reported if it is missing.
    int id;
    // The first null lookup breaks out and leaves id at that view's id. For instance, with ivImg
    // and tvAttr present but tvGoodsName absent, the message names tvGoodsName, and tvNum and
    // tvShopPrice are not looked up.
    missingId: {
      id = R.id.ivImg;
      RoundedImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvAttr;
      TextView tvAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvAttr == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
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

      // The root cast throws ClassCastException if the layout's root element is not a
      // LinearLayout.
      return new ItemSubmitOrderGoodBinding((LinearLayout) rootView, ivImg, tvAttr, tvGoodsName,
          tvNum, tvShopPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
