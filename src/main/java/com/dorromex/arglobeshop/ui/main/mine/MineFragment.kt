package com.dorromex.arglobeshop.ui.main.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.dorromex.arglobeshop.base.BaseVMFragment
import com.dorromex.arglobeshop.databinding.FragmentMineBinding
import com.dorromex.arglobeshop.ui.main.mine.browse.BrowseActivity
import com.dorromex.arglobeshop.ui.main.mine.integral.MyIntegralActivity
import com.dorromex.arglobeshop.ui.main.mine.message.MessageActivity
import com.dorromex.arglobeshop.ui.main.mine.myAddress.MyAddressActivity
import com.dorromex.arglobeshop.ui.main.mine.myCollect.MyCollectActivity
import com.dorromex.arglobeshop.ui.main.mine.myComment.MyCommentActivity
import com.dorromex.arglobeshop.ui.main.mine.myDynamic.MyDynamicActivity
import com.dorromex.arglobeshop.ui.main.mine.myOrder.MyOrderActivity
import com.dorromex.arglobeshop.ui.main.mine.myZan.MyZanActivity
import com.dorromex.arglobeshop.ui.main.mine.salesOrder.SalesOrderActivity
import com.dorromex.arglobeshop.ui.main.mine.setting.SettingActivity
import com.dorromex.arglobeshop.ui.main.mine.userInfo.UserInfoActivity
import com.dorromex.arglobeshop.utils.AccountUtils
import com.dorromex.arglobeshop.utils.ext.loadHead
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.gone
import com.dorromex.libs.core.visible
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.dorromex.libs.utils.toast
import kotlin.reflect.KClass

class MineFragment : BaseVMFragment<MineViewModel, FragmentMineBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.rlSetting.clickWithTrigger {
            SettingActivity::class.start()
        }
        binding.rlMessage.clickWithTrigger {
            MessageActivity::class.start()
        }
        binding.tvUserInfo.clickWithTrigger {
            UserInfoActivity::class.start()
        }
        binding.llMyCollect.clickWithTrigger {
            MyCollectActivity::class.start()
        }
        binding.llBrowse.clickWithTrigger {
            BrowseActivity::class.start()
        }

        binding.llMyIntegral.clickWithTrigger {
            MyIntegralActivity::class.start()
        }
        binding.llMyAddress.clickWithTrigger {
            MyAddressActivity::class.start()
        }

        // Opens the same screen as llMyIntegral.
        binding.llMyIntegral2.clickWithTrigger {
            MyIntegralActivity::class.start()
        }
        binding.llSetting.clickWithTrigger {
            SettingActivity::class.start()
        }

        //我的订单
        binding.tvAllOrder.clickWithTrigger {
            // selectTab picks the opening tab of MyOrderActivity: 0 for all orders, 1 to 4 for the
            // entries below.
            MyOrderActivity::class.start("selectTab" to 0)
        }
        binding.ll1.clickWithTrigger {
            MyOrderActivity::class.start("selectTab" to 1)
        }
        binding.ll2.clickWithTrigger {
            MyOrderActivity::class.start("selectTab" to 2)
        }
        binding.ll3.clickWithTrigger {
            MyOrderActivity::class.start("selectTab" to 3)
        }
        binding.ll4.clickWithTrigger {
            MyOrderActivity::class.start("selectTab" to 4)
        }

        //销售订单
        binding.ll5.clickWithTrigger {
            SalesOrderActivity::class.start()
        }


        //我的点赞
        binding.llZan.clickWithTrigger {
            MyZanActivity::class.start()
        }
        //我的动态
        binding.llDynamic.clickWithTrigger {
            MyDynamicActivity::class.start()
        }
        //我的评论
        binding.llComment.clickWithTrigger {
            MyCommentActivity::class.start()
        }



    }

    /**
     * Starts the activity with the given extras; outside an activity it is started as a new task.
     */
    private fun KClass<out Activity>.start(vararg params: Pair<String, Any?>) {
        // No result is requested; the activity is started with startActivity and the pairs become
        // intent extras.
        val intent = Intent(activity, this.java).fillIntentArguments(*params)
        if (activity !is AppCompatActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }

    override fun initData() {

    }

    /**
     * Forwards loading, success and error states to the matching callbacks of the builder.
     */
    private fun <T> stateObserver(result: ResultBuilder<T>) = Observer<StateData<T>> { data ->
        when (data) {
            is StateData.Loading -> result.onLoading()
            is StateData.Success -> result.onSuccess(data.data)
            is StateData.Error -> result.onError(data.code, data.msg)
            else -> {}
        }
    }

    override fun startObserve() {
        // Both observers drive the same loading dialog, so the first of the two responses to
        // finish dismisses it for both.
        vm.getUserInfoData.observe(this, stateObserver(ResultBuilder<UserInfoBean>().apply {
            onLoading = {
               showLoading()
            }

            onError = { code, msg ->
                dismissLoading()
                msg.toast()
            }

            // Every level is dereferenced with !!, so a null bean, user, order or stored account
            // throws here. A head_pic that does not start with "http" is treated as a relative
            // path and gets the host prefix.
            onSuccess = {
                dismissLoading()
                userinfo=it!!
                AccountUtils.getUser()!!.apply {
                    // Copies the server fields onto the stored account and saves it, so the token
                    // and balance kept by AccountUtils follow the latest response.
                    user_id = userinfo.user!!.user_id
                    token = userinfo.user!!.token
                    nick_name = userinfo.user!!.nick_name
                    user_name = userinfo.user!!.user_name
                    pay_password = userinfo.user!!.pay_password
                    mobile = userinfo.user!!.mobile
                    rank_id = userinfo.user!!.rank_id
                    head_pic = userinfo.user!!.head_pic
                    disabled = userinfo.user!!.disabled
                    user_money = userinfo.user!!.user_money
                    invitation_code = userinfo.user!!.invitation_code
                }.also { AccountUtils.saveUser(it) }

                binding.tvNickname.text = userinfo.user!!.nick_name
                var headPic =
                    if (userinfo.user!!.head_pic.startsWith("http")) userinfo.user!!.head_pic else "http://203.0.113.10:8886"+userinfo.user!!.head_pic
                binding.ivAvatar.loadHead(headPic)
                binding.tvCircleLike.text = userinfo.user!!.circle_like
                binding.tvUserFavorite.text = userinfo.user!!.user_favorite
                binding.tvCircleComment.text = userinfo.user!!.circle_comment
                binding.tvUserBrowse.text = userinfo.user!!.user_browse
                binding.tvIntegral.text = userinfo.user!!.integral
                //待付款：order_pending
                setTipNum(binding.tvNum1, userinfo.order!!.order_pending)
                //待发货：order_deliver
                setTipNum(binding.tvNum2, userinfo.order!!.order_deliver)
                //待收货：order_receive
                setTipNum(binding.tvNum3, userinfo.order!!.order_receive)
                //待评价：order_review
                setTipNum(binding.tvNum4, userinfo.order!!.order_review)
                //退款/售后：order_return
                setTipNum(binding.tvNum5, userinfo.order!!.order_return)
            }

        }))

        vm.unread_messagesData.observe(this, stateObserver(ResultBuilder<MsgNumBean>().apply {
            onLoading = {
                showLoading()
            }

            onError = { code, msg ->
                dismissLoading()
                msg.toast()
            }

            onSuccess = {
                dismissLoading()
                setTipNum(binding.tvNumMsg,it!!.news_num)
            }

        }))
    }


    /**
     * Assigned only in the user info success callback, so any read before the first successful
     * response throws UninitializedPropertyAccessException.
     */
    lateinit var userinfo: UserInfoBean
    /**
     * 设置角标数量
     */
    fun setTipNum(textView: TextView, num: String) {
        // Throws NumberFormatException when num is empty or not a whole number. Zero hides the
        // badge, 1 to 98 show the text as given, and larger counts such as "150" show "99+".
        var tip = num.toInt()
        if (tip == 0) {
            textView.gone()
        } else {
            if (tip in 1..98) {
                textView.visible()
                textView.text = num
            } else {
                textView.visible()
                textView.text = "99+"
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Logged-out users get no requests, so the badges and counters keep what was last shown.
        if (AccountUtils.isLogin()) {
            getData()
        }
    }
    /**
     * Starts both requests together. Their results arrive through the observers registered in
     * startObserve.
     */
    fun getData() {
        vm.getUserInfo()
        vm.unread_messages()
    }
    override fun lazyLoadData() {
    }
    /**
     * The activity check skips calls made before the fragment is attached. Both this and onResume
     * can fire for one appearance, which sends the two requests twice.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser){
            if (activity!=null){
                if (AccountUtils.isLogin()){
                    getData()
                }
            }
        }
    }
}
