/*
 * Gives typed access to the views of R.layout.xpo_spec. Both inflate overloads inflate the layout,
 * optionally add it to a parent, and pass the root to bind. bind looks up the twelve child IDs one
 * by one and calls the private constructor only after every lookup has succeeded, so no instance
 * exists with a missing view. Callers then read the public final fields and getRoot, none of which
 * change after construction.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Typed view references for the twelve views with an ID in R.layout.xpo_spec. All fields are non-
 * null once bind returns.
 */
public final class XpoSpecBinding implements ViewBinding {
  /**
   * The same View that bind received, narrowed to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Declared as RoundedImageView, so the view with ID ivImg must be that class or a subclass; any
   * other type makes the assignment in bind throw ClassCastException instead of reporting a
   * missing view.
   */
  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvName;

  /**
   * Unlike the TextView fields, this one is an EditText, so its text can be edited in place; bind
   * succeeds only if the layout view has that type.
   */
  @NonNull
  public final EditText tvNum;

  @NonNull
  public final TextView tvShopPrice;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Only bind reaches this constructor, and only after all twelve lookups returned non-null views.
   */
  private XpoSpecBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull RoundedImageView ivImg, @NonNull ImageView ivSub, @NonNull LinearLayout llSubmit,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBuy, @NonNull TextView tvCar,
      @NonNull TextView tvName, @NonNull EditText tvNum, @NonNull TextView tvShopPrice,
      @NonNull TextView tvSpec, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivImg = ivImg;
    this.ivSub = ivSub;
    this.llSubmit = llSubmit;
    this.recyclerView = recyclerView;
    this.tvBuy = tvBuy;
    this.tvCar = tvCar;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvShopPrice = tvShopPrice;
    this.tvSpec = tvSpec;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpoSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no LayoutParams, so whoever attaches
    // the root must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpoSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout root as the bind target. A null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.xpo_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpoSpecBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id naming the missing view.
    int id;
    missingId: {
      // Lookups run in field-name order and stop at the first miss; if both tvBuy and tvCar are
      // absent, the message names tvBuy and tvCar is never searched.
      id = R.id.ivAdd;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // rootView is not a ViewGroup, so in that case this first lookup fails and ivAdd is
      // reported.
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivImg;
      RoundedImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivSub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.llSubmit;
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvCar;
      TextView tvCar = ViewBindings.findChildViewById(rootView, id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      EditText tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvShopPrice;
      TextView tvShopPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShopPrice == null) {
        break missingId;
      }

      id = R.id.tvSpec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new XpoSpecBinding((LinearLayout) rootView, ivAdd, ivImg, ivSub, llSubmit,
          recyclerView, tvBuy, tvCar, tvName, tvNum, tvShopPrice, tvSpec, tvSubmit);
    }
    // id still holds the id whose lookup failed. getResourceName turns it into the
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException although nothing null was dereferenced; with only tvSpec
    // absent, the message ends in ":id/tvSpec".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
