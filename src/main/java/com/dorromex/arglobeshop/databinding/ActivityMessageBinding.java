/*
 * Gives typed access to the root LinearLayout of R.layout.activity_message and three views inside
 * it. inflate builds the view tree and passes its root to bind, while bind can also take a tree
 * that already exists. bind looks up each id in a fixed order. It either returns a fully filled
 * instance or throws NullPointerException naming the first id it could not find, so a caller never
 * gets a partly filled binding.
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
 * Typed view references for R.layout.activity_message. appBar is an include, handed out as the
 * ViewTopBarBinding of the included layout.
 */
public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTopBarBinding appBar;

  @NonNull
  public final LinearLayout llSysMsg;

  @NonNull
  public final TextView tvNumMsg1;

  private ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull ViewTopBarBinding appBar,
      @NonNull LinearLayout llSysMsg, @NonNull TextView tvNumMsg1) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.llSysMsg = llSysMsg;
    this.tvNumMsg1 = tvNumMsg1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params are not resolved against any container, and the
    // tree stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent without
    // attaching. Attaching happens only in the addView branch, and attachToParent true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id naming the missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      // The include is fetched as a plain View because it is exposed as a nested binding rather
      // than as a widget field.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      ViewTopBarBinding binding_appBar = ViewTopBarBinding.bind(appBar);

      id = R.id.llSysMsg;
      LinearLayout llSysMsg = ViewBindings.findChildViewById(rootView, id);
      if (llSysMsg == null) {
        break missingId;
      }

      id = R.id.tvNumMsg1;
      TextView tvNumMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumMsg1 == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityMessageBinding((LinearLayout) rootView, binding_appBar, llSysMsg,
          tvNumMsg1);
    }
    // Reached only through a break, when id holds the first id not found. For example, if llSysMsg
    // is absent, id is R.id.llSysMsg and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
