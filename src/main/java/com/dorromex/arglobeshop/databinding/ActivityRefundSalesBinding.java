/*
 * Collects the views of R.layout.activity_refund_sales into one immutable holder: the top-bar
 * include wrapped in its own binding, an EditText, a LinearLayout, a RecyclerView and two
 * TextViews. Both inflate overloads end in bind, which looks them up in the order of the fields
 * and fails on the first missing ID.
 */
package com.dorromex.arglobeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorromex.arglobeshop.R;

/**
 * Typed view references for the six views with an ID in R.layout.activity_refund_sales. All fields
 * are non-null once bind returns.
 *
 * appBar is an include, handed out as the ViewTopBarBinding of the included layout.
 */
public final class ActivityRefundSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTopBarBinding appBar;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The private constructor keeps bind as the only way to build an instance, so every field refers
   * to a view that bind found.
   */
  private ActivityRefundSalesBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopBarBinding appBar, @NonNull EditText etMoney, @NonNull LinearLayout llReason,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvReason, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.etMoney = etMoney;
    this.llReason = llReason;
    this.recyclerView = recyclerView;
    this.tvReason = tvReason;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout's own root, using parent only for layout
    // params. The attach below throws NullPointerException if the flag is true while parent is
    // null.
    View root = inflater.inflate(R.layout.activity_refund_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundSalesBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id naming the missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The include's root goes to ViewTopBarBinding.bind, and this holder keeps only the nested
      // binding; this runs before etMoney is looked up.
      ViewTopBarBinding binding_appBar = ViewTopBarBinding.bind(appBar);

      id = R.id.etMoney;
      // The generic lookup is checked against the declared type on assignment, so a view under
      // this ID that is not an EditText throws ClassCastException here rather than being reported
      // as missing.
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.llReason;
      LinearLayout llReason = ViewBindings.findChildViewById(rootView, id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass; a root of another type throws
      // ClassCastException.
      return new ActivityRefundSalesBinding((LinearLayout) rootView, binding_appBar, etMoney,
          llReason, recyclerView, tvReason, tvSubmit);
    }
    // id holds the ID that failed. For example, if everything up to recyclerView is found but
    // tvReason is absent, the message names tvReason, the fifth of six lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
