/*
 * Wraps an inflated view_top_bar view whose root is a FrameLayout, exposing the back ImageView and
 * two TextViews. Both inflate overloads end in bind, which resolves ivBack, tvRight and tvTitle in
 * that order. The binding is built only when all three are found. Otherwise bind throws
 * NullPointerException naming the first missing resource.
 */
package com.dorromex.arglobeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorromex.arglobeshop.R;

/**
 * Typed view references for the three views with an ID in R.layout.view_top_bar. All fields are
 * non-null once bind returns.
 */
public final class ViewTopBarBinding implements ViewBinding {
  /**
   * Unlike the item bindings, this root is a FrameLayout, and getRoot returns it with that type so
   * callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private ViewTopBarBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent. The root is detached, and layout parameters on its XML element
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. The parent only supplies layout parameters, and
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopBarBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id naming the missing view.
    int id;
    missingId: {
      // ivBack is searched first, then tvRight, then tvTitle. With tvRight and tvTitle both
      // missing, the message names tvRight.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new ViewTopBarBinding((FrameLayout) rootView, ivBack, tvRight, tvTitle);
    }
    // id holds the ID set just before the failing lookup. For example, a missing tvTitle gives a
    // message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
