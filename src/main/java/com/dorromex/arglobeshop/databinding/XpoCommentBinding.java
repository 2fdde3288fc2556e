/*
 * Wraps the LinearLayout of R.layout.xpo_comment, keeping the EditText etText and the TextView
 * tvSend. Both inflate overloads end in bind, which finds each ID once beneath the root and either
 * returns a new holder or throws naming the view that was not found.
 */
package com.dorromex.arglobeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorromex.arglobeshop.R;

/**
 * Typed view references for the two views with an ID in R.layout.xpo_comment. All fields are non-
 * null once bind returns.
 */
public final class XpoCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final TextView tvSend;

  private XpoCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText etText,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etText = etText;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the root's XML layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the return value is the layout root, not parent; the explicit addView
    // then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.xpo_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpoCommentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id naming the missing view.
    int id;
    // etText is searched before tvSend, so when both are absent the exception names etText.
    missingId: {
      id = R.id.etText;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new XpoCommentBinding((LinearLayout) rootView, etText, tvSend);
    }
    // id still holds the ID of the failed lookup when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
