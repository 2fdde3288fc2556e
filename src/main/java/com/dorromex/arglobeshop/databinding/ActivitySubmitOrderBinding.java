/*
 * Turns the submit-order layout into a holder of typed view references. The two inflate methods
 * inflate the layout without attaching it, add it to a parent only on request, and then pass the
 * root to bind. bind looks up each required child by ID in a fixed order and builds the holder
 * only if every lookup succeeds; the first missing view stops the search and throws a
 * NullPointerException that names it. The app bar child is wrapped in its own nested
 * ViewTopBarBinding, and since every field is final and set once, each instance describes one
 * inflated view tree.
 */
package com.dorromex.arglobeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorromex.arglobeshop.R;

/**
 * The type Activity submit order binding.
 */
public final class ActivitySubmitOrderBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the incoming root to LinearLayout, so a layout whose top
     * element is another type fails there with ClassCastException.
     */
    private final LinearLayout rootView;

    /**
     * The App bar.
     */
    public final ViewTopBarBinding appBar;

    /**
     * The Cd.
     */
    public final CardView cd;

    /**
     * The Et remark.
     */
    public final EditText etRemark;

    /**
     * The Ll 1.
     */
    public final LinearLayout ll1;

    /**
     * The Ll address.
     */
    public final LinearLayout llAddress;

    /**
     * The Ll integral.
     */
    public final LinearLayout llIntegral;

    /**
     * The Recycler view.
     */
    public final RecyclerView recyclerView;

    /**
     * The Tv 1.
     */
    public final TextView tv1;

    /**
     * The Tv a address.
     */
    public final TextView tvAAddress;

    /**
     * The Tv a mobile.
     */
    public final TextView tvAMobile;

    /**
     * The Tv a name.
     */
    public final TextView tvAName;

    /**
     * The Tv freight.
     */
    public final TextView tvFreight;

    /**
     * The Tv num.
     */
    public final TextView tvNum;

    /**
     * The Tv points deduction amount.
     */
    public final TextView tvPointsDeductionAmount;

    /**
     * The Tv price.
     */
    public final TextView tvPrice;

    /**
     * The Tv str.
     */
    public final TextView tvStr;

    /**
     * The Tv submit.
     */
    public final TextView tvSubmit;

    /**
     * The Tv total price.
     */
    public final TextView tvTotalPrice;

    /**
     * The Tv total price 2.
     */
    public final TextView tvTotalPrice2;

    /**
     * Private, so bind is the only way to build one, and it calls this only after every lookup
     * returned non-null; no public field of a built instance is null.
     */
    private ActivitySubmitOrderBinding(LinearLayout rootView, ViewTopBarBinding appBar, CardView cd,
      EditText etRemark, LinearLayout ll1, LinearLayout llAddress, LinearLayout llIntegral,
      RecyclerView recyclerView, TextView tv1, TextView tvAAddress, TextView tvAMobile,
      TextView tvAName, TextView tvFreight, TextView tvNum, TextView tvPointsDeductionAmount,
      TextView tvPrice, TextView tvStr, TextView tvSubmit, TextView tvTotalPrice,
      TextView tvTotalPrice2) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.cd = cd;
        this.etRemark = etRemark;
        this.ll1 = ll1;
        this.llAddress = llAddress;
        this.llIntegral = llIntegral;
        this.recyclerView = recyclerView;
        this.tv1 = tv1;
        this.tvAAddress = tvAAddress;
        this.tvAMobile = tvAMobile;
        this.tvAName = tvAName;
        this.tvFreight = tvFreight;
        this.tvNum = tvNum;
        this.tvPointsDeductionAmount = tvPointsDeductionAmount;
        this.tvPrice = tvPrice;
        this.tvStr = tvStr;
        this.tvSubmit = tvSubmit;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTotalPrice2 = tvTotalPrice2;
    }

    /**
     * Returns the same LinearLayout that bind received, not a copy or a wrapper.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate activity submit order binding.
     *
     * @param inflater the inflater
     * @return the activity submit order binding
     */
    public static ActivitySubmitOrderBinding inflate(LayoutInflater inflater) {
        // A null parent with false means the view is inflated without a parent to size its layout
        // params and is never attached; the caller must place it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate activity submit order binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the activity submit order binding
     */
    public static ActivitySubmitOrderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
        // The inflater is always told not to attach, because attaching there would make inflate
        // return the parent instead of the layout's own root, which bind needs; attaching is done
        // by hand just below.
        View root = inflater.inflate(R.layout.activity_submit_order, parent, false);
        // With attachToParent true and a null parent, addView is called on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind activity submit order binding.
     *
     * @param rootView the root view
     * @return the activity submit order binding
     */
    public static ActivitySubmitOrderBinding bind(View rootView) {
        // Updated before each lookup, so when a break leaves the block it still holds the ID that
        // failed, which the message below reports.
        int id;
        // Any break jumps past the constructor call straight to the exception code after this
        // block; only a full pass reaches the return.
        missingId: {
            id = R.id.appBar;
            // Fetched as a plain View because its children are resolved by ViewTopBarBinding.bind,
            // which can itself fail if the included bar lacks its own views.
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            ViewTopBarBinding binding_appBar = ViewTopBarBinding.bind(appBar);

            id = R.id.cd;
            // findChildViewById is generic, so the result is cast to the declared type; a view
            // with this ID but another class raises ClassCastException instead of returning null.
            CardView cd = ViewBindings.findChildViewById(rootView, id);
            if (cd == null) {
                break missingId;
            }

            id = R.id.etRemark;
            EditText etRemark = ViewBindings.findChildViewById(rootView, id);
            if (etRemark == null) {
                break missingId;
            }

            id = R.id.ll1;
            LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.llAddress;
            LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
            if (llAddress == null) {
                break missingId;
            }

            id = R.id.llIntegral;
            LinearLayout llIntegral = ViewBindings.findChildViewById(rootView, id);
            if (llIntegral == null) {
                break missingId;
            }

            // Lookups run in this order, so if both recyclerView and tvNum were missing, the
            // message would name recyclerView and tvNum would never be searched.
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

            id = R.id.tvAAddress;
            TextView tvAAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAAddress == null) {
                break missingId;
            }

            id = R.id.tvAMobile;
            TextView tvAMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvAMobile == null) {
                break missingId;
            }

            id = R.id.tvAName;
            TextView tvAName = ViewBindings.findChildViewById(rootView, id);
            if (tvAName == null) {
                break missingId;
            }

            id = R.id.tvFreight;
            TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
            if (tvFreight == null) {
                break missingId;
            }

            id = R.id.tvNum;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tvPointsDeductionAmount;
            TextView tvPointsDeductionAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPointsDeductionAmount == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvStr;
            TextView tvStr = ViewBindings.findChildViewById(rootView, id);
            if (tvStr == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tvTotalPrice;
            TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            // This is the last of the nineteen lookups; passing it means every required view
            // exists with a matching type.
            id = R.id.tvTotalPrice2;
            TextView tvTotalPrice2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice2 == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameters; several neighbours share
            // the type TextView, so swapping two would compile but bind the wrong views.
            return new ActivitySubmitOrderBinding((LinearLayout) rootView, binding_appBar, cd,
                    etRemark, ll1, llAddress, llIntegral, recyclerView, tv1, tvAAddress, tvAMobile,
                    tvAName, tvFreight, tvNum, tvPointsDeductionAmount, tvPrice, tvStr, tvSubmit,
                    tvTotalPrice, tvTotalPrice2);
        }
        // Turns the numeric ID into its package:type/entry name for the message, e.g.
        // com.dorromex.arglobeshop:id/tvSubmit.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers of bind and inflate need not declare it; it fires as
        // soon as the layout drops or renames any required ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
