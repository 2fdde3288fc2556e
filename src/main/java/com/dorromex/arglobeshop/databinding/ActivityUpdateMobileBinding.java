package com.dorromex.arglobeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorromex.arglobeshop.R;

/**
 * The type Activity update mobile binding.
 */
public final class ActivityUpdateMobileBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * The App bar.
     */
    public final ViewTopBarBinding appBar;

    /**
     * The Btn register.
     */
    public final TextView btnRegister;

    /**
     * The Btn sms.
     */
    public final TextView btnSms;

    /**
     * The Et phone.
     */
    public final EditText etPhone;

    /**
     * The Et sms code.
     */
    public final EditText etSmsCode;

    /**
     * Private, and called only from bind once all five views are confirmed, so none of these
     * fields is null.
     */
    private ActivityUpdateMobileBinding(LinearLayout rootView, ViewTopBarBinding appBar,
      TextView btnRegister, TextView btnSms, EditText etPhone, EditText etSmsCode) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnRegister = btnRegister;
        this.btnSms = btnSms;
        this.etPhone = etPhone;
        this.etSmsCode = etSmsCode;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate activity update mobile binding.
     *
     * @param inflater the inflater
     * @return the activity update mobile binding
     */
    public static ActivityUpdateMobileBinding inflate(LayoutInflater inflater) {
        // Uses no parent. The root is detached and receives no layout params from a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate activity update mobile binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the activity update mobile binding
     */
    public static ActivityUpdateMobileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
        // Always inflated without attaching, so bind gets the layout root. The parent, when
        // non-null, only shapes layout params.
        View root = inflater.inflate(R.layout.activity_update_mobile, parent, false);
        if (attachToParent) {
            // Done before bind. A missing view throws with the root already added. attachToParent
            // true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind activity update mobile binding.
     *
     * @param rootView the root view
     * @return the activity update mobile binding
     */
    public static ActivityUpdateMobileBinding bind(View rootView) {
        // The last ID tried. After a break it identifies the missing view.
        int id;
        // One exit point for all failed lookups. The return inside runs only when every view was
        // found.
        missingId: {
            id = R.id.appBar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            ViewTopBarBinding binding_appBar = ViewTopBarBinding.bind(appBar);

            // The buttons are plain TextViews here, not Button widgets. Callers get only the
            // TextView API.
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

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new ActivityUpdateMobileBinding((LinearLayout) rootView, binding_appBar,
                    btnRegister, btnSms, etPhone, etSmsCode);
        }
        // Gives a readable name, e.g. com.dorromex.arglobeshop:id/etSmsCode, in place of the raw ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
