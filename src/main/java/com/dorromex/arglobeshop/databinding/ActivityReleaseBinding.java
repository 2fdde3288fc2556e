/*
 * Gives typed access to the views of the activity_release layout. Both inflate overloads inflate
 * that layout and pass the resulting root to bind. bind looks up each required child by id in a
 * fixed order, wraps the nested top bar in its own binding, and only then calls the private
 * constructor. The first id that cannot be found stops the lookups and raises an exception naming
 * it.
 */
package com.dorromex.arglobeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorromex.arglobeshop.R;

public final class ActivityReleaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTopBarBinding appBar;

  @NonNull
  public final EditText editTextTextMultiLine2;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llGoodName;

  @NonNull
  public final LinearLayout llTopicName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvTopicName;

  private ActivityReleaseBinding(@NonNull LinearLayout rootView, @NonNull ViewTopBarBinding appBar,
      @NonNull EditText editTextTextMultiLine2, @NonNull ImageView ivImg, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llGoodName, @NonNull LinearLayout llTopicName,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvGoodName,
      @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.editTextTextMultiLine2 = editTextTextMultiLine2;
    this.ivImg = ivImg;
    this.ivVideo = ivVideo;
    this.llGoodName = llGoodName;
    this.llTopicName = llTopicName;
    this.recyclerView = recyclerView;
    this.tvGoodName = tvGoodName;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add the
    // returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout attributes resolve against it. Attaching
    // is done by hand below because inflating with attach set would return the parent, while bind
    // needs the inflated root.
    View root = inflater.inflate(R.layout.activity_release, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the view that was not found.
    // Lookups after the first missing view never run.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ViewTopBarBinding binding_appBar = ViewTopBarBinding.bind(appBar);

      id = R.id.editTextTextMultiLine2;
      // The found view is cast to the declared type, so a view with this id but another class
      // throws ClassCastException instead.
      EditText editTextTextMultiLine2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextTextMultiLine2 == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.llGoodName;
      LinearLayout llGoodName = ViewBindings.findChildViewById(rootView, id);
      if (llGoodName == null) {
        break missingId;
      }

      id = R.id.llTopicName;
      LinearLayout llTopicName = ViewBindings.findChildViewById(rootView, id);
      if (llTopicName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvGoodName;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tvTopicName;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      return new ActivityReleaseBinding((LinearLayout) rootView, binding_appBar,
          editTextTextMultiLine2, ivImg, ivVideo, llGoodName, llTopicName, recyclerView,
          tvGoodName, tvTopicName);
    }
    // Example: with ivVideo absent, id still holds R.id.ivVideo, and the message carries its full
    // resource name in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
