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
 * The type Activity update pay pwd binding.
 */
public final class ActivityUpdatePayPwdBinding implements ViewBinding {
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
     * The Et password.
     */
    public final EditText etPassword;

    /**
     * The Et password repeat.
     */
    public final EditText etPasswordRepeat;

    /**
     * The Et phone.
     */
    public final EditText etPhone;

    /**
     * The Et sms code.
     */
    public final EditText etSmsCode;

    /**
     * Constructed only in bind, after each of the seven views passed a null check, so all fields
     * are non-null.
     */
    private ActivityUpdatePayPwdBinding(LinearLayout rootView, ViewTopBarBinding appBar,
      TextView btnRegister, TextView btnSms, EditText etPassword, EditText etPasswordRepeat,
      EditText etPhone, EditText etSmsCode) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnRegister = btnRegister;
        this.btnSms = btnSms;
        this.etPassword = etPassword;
        this.etPasswordRepeat = etPasswordRepeat;
        this.etPhone = etPhone;
        this.etSmsCode = etSmsCode;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate activity update pay pwd binding.
     *
     * @param inflater the inflater
     * @return the activity update pay pwd binding
     */
    public static ActivityUpdatePayPwdBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach, so the returned root has no container and no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate activity update pay pwd binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the activity update pay pwd binding
     */
    public static ActivityUpdatePayPwdBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
        // Never lets the inflater attach, so the returned view is always the layout root that bind
        // expects.
        View root = inflater.inflate(R.layout.activity_update_pay_pwd, parent, false);
        if (attachToParent) {
            // Runs before bind. If a view is missing, the root remains attached when the exception
            // is thrown. A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind activity update pay pwd binding.
     *
     * @param rootView the root view
     * @return the activity update pay pwd binding
     */
    public static ActivityUpdatePayPwdBinding bind(View rootView) {
        // Updated before each lookup, so after a break it holds the ID of the view that was not
        // found.
        int id;
        // All failed lookups share the error path after this block. Falling out of it without
        // returning only happens through a break.
        missingId: {
            id = R.id.appBar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            ViewTopBarBinding binding_appBar = ViewTopBarBinding.bind(appBar);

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

            // The two password fields and the phone field are EditTexts, so all of them are
            // editable input.
            id = R.id.etPassword;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.etPasswordRepeat;
            EditText etPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
            if (etPasswordRepeat == null) {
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

            // Throws ClassCastException if the layout root is not a LinearLayout. Reached only
            // after all seven lookups succeed.
            return new ActivityUpdatePayPwdBinding((LinearLayout) rootView, binding_appBar,
                    btnRegister, btnSms, etPassword, etPasswordRepeat, etPhone, etSmsCode);
        }
        // Produces a name like com.dorromex.arglobeshop:id/etPasswordRepeat for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
