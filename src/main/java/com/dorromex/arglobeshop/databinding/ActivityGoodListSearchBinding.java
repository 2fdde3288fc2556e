/*
 * Wraps the inflated activity_good_list_search tree in typed references. inflate builds the tree
 * without attaching it, adds it to the parent only on request, and then passes it to bind. bind
 * looks up each required child by id in a fixed order. It either returns an instance holding all
 * thirteen children plus the root, or throws NullPointerException naming the first id it could not
 * find. Every field is final and set only in the private constructor, so a binding never changes
 * after bind returns.
 */
package com.dorromex.arglobeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorromex.arglobeshop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed view references for the 13 views with an ID in R.layout.activity_good_list_search. All
 * fields are non-null once bind returns.
 */
public final class ActivityGoodListSearchBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which returns it as a LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvSearch;

  /**
   * Only bind calls this, after every lookup has succeeded. The parameter order must match that
   * call: five of the arguments are TextViews and three are ImageViews, so a swapped pair would
   * still compile and silently point a field at the wrong view.
   */
  private ActivityGoodListSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull ImageView ivBack,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll4, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivBack = ivBack;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to generate LayoutParams from, so the layout_
    // attributes on the XML root are dropped until a container assigns new params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout root as the bind target. A null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_good_list_search, parent, false);
    // The parent was still passed to inflate above, so the root already carries LayoutParams built
    // for this parent, and addView attaches it with them.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, an exception thrown by bind leaves root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGoodListSearchBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id naming the missing view.
    int id;
    missingId: {
      // The lookups run alphabetically by id name, and the first break skips all later ones. If
      // both tv2 and tvSearch were missing, the message would name tv2 only.
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv3;
      // The generic return type takes ImageView from this assignment. A view that exists under
      // this id but has another class throws ClassCastException here, not the NullPointerException
      // below.
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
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

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityGoodListSearchBinding((LinearLayout) rootView, etSearch, iv3, iv4, ivBack,
          ll3, ll4, recyclerView, refreshLayout, tv1, tv2, tv3, tv4, tvSearch);
    }
    // id still holds the id whose lookup failed. getResourceName turns it into the
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means any binding a caller receives has every field
    // filled, so the fields need no null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
