/*
 * Gives typed access to the fragment_mine layout: a LinearLayout root and 31 views below it, among
 * them a RoundedImageView, LinearLayouts, RelativeLayouts and many TextViews. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up every view by id in a
 * fixed order and hands them to the private constructor. A binding exists only when every lookup
 * succeeded; otherwise bind throws a NullPointerException naming the first id it could not find.
 * The instance only holds references and does no work of its own after construction.
 */
package com.dorromex.arglobeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorromex.arglobeshop.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances come only from bind, since the constructor is private. Every field is final, so each
 * field keeps the view found at bind time for the life of the binding, even if that view is later
 * removed from the tree.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout llBrowse;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llDynamic;

  @NonNull
  public final LinearLayout llMyAddress;

  @NonNull
  public final LinearLayout llMyCollect;

  @NonNull
  public final LinearLayout llMyIntegral;

  @NonNull
  public final LinearLayout llMyIntegral2;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llZan;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final TextView tvAllOrder;

  @NonNull
  public final TextView tvCircleComment;

  @NonNull
  public final TextView tvCircleLike;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvNum4;

  @NonNull
  public final TextView tvNum5;

  @NonNull
  public final TextView tvNumMsg;

  @NonNull
  public final TextView tvUserBrowse;

  @NonNull
  public final TextView tvUserFavorite;

  @NonNull
  public final TextView tvUserInfo;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivAvatar,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull LinearLayout ll4, @NonNull LinearLayout ll5, @NonNull LinearLayout llBrowse,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llDynamic,
      @NonNull LinearLayout llMyAddress, @NonNull LinearLayout llMyCollect,
      @NonNull LinearLayout llMyIntegral, @NonNull LinearLayout llMyIntegral2,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llZan,
      @NonNull RelativeLayout rlMessage, @NonNull RelativeLayout rlSetting,
      @NonNull TextView tvAllOrder, @NonNull TextView tvCircleComment,
      @NonNull TextView tvCircleLike, @NonNull TextView tvIntegral, @NonNull TextView tvNickname,
      @NonNull TextView tvNum1, @NonNull TextView tvNum2, @NonNull TextView tvNum3,
      @NonNull TextView tvNum4, @NonNull TextView tvNum5, @NonNull TextView tvNumMsg,
      @NonNull TextView tvUserBrowse, @NonNull TextView tvUserFavorite,
      @NonNull TextView tvUserInfo) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.llBrowse = llBrowse;
    this.llComment = llComment;
    this.llDynamic = llDynamic;
    this.llMyAddress = llMyAddress;
    this.llMyCollect = llMyCollect;
    this.llMyIntegral = llMyIntegral;
    this.llMyIntegral2 = llMyIntegral2;
    this.llSetting = llSetting;
    this.llZan = llZan;
    this.rlMessage = rlMessage;
    this.rlSetting = rlSetting;
    this.tvAllOrder = tvAllOrder;
    this.tvCircleComment = tvCircleComment;
    this.tvCircleLike = tvCircleLike;
    this.tvIntegral = tvIntegral;
    this.tvNickname = tvNickname;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvNum5 = tvNum5;
    this.tvNumMsg = tvNumMsg;
    this.tvUserBrowse = tvUserBrowse;
    this.tvUserFavorite = tvUserFavorite;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block can be left only by its final return or by a break, so reaching the code
    // after it always means a lookup failed.
    missingId: {
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll5;
      LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.llBrowse;
      LinearLayout llBrowse = ViewBindings.findChildViewById(rootView, id);
      if (llBrowse == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llDynamic;
      LinearLayout llDynamic = ViewBindings.findChildViewById(rootView, id);
      if (llDynamic == null) {
        break missingId;
      }

      id = R.id.llMyAddress;
      LinearLayout llMyAddress = ViewBindings.findChildViewById(rootView, id);
      if (llMyAddress == null) {
        break missingId;
      }

      id = R.id.llMyCollect;
      LinearLayout llMyCollect = ViewBindings.findChildViewById(rootView, id);
      if (llMyCollect == null) {
        break missingId;
      }

      id = R.id.llMyIntegral;
      LinearLayout llMyIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llMyIntegral == null) {
        break missingId;
      }

      id = R.id.llMyIntegral2;
      LinearLayout llMyIntegral2 = ViewBindings.findChildViewById(rootView, id);
      if (llMyIntegral2 == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.llZan;
      LinearLayout llZan = ViewBindings.findChildViewById(rootView, id);
      if (llZan == null) {
        break missingId;
      }

      id = R.id.rlMessage;
      RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rlSetting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.tvAllOrder;
      TextView tvAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAllOrder == null) {
        break missingId;
      }

      id = R.id.tvCircleComment;
      TextView tvCircleComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleComment == null) {
        break missingId;
      }

      id = R.id.tvCircleLike;
      TextView tvCircleLike = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleLike == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvNum1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tvNum2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tvNum3;
      TextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tvNum4;
      TextView tvNum4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum4 == null) {
        break missingId;
      }

      id = R.id.tvNum5;
      TextView tvNum5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum5 == null) {
        break missingId;
      }

      id = R.id.tvNumMsg;
      TextView tvNumMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNumMsg == null) {
        break missingId;
      }

      id = R.id.tvUserBrowse;
      TextView tvUserBrowse = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBrowse == null) {
        break missingId;
      }

      id = R.id.tvUserFavorite;
      TextView tvUserFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFavorite == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // The cast runs only after all 31 lookups succeed. It throws ClassCastException if rootView
      // is not a LinearLayout, for example a view from a layout with a different root type that
      // happens to contain the same ids.
      return new FragmentMineBinding((LinearLayout) rootView, ivAvatar, ll1, ll2, ll3, ll4, ll5,
          llBrowse, llComment, llDynamic, llMyAddress, llMyCollect, llMyIntegral, llMyIntegral2,
          llSetting, llZan, rlMessage, rlSetting, tvAllOrder, tvCircleComment, tvCircleLike,
          tvIntegral, tvNickname, tvNum1, tvNum2, tvNum3, tvNum4, tvNum5, tvNumMsg, tvUserBrowse,
          tvUserFavorite, tvUserInfo);
    }
    // Turns the numeric id into its full resource name for the message, in the form
    // "com.dorromex.arglobeshop:id/tvNickname".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means callers never receive a binding with a gap in
    // it, so field reads need no null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
