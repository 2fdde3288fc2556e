/*
 * Binds R.layout.activity_msg_detail to typed fields: inflate builds the view tree and hands its
 * root to bind, which resolves the included top bar and three TextViews by id. bind checks appBar,
 * tvTitle2, tvTime and tvContent in that order. It stops at the first one absent and throws
 * NullPointerException with that id's resource name instead of returning a partial instance. The
 * fields are final and set once by the private constructor, so to bind another tree the caller
 * calls bind or inflate again.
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
 * Typed view references for R.layout.activity_msg_detail. The title is tvTitle2, since the top bar
 * of appBar already holds a tvTitle.
 */
public final class ActivityMsgDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTopBarBinding appBar;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvContent;

  private ActivityMsgDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopBarBinding appBar, @NonNull TextView tvTitle2, @NonNull TextView tvTime,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.tvTitle2 = tvTitle2;
    this.tvTime = tvTime;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree here; attaching happens only through the addView
    // branch, and bind runs on the same root in both cases.
    View root = inflater.inflate(R.layout.activity_msg_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgDetailBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id naming the missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // ViewTopBarBinding.bind runs on the include root before the later ids are checked, so any
      // failure it raises comes ahead of a missing tvTitle2, tvTime or tvContent.
      ViewTopBarBinding binding_appBar = ViewTopBarBinding.bind(appBar);

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityMsgDetailBinding((LinearLayout) rootView, binding_appBar, tvTitle2,
          tvTime, tvContent);
    }
    // Reached only through a break, so id names the earliest view not found. For example, a tree
    // lacking tvTime but holding tvContent reports tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
