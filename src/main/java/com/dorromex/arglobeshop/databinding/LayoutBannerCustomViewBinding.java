/*
 * Inflates or wraps the layout_banner_custom_view layout and exposes its LinearLayout root and a
 * single RoundedImageView child. inflate optionally attaches the root to a parent and then calls
 * bind, which is the only way to reach the private constructor. If the image child is absent, bind
 * throws a NullPointerException naming its ID instead of returning a partial binding.
 */
package com.dorromex.arglobeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorromex.arglobeshop.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutBannerCustomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivImage;

  private LayoutBannerCustomViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so inflate and bind share one path whatever
    // attachToParent is.
    View root = inflater.inflate(R.layout.layout_banner_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerCustomViewBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its ID for the error message.
    int id;
    missingId: {
      id = R.id.ivImage;
      // The lookup result is cast to RoundedImageView, so a view of another class under this ID
      // fails with ClassCastException instead of the missing-ID path.
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      return new LayoutBannerCustomViewBinding((LinearLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
