/*
 * Wraps an inflated item_evaluate view tree so callers reach its thirteen ID'd child views as
 * typed final fields instead of repeated lookups. Both inflate overloads build the tree without
 * attaching it, add it to the parent only on request, and then pass the root to bind. bind looks
 * up each child in a fixed order, stops at the first one missing and throws a NullPointerException
 * naming it. Otherwise it wraps the root and the found views in a new binding. The class only
 * holds references: it sets no text, listeners or state, so callers fill the views through the
 * fields.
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
 * Holds the views of item_evaluate: the goods line, the three review-type choices (ll1..ll3 with
 * their marks iv1..iv3), the review text and the image grid.
 */
public final class ItemEvaluateBinding implements ViewBinding {
  /**
   * Layout root, typed LinearLayout because bind casts the given root to it; getRoot hands this
   * same instance out on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextTextMultiLine;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvShopPrice;

  @NonNull
  public final TextView tvSpace;

  private ItemEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextTextMultiLine, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull RoundedImageView ivImg, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvShopPrice,
      @NonNull TextView tvSpace) {
    this.rootView = rootView;
    this.editTextTextMultiLine = editTextTextMultiLine;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivImg = ivImg;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvShopPrice = tvShopPrice;
    this.tvSpace = tvSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the XML root, so the
    // caller must supply layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets LayoutInflater build matching layout params, and it
    // returns the layout root itself rather than the parent, so bind gets the right view. A null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, reported if it is missing.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and reaching the error
    // path below. For example, if ll2 is absent, eight views are found first, id becomes R.id.ll2,
    // and the views after it are never searched.
    missingId: {
      id = R.id.editTextTextMultiLine;
      EditText editTextTextMultiLine = ViewBindings.findChildViewById(rootView, id);
      if (editTextTextMultiLine == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.ivImg;
      RoundedImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvShopPrice;
      TextView tvShopPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShopPrice == null) {
        break missingId;
      }

      id = R.id.tvSpace;
      TextView tvSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemEvaluateBinding((LinearLayout) rootView, editTextTextMultiLine, iv1, iv2, iv3,
          ivImg, ll1, ll2, ll3, recyclerView, tvName, tvNum, tvShopPrice, tvSpace);
    }
    // getResourceName turns the id into the package:type/entry form, so a missing ll2 gives a
    // message ending in id/ll2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
