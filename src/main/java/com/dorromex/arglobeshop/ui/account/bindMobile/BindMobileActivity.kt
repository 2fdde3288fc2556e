/*
 * Binds a phone number to the account identified by a token from the launching intent. The user
 * requests an SMS code; on success the send button is disabled and a 60-second countdown starts.
 * The user then enters the code and the password twice, and the view model sends the bind request.
 * Both requests are observed as state streams that toggle a loading indicator and toast any error.
 * A successful bind hands the entered number back to the caller and closes the screen.
 */
package com.dorromex.arglobeshop.ui.account.bindMobile

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.Observer
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityBindMobileBinding
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.ext.util.hideSoftInput
import com.dorromex.libs.utils.toast

class BindMobileActivity : BaseVMActivity<BindMobileViewModel, ActivityBindMobileBinding>() {

    /**
     * Created in initData, started when an SMS code request succeeds, and cancelled and cleared in
     * onDestroy.
     */
    private var timer: CountDownTimer? = null

    /**
     * Sent with the bind request; it stays empty unless the launching intent carries a "token"
     * extra.
     */
    var token:String =""

    override fun useImmersionBar(): Int {
        return statusBarBgTransparentDarkFont
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.apply {
            ivBack.clickWithTrigger { finish() }
            tvTitle.text = "绑定手机号"
        }
        binding.apply {
            btnSms.clickWithTrigger {
                hideSoftInput()
                // Only the phone is required before requesting a code; each field's hint text
                // doubles as its error message.
                if (etPhone.text.toString().trim().isEmpty()) {
                    toast(etPhone.hint.toString().trim())
                    return@clickWithTrigger
                }
                vm.smsCode(
                    "mobile" to etPhone.text.toString().trim(),
                    "type" to "5"
                )
            }
            btnRegister.clickWithTrigger {
                if (etPhone.text.toString().trim().isEmpty()) {
                    toast(etPhone.hint.toString().trim())
                    return@clickWithTrigger
                }
                if (etSmsCode.text.toString().trim().isEmpty()) {
                    toast(etSmsCode.hint.toString().trim())
                    return@clickWithTrigger
                }
                // Fields are checked in order, and the first empty one shows its hint and stops
                // the submit.
                if (etPassword.text.toString().trim().isEmpty()) {
                    toast(etPassword.hint.toString().trim())
                    return@clickWithTrigger
                }
                if (etPasswordRepeat.text.toString().trim().isEmpty()) {
                    toast(etPasswordRepeat.hint.toString().trim())
                    return@clickWithTrigger
                }
                // Both values are trimmed before comparing, so passwords that differ only in outer
                // spaces count as equal, and the trimmed value is what gets sent.
                if (etPassword.text.toString().trim() != etPasswordRepeat.text.toString()
                        .trim()
                ) {
                    toast("两次密码不一致，请重新输入")
                    return@clickWithTrigger
                }

                vm.bind_mobile(
                    "token" to token,
                    "mobile" to etPhone.text.toString().trim(),
                    "verify_code" to etSmsCode.text.toString().trim(),
                    "password" to etPassword.text.toString().trim()
                )
            }
        }
    }

    override fun initData() {
        if(intent.hasExtra("token")) {
            // A null extra would become the string "null" through toString().
            token = intent.getStringExtra("token").toString()
        }
        // Runs 60000 ms and ticks every 1000 ms, so 59400 ms remaining shows "59S" because the
        // division truncates.
        timer = object : CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                binding.btnSms.text = "${millisUntilFinished / 1000}S"
            }

            // Re-enabling the button here is the only path that lets the user request another code
            // after the countdown.
            override fun onFinish() {
                binding.btnSms.text = "重新发送"
                binding.btnSms.isEnabled = true
            }

        }

    }

    override fun startObserve() {
        val smsCodeResult = ResultBuilder<Boolean>().apply {
            onLoading = {
                showLoading()
            }
            onError = { code, message ->
                dismissLoading()
                toast(message)
            }
            // The timer is force-unwrapped, so initData must have created it before any successful
            // SMS response arrives.
            onSuccess = {
                dismissLoading()
                binding.btnSms.isEnabled = false
                timer!!.start()
            }
        }
        // States other than Loading, Success and Error are ignored.
        vm.smsCodeData.observe(this, Observer { data ->
            // Dispatch each state to the matching callback
            if (data is StateData.Loading) {
                smsCodeResult.onLoading()
            } else if (data is StateData.Success) {
                smsCodeResult.onSuccess(data.data)
            } else if (data is StateData.Error) {
                smsCodeResult.onError(data.code, data.msg)
            }
        })

        val bindMobileResult = ResultBuilder<Boolean>().apply {
            onLoading = {
                showLoading()
            }
            onError = { code, message ->
                dismissLoading()
                toast(message)
            }
            onSuccess = {
                dismissLoading()
                loginDo()
            }
        }
        vm.bind_mobileData.observe(this, Observer { data ->
            if (data is StateData.Loading) {
                bindMobileResult.onLoading()
            } else if (data is StateData.Success) {
                bindMobileResult.onSuccess(data.data)
            } else if (data is StateData.Error) {
                bindMobileResult.onError(data.code, data.msg)
            }
        })
    }
    /**
     * Cancelling stops pending ticks from writing to the button after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (timer != null) {
            timer!!.cancel()
        }
        timer = null
    }

    /**
     * Returns the trimmed phone under "mobile" with RESULT_OK, then finishes.
     */
    fun loginDo(){
        val intent=Intent()
        intent.putExtra("mobile",binding.etPhone.text.toString().trim())
        setResult(RESULT_OK, intent)
        finish()
    }
}
