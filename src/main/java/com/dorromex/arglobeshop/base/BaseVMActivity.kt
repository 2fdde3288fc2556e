/*
 * Base activity that applies one of three status bar styles through ImmersionBar in its
 * initImmersionBar override. Subclasses pick the style by overriding useImmersionBar to return one
 * of the three code fields.
 */
package com.dorromex.arglobeshop.base

import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.dorromex.arglobeshop.R
import com.dorromex.libs.base.BaseActivity
import com.dorromex.libs.base.BaseViewModel
import com.dorromex.libs.utils.ext.util.getInputMethodManager

/**
 * @desc:父类activity
 */
abstract class BaseVMActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity<VM, VB>() {
    /**
     * Style codes 0, 1 and 2 are matched in initImmersionBar; a code outside them sets up no
     * status bar at all.
     */
    var statusBarBgTransparentDarkFont = 0//背景透明 字体深色
        private set
    val statusBarBgWhiteDarkFont =1//白色沉浸式 字体深色
    val statusBarBgTransparentWhiteFont = 2//背景透明 字体浅色

    private var logoutDialog: AlertDialog? = null
    override fun initImmersionBar() {
        when (useImmersionBar()) {
            statusBarBgTransparentDarkFont -> {
                ImmersionBar.with(this).run {
                    statusBarDarkFont(true)
                    keyboardEnable(true)
                    init()
                }
            }
            statusBarBgWhiteDarkFont -> {
                ImmersionBar.with(this).run {
                    statusBarDarkFont(true)
                    statusBarColor(R.color.white)
                    // Adds the status bar height as top margin on the root view, so content sits
                    // below the white bar.
                    titleBarMarginTop(binding.root)
                    init()
                }
            }
            statusBarBgTransparentWhiteFont -> {
                ImmersionBar.with(this).run {
                    statusBarDarkFont(false)
                    getInputMethodManager(this@BaseVMActivity)
                    init()
                }
            }
        }
    }

    /**
     * Defaults to 0, a transparent bar with dark text.
     */
    open fun useImmersionBar(): Int {
        return statusBarBgTransparentDarkFont
    }

}
