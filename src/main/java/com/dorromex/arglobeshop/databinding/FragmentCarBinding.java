/*
 * Turns the cart fragment layout into one object holding its LinearLayout root and eight typed
 * views, one of them the nested top-bar binding. Both inflate overloads end in bind. bind looks
 * every ID up in field order and only then calls the private constructor, so a half-filled binding
 * never exists. The two-argument-free inflate simply forwards with no parent and no attaching.
 * getRoot hands back the same root that bind received.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorromex.arglobeshop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed view references for the eight views with an ID in R.layout.fragment_car. All fields are
 * non-null once bind returns.
 *
 * appBar is an include, handed out as the ViewTopBarBinding of the included layout.
 */
public final class FragmentCarBinding implements ViewBinding {
  /**
   * Same object bind was given; getRoot returns it so the caller can place this layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds ViewTopBarBinding.bind applied to the include's root, not the include view itself.
   */
  @NonNull
  public final ViewTopBarBinding appBar;

  @NonNull
  public final CardView cd;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvStr;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Only bind builds instances, and only once all eight lookups have succeeded.
   */
  private FragmentCarBinding(@NonNull LinearLayout rootView, @NonNull ViewTopBarBinding appBar,
      @NonNull CardView cd, @NonNull ImageView ivSelect, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvStr,
      @NonNull TextView tvSubmit, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cd = cd;
    this.ivSelect = ivSelect;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvStr = tvStr;
    this.tvSubmit = tvSubmit;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ width, height and margin attributes cannot become
    // LayoutParams and are lost.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the new root; with true the inflater would return
    // parent, and bind would look for IDs on the wrong view.
    View root = inflater.inflate(R.layout.fragment_car, parent, false);
    if (attachToParent) {
      // Adding happens here instead of in the inflater; when attachToParent is true a null parent
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id naming the missing view.
    int id;
    // Order matters only for the message: if both tvStr and tvTotalPrice are absent, id is
    // R.id.tvStr at the break, so the first missing view in field order is the one reported.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Runs before cd is looked up, so the include is bound even when a later view turns out to
      // be missing.
      ViewTopBarBinding binding_appBar = ViewTopBarBinding.bind(appBar);

      id = R.id.cd;
      CardView cd = ViewBindings.findChildViewById(rootView, id);
      if (cd == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root element has
      // another type.
      return new FragmentCarBinding((LinearLayout) rootView, binding_appBar, cd, ivSelect,
          recyclerView, refreshLayout, tvStr, tvSubmit, tvTotalPrice);
    }
    // getResourceName gives the package:type/entry form of id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
