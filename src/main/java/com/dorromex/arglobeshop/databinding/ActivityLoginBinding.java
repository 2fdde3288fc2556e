/*
 * Wraps the inflated activity_login layout in an object holding the top bar include binding, two
 * EditTexts, two ImageViews, a LinearLayout and four TextViews. The inflate overloads inflate the
 * layout without letting the inflater attach it, add it to the parent on request, and pass the
 * root to bind. bind looks up the ten IDs in a fixed order, binds the appBar include first, and
 * throws with the resource name of the first ID it cannot find. The constructor only runs after
 * every lookup succeeds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorromex.arglobeshop.R;

/**
 * Typed view references for the ten views with an ID in R.layout.activity_login. All fields are
 * non-null once bind returns.
 *
 * appBar is an include, handed out as the ViewTopBarBinding of the included layout.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTopBarBinding appBar;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final TextView tvFindPwd;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvYinsi;

  @NonNull
  public final TextView tvYonghu;

  /**
   * Private, so a binding can only come out of bind with every argument already checked non-null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ViewTopBarBinding appBar,
      @NonNull EditText etAccount, @NonNull EditText etPassword, @NonNull ImageView ivSelected,
      @NonNull ImageView ivWx, @NonNull LinearLayout llRegister, @NonNull TextView tvFindPwd,
      @NonNull TextView tvSubmit, @NonNull TextView tvYinsi, @NonNull TextView tvYonghu) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivSelected = ivSelected;
    this.ivWx = ivWx;
    this.llRegister = llRegister;
    this.tvFindPwd = tvFindPwd;
    this.tvSubmit = tvSubmit;
    this.tvYinsi = tvYinsi;
    this.tvYonghu = tvYonghu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are ignored and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root; with true it would return
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id naming the missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Bound before etAccount is looked up; an exception from ViewTopBarBinding.bind ends this
      // method and skips every later lookup.
      ViewTopBarBinding binding_appBar = ViewTopBarBinding.bind(appBar);

      id = R.id.etAccount;
      // The generic lookup casts to EditText on assignment, so a different view class under this
      // ID throws ClassCastException instead of reaching the null check.
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ivWx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.llRegister;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.tvFindPwd;
      TextView tvFindPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvFindPwd == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvYinsi;
      TextView tvYinsi = ViewBindings.findChildViewById(rootView, id);
      if (tvYinsi == null) {
        break missingId;
      }

      id = R.id.tvYonghu;
      TextView tvYonghu = ViewBindings.findChildViewById(rootView, id);
      if (tvYonghu == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, binding_appBar, etAccount,
          etPassword, ivSelected, ivWx, llRegister, tvFindPwd, tvSubmit, tvYinsi, tvYonghu);
    }
    // getResourceName gives a name of the form package:id/entry. If tvSubmit and tvYonghu were
    // both missing, the message names tvSubmit, the earlier of the two in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
