/*
 * Binds the item_browse layout, a LinearLayout root with two ImageViews, a RoundedImageView and
 * four TextViews, to final fields. The inflate overloads build the tree, and bind looks each view
 * up by id in declaration order. bind passes them to the private constructor only when all seven
 * are found. Lookup ids mix styles: some are camel-case like ivCollect, others snake_case like
 * iv_goods_name, so field names do not always match layout ids.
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

public final class ItemBrowseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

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

  /**
   * Two ImageViews and four TextViews sit side by side in the parameter list, so swapping two of
   * the same type in the call from bind compiles and binds the wrong views.
   */
  private ItemBrowseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivGoodsName, @NonNull RoundedImageView ivImg,
      @NonNull TextView tvGoodsDesc, @NonNull TextView tvGoodsName,
      @NonNull TextView tvMarketPrice, @NonNull TextView tvShopPrice) {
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
  public static ItemBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added with addView when attachToParent is true,
    // which needs a non-null parent; bind can still throw after that add.
    View root = inflater.inflate(R.layout.item_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      // Field ivGoodsName is an ImageView looked up under iv_goods_name, while tvGoodsName is a
      // TextView under tv_goods_name; editing one id in the layout breaks only its own lookup.
      id = R.id.iv_goods_name;
      ImageView ivGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsName == null) {
        break missingId;
      }

      id = R.id.ivImg;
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

      // Reached only if all seven lookups returned views; the cast then throws ClassCastException
      // if the root is not a LinearLayout.
      return new ItemBrowseBinding((LinearLayout) rootView, ivCollect, ivGoodsName, ivImg,
          tvGoodsDesc, tvGoodsName, tvMarketPrice, tvShopPrice);
    }
    // The message names the missing view by its resource name, for example
    // "com.dorromex.arglobeshop:id/tv_shop_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
