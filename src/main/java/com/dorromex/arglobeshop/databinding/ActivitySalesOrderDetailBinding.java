/*
 * Gives typed access to the views of the activity_sales_order_detail layout: a top bar binding, a
 * CardView, a RoundedImageView and eleven TextViews. The inflate overloads inflate the layout and
 * call bind, which resolves the fourteen children one by one. bind either returns an immutable
 * binding or throws for the first id it cannot find.
 */
package com.dorromex.arglobeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorromex.arglobeshop.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every field is final and set once by the private constructor, so views replaced in the tree
 * after binding are not reflected here.
 */
public final class ActivitySalesOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTopBarBinding appBar;

  @NonNull
  public final CardView cd1;

  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderSn2;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvShopPrice;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvStr;

  @NonNull
  public final TextView tvSubmit;

  private ActivitySalesOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopBarBinding appBar, @NonNull CardView cd1, @NonNull RoundedImageView ivImg,
      @NonNull TextView tv1, @NonNull TextView tvAddTime, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvOrderSn2, @NonNull TextView tvPayType,
      @NonNull TextView tvRemark, @NonNull TextView tvShopPrice, @NonNull TextView tvSpace,
      @NonNull TextView tvStr, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cd1 = cd1;
    this.ivImg = ivImg;
    this.tv1 = tv1;
    this.tvAddTime = tvAddTime;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOrderSn2 = tvOrderSn2;
    this.tvPayType = tvPayType;
    this.tvRemark = tvRemark;
    this.tvShopPrice = tvShopPrice;
    this.tvSpace = tvSpace;
    this.tvStr = tvStr;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach, which leaves the
    // root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root rather than the parent, which is what bind
    // expects. Attaching is then done explicitly and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sales_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for nested ifs. Every lookup stores its id in id first, so a
    // break leaves id on the missing view. The statements after the block run only in that failure
    // case.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The inner top bar views are resolved by ViewTopBarBinding.bind, not by the checks in this
      // method.
      ViewTopBarBinding binding_appBar = ViewTopBarBinding.bind(appBar);

      id = R.id.cd1;
      CardView cd1 = ViewBindings.findChildViewById(rootView, id);
      if (cd1 == null) {
        break missingId;
      }

      id = R.id.ivImg;
      // The generic lookup is cast to RoundedImageView here, so a view with this id but a
      // different class throws ClassCastException instead of the missing-view exception.
      RoundedImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvAddTime;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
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

      id = R.id.tvOrderSn2;
      TextView tvOrderSn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSn2 == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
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

      id = R.id.tvStr;
      TextView tvStr = ViewBindings.findChildViewById(rootView, id);
      if (tvStr == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout is reached only after all fourteen lookups have
      // succeeded.
      return new ActivitySalesOrderDetailBinding((LinearLayout) rootView, binding_appBar, cd1, ivImg,
          tv1, tvAddTime, tvName, tvNum, tvOrderSn2, tvPayType, tvRemark, tvShopPrice, tvSpace,
          tvStr, tvSubmit);
    }
    // Example: if tvRemark is absent, the lookups from tvShopPrice to tvSubmit are skipped, and
    // the exception message names tvRemark's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
