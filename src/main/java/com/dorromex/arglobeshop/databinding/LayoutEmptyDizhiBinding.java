/*
 * Inflates or wraps the layout_empty_dizhi layout; its root LinearLayout is both the binding's
 * root and its only public field, layoutEmpty. inflate optionally attaches the root to a parent
 * and then calls bind, which performs no child lookups.
 */
package com.dorromex.arglobeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorromex.arglobeshop.R;

public final class LayoutEmptyDizhiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutEmpty;

  private LayoutEmptyDizhiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEmpty) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyDizhiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyDizhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, addView attaches the root and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.layout_empty_dizhi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyDizhiBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup: the root view is reused as layoutEmpty, so getRoot() and layoutEmpty return the
    // same object.
    LinearLayout layoutEmpty = (LinearLayout) rootView;

    return new LayoutEmptyDizhiBinding((LinearLayout) rootView, layoutEmpty);
  }
}
