/*
 * Wraps an inflated item_my_address view, giving typed access to four TextViews and the ImageView
 * ivEdit. The private constructor is called only from bind, which is reached directly or through
 * either inflate overload. bind resolves the five views in the order address, consignee,
 * is_default, ivEdit, mobile. The first empty lookup skips the rest and raises
 * NullPointerException naming that resource, so no binding exists with a missing field.
 */
package com.dorromex.arglobeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorromex.arglobeshop.R;

/**
 * Typed view references for the five views with an ID in R.layout.item_my_address. All fields are
 * non-null once bind returns.
 */
public final class ItemMyAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView consignee;

  /**
   * A TextView bound to R.id.is_default, not a boolean flag.
   */
  @NonNull
  public final TextView isDefault;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView mobile;

  private ItemMyAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView consignee, @NonNull TextView isDefault, @NonNull ImageView ivEdit,
      @NonNull TextView mobile) {
    this.rootView = rootView;
    this.address = address;
    this.consignee = consignee;
    this.isDefault = isDefault;
    this.ivEdit = ivEdit;
    this.mobile = mobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root comes back detached, without the XML's layout
    // parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The parent only lends layout parameters, and
    // addView below attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAddressBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id naming the missing view.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.consignee;
      TextView consignee = ViewBindings.findChildViewById(rootView, id);
      if (consignee == null) {
        break missingId;
      }

      // The field is named isDefault but the layout ID is is_default, so a rename in the XML must
      // target is_default.
      id = R.id.is_default;
      TextView isDefault = ViewBindings.findChildViewById(rootView, id);
      if (isDefault == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      // Built only when all five lookups succeeded. The cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new ItemMyAddressBinding((LinearLayout) rootView, address, consignee, isDefault,
          ivEdit, mobile);
    }
    // For example, if only mobile is missing, the four earlier checks pass, id holds R.id.mobile,
    // and the message ends with id/mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
