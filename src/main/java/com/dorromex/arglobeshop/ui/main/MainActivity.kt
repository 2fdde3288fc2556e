/*
 * Runs the app's main screen. On start it asks MainViewModel for version info, and the observer
 * set up in startObserve then either shows an upgrade popup or builds the bottom tab bar and the
 * four-page ViewPager. Tab clicks go through setCurrentItem, which recolours the tab icons and
 * texts and moves the pager. The ll3 button opens the AR scene after a permission check, and the
 * last two tabs require login. A LiveEventBus cart-count event updates the badge, a companion
 * field exposes the live instance, and two back presses within two seconds end the process.
 */
package com.dorromex.arglobeshop.ui.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.dorromex.arglobeshop.net.ConstConfig
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityMainBinding
import com.dorromex.arglobeshop.dialog.XNewVersionPopup
import com.dorromex.arglobeshop.dialog.XTip2Popup
import com.dorromex.arglobeshop.ui.account.LoginActivity
import com.dorromex.arglobeshop.ui.main.car.CarFragment
import com.dorromex.arglobeshop.ui.main.community.CommunityFragment
import com.dorromex.arglobeshop.ui.main.index.IndexFragment
import com.dorromex.arglobeshop.ui.main.mine.MineFragment
import com.dorromex.arglobeshop.ui.main.unity.MyUnityPlayerActivity
import com.dorromex.arglobeshop.utils.AccountUtils
import com.dorromex.arglobeshop.utils.VersionUtil
import com.dorromex.arglobeshop.utils.centerToast
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.gone
import com.dorromex.libs.core.visible
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.dorromex.libs.utils.toast
import com.lxj.xpopup.XPopup

class MainActivity : BaseVMActivity<MainViewModel, ActivityMainBinding>() {
    /**
     * Filled by initFragment in the order Index, Community, Car, Mine; the adapter reads it, so
     * this order defines the page indices used by setCurrentItem.
     */
    private val mFragments = ArrayList<Fragment>()
    /**
     * Written only by the pager's onPageSelected callback, so it follows both swipes and
     * setCurrentItem calls that actually change the page.
     */
    var currentTabIndex: Int = 0
    lateinit var adapter: CustomFragmentPagerAdapter
    //返回键退出控制
    private var exitTime: Long = 0

    /**
     * Records this activity for getInstance and then starts the version request; tabs and pages
     * are built later, when the result reaches startObserve.
     */
    override fun initView(savedInstanceState: Bundle?) {
        instance = this
        vm.version_info()
    }

    override fun initData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the static reference makes getInstance return null once this activity is
        // destroyed.
        instance = null
    }

    companion object {
        /**
         * Non-null only between initView and onDestroy.
         */
        private var instance: MainActivity? = null
        @JvmStatic
        fun getInstance() : MainActivity?{
            return instance
        }

    }

    override fun startObserve() {
        // The payload is cast to Int, so posting any other type on refreshCartNum throws
        // ClassCastException here.
        LiveEventBus.get<Any>(ConstConfig.refreshCartNum)
            .observe(this, Observer {
                setTipNum(binding.tvNum4, "" + (it as Int))
            })
        // On success, a server version greater than the value from VersionUtil.getVersionCode
        // shows an upgrade popup that cannot be closed by tapping outside or by pressing back; in
        // that branch initTab and initFragment are not called.
        val builder = ResultBuilder<VersionInfoBean>().apply {
            //开始请求数据
            onLoading = {
                showLoading()
            }
            //发生错误
            onError = { code, msg ->
                dismissLoading()
                toast(msg)
            }
            //请求成功 //data 不是空
            onSuccess = {
                dismissLoading()
                if(it!!.version.toLong()>VersionUtil.getVersionCode(this@MainActivity)){
                    //升级弹窗
                    XPopup.Builder(this@MainActivity)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(XNewVersionPopup(this@MainActivity,it.version_desc,object : XNewVersionPopup.DialogDelegate{
                            // Opens version_link with an ACTION_VIEW intent, so the system picks
                            // the app that handles the link.
                            override fun onSubmit() {
                                val intent = Intent()
                                intent.action = "android.intent.action.VIEW";
                                intent.data = Uri.parse(it.version_link)
                                startActivity(intent)
                            }

                            // Does nothing; the tabs and pages stay unbuilt because they are set
                            // up only in the else branch.
                            override fun onCancel() {
                            }
                        })).show()
                }else{
                    // Reached when the server version is equal or lower; initFragment ends with
                    // setCurrentItem(0), so the home tab is shown first.
                    initTab()
                    initFragment()
                }
            }
        }
        // Turns each StateData emission into the matching builder callback; onSuccess relies on
        // data being non-null through !!.
        vm.version_infoData.observe(this, Observer { data ->
            when (data) {
                is StateData.Loading -> builder.onLoading()
                is StateData.Success -> builder.onSuccess(data.data)
                is StateData.Error -> builder.onError(data.code, data.msg)
            }
        })

    }
    /**
     * 0 hides the badge, 1 to 98 shows the number, and anything else, including 99 and negatives,
     * shows "99+"; for example "5" shows "5" and "120" shows "99+". If num is not an integer,
     * toInt throws NumberFormatException.
     */
    fun setTipNum(textView: TextView, num: String) {
        if (num.toInt() == 0) {
            textView.gone()
        } else if (num.toInt() in 1..98) {
            textView.visible()
            textView.text =num
        } else {
            textView.visible()
            textView.text="99+"
        }
    }
    /**
     * ll1 and ll2 open pages 0 and 1, ll4 and ll5 open pages 2 and 3, and ll3 has no page of its
     * own.
     */
    fun initTab() {
        binding.ll1.clickWithTrigger {
            setCurrentItem(0)
        }

        binding.ll2.clickWithTrigger {
            setCurrentItem(1)
        }

        // Only the submit path of XTip2Popup asks for the camera and storage permissions and then
        // starts MyUnityPlayerActivity.
        binding.ll3.clickWithTrigger {
            XPopup.Builder(this)
                .asCustom(XTip2Popup(this, object : XTip2Popup.DialogDelegate {
                    override fun onSubmit() {
                        XXPermissions.with(this@MainActivity)
                            .permission(Permission.CAMERA)
                            .permission(Permission.READ_EXTERNAL_STORAGE)
                            .permission(Permission.WRITE_EXTERNAL_STORAGE)
                            .request(object : OnPermissionCallback {
                                // all is false when only some permissions were granted; the Unity
                                // activity is then not started and only a toast is shown.
                                override fun onGranted(permissions: List<String>, all: Boolean) {
                                    if (!all) {
                                        toast("获取部分权限成功，但部分权限未正常授予")
                                        return
                                    }
                                    val intent = Intent(this@MainActivity, MyUnityPlayerActivity::class.java)
                                    startActivity(intent)
                                }

                                // never means a permanent denial, so XXPermissions opens the
                                // settings page for the denied permissions; otherwise only a
                                // failure toast appears.
                                override fun onDenied(permissions: List<String>, never: Boolean) {
                                    if (never) {
                                        toast("被永久拒绝授权，请手动授予权限")
                                        XXPermissions.startPermissionActivity(
                                            this@MainActivity,
                                            permissions
                                        )
                                    } else {
                                        toast("获取权限失败")
                                    }
                                }
                            })
                    }

                    override fun onCancel() {

                    }

                })).show()
        }

        binding.ll4.clickWithTrigger {

            // The cart page (index 2) opens only for logged-in users; other users go to
            // LoginActivity and the current tab stays as it was.
            if (AccountUtils.isLogin()) {
                setCurrentItem(2)
            } else {
                val context: Context = this@MainActivity
                val intent = Intent(context, LoginActivity::class.java).fillIntentArguments()
                // context is this activity, which is an AppCompatActivity, so NEW_TASK is not
                // added and LoginActivity starts in the current task.
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }

        }

        binding.ll5.clickWithTrigger {
            // Same login gate as ll4, applied to the Mine page at index 3.
            if (AccountUtils.isLogin()) {
                setCurrentItem(3)
            } else {
                val context: Context = this@MainActivity
                val intent = Intent(context, LoginActivity::class.java).fillIntentArguments()
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }
    }

    fun initFragment() {
        mFragments.add(IndexFragment())
        mFragments.add(CommunityFragment())
        mFragments.add(CarFragment())
        mFragments.add(MineFragment())
        adapter = CustomFragmentPagerAdapter(mFragments, supportFragmentManager)
        binding.viewPager.adapter = adapter
        // With four pages, each page has at most 3 neighbours, so a limit of 4 keeps every
        // fragment created while switching tabs.
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.setScroll(true)//是否滑动
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // A swipe updates only this index; tab icons and text colours change only through
            // setCurrentItem.
            override fun onPageSelected(position: Int) {
                currentTabIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        setCurrentItem(0)
    }

    /**
     * Resets all four tabs to their _n images and grey text, then marks the chosen tab with its _s
     * image and the main colour. An index outside 0..3 leaves every tab grey but is still assigned
     * to the pager.
     */
    fun setCurrentItem(position: Int) {
        binding.ivImg1.setImageResource(R.mipmap.tabbar_icon_home_n)
        binding.ivImg2.setImageResource(R.mipmap.tabbar_icon_sq_n)
        binding.ivImg4.setImageResource(R.mipmap.tabbar_icon_shop_n)
        binding.ivImg5.setImageResource(R.mipmap.tabbar_icon_me_n)
        binding.tvText1.setTextColor(getColor(R.color.color_999999))
        binding.tvText2.setTextColor(getColor(R.color.color_999999))
        binding.tvText4.setTextColor(getColor(R.color.color_999999))
        binding.tvText5.setTextColor(getColor(R.color.color_999999))
        when (position) {
            0 -> {
                binding.ivImg1.setImageResource(R.mipmap.tabbar_icon_home_s)
                binding.tvText1.setTextColor(getColor(R.color.color_main))
            }
            1 -> {
                binding.ivImg2.setImageResource(R.mipmap.tabbar_icon_sq_s)
                binding.tvText2.setTextColor(getColor(R.color.color_main))
                // Pages 1 to 3 set a dark status-bar font with keyboard handling; page 0 leaves
                // the ImmersionBar settings unchanged.
                ImmersionBar.with(this@MainActivity)
                    .statusBarDarkFont(true)
                    //需要在所有参数调用完后调用init()才会生效
                    .keyboardEnable(true)
                    .init()
            }
            2 -> {
                binding.ivImg4.setImageResource(R.mipmap.tabbar_icon_shop_s)
                binding.tvText4.setTextColor(getColor(R.color.color_main))
                ImmersionBar.with(this@MainActivity)
                    .statusBarDarkFont(true)
                    //需要在所有参数调用完后调用init()才会生效
                    .keyboardEnable(true)
                    .init()
            }
            3 -> {
                binding.ivImg5.setImageResource(R.mipmap.tabbar_icon_me_s)
                binding.tvText5.setTextColor(getColor(R.color.color_main))
                ImmersionBar.with(this@MainActivity)
                    .statusBarDarkFont(true)
                    //需要在所有参数调用完后调用init()才会生效
                    .keyboardEnable(true)
                    .init()
            }
        }
        // Set last, after the tab look is updated; this assignment fires onPageSelected when the
        // page changes, and that keeps currentTabIndex in step.
        binding.viewPager.currentItem = position
    }

    //KeyDown事件监听
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // exitTime starts at 0, so the first press always shows the toast. For example, a
            // press at time T toasts and stores T; a press at T+1500 ends the process, while one
            // at T+2500 toasts again and starts a new window.
            if (System.currentTimeMillis() - exitTime > 2000) {
                centerToast("再按一次退出程序")
                exitTime = System.currentTimeMillis()
            } else {
                // Ends the whole process instead of just finishing the activity.
                System.exit(0)
            }
            // Returning true consumes the back key, so the default handling does not finish the
            // activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    /**
     * Returns statusBarBgTransparentWhiteFont to the base class; separately, setCurrentItem calls
     * ImmersionBar directly for pages 1 to 3.
     */
    override fun useImmersionBar(): Int {
        return statusBarBgTransparentWhiteFont
    }
}
