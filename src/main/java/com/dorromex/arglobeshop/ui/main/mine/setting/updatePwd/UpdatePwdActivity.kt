/*
 * Lets the user reset their password through phone verification. It fetches the current user's
 * info to prefill the phone field, requests an SMS code, then submits the phone number, the code
 * and the password typed twice to the view model. Each request's result arrives as StateData in
 * startObserve, where a ResultBuilder turns Loading, Success and Error into the loading indicator
 * and toasts. A successful SMS request disables the send button and starts a 60-second countdown
 * built in initData. A successful submit shows a toast and closes the screen.
 */
package com.dorromex.arglobeshop.ui.main.mine.setting.updatePwd

import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.Observer
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityUpdatePwdBinding
import com.dorromex.arglobeshop.ui.main.mine.UserInfoBean
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.toast
import com.dorromex.libs.utils.ext.util.hideSoftInput

class UpdatePwdActivity : BaseVMActivity<UpdatePwdViewModel, ActivityUpdatePwdBinding>() {


    /**
     * Created in initData and started only when the SMS request succeeds. The success handler
     * dereferences it with !!, so initData must have run before any SMS result arrives.
     */
    private var timer: CountDownTimer? = null

    override fun useImmersionBar(): Int =
        statusBarBgTransparentDarkFont

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "修改密码"

        // An empty phone field stops here and shows the field's hint as the toast text, so the
        // hint also serves as the error message.
        binding.btnSms.clickWithTrigger {
            hideSoftInput()
            if (binding.etPhone.text.toString().trim().isEmpty()) {
                toast(binding.etPhone.hint.toString().trim())
                return@clickWithTrigger
            }
            vm.smsCode(
                "mobile" to binding.etPhone.text.toString().trim(),
                "type" to "3"
            )
        }

        // Checks run in order: phone, code, password, repeat, then whether the two passwords
        // match. The first failing check shows a toast and returns, so each tap shows at most one
        // message. Values are trimmed before they are compared and sent, so "abc " and "abc" count
        // as matching.
        binding.btnRegister.clickWithTrigger {
            if (binding.etPhone.text.toString().trim().isEmpty()) {
                toast(binding.etPhone.hint.toString().trim())
                return@clickWithTrigger
            }
            if (binding.etSmsCode.text.toString().trim().isEmpty()) {
                toast(binding.etSmsCode.hint.toString().trim())
                return@clickWithTrigger
            }
            if (binding.etPassword.text.toString().trim().isEmpty()) {
                toast(binding.etPassword.hint.toString().trim())
                return@clickWithTrigger
            }
            if (binding.etPasswordRepeat.text.toString().trim().isEmpty()) {
                toast(binding.etPasswordRepeat.hint.toString().trim())
                return@clickWithTrigger
            }
            if (binding.etPassword.text.toString().trim() != binding.etPasswordRepeat.text.toString().trim()) {
                toast("两次密码不一致，请重新输入")
                return@clickWithTrigger
            }
            vm.user_find_pwd(
                "mobile" to binding.etPhone.text.toString().trim(),
                "sms_code" to binding.etSmsCode.text.toString().trim(),
                "password" to binding.etPassword.text.toString().trim(),
                "re_password" to binding.etPasswordRepeat.text.toString().trim(),
                "type" to "3"
            )
        }

    }

    override fun initData() {
        // Runs 60000 ms in total and ticks every 1000 ms. The label shows whole seconds by integer
        // division, so 45800 ms left shows "45S".
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.btnSms.text = "${millisUntilFinished / 1000}S"
            }

            override fun onFinish() {
                // This is the only place that makes the send button clickable again after a
                // successful send.
                binding.btnSms.text = "重新发送"
                binding.btnSms.isEnabled = true
            }

        }

        // The result comes back through getUserInfoData, which startObserve observes.
        vm.getUserInfo()

    }

    override fun startObserve() {
        vm.getUserInfoData.observe(this, Observer {
            val builder = ResultBuilder<UserInfoBean>()
                .apply {
                    onLoading = {
                        showLoading()
                    }
                    onError = { code, msg ->
                        dismissLoading()
                        toast(msg)
                    }
                    // The non-null assertions on the data and on its user throw if either is null.
                    onSuccess = {
                        dismissLoading()
                        userinfo = it!!
                        binding.etPhone.setText(userinfo.user!!.mobile)
                    }
                }
            // All three observers use the same dispatch: each StateData subtype calls the matching
            // builder callback, and Error passes its code and message along.
            when (it) {
                is StateData.Loading -> builder.onLoading()
                is StateData.Success -> builder.onSuccess(it.data)
                is StateData.Error -> builder.onError(it.code, it.msg)
            }
        })
        vm.smsCodeData.observe(this, Observer {
            val builder = ResultBuilder<Boolean>()
                .apply {
                    onLoading = {
                        showLoading()
                    }
                    onError = { code, msg ->
                        dismissLoading()
                        toast(msg)
                    }
                    onSuccess = {
                        dismissLoading()
                        // Block resending until the countdown finishes
                        binding.btnSms.isEnabled = false
                        timer!!.start()
                    }
                }
            when (it) {
                is StateData.Loading -> builder.onLoading()
                is StateData.Success -> builder.onSuccess(it.data)
                is StateData.Error -> builder.onError(it.code, it.msg)
            }
        })
        vm.user_find_pwdData.observe(this, Observer {
            val builder = ResultBuilder<String>()
                .apply {
                    onLoading = {
                        showLoading()
                    }
                    onError = { code, msg ->
                        dismissLoading()
                        toast(msg)
                    }
                    // The String payload of a successful submit is ignored; only the fact of
                    // success matters here.
                    onSuccess = {
                        dismissLoading()
                        toast("密码修改成功")
                        findDo()
                    }
                }
            when (it) {
                is StateData.Loading -> builder.onLoading()
                is StateData.Success -> builder.onSuccess(it.data)
                is StateData.Error -> builder.onError(it.code, it.msg)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep writing
        // to binding after the activity is destroyed.
        timer?.cancel()
        timer = null
    }

    /**
     * Assigned only in the getUserInfo success handler; reading it before that handler has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var userinfo: UserInfoBean

    /**
     * Called only after a successful password change, and closes the screen.
     */
    fun findDo() {
        finish()
    }
}
