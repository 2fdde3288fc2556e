/*
 * Collects the views of R.layout.activity_my_order into one immutable holder and wraps the
 * included top bar in its own binding. Both inflate overloads end in bind, which checks appBar,
 * tabLayout and viewPager in that order and stops at the first one missing.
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
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.dorromex.arglobeshop.R;

/**
 * Typed view references for the three views with an ID in R.layout.activity_my_order. All fields
 * are non-null once bind returns.
 *
 * appBar is an include, handed out as the ViewTopBarBinding of the included layout.
 */
public final class ActivityMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTopBarBinding appBar;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMyOrderBinding(@NonNull LinearLayout rootView, @NonNull ViewTopBarBinding appBar,
      @NonNull XTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so bind receives the layout's root and not
    // parent. The add is done by hand, and it throws NullPointerException if attachToParent is
    // true while parent is null.
    View root = inflater.inflate(R.layout.activity_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id naming the missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The include's root view is handed to ViewTopBarBinding.bind, so that class resolves the
      // bar's inner views and this holder keeps only the resulting object. This call runs before
      // tabLayout is looked up.
      ViewTopBarBinding binding_appBar = ViewTopBarBinding.bind(appBar);

      id = R.id.tabLayout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded; a root of any other type throws
      // ClassCastException.
      return new ActivityMyOrderBinding((LinearLayout) rootView, binding_appBar, tabLayout,
          viewPager);
    }
    // id still holds the ID that failed. For example, with appBar and tabLayout found but
    // viewPager absent, the exception names viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
