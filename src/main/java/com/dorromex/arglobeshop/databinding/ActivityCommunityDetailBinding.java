/*
 * Binds the views of the community detail layout to typed, non-null fields so callers can reach
 * them without repeated lookups. Callers get an instance from inflate or from bind. Inflate builds
 * R.layout.activity_community_detail and passes the root to bind; bind is called directly when the
 * root is already inflated. bind fetches each required child by ID and stops at the first one
 * absent. Only when all are found does it call the private constructor, so an instance never
 * exists with a missing view. The root and every field are fixed at construction, and the class
 * holds no other state.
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
import com.stx.xhb.androidx.XBanner;

/**
 * Each instance is tied to one inflated view tree; inflating again yields new views and a new
 * binding, so references taken from an older binding still point at the old tree.
 */
public final class ActivityCommunityDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root it is given to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGoodsName;

  @NonNull
  public final RoundedImageView ivImg;

  @NonNull
  public final RoundedImageView ivImgHead;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RoundedImageView ivVideo;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTitleAll;

  @NonNull
  public final LinearLayout llXie;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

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
  public final TextView tvToppicName;

  @NonNull
  public final TextView tvViewNum;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final XBanner xBanner;

  /**
   * Private so that bind is the only way to build an instance; many parameters share a type
   * (LinearLayout, TextView), so a swapped argument in bind's return statement would compile
   * silently and wire the wrong view to a field.
   */
  private ActivityCommunityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVideo, @NonNull CardView cv, @NonNull ImageView ivBack,
      @NonNull ImageView ivGoodsName, @NonNull RoundedImageView ivImg,
      @NonNull RoundedImageView ivImgHead, @NonNull ImageView ivLike, @NonNull ImageView ivTop,
      @NonNull RoundedImageView ivVideo, @NonNull LinearLayout layoutEmpty,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llLike, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llTitleAll, @NonNull LinearLayout llXie,
      @NonNull RecyclerView recyclerView, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvCommentNum, @NonNull TextView tvContent, @NonNull TextView tvGoodsName,
      @NonNull TextView tvLikeNum, @NonNull TextView tvNickname, @NonNull TextView tvShopPrice,
      @NonNull TextView tvTime, @NonNull TextView tvToppicName, @NonNull TextView tvViewNum,
      @NonNull View v1, @NonNull View v2, @NonNull XBanner xBanner) {
    this.rootView = rootView;
    this.clVideo = clVideo;
    this.cv = cv;
    this.ivBack = ivBack;
    this.ivGoodsName = ivGoodsName;
    this.ivImg = ivImg;
    this.ivImgHead = ivImgHead;
    this.ivLike = ivLike;
    this.ivTop = ivTop;
    this.ivVideo = ivVideo;
    this.layoutEmpty = layoutEmpty;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llBottom = llBottom;
    this.llComment = llComment;
    this.llLike = llLike;
    this.llShare = llShare;
    this.llTitle = llTitle;
    this.llTitleAll = llTitleAll;
    this.llXie = llXie;
    this.recyclerView = recyclerView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvGoodsName = tvGoodsName;
    this.tvLikeNum = tvLikeNum;
    this.tvNickname = tvNickname;
    this.tvShopPrice = tvShopPrice;
    this.tvTime = tvTime;
    this.tvToppicName = tvToppicName;
    this.tvViewNum = tvViewNum;
    this.v1 = v1;
    this.v2 = v2;
    this.xBanner = xBanner;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, which Java's
   * covariant returns allow, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout attributes are not resolved
   * against any container and the returned tree stands alone.
   */
  @NonNull
  public static ActivityCommunityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from the parent's
    // type, while false stops it from attaching, so inflate returns the layout's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.activity_community_detail, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the view is added, so if bind throws, the root is already attached to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout. The root must be a ConstraintLayout, and each
   * found view must match its declared type. Otherwise a ClassCastException is thrown.
   */
  @NonNull
  public static ActivityCommunityDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block gives all failures one exit: a break skips the return and falls through
    // to the throw, while id still holds the ID of the lookup that failed.
    missingId: {
      // id is set before each lookup; assigning it afterwards would make the error name the
      // previously found view instead of the missing one.
      id = R.id.clVideo;
      // The result type is inferred from the local's declared type, and null means no view with
      // this ID was found under rootView.
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivGoodsName;
      ImageView ivGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsName == null) {
        break missingId;
      }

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

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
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

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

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

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llTitleAll;
      LinearLayout llTitleAll = ViewBindings.findChildViewById(rootView, id);
      if (llTitleAll == null) {
        break missingId;
      }

      id = R.id.llXie;
      LinearLayout llXie = ViewBindings.findChildViewById(rootView, id);
      if (llXie == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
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

      id = R.id.tvToppicName;
      TextView tvToppicName = ViewBindings.findChildViewById(rootView, id);
      if (tvToppicName == null) {
        break missingId;
      }

      id = R.id.tvViewNum;
      TextView tvViewNum = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNum == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // Last required view; getting past this check means every lookup in the block succeeded.
      id = R.id.xBanner;
      XBanner xBanner = ViewBindings.findChildViewById(rootView, id);
      if (xBanner == null) {
        break missingId;
      }

      // The root is cast rather than looked up by ID, so a root of another layout type fails here
      // with ClassCastException.
      return new ActivityCommunityDetailBinding((ConstraintLayout) rootView, clVideo, cv, ivBack,
          ivGoodsName, ivImg, ivImgHead, ivLike, ivTop, ivVideo, layoutEmpty, ll1, ll2, llBottom,
          llComment, llLike, llShare, llTitle, llTitleAll, llXie, recyclerView, tv1, tv2,
          tvCommentNum, tvContent, tvGoodsName, tvLikeNum, tvNickname, tvShopPrice, tvTime,
          tvToppicName, tvViewNum, v1, v2, xBanner);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, such as one
    // ending in id/clVideo, so the message names the view; it throws Resources.NotFoundException
    // if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers of bind and inflate never
    // need to null-check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
