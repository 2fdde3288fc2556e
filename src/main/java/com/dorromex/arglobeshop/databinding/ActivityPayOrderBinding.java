/*
 * Collects the views of R.layout.activity_pay_order into one immutable holder: the top-bar
 * include, three ImageViews, three LinearLayouts and two TextViews. Both inflate overloads end in
 * bind, which looks the views up one by one in the order of the fields and stops at the first
 * missing ID. The nine references exist only if every lookup succeeds.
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

/**
 * Typed view references for the nine views with an ID in R.layout.activity_pay_order. All fields
 * are non-null once bind returns.
 *
 * appBar is an include, handed out as the ViewTopBarBinding of the included layout.
 */
public final class ActivityPayOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTopBarBinding appBar;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final TextView tvRealPayAmount;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The parameter order matches the single call in bind; swapping two arguments of the same type,
   * such as iv1 and iv2, would still compile but would point the fields at the wrong views.
   */
  private ActivityPayOrderBinding(@NonNull LinearLayout rootView, @NonNull ViewTopBarBinding appBar,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull TextView tvRealPayAmount, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.tvRealPayAmount = tvRealPayAmount;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false always returns the layout's own root to bind, with parent used only for layout
    // params. Attaching is done afterwards, and it throws NullPointerException if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.activity_pay_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayOrderBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id naming the missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The include's root is wrapped by ViewTopBarBinding.bind before any of the other eight
      // views here is looked up.
      ViewTopBarBinding binding_appBar = ViewTopBarBinding.bind(appBar);

      // Each ID is resolved separately, so a gap in the iv1 to iv3 or ll1 to ll3 groups stops
      // binding at that member; the later members are not checked.
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.tvRealPayAmount;
      TextView tvRealPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPayAmount == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Cast only after all nine lookups pass; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityPayOrderBinding((LinearLayout) rootView, binding_appBar, iv1, iv2, iv3,
          ll1, ll2, ll3, tvRealPayAmount, tvSubmit);
    }
    // id holds the failing ID. For example, if iv1 and iv2 are found but iv3 and tvSubmit are
    // absent, the break happens at the fourth lookup and the message names iv3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
