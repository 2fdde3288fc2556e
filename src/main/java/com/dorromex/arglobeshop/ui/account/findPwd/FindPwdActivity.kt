/*
 * Password-reset screen. It checks the form locally, then asks the view model either to send an
 * SMS code or to reset the password, both with type "2". It reacts to the two resulting LiveData
 * streams: loading shows a dialog, and errors dismiss it and toast the message. A successful code
 * request locks the send button behind a 60-second countdown, and a successful reset closes the
 * screen. The timer is created in initData and cancelled in onDestroy, and the code-success
 * handler assumes it already exists.
 */
package com.dorromex.arglobeshop.ui.account.findPwd

import android.os.Bundle
import android.os.CountDownTimer
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityFindPwdBinding
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.utils.ext.util.hideSoftInput
import com.dorromex.libs.utils.toast

class FindPwdActivity : BaseVMActivity<FindPwdViewModel, ActivityFindPwdBinding>() {
    /**
     * Null until initData runs and again after onDestroy. The SMS success handler dereferences it
     * with !!.
     */
    private var timer: CountDownTimer? = null
    override fun useImmersionBar(): Int = statusBarBgTransparentDarkFont
    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger { finish() }
        binding.appBar.tvTitle.text = "忘记密码"
        binding.btnSms.clickWithTrigger {
            hideSoftInput()
            // Input is trimmed, so a whitespace-only phone counts as empty. The field's own hint
            // is shown as the error message.
            if (binding.etPhone.text.toString().trim().isEmpty()) {
                toast(binding.etPhone.hint.toString().trim())
                return@clickWithTrigger
            }
            vm.smsCode(
                Pair("mobile", binding.etPhone.text.toString().trim()),
                Pair("type", "2")
            )
        }
        // Checks run in order and the first failure stops the submit. Both passwords are compared
        // after trimming, so "abc " matches "abc".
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
                Pair("mobile", binding.etPhone.text.toString().trim()),
                Pair("sms_code", binding.etSmsCode.text.toString().trim()),
                Pair("password", binding.etPassword.text.toString().trim()),
                Pair("re_password", binding.etPasswordRepeat.text.toString().trim()),
                Pair("type", "2")
            )

        }
    }

    override fun initData() {
        // The timer runs for 60000 ms and ticks every 1000 ms.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                // Re-enables the button so the user can request another code.
                binding.btnSms.text = "重新发送"
                binding.btnSms.isEnabled = true
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59500 ms left shows "59S".
                binding.btnSms.text = "${millisUntilFinished / 1000}S"
            }
        }
    }


    override fun startObserve() {
        vm.smsCodeData.observe(this, FindPwdStateObserver(ResultBuilder<Boolean>().apply {
            onLoading = {
                showLoading()
            }
            onError = { code, msg ->
                dismissLoading()
                toast(msg)
            }
            onSuccess = {
                dismissLoading()
                binding.btnSms.isEnabled = false
                timer!!.start()
            }
        }))
        vm.user_find_pwdData.observe(this, FindPwdStateObserver(ResultBuilder<String>().apply {
            onLoading = {
                showLoading()
            }
            onError = { code, msg ->
                dismissLoading()
                toast(msg)
            }
            onSuccess = {
                dismissLoading()
                findDo()
            }
        }))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending tick or finish callbacks from touching the binding after the
        // activity is destroyed.
        timer?.cancel()
        timer = null
    }

    fun findDo() {
        finish()
    }
}
