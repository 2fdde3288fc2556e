/*
 * Binds the item_category_bean_list_item layout, a LinearLayout root with a RoundedImageView and
 * two TextViews, to typed fields. inflate creates the tree and passes it to bind. bind casts the
 * root, then checks ivImg, tvGoodsName and tvShopPrice in turn; the first absent one aborts with a
 * NullPointerException carrying its resource name. clBg here is typed LinearLayout because it is
 * the root itself.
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

public final class ItemCategoryBeanListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final LinearLayout clBg;

  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvShopPrice;

  private ItemCategoryBeanListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clBg, @NonNull RoundedImageView ivImg,
      @NonNull TextView tvGoodsName, @NonNull TextView tvShopPrice) {
    this.rootView = rootView;
    this.clBg = clBg;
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
  public static ItemCategoryBeanListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBeanListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below attaches only when asked, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category_bean_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBeanListItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id naming the missing view.
    int id;
    missingId: {
      // The root is cast here and again in the return; both casts require a LinearLayout root.
      LinearLayout clBg = (LinearLayout) rootView;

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

      return new ItemCategoryBeanListItemBinding((LinearLayout) rootView, clBg, ivImg, tvGoodsName,
          tvShopPrice);
    }
    // For example, with ivImg and tvGoodsName found but tvShopPrice absent, id holds
    // R.id.tvShopPrice and the message ends in its package:id/tvShopPrice name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
