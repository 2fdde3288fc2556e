/*
 * Gives typed access to a root LinearLayout and 18 views beneath it: an included top bar, one
 * LinearLayout, a RecyclerView and fifteen TextViews. inflate turns the layout into a view tree
 * and passes the root to bind. bind looks up each id in field order, converts the appBar include
 * into a ViewTopBarBinding and hands the found views to the private constructor. The first lookup
 * that returns null ends the search, and NullPointerException is thrown instead, so a partly bound
 * instance is never built. The instance holds no state beyond these final references.
 */
package com.dorromex.arglobeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorromex.arglobeshop.R;

/**
 * Typed view references for the 18 views with an ID in R.layout.activity_my_order_detail. All
 * fields are non-null once bind returns.
 *
 * appBar is an include, handed out as the ViewTopBarBinding of the included layout.
 */
public final class ActivityMyOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTopBarBinding appBar;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAAddress;

  @NonNull
  public final TextView tvAMobile;

  @NonNull
  public final TextView tvAName;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvOrderSn2;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPointsDeductionAmount;

  @NonNull
  public final TextView tvRealPayAmount;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the argument order
   * follows the field order.
   */
  private ActivityMyOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopBarBinding appBar, @NonNull LinearLayout llPayType,
      @NonNull RecyclerView recyclerView, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvAAddress, @NonNull TextView tvAMobile, @NonNull TextView tvAName,
      @NonNull TextView tvAddTime, @NonNull TextView tvFreight, @NonNull TextView tvOrderSn,
      @NonNull TextView tvOrderSn2, @NonNull TextView tvPayType,
      @NonNull TextView tvPointsDeductionAmount, @NonNull TextView tvRealPayAmount,
      @NonNull TextView tvRemark, @NonNull TextView tvStatus, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.llPayType = llPayType;
    this.recyclerView = recyclerView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAAddress = tvAAddress;
    this.tvAMobile = tvAMobile;
    this.tvAName = tvAName;
    this.tvAddTime = tvAddTime;
    this.tvFreight = tvFreight;
    this.tvOrderSn = tvOrderSn;
    this.tvOrderSn2 = tvOrderSn2;
    this.tvPayType = tvPayType;
    this.tvPointsDeductionAmount = tvPointsDeductionAmount;
    this.tvRealPayAmount = tvRealPayAmount;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind, which is the inflated root when the instance was
    // created through inflate.
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout params are not matched
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout root as the bind target. A null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_my_order_detail, parent, false);
    if (attachToParent) {
      // Adds the view after parent's existing children, using the layout params built for parent
      // during inflation.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws only once the tree has already been added
    // to parent, and it stays attached.
    return bind(root);
  }

  /**
   * Accepts any tree that holds these ids under rootView, not only one from inflate. Because
   * lookups run in the order below, a tree missing several ids reports the earliest one, e.g.
   * absent tvAName and tvRemark report tvAName.
   */
  @NonNull
  public static ActivityMyOrderDetailBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id naming the missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it holds exactly the id that
      // failed.
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The include is wrapped before llPayType is looked up, so any failure inside
      // ViewTopBarBinding.bind comes ahead of the later ids.
      ViewTopBarBinding binding_appBar = ViewTopBarBinding.bind(appBar);

      id = R.id.llPayType;
      // findChildViewById is generic, so this assignment casts the found view. A view with this id
      // that is not a LinearLayout throws ClassCastException here rather than returning null.
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvAAddress;
      TextView tvAAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAAddress == null) {
        break missingId;
      }

      id = R.id.tvAMobile;
      TextView tvAMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvAMobile == null) {
        break missingId;
      }

      id = R.id.tvAName;
      TextView tvAName = ViewBindings.findChildViewById(rootView, id);
      if (tvAName == null) {
        break missingId;
      }

      id = R.id.tvAddTime;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tvFreight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tvOrderSn;
      TextView tvOrderSn = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSn == null) {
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

      id = R.id.tvPointsDeductionAmount;
      TextView tvPointsDeductionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsDeductionAmount == null) {
        break missingId;
      }

      id = R.id.tvRealPayAmount;
      TextView tvRealPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPayAmount == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 18 ids were found.
      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMyOrderDetailBinding((LinearLayout) rootView, binding_appBar, llPayType,
          recyclerView, tv1, tv2, tvAAddress, tvAMobile, tvAName, tvAddTime, tvFreight, tvOrderSn,
          tvOrderSn2, tvPayType, tvPointsDeductionAmount, tvRealPayAmount, tvRemark, tvStatus,
          tvTotalPrice);
    }
    // id still holds the id whose lookup failed. getResourceName turns it into the
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only tvStatus is absent, the 16 lookups before it succeed, the 17th breaks
    // out, and the message ends with the resource name of tvStatus.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
