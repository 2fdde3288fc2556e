/*
 * Wraps an inflated item_img view and exposes its single ImageView as ivImg. Inflation always
 * passes through bind, which resolves the image view once and throws, naming the resource, when it
 * is absent, so code holding a binding can use ivImg without null checks.
 */
package com.dorromex.arglobeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorromex.arglobeshop.R;

/**
 * Typed view references for the one view with an ID in R.layout.item_img. All fields are non-null
 * once bind returns.
 */
public final class ItemImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  private ItemImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means root layout parameters from the XML are dropped, and the returned root
    // is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and addView below attaches the view only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgBinding bind(@NonNull View rootView) {
    // Yields null when no view under rootView has this ID, sending bind to the exception.
    ImageView ivImg = ViewBindings.findChildViewById(rootView, R.id.ivImg);
    if (ivImg == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ivImg);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Any root type other than LinearLayout makes this cast throw ClassCastException.
    return new ItemImgBinding((LinearLayout) rootView, ivImg);
  }
}
