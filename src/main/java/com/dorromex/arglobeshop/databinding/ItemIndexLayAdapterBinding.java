/*
 * Wraps an inflated item_index_lay_adapter view, exposing its RecyclerView and the TextView
 * tvRecommendGoods. Both inflate overloads end in bind, which checks the two views in a fixed
 * order and builds the binding only when both are found. The first failed lookup stops the checks
 * and raises NullPointerException naming that view's resource, so when both are absent the message
 * names recyclerView.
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
 * Typed view references for the two views with an ID in R.layout.item_index_lay_adapter. All fields
 * are non-null once bind returns.
 */
public final class ItemIndexLayAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvRecommendGoods;

  private ItemIndexLayAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvRecommendGoods) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvRecommendGoods = tvRecommendGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexLayAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller receives a detached root whose
    // XML layout parameters were not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexLayAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, not by the inflater. attachToParent true with a null parent
    // fails there with NullPointerException.
    View root = inflater.inflate(R.layout.item_index_lay_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexLayAdapterBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id naming the missing view.
    int id;
    missingId: {
      // recyclerView is searched before tv_recommend_goods. That order decides which ID the error
      // reports when both are missing.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_recommend_goods;
      TextView tvRecommendGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendGoods == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemIndexLayAdapterBinding((LinearLayout) rootView, recyclerView,
          tvRecommendGoods);
    }
    // id still holds the ID of the failed lookup, because each step sets it just before searching.
    // getResourceName turns it into a full name such as one ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
