/*
 * Inflates or wraps R.layout.item_circle_theme and resolves its twenty ID'd child views into final
 * public fields for a caller to fill in. Both inflate overloads end in bind, the only place that
 * calls the private constructor. bind looks the views up one by one in field order, stops at the
 * first missing one and reports it by resource name. The root is cast to LinearLayout only after
 * every lookup succeeds, so a returned binding never has a null field.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorromex.arglobeshop.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Typed view references for the 20 views with an ID in R.layout.item_circle_theme. All fields are
 * non-null once bind returns.
 */
public final class ItemCircleThemeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView ivGoodsName;

  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final RoundedImageView ivImgHead;

  @NonNull
  public final RoundedImageView ivImgOne;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RoundedImageView ivVideo;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvShopPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvViewNum;

  /**
   * Arguments come in the same order as the fields, and nothing is checked here, so bind must
   * finish every lookup before calling it.
   */
  private ItemCircleThemeBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clVideo,
      @NonNull CardView cv, @NonNull ImageView ivGoodsName, @NonNull RoundedImageView ivImg,
      @NonNull RoundedImageView ivImgHead, @NonNull RoundedImageView ivImgOne,
      @NonNull ImageView ivLike, @NonNull ImageView ivTop, @NonNull RoundedImageView ivVideo,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llShare,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCommentNum,
      @NonNull TextView tvContent, @NonNull TextView tvGoodsName, @NonNull TextView tvLikeNum,
      @NonNull TextView tvNickname, @NonNull TextView tvShopPrice, @NonNull TextView tvTime,
      @NonNull TextView tvViewNum) {
    this.rootView = rootView;
    this.clVideo = clVideo;
    this.cv = cv;
    this.ivGoodsName = ivGoodsName;
    this.ivImg = ivImg;
    this.ivImgHead = ivImgHead;
    this.ivImgOne = ivImgOne;
    this.ivLike = ivLike;
    this.ivTop = ivTop;
    this.ivVideo = ivVideo;
    this.llLike = llLike;
    this.llShare = llShare;
    this.recyclerView = recyclerView;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvGoodsName = tvGoodsName;
    this.tvLikeNum = tvLikeNum;
    this.tvNickname = tvNickname;
    this.tvShopPrice = tvShopPrice;
    this.tvTime = tvTime;
    this.tvViewNum = tvViewNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, giving a detached root.
   */
  @NonNull
  public static ItemCircleThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout root as the bind target. A null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_circle_theme, parent, false);
    // addView runs before bind, so if a lookup then fails the inflated tree is already attached to
    // parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleThemeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id naming the missing view.
    int id;
    missingId: {
      // Lookups stop at the first null, so only one missing view is reported: if ivLike and tvTime
      // were both absent, the block breaks with id still R.id.ivLike and tvTime is never checked.
      id = R.id.clVideo;
      // findChildViewById returns the type of the variable it is assigned to, so a view found
      // under this id but of another class throws ClassCastException here instead of breaking out.
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.ivGoodsName;
      ImageView ivGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsName == null) {
        break missingId;
      }

      // ivImg, ivImgHead, ivImgOne and ivVideo are all declared RoundedImageView, so the matching
      // layout views must be that class or a subclass.
      id = R.id.ivImg;
      RoundedImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivImgHead;
      RoundedImageView ivImgHead = ViewBindings.findChildViewById(rootView, id);
      if (ivImgHead == null) {
        break missingId;
      }

      id = R.id.ivImgOne;
      RoundedImageView ivImgOne = ViewBindings.findChildViewById(rootView, id);
      if (ivImgOne == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      RoundedImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      // llLike and llShare are looked up as LinearLayout containers, so any click handling is set
      // on them by the caller and not here.
      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // Only the reference is taken; no adapter or layout manager is set on this nested list.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCommentNum;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvShopPrice;
      TextView tvShopPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShopPrice == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvViewNum;
      TextView tvViewNum = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNum == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCircleThemeBinding((LinearLayout) rootView, clVideo, cv, ivGoodsName, ivImg,
          ivImgHead, ivImgOne, ivLike, ivTop, ivVideo, llLike, llShare, recyclerView, tvCommentNum,
          tvContent, tvGoodsName, tvLikeNum, tvNickname, tvShopPrice, tvTime, tvViewNum);
    }
    // id still holds the id whose lookup failed. getResourceName turns it into the
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception goes to whoever called bind or inflate, and no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
