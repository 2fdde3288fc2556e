/*
 * Binds the views of the edit address layout to typed fields. inflate builds
 * R.layout.activity_edit_address and hands the root to bind. bind looks up each child by ID and
 * throws on the first one missing. The appBar field differs from the rest: bind wraps the found
 * top bar view in a ViewTopBarBinding, so callers reach that bar through a nested binding rather
 * than a raw view. The root is a LinearLayout.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorromex.arglobeshop.R;

public final class ActivityEditAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built from the view found under R.id.appBar, not that view itself.
   */
  @NonNull
  public final ViewTopBarBinding appBar;

  @NonNull
  public final CardView cd1;

  @NonNull
  public final EditText editTextTextMultiLine;

  @NonNull
  public final EditText etContacts;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so bind is its only caller; several arguments share the EditText or TextView type, so
   * their order must match the call in bind exactly.
   */
  private ActivityEditAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopBarBinding appBar, @NonNull CardView cd1,
      @NonNull EditText editTextTextMultiLine, @NonNull EditText etContacts,
      @NonNull EditText etMobile, @NonNull ImageView ivSwitch, @NonNull LinearLayout llAddress,
      @NonNull TextView tvAddress, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cd1 = cd1;
    this.editTextTextMultiLine = editTextTextMultiLine;
    this.etContacts = etContacts;
    this.etMobile = etMobile;
    this.ivSwitch = ivSwitch;
    this.llAddress = llAddress;
    this.tvAddress = tvAddress;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; it is passed to the inflater only for
   * layout parameters, and the view is then added by hand.
   */
  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAddressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appBar;
      // Looked up as a plain View because only the nested binding needs a concrete type for it.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it is never handed null, and an
      // exception from it propagates before the remaining views are checked.
      ViewTopBarBinding binding_appBar = ViewTopBarBinding.bind(appBar);

      id = R.id.cd1;
      CardView cd1 = ViewBindings.findChildViewById(rootView, id);
      if (cd1 == null) {
        break missingId;
      }

      id = R.id.editTextTextMultiLine;
      EditText editTextTextMultiLine = ViewBindings.findChildViewById(rootView, id);
      if (editTextTextMultiLine == null) {
        break missingId;
      }

      id = R.id.etContacts;
      EditText etContacts = ViewBindings.findChildViewById(rootView, id);
      if (etContacts == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityEditAddressBinding((LinearLayout) rootView, binding_appBar, cd1,
          editTextTextMultiLine, etContacts, etMobile, ivSwitch, llAddress, tvAddress, tvSubmit);
    }
    // id still holds the ID of the failed lookup, so the message names that view rather than a
    // later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
