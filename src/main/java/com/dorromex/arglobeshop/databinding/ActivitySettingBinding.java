/*
 * Gives typed access to the views of the activity_setting layout: the top bar binding, ten
 * LinearLayouts and two TextViews. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up all thirteen children by id in the order of the fields and constructs the
 * binding only when every one is found. A missing child ends binding with a NullPointerException
 * naming its id.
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

/**
 * Only inflate and bind create instances, since the constructor is private. Every reference is
 * final and fixed at bind time.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTopBarBinding appBar;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llClearCash;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llLoginOut;

  @NonNull
  public final LinearLayout llUpdateMobile;

  @NonNull
  public final LinearLayout llUpdatePayPwd;

  @NonNull
  public final LinearLayout llUpdatePwd;

  @NonNull
  public final LinearLayout llYinsi;

  @NonNull
  public final LinearLayout llYonghu;

  @NonNull
  public final LinearLayout llZhuXiao;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvVersion;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ViewTopBarBinding appBar,
      @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llClearCash,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llLoginOut,
      @NonNull LinearLayout llUpdateMobile, @NonNull LinearLayout llUpdatePayPwd,
      @NonNull LinearLayout llUpdatePwd, @NonNull LinearLayout llYinsi,
      @NonNull LinearLayout llYonghu, @NonNull LinearLayout llZhuXiao, @NonNull TextView tvCash,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.llAboutUs = llAboutUs;
    this.llClearCash = llClearCash;
    this.llFeedback = llFeedback;
    this.llLoginOut = llLoginOut;
    this.llUpdateMobile = llUpdateMobile;
    this.llUpdatePayPwd = llUpdatePayPwd;
    this.llUpdatePwd = llUpdatePwd;
    this.llYinsi = llYinsi;
    this.llYonghu = llYonghu;
    this.llZhuXiao = llZhuXiao;
    this.tvCash = tvCash;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must add the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set would return the parent, so attach is false here and addView is
    // done below. The parent still supplies layout params, and it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up. Each step stores its id before the search, so a break
    // leaves id on the missing view and skips the remaining lookups. The code after the block runs
    // only in that case.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The top bar's inner views are bound by ViewTopBarBinding.bind and are not checked in this
      // method.
      ViewTopBarBinding binding_appBar = ViewTopBarBinding.bind(appBar);

      id = R.id.llAboutUs;
      // The generic lookup result is cast to LinearLayout, so a view with this id but another
      // class throws ClassCastException, not the missing-view exception.
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.llClearCash;
      LinearLayout llClearCash = ViewBindings.findChildViewById(rootView, id);
      if (llClearCash == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llLoginOut;
      LinearLayout llLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (llLoginOut == null) {
        break missingId;
      }

      id = R.id.llUpdateMobile;
      LinearLayout llUpdateMobile = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateMobile == null) {
        break missingId;
      }

      id = R.id.llUpdatePayPwd;
      LinearLayout llUpdatePayPwd = ViewBindings.findChildViewById(rootView, id);
      if (llUpdatePayPwd == null) {
        break missingId;
      }

      id = R.id.llUpdatePwd;
      LinearLayout llUpdatePwd = ViewBindings.findChildViewById(rootView, id);
      if (llUpdatePwd == null) {
        break missingId;
      }

      id = R.id.llYinsi;
      LinearLayout llYinsi = ViewBindings.findChildViewById(rootView, id);
      if (llYinsi == null) {
        break missingId;
      }

      id = R.id.llYonghu;
      LinearLayout llYonghu = ViewBindings.findChildViewById(rootView, id);
      if (llYonghu == null) {
        break missingId;
      }

      id = R.id.llZhuXiao;
      LinearLayout llZhuXiao = ViewBindings.findChildViewById(rootView, id);
      if (llZhuXiao == null) {
        break missingId;
      }

      id = R.id.tvCash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. The cast runs only once all thirteen lookups have
      // succeeded.
      return new ActivitySettingBinding((LinearLayout) rootView, binding_appBar, llAboutUs,
          llClearCash, llFeedback, llLoginOut, llUpdateMobile, llUpdatePayPwd, llUpdatePwd,
          llYinsi, llYonghu, llZhuXiao, tvCash, tvVersion);
    }
    // Example: if llZhuXiao is absent, the tvCash and tvVersion lookups never run, and the message
    // holds the full resource name of R.id.llZhuXiao as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
