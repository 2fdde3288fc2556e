/*
 * Changes the account's phone number in two steps: the user requests an SMS code for the typed
 * number, then submits the number together with the code. Button clicks check the input and call
 * the view model, and startObserve routes each StateData emission to loading, toast or success
 * handlers. A 60-second CountDownTimer, built in initData and kept in the timer field, locks the
 * SMS button after a code is sent. A successful edit closes the screen.
 */
package com.dorromex.arglobeshop.ui.main.mine.setting.updateMobile

import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.Observer

import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityUpdateMobileBinding
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.toast
import com.dorromex.libs.utils.ext.util.hideSoftInput

class UpdateMobileActivity : BaseVMActivity<UpdateMobileViewModel, ActivityUpdateMobileBinding>() {

    override fun useImmersionBar(): Int = statusBarBgTransparentDarkFont

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger { finish() }
        binding.appBar.tvTitle.text = "修改手机"
        binding.btnSms.clickWithTrigger {
            hideSoftInput()
            // An empty number shows the field's own hint as the toast text instead of a separate
            // error message.
            if (binding.etPhone.text.toString().trim().isEmpty()) {
                toast(binding.etPhone.hint.toString().trim())
                return@clickWithTrigger
            }

            // Only emptiness is checked here; any other rejection comes back as an Error and is
            // shown as a toast.
            vm.smsCode(
                "mobile" to binding.etPhone.text.toString().trim(),
                "type" to "5"
            )
        }

        binding.btnRegister.clickWithTrigger {
            if (binding.etPhone.text.toString().trim().isEmpty()) {
                toast(binding.etPhone.hint.toString().trim())
                return@clickWithTrigger
            }
            if (binding.etSmsCode.text.toString().trim().isEmpty()) {
                toast(binding.etSmsCode.hint.toString().trim())
                return@clickWithTrigger
            }

            // The key names differ from the SMS request: phone and verify_code here, against
            // mobile there.
            vm.edit_phone(
                "phone" to binding.etPhone.text.toString().trim(),
                "verify_code" to binding.etSmsCode.text.toString().trim()
            )
        }
    }

    override fun initData() {
        // The timer must exist before the first SMS success arrives, because that handler
        // dereferences it with !!. It ticks every 1000 ms for 60000 ms.
        timer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the value, so 59400 ms left shows as 59S.
                binding.btnSms.text = "${millisUntilFinished / 1000}S"
            }

            override fun onFinish() {
                // This is the only place the button is enabled again after the SMS success handler
                // disables it.
                binding.btnSms.text = "重新发送"
                binding.btnSms.isEnabled = true
            }
        }
    }


    override fun startObserve() {
        // ResultBuilder holds the three callbacks, and the observer below sends each StateData
        // case to one of them.
        val smsCodeResult = ResultBuilder<Boolean>()
        smsCodeResult.onLoading = { showLoading() }
        smsCodeResult.onError = { _, errorMsg ->
            dismissLoading()
            toast(errorMsg)
        }
        // The button is disabled before the countdown starts, so no second code can be requested
        // until onFinish.
        smsCodeResult.onSuccess = {
            dismissLoading()
            binding.btnSms.isEnabled = false
            timer!!.start()
        }
        vm.smsCodeData.observe(this, Observer { data ->
            when (data) {
                is StateData.Loading -> smsCodeResult.onLoading()
                is StateData.Success -> smsCodeResult.onSuccess(data.data)
                is StateData.Error -> smsCodeResult.onError(data.code, data.msg)
            }
        })

        val editPhoneResult = ResultBuilder<String>()
        editPhoneResult.onLoading = { showLoading() }
        editPhoneResult.onError = { _, errorMsg ->
            dismissLoading()
            toast(errorMsg)
        }
        // The returned String is ignored; success only dismisses the dialog and closes the screen.
        editPhoneResult.onSuccess = {
            dismissLoading()
            findDo()
        }
        vm.edit_phoneData.observe(this, Observer { data ->
            when (data) {
                is StateData.Loading -> editPhoneResult.onLoading()
                is StateData.Success -> editPhoneResult.onSuccess(data.data)
                is StateData.Error -> editPhoneResult.onError(data.code, data.msg)
            }
        })
    }

    private var timer: CountDownTimer? = null
    /**
     * Cancelling stops any pending ticks from writing to the binding of a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
    }

    /**
     * This only finishes the activity and sets no result for the caller.
     */
    fun findDo() {
        finish()
    }

}
