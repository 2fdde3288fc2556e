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
 * The type Activity update pwd binding.
 */
public final class ActivityUpdatePwdBinding implements ViewBinding {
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
    public final TextView etPhone;

    /**
     * The Et sms code.
     */
    public final EditText etSmsCode;

    /**
     * Called only from bind after all seven views were found, so no field is null.
     */
    private ActivityUpdatePwdBinding(LinearLayout rootView, ViewTopBarBinding appBar,
      TextView btnRegister, TextView btnSms, EditText etPassword, EditText etPasswordRepeat,
      TextView etPhone, EditText etSmsCode) {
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
     * Inflate activity update pwd binding.
     *
     * @param inflater the inflater
     * @return the activity update pwd binding
     */
    public static ActivityUpdatePwdBinding inflate(LayoutInflater inflater) {
        // No parent and no attach. The root comes back standalone.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate activity update pwd binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the activity update pwd binding
     */
    public static ActivityUpdatePwdBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
        // Inflated unattached so bind sees the layout root. A non-null parent still supplies
        // layout params.
        View root = inflater.inflate(R.layout.activity_update_pwd, parent, false);
        if (attachToParent) {
            // Precedes bind, so a missing view throws with the root already added. A true flag
            // with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind activity update pwd binding.
     *
     * @param rootView the root view
     * @return the activity update pwd binding
     */
    public static ActivityUpdatePwdBinding bind(View rootView) {
        // Records the ID currently being searched for, and is read by the error path after a
        // break.
        int id;
        // Each null lookup breaks out here. The return is reached only if every view exists.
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

            // Unlike the other input fields, etPhone is typed as TextView here. Callers get only
            // the TextView API, and a TextView in the layout satisfies it.
            id = R.id.etPhone;
            TextView etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.etSmsCode;
            EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (etSmsCode == null) {
                break missingId;
            }

            // Requires a LinearLayout root, otherwise ClassCastException.
            return new ActivityUpdatePwdBinding((LinearLayout) rootView, binding_appBar, btnRegister,
                    btnSms, etPassword, etPasswordRepeat, etPhone, etSmsCode);
        }
        // Maps the ID to a name such as com.dorromex.arglobeshop:id/etPhone for the thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
