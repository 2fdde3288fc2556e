/*
 * Inflates the user-info screen layout, or wraps one that is already inflated, into a single
 * object holding its root and seven typed views. Calls run inflate, then bind, then the private
 * constructor, and only bind calls that constructor. Both inflate overloads and any caller holding
 * an existing view therefore pass through the same lookups. Each field is final, so a binding
 * keeps pointing at the same views for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorromex.arglobeshop.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Typed view references for the seven views with an ID in R.layout.activity_user_info. All fields
 * are non-null once bind returns.
 *
 * appBar is an include, handed out as the ViewTopBarBinding of the included layout.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * The exact view handed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by ViewTopBarBinding.bind from the include's root view, so callers get that binding
   * rather than a bare View.
   */
  @NonNull
  public final ViewTopBarBinding appBar;

  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llYonghu;

  @NonNull
  public final TextView tvMobile;

  /**
   * Typed as EditText, unlike the TextView fields beside it, so its text can be edited in place.
   */
  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvSex;

  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ViewTopBarBinding appBar,
      @NonNull RoundedImageView ivImg, @NonNull LinearLayout llAboutUs,
      @NonNull LinearLayout llYonghu, @NonNull TextView tvMobile, @NonNull EditText tvName,
      @NonNull TextView tvSex) {
    // Reached only from bind after every lookup has returned non-null, so no argument here is
    // null.
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivImg = ivImg;
    this.llAboutUs = llAboutUs;
    this.llYonghu = llYonghu;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater returns parent instead of the new
    // root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id naming the missing view.
    int id;
    // Lookups run in field order and stop at the first miss: with appBar found but ivImg absent,
    // id holds R.id.ivImg when the block exits.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The include is bound at once, before any of the later IDs are checked.
      ViewTopBarBinding binding_appBar = ViewTopBarBinding.bind(appBar);

      id = R.id.ivImg;
      RoundedImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.llAboutUs;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.llYonghu;
      LinearLayout llYonghu = ViewBindings.findChildViewById(rootView, id);
      if (llYonghu == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      EditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityUserInfoBinding((LinearLayout) rootView, binding_appBar, ivImg, llAboutUs,
          llYonghu, tvMobile, tvName, tvSex);
    }
    // getResourceName turns the int ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
