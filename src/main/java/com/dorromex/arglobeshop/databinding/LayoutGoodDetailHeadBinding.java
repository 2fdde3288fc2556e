/*
 * Inflates or wraps the layout_good_detail_head layout and binds fifteen children below its
 * LinearLayout root: two ImageViews, two LinearLayouts, a RecyclerView, eight TextViews, a WebView
 * and an XBanner. inflate builds the tree and passes it to bind, which resolves the IDs one by one
 * in a fixed order and constructs the binding only once all are present. The private constructor
 * just stores the views, so every public field is non-null for the binding's lifetime. A layout
 * edit that removes any of these IDs makes every bind call throw, naming the first absent ID in
 * lookup order.
 */
package com.dorromex.arglobeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorromex.arglobeshop.R;
import com.stx.xhb.androidx.XBanner;

public final class LayoutGoodDetailHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoodsName;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout llGoodsSpec;

  @NonNull
  public final RecyclerView recyclerViewComment;

  @NonNull
  public final TextView tvGoodDetail;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvMarketPrice;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvShopPrice;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final WebView webview;

  @NonNull
  public final XBanner xBanner;

  /**
   * Only bind calls this, after checking each argument for null, so the NonNull annotations hold.
   */
  private LayoutGoodDetailHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoodsName, @NonNull ImageView ivTip, @NonNull LinearLayout layoutEmpty,
      @NonNull LinearLayout llGoodsSpec, @NonNull RecyclerView recyclerViewComment,
      @NonNull TextView tvGoodDetail, @NonNull TextView tvGoodsDesc, @NonNull TextView tvGoodsName,
      @NonNull TextView tvMarketPrice, @NonNull TextView tvMore, @NonNull TextView tvNum,
      @NonNull TextView tvShopPrice, @NonNull TextView tvSpec, @NonNull WebView webview,
      @NonNull XBanner xBanner) {
    this.rootView = rootView;
    this.ivGoodsName = ivGoodsName;
    this.ivTip = ivTip;
    this.layoutEmpty = layoutEmpty;
    this.llGoodsSpec = llGoodsSpec;
    this.recyclerViewComment = recyclerViewComment;
    this.tvGoodDetail = tvGoodDetail;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsName = tvGoodsName;
    this.tvMarketPrice = tvMarketPrice;
    this.tvMore = tvMore;
    this.tvNum = tvNum;
    this.tvShopPrice = tvShopPrice;
    this.tvSpec = tvSpec;
    this.webview = webview;
    this.xBanner = xBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached afterwards with addView when requested; a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_good_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodDetailHeadBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its ID for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order; if, say, ivGoodsName and ivTip are found but layoutEmpty
      // is not, id is R.id.layoutEmpty at the break and the exception names that ID.
      id = R.id.ivGoodsName;
      ImageView ivGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsName == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      // Typed as LinearLayout, so a view of another class with this ID throws ClassCastException
      // rather than taking the missing-ID path.
      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.llGoodsSpec;
      LinearLayout llGoodsSpec = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsSpec == null) {
        break missingId;
      }

      id = R.id.recyclerViewComment;
      RecyclerView recyclerViewComment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewComment == null) {
        break missingId;
      }

      id = R.id.tvGoodDetail;
      TextView tvGoodDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDetail == null) {
        break missingId;
      }

      id = R.id.tvGoodsDesc;
      TextView tvGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDesc == null) {
        break missingId;
      }

      // tvGoodsName is a separate ID from ivGoodsName above, so both must exist in the layout.
      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvMarketPrice;
      TextView tvMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketPrice == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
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

      id = R.id.tvSpec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      // The WebView and the XBanner are the last two checks, so either is reported missing only
      // when all thirteen earlier IDs were found.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.xBanner;
      XBanner xBanner = ViewBindings.findChildViewById(rootView, id);
      if (xBanner == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the argument order must match the
      // constructor's parameter order, since many arguments share the TextView type and a swap
      // would still compile.
      return new LayoutGoodDetailHeadBinding((LinearLayout) rootView, ivGoodsName, ivTip,
          layoutEmpty, llGoodsSpec, recyclerViewComment, tvGoodDetail, tvGoodsDesc, tvGoodsName,
          tvMarketPrice, tvMore, tvNum, tvShopPrice, tvSpec, webview, xBanner);
    }
    // id still holds the ID whose lookup returned null; getResourceName maps it to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
