/*
 * Wraps an inflated item_my_comment view and exposes two RoundedImageViews and four TextViews as
 * typed fields. Either inflate overload inflates the layout and passes the root to bind. bind
 * searches for the six views in a fixed order and calls the private constructor only when all are
 * present. A missing view aborts the search with NullPointerException naming the first absent
 * resource.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Typed view references for the six views with an ID in R.layout.item_my_comment. All fields are
 * non-null once bind returns.
 */
public final class ItemMyCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both image fields use the roundedimageview library's class, so the matching layout elements
   * must be that class for the lookups to succeed.
   */
  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final RoundedImageView ivImgHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  private ItemMyCommentBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivImg,
      @NonNull RoundedImageView ivImgHead, @NonNull TextView tvContent,
      @NonNull TextView tvNickname, @NonNull TextView tvText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivImgHead = ivImgHead;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means a detached root, and layout parameters declared on the XML root are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only shapes layout parameters. Attaching
    // is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCommentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id naming the missing view.
    int id;
    missingId: {
      // Lookups run in the order ivImg, ivImgHead, tvContent, tvNickname, tvText, tvTime. When
      // several are missing, the earliest in that order is the one reported.
      id = R.id.ivImg;
      // The generic result is cast to RoundedImageView on assignment, so a view of another class
      // under this ID throws ClassCastException here rather than the missing-view error.
      RoundedImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivImgHead;
      RoundedImageView ivImgHead = ViewBindings.findChildViewById(rootView, id);
      if (ivImgHead == null) {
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

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reached with all six views found. A root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new ItemMyCommentBinding((LinearLayout) rootView, ivImg, ivImgHead, tvContent,
          tvNickname, tvText, tvTime);
    }
    // For example, if tvNickname is absent, the first three checks pass, id is R.id.tvNickname,
    // and the message ends with id/tvNickname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
