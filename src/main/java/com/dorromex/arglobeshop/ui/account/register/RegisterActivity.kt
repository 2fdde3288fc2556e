/*
 * Runs the account registration screen: it checks the phone, SMS code, password, repeated password
 * and agreement consent, then asks the view model to send an SMS code or to register. Both
 * requests are observed in startObserve, which shows a loading state and toasts errors. A
 * successful SMS send disables the send button and starts the countdown built in initData, so
 * initData must run before any SMS result arrives. A successful registration stores the token and
 * user, then opens MainActivity. onDestroy cancels the countdown.
 */
package com.dorromex.arglobeshop.ui.account.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityRegisterBinding
import com.dorromex.arglobeshop.ui.account.UserBean
import com.dorromex.arglobeshop.ui.main.MainActivity
import com.dorromex.arglobeshop.ui.main.other.AgreementActivity
import com.dorromex.arglobeshop.utils.AccountUtils
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.state.observeState
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.dorromex.libs.utils.ext.util.hideSoftInput
import com.dorromex.libs.utils.toast

class RegisterActivity:BaseVMActivity<RegisterViewModel, ActivityRegisterBinding>(){

    /**
     * Agreement consent flag, toggled by the ivSelected icon; registration is refused while it is
     * false.
     */
    var isSelected = false
    /**
     * Created in initData, started on each SMS success, and cancelled and cleared in onDestroy.
     */
    private var timer : CountDownTimer?=null
    /**
     * Set only by the registration success callback, just before loginDo reads it; reading it
     * earlier throws because it is lateinit.
     */
    lateinit var userBean: UserBean
    /**
     * Nothing shown here assigns it, so registration sends it as an empty string unless it is set
     * elsewhere.
     */
    var invitation_code = ""//邀请码

    override fun useImmersionBar(): Int {
        return statusBarBgTransparentDarkFont
    }
    override fun initView(savedInstanceState: Bundle?) {

        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "注册"


        // The phone field's hint text doubles as the toast message when the field is empty.
        binding.btnSms.clickWithTrigger{
            hideSoftInput()
            if (binding.etPhone.text.toString().trim().isEmpty()){
                toast(binding.etPhone.hint.toString().trim())
                return@clickWithTrigger
            }
            vm.smsCode(
                "mobile" to binding.etPhone.text.toString().trim(),
                "type" to "1"
            )
        }

        binding.ivSelected.clickWithTrigger{
            if (isSelected){
                isSelected = false
                binding.ivSelected.setImageResource(R.mipmap.ddjs_icon_redio_n)
            }else{
                isSelected = true
                binding.ivSelected.setImageResource(R.mipmap.ddjs_icon_redio_s)
            }
        }

        // Checks run in order, and the first failure toasts and stops: consent, then each field
        // being non-empty, then matching passwords. Both passwords are trimmed first, so "abc" and
        // "abc " count as equal.
        binding.btnRegister.clickWithTrigger{
            if (!isSelected) {  toast("请先阅读并同意协议"); return@clickWithTrigger }
            if (binding.etPhone.text.toString().trim().isEmpty()) {  toast(binding.etPhone.hint.toString().trim()); return@clickWithTrigger }
            if (binding.etSmsCode.text.toString().trim().isEmpty()) {   toast(binding.etSmsCode.hint.toString().trim()); return@clickWithTrigger  }
            if (binding.etPassword.text.toString().trim().isEmpty()) {   toast(binding.etPassword.hint.toString().trim()); return@clickWithTrigger   }
            if (binding.etPasswordRepeat.text.toString().trim().isEmpty()) {   toast(binding.etPasswordRepeat.hint.toString().trim()); return@clickWithTrigger  }
            if (binding.etPassword.text.toString().trim() != binding.etPasswordRepeat.text.toString().trim()) {   toast("两次密码不一致，请重新输入"); return@clickWithTrigger  }


            vm.register(
                "mobile" to binding.etPhone.text.toString().trim(),
                "verify_code" to binding.etSmsCode.text.toString().trim(),
                "password" to binding.etPassword.text.toString().trim(),
                "invitation_code" to invitation_code
            )
        }

        binding.tvYonghu.clickWithTrigger{
            AgreementActivity.launch(this,"用户协议","http://203.0.113.10:8886/Api/Public/article_info/cat_id/1")
        }

        binding.tvYinsi.clickWithTrigger{
            AgreementActivity.launch(this,"隐私政策","http://203.0.113.10:8886/Api/Public/article_info/cat_id/1")
        }
    }

    override fun initData() {

        // Runs 60000 ms with a tick every 1000 ms; the label uses integer division, so 59400 ms
        // left shows "59S".
        timer = object :CountDownTimer(1000*60,1000)
        {
            override fun onTick(millisUntilFinished: Long) {
                binding.btnSms.text = "${(millisUntilFinished/1000)}S"
            }

            // Re-enabling here is the only way the send button returns after the SMS success
            // callback disables it.
            override fun onFinish() {
                binding.btnSms.text="重新发送"
                binding.btnSms.isEnabled = true
            }

        }

    }

    override fun startObserve() {
        vm.smsCodeData.observeState(this){
            onLoading = {
                showLoading()
            }
            onError = { code: String, msg: String ->
                dismissLoading()
                toast(msg)
            }
            // timer!! relies on initData having already created the countdown.
            onSuccess = {
                dismissLoading()

                // block repeated sends until the countdown finishes
                binding.btnSms.isEnabled = false
                timer!!.start()

            }
        }

        vm.registerData.observeState(this){
            onLoading = {
                showLoading()
            }
            onError = { code: String, msg: String ->
                dismissLoading()
                toast(msg)
            }
            // it!! assumes a successful registration always carries a user.
            onSuccess = {
                dismissLoading()
                userBean = it!!
                loginDo()
            }
        }

    }




    override fun onDestroy() {
        super.onDestroy()

        // Cancelling stops ticks from writing to the binding after the screen is gone.
        timer?.cancel()
        timer = null
    }


    fun loginDo(){
        // Every open activity is closed before the new login is saved and MainActivity is started.
        ActivityUtils.finishAllActivities()
        AccountUtils.saveToken(userBean.token)
        AccountUtils.saveUser(userBean)
        val context: Context = this
        val intent = Intent(context, MainActivity::class.java).fillIntentArguments()
        // FLAG_ACTIVITY_NEW_TASK is added only when the context is not an AppCompatActivity, since
        // starting an activity from a context that is not an activity needs a new task.
        if (context !is AppCompatActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        finish()
    }

}
