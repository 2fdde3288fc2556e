/*
 * Runs the payment-password screen: the user enters a phone number, an SMS code and a new password
 * twice, and the screen sends two view-model requests. The first is vm.smsCode and the second is
 * vm.user_find_pwd. Observers set up in startObserve turn each request's state into a loading
 * dialog, an error toast or a success action. A successful SMS request disables the send button
 * and starts the countdown built in initData. A successful password request closes the screen.
 */
package com.dorromex.arglobeshop.ui.main.mine.setting.updatePayPwd

import android.os.Bundle
import android.os.CountDownTimer
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityUpdatePayPwdBinding
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.utils.toast
import com.dorromex.libs.utils.ext.util.hideSoftInput

/**
 *
 * @description 支付密码
 *
 */
class UpdatePayPwdActivity  : BaseVMActivity<UpdatePayPwdViewModel, ActivityUpdatePayPwdBinding>() {


    override fun useImmersionBar(): Int {
        return statusBarBgTransparentDarkFont
    }

    /**
     * Assigned in initData, started only by the SMS success callback, and cancelled and cleared in
     * onDestroy.
     */
    private var timer: CountDownTimer? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "支付密码"

        // Only the phone field is required here. An empty field shows that field's hint text as
        // the toast message.
        binding.btnSms.clickWithTrigger {
            hideSoftInput()
            if(binding.etPhone.text.toString().trim().isEmpty()){
                binding.etPhone.hint.toString().trim().toast()
                return@clickWithTrigger

            }
            vm.smsCode("mobile" to binding.etPhone.text.toString().trim(),"type" to "4")
        }



        // Checks run in field order and stop at the first failure, so at most one toast appears
        // per tap.
        binding.btnRegister.clickWithTrigger {
            if(binding.etPhone.text.toString().trim().isEmpty()){
                binding.etPhone.hint.toString().trim().toast()
                return@clickWithTrigger
            }
            if(binding.etSmsCode.text.toString().trim().isEmpty()){
                binding.etSmsCode.hint.toString().trim().toast()
                return@clickWithTrigger
            }
            if(binding.etPassword.text.toString().trim().isEmpty()){
                binding.etPassword.hint.toString().trim().toast()
                return@clickWithTrigger
            }
            if(binding.etPasswordRepeat.text.toString().trim().isEmpty()){
                binding.etPasswordRepeat.hint.toString().trim().toast()
                return@clickWithTrigger
            }
            // Both values are trimmed before comparing, so "abc " and "abc" count as matching.
            if(binding.etPassword.text.toString().trim()!= binding.etPasswordRepeat.text.toString().trim()){
                "两次密码不一致，请重新输入".toast()

                return@clickWithTrigger
            }
            vm.user_find_pwd("mobile" to binding.etPhone.text.toString().trim(),
                "sms_code" to binding.etSmsCode.text.toString().trim(),
                "password" to binding.etPassword.text.toString().trim(),
                "re_password" to binding.etPasswordRepeat.text.toString().trim(),
                "type" to "4")
        }
    }

    override fun initData() {
        // Runs for 60000 ms with a tick every 1000 ms. Integer division shows whole seconds, so
        // 59999 ms left displays "59S".
        timer   = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.btnSms.text = "${millisUntilFinished / 1000}S"
            }

            // Re-enables the button that the SMS success callback disabled.
            override fun onFinish() {
                binding.btnSms.text = "重新发送"
                binding.btnSms.isEnabled = true
            }
        }
    }

    override fun startObserve() {
        vm.smsCodeData.observe(this,UpdatePayPwdObserver(ResultBuilder<Boolean>().apply {
            onLoading = {
                showLoading()
            }
            onError = {_,msg->
                dismissLoading()
                msg.toast()
            }
            // Disabling the button blocks repeat SMS requests while the countdown runs. timer!!
            // throws if initData has not assigned the timer yet.
            onSuccess = {
                dismissLoading()
                binding.btnSms.isEnabled = false
                timer!!.start()
            }
        }))
        vm.user_find_pwdData.observe(this,UpdatePayPwdObserver(ResultBuilder<String>().apply {
            onLoading = {
                showLoading()
            }
            onError = {_,msg->
                dismissLoading()
                msg.toast()
            }
            onSuccess = {
                dismissLoading()
                findDo()
            }
        }))

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks from writing to the button after the screen is destroyed.
        timer?.cancel()
        timer = null
    }

    fun findDo(){
        finish()
    }

}
