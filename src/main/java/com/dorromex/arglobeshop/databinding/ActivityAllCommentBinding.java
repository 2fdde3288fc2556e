/*
 * Binds a layout rooted in a LinearLayout to final fields: a top-bar include, a RoundedImageView,
 * three TextViews, a RecyclerView and a SmartRefreshLayout. Both inflate overloads funnel into
 * bind, which looks up the IDs in a fixed order and builds the instance only when all seven are
 * found. The instance's fields never change afterwards.
 */
package com.dorromex.arglobeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorromex.arglobeshop.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed view references for the seven views with an ID in R.layout.activity_all_comment. All fields
 * are non-null once bind returns.
 *
 * appBar is an include, handed out as the ViewTopBarBinding of the included layout.
 */
public final class ActivityAllCommentBinding implements ViewBinding {
  /**
   * Not looked up by ID: bind casts the view it was given, and getRoot returns it as a
   * LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTopBarBinding appBar;

  @NonNull
  public final RoundedImageView ivImgHead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  private ActivityAllCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopBarBinding appBar, @NonNull RoundedImageView ivImgHead,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvContent, @NonNull TextView tvNickname, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivImgHead = ivImgHead;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. With true, LayoutInflater would
    // return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_all_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCommentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id naming the missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The include is bound right after it is found and before ivImgHead is checked, so
      // ViewTopBarBinding.bind runs ahead of the remaining lookups.
      ViewTopBarBinding binding_appBar = ViewTopBarBinding.bind(appBar);

      id = R.id.ivImgHead;
      RoundedImageView ivImgHead = ViewBindings.findChildViewById(rootView, id);
      if (ivImgHead == null) {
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

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. Argument order must match the
      // constructor, which takes the three TextViews in content, nickname, time order.
      return new ActivityAllCommentBinding((LinearLayout) rootView, binding_appBar, ivImgHead,
          recyclerView, refreshLayout, tvContent, tvNickname, tvTime);
    }
    // id still holds the last ID assigned, which is the one that failed. For example, if
    // tvNickname is absent, appBar through tvContent succeed and the message ends in a resource
    // name such as com.dorromex.arglobeshop:id/tvNickname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
