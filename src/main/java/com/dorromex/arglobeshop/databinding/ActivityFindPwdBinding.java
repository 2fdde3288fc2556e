/*
 * Binds a form layout rooted in a LinearLayout, with a top-bar include, two TextViews and four
 * EditTexts. It has the same field set as ActivityBindMobileBinding but reads
 * R.layout.activity_find_pwd. inflate builds the tree and bind resolves the seven IDs in order, so
 * an instance exists only when every one of them is present.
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
 * Typed view references for the seven views with an ID in R.layout.activity_find_pwd. All fields
 * are non-null once bind returns.
 *
 * appBar is an include, handed out as the ViewTopBarBinding of the included layout.
 */
public final class ActivityFindPwdBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTopBarBinding appBar;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final TextView btnSms;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordRepeat;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  /**
   * Four EditText parameters come in a row, and argument order in bind is the only thing tying
   * each view to its field.
   */
  private ActivityFindPwdBinding(@NonNull LinearLayout rootView, @NonNull ViewTopBarBinding appBar,
      @NonNull TextView btnRegister, @NonNull TextView btnSms, @NonNull EditText etPassword,
      @NonNull EditText etPasswordRepeat, @NonNull EditText etPhone, @NonNull EditText etSmsCode) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnRegister = btnRegister;
    this.btnSms = btnSms;
    this.etPassword = etPassword;
    this.etPasswordRepeat = etPasswordRepeat;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike an inflate with attach true, this keeps the returned view as the layout root.
    // Attaching is left to addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_find_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPwdBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id naming the missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The top-bar binding is created before btnRegister is checked, so it runs even when a later
      // ID is missing.
      ViewTopBarBinding binding_appBar = ViewTopBarBinding.bind(appBar);

      id = R.id.btnRegister;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnSms;
      TextView btnSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSms == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordRepeat;
      EditText etPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      // Only reached once etSmsCode, the last of the seven IDs, resolves; the LinearLayout cast
      // comes after all lookups.
      return new ActivityFindPwdBinding((LinearLayout) rootView, binding_appBar, btnRegister,
          btnSms, etPassword, etPasswordRepeat, etPhone, etSmsCode);
    }
    // Example: with btnSms missing, appBar and btnRegister resolve and id holds R.id.btnSms at the
    // break. The thrown NullPointerException names that resource, and the four EditText IDs go
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
