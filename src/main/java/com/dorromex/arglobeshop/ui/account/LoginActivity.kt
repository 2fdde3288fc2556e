/*
 * Runs the login screen. The password path checks the agreement toggle and both input fields
 * before calling the view model, while the WeChat path authorizes through ShareSDK and sends the
 * returned profile fields to a second view model login. Both results arrive as StateData on
 * LiveData, which observeState routes to the loading, error and success callbacks registered in
 * startObserve. A success stores the user in userBean, and loginApp then finishes all activities,
 * saves the token and user and opens MainActivity. A WeChat user with no mobile number first goes
 * to BindMobileActivity, and onActivityResult completes the login when that screen returns.
 */
package com.dorromex.arglobeshop.ui.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

import com.blankj.utilcode.util.ActivityUtils
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityLoginBinding
import com.dorromex.arglobeshop.ui.account.bindMobile.BindMobileActivity
import com.dorromex.arglobeshop.ui.account.findPwd.FindPwdActivity
import com.dorromex.arglobeshop.ui.account.register.RegisterActivity
import com.dorromex.arglobeshop.ui.main.MainActivity
import com.dorromex.arglobeshop.ui.main.other.AgreementActivity
import com.dorromex.arglobeshop.utils.AccountUtils
import com.dorromex.arglobeshop.utils.centerToast
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.toast
import com.dorromex.libs.utils.ext.fillIntentArguments

class LoginActivity : BaseVMActivity<LoginViewModel, ActivityLoginBinding>() {
    /**
     * Agreement consent flag, false until the user taps ivSelected; submit refuses to log in while
     * it is false.
     */
    var isSelected: Boolean = false

    /**
     * Assigned only in the success callbacks, so loginApp and onActivityResult must run after one
     * of them has fired.
     */
    lateinit var userBean: UserBean


    override fun useImmersionBar(): Int = statusBarBgTransparentDarkFont

    /**
     * When MainActivity.getInstance() returns null, MainActivity is started after the default back
     * handling runs, so leaving this screen still lands on the main screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (MainActivity.getInstance() == null) {
            startActivity<MainActivity>()
        }
    }

    /**
     * Builds the intent extras from params with fillIntentArguments; NEW_TASK is added only when
     * the context is not an AppCompatActivity.
     */
    private inline fun <reified T : Activity> startActivity(vararg params: Pair<String, Any?>) {
        val context: Context = this
        val intent = Intent(context, T::class.java).fillIntentArguments(*params)
        if (context !is AppCompatActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }


    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.tvTitle.text = "登录"

        binding.appBar.ivBack.clickWithTrigger {
            onBackPressed()
        }

        binding.ivSelected.clickWithTrigger {
            // The if-expression swaps the radio icon and also yields the new flag value, which
            // keeps the image and isSelected in step.
            isSelected = if (isSelected) {
                binding.ivSelected.setImageResource(R.mipmap.ddjs_icon_redio_n)
                false
            } else {
                binding.ivSelected.setImageResource(R.mipmap.ddjs_icon_redio_s)
                true
            }
        }

        // Checks run in order: agreement, then account, then password. The first failure shows a
        // toast and stops; a blank field shows its own hint as the message. Trimming applies only
        // to the check, and the untrimmed text is what gets sent.
        binding.tvSubmit.clickWithTrigger {
            if (!isSelected) {
                "请先阅读并同意协议".toast()
                return@clickWithTrigger
            }
            if (binding.etAccount.text.toString().trim().isEmpty()) {
                centerToast(binding.etAccount.hint.toString())
                return@clickWithTrigger
            }
            if (binding.etPassword.text.toString().trim().isEmpty()) {
                centerToast(binding.etPassword.hint.toString())
                return@clickWithTrigger
            }

            // The outcome comes back through user_loginData, which is observed in startObserve.
            vm.user_login(
                "mobile" to binding.etAccount.text.toString(),
                "password" to binding.etPassword.text.toString()
            )
        }
        binding.llRegister.clickWithTrigger {
            startActivity<RegisterActivity>()
        }

        binding.tvFindPwd.clickWithTrigger {
            startActivity<FindPwdActivity>()
        }

        binding.ivWx.clickWithTrigger {
            thirdLogin()
        }

        binding.tvYonghu.clickWithTrigger {
            AgreementActivity.launch(
                this,
                "用户协议",
                "http://203.0.113.11:8886/Api/Public/article_info/cat_id/1"
            )
        }
        binding.tvYinsi.clickWithTrigger {
            AgreementActivity.launch(
                this,
                "隐私政策",
                "http://203.0.113.11:8886/Api/Public/article_info/cat_id/1"
            )
        }

    }

    fun thirdLogin() {
        // showUser(null) starts WeChat authorization. onComplete switches to the UI thread with
        // runOnUiThread before calling the view model.
        val plat = ShareSDK.getPlatform(Wechat.NAME)
        plat.setPlatformActionListener(object : PlatformActionListener {
            override fun onComplete(platform: Platform?, action: Int, data: HashMap<String, Any>?) {
                runOnUiThread {
                    data!!.forEach {
                        Log.e("yydebug", "${it.key}:${it.value}")
                    }
                    // Maps the WeChat keys openid, headimgurl and nickname to the server field
                    // names; a missing key becomes the text "null" through toString on a null
                    // value.
                    vm.thirdLogin(
                        "third_type" to "wx",
                        "open_id" to data.get("openid").toString(),
                        "head_pic" to data.get("headimgurl").toString(),
                        "nick_name" to data.get("nickname").toString()
                    )
                }
            }

            override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {

            }

            override fun onCancel(platform: Platform?, action: Int) {

            }
        })
        plat.showUser(null)
    }

    override fun initData() {
    }

    // Dispatches each state change to the matching builder callback.
    private fun <T> LiveData<StateData<T>>.observeState(
        owner: LifecycleOwner,
        init: ResultBuilder<T>.() -> Unit
    ) {
        // The builder is configured once per call, and each emitted state is dispatched by its
        // subtype to the matching callback.
        val result = ResultBuilder<T>().apply(init)
        observe(owner, Observer { data ->
            when (data) {
                is StateData.Loading -> result.onLoading()
                is StateData.Success -> result.onSuccess(data.data)
                is StateData.Error -> result.onError(data.code, data.msg)
            }
        })
    }

    override fun startObserve() {
        super.startObserve()
        vm.user_loginData.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { code, msg ->
                dismissLoading()
                msg.toast()
            }
            onSuccess = {
                dismissLoading()
                userBean = it!!
                loginApp()
            }
        }
        vm.thirdLoginData.observeState(this) {
            onLoading = {
                showLoading()
            }
            onError = { code, msg ->
                dismissLoading()
                msg.toast()
            }
            onSuccess = {
                dismissLoading()
                userBean = it!!
                if (userBean.mobile.length > 0) {
                    loginApp()
                } else {
                    startActivityForResult(
                        Intent(this@LoginActivity, BindMobileActivity::class.java)
                            .fillIntentArguments("token" to userBean.token),
                        101
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Clears the existing activity stack first, then saves the token and user before MainActivity
     * starts. It also finishes this screen.
     */
    private fun loginApp() {
        ActivityUtils.finishAllActivities()
        AccountUtils.saveToken(userBean.token)
        AccountUtils.saveUser(userBean)
        startActivity<MainActivity>()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Only RESULT_OK completes the login; any other result leaves the user on this screen.
            // A returned mobile number is copied into userBean so the saved user carries it.
            101 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data!!.hasExtra("mobile")) {
                        userBean.mobile = data.getStringExtra("mobile").toString()
                    }
                    loginApp()
                }
            }
        }
    }

}
