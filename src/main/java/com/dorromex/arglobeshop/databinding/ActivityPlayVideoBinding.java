/*
 * Gives typed access to the views of R.layout.activity_play_video: inflate builds the view tree
 * and hands its root to bind, which looks up detailPlayer and ivImg beneath that root. If a lookup
 * fails, bind throws NullPointerException naming the first missing ID.
 */
package com.dorromex.arglobeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorromex.arglobeshop.R;

/**
 * Typed view references for R.layout.activity_play_video: the player and the cover over it.
 */
public final class ActivityPlayVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoView detailPlayer;

  @NonNull
  public final ImageView ivImg;

  private ActivityPlayVideoBinding(@NonNull FrameLayout rootView, @NonNull VideoView detailPlayer,
      @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.detailPlayer = detailPlayer;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout root as the bind target. A null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id naming the missing view.
    int id;
    missingId: {
      // detailPlayer is checked first, so when both views are missing the message names only
      // detailPlayer.
      id = R.id.detailPlayer;
      VideoView detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivityPlayVideoBinding((FrameLayout) rootView, detailPlayer, ivImg);
    }
    // id still holds the ID whose lookup failed, and getResourceName gives its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
