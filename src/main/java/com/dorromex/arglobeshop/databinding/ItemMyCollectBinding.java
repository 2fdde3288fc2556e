/*
 * Wraps an inflated item_my_collect view and resolves seven views: two ImageViews, a
 * RoundedImageView from the roundedimageview library, and four TextViews. The private constructor
 * is called only from bind, and both inflate overloads reach bind after inflating. Lookups run in
 * a fixed order, ivCollect first and tv_shop_price last. The first absent view ends the search
 * with a NullPointerException naming its resource, so a binding never carries a null field.
 */
package com.dorromex.arglobeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorromex.arglobeshop.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Typed view references for the seven views with an ID in R.layout.item_my_collect. All fields are
 * non-null once bind returns.
 */
public final class ItemMyCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  /**
   * Typed as ImageView and bound to R.id.iv_goods_name, separate from tvGoodsName, which is the
   * TextView for R.id.tv_goods_name.
   */
  @NonNull
  public final ImageView ivGoodsName;

  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvMarketPrice;

  @NonNull
  public final TextView tvShopPrice;

  private ItemMyCollectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivGoodsName, @NonNull RoundedImageView ivImg,
      @NonNull TextView tvGoodsDesc, @NonNull TextView tvGoodsName, @NonNull TextView tvMarketPrice,
      @NonNull TextView tvShopPrice) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivGoodsName = ivGoodsName;
    this.ivImg = ivImg;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsName = tvGoodsName;
    this.tvMarketPrice = tvMarketPrice;
    this.tvShopPrice = tvShopPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, and layout parameters on its XML element are ignored because
    // there is no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attachment happens through addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCollectBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id naming the missing view.
    int id;
    missingId: {
      // The order of these seven lookups fixes which ID the error names when several views are
      // missing. With ivCollect and tvGoodsDesc both absent, the message names ivCollect.
      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_goods_name;
      ImageView ivGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsName == null) {
        break missingId;
      }

      id = R.id.ivImg;
      // The generic lookup result is cast to RoundedImageView on assignment. If the layout's ivImg
      // element is another view class, this line throws ClassCastException instead of the
      // missing-view error.
      RoundedImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvGoodsDesc;
      TextView tvGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvMarketPrice;
      TextView tvMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketPrice == null) {
        break missingId;
      }

      id = R.id.tv_shop_price;
      TextView tvShopPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShopPrice == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast requires a LinearLayout root.
      return new ItemMyCollectBinding((LinearLayout) rootView, ivCollect, ivGoodsName, ivImg,
          tvGoodsDesc, tvGoodsName, tvMarketPrice, tvShopPrice);
    }
    // id holds the ID of the lookup that broke out, since each step assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
