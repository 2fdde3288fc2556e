/*
 * Binds the home-page layout, whose root is a FrameLayout rather than the LinearLayout used by the
 * other bindings here, to seven typed views. inflate feeds its fresh root to bind. bind checks
 * each ID in field order and builds the object only when all are present. getRoot returns the root
 * as FrameLayout, so callers get that type without casting.
 */
package com.dorromex.arglobeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Typed view references for the seven views with an ID in R.layout.fragment_index. All fields are
 * non-null once bind returns.
 */
public final class FragmentIndexBinding implements ViewBinding {
  /**
   * Typed FrameLayout, matching the root element of this layout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTuiJian;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvShar;

  /**
   * Called only from bind, after all seven lookups succeed.
   */
  private FragmentIndexBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull LinearLayout llSearch, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvTuiJian, @NonNull TextView tvAppName, @NonNull TextView tvCompanyName,
      @NonNull TextView tvShar) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rvTuiJian = rvTuiJian;
    this.tvAppName = tvAppName;
    this.tvCompanyName = tvCompanyName;
    this.tvShar = tvShar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater drops the root's layout_ attributes, since it has nothing to
    // generate LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so the call returns the inflated root itself; true would make it return parent
    // and bind would look in the wrong place.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id naming the missing view.
    int id;
    // The first absent ID in field order is the one reported: with ivBg present but llSearch
    // missing, id is R.id.llSearch at the break.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvTuiJian;
      RecyclerView rvTuiJian = ViewBindings.findChildViewById(rootView, id);
      if (rvTuiJian == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvShar;
      TextView tvShar = ViewBindings.findChildViewById(rootView, id);
      if (tvShar == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentIndexBinding((FrameLayout) rootView, ivBg, llSearch, refreshLayout,
          rvTuiJian, tvAppName, tvCompanyName, tvShar);
    }
    // getResourceName renders id as package:type/entry so the failure message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
