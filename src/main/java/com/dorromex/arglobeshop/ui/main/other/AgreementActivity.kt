/*
 * Shows a titled web page. The launch method puts the title and URL into the intent extras,
 * initIntent reads them back into fields, and initView sets the app bar title, configures the
 * WebView and loads the URL. Links with http or https schemes open inside the WebView. Any other
 * scheme is passed to the system as a view intent so another app can handle it.
 */
package com.dorromex.arglobeshop.ui.main.other

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.base.EmptyViewModel
import com.dorromex.arglobeshop.databinding.ActivityAgreementBinding
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.dorromex.libs.utils.ext.getString

/**
 * 隐私协议
 */
class AgreementActivity : BaseVMActivity<EmptyViewModel, ActivityAgreementBinding>() {

    /**
     * Set by initIntent from the extras that launch writes under the keys title and url.
     */
    private var title=""
    private var url = ""



    override fun initIntent() {
        title=intent.getString("title");
        url = intent.getString("url");
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text=title;
        val mWebView=binding.webview;
        val webSettings = mWebView.settings
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.builtInZoomControls = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setGeolocationEnabled(true)
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.useWideViewPort = true
        webSettings.allowFileAccess = false
        webSettings.setSupportZoom(false)
        webSettings.pluginState = WebSettings.PluginState.ON
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        mWebView.isVerticalScrollBarEnabled = false
        mWebView.isHorizontalScrollBarEnabled = false
        mWebView.requestFocus(View.FOCUS_DOWN)
        mWebView.webChromeClient = MyWebChromeClient()
        // Decides for each navigation whether the WebView loads the URL itself: false lets it
        // load, true means the navigation was handled here.
        mWebView.webViewClient = object : WebViewClient() {
            @SuppressLint("LongLogTag")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val hitTestResult = view.hitTestResult
                // Only logs. This runs when the hit test gives no element data or an unknown type,
                // which the log labels as a redirect, and it does not change the outcome.
                if (TextUtils.isEmpty(hitTestResult.extra) || hitTestResult.type == WebView.HitTestResult.UNKNOWN_TYPE) {
                    Log.e("重定向",
                        "重定向: " + hitTestResult.type + " && EXTRA（）" + hitTestResult.extra + "------"
                    );
                    Log.e("重定向", "GetURL: " + view.url + "\ngetOriginalUrl()" + view.originalUrl)
                    Log.d("重定向", "URL: ${this@AgreementActivity.url}")
                }
                // The url parameter here hides the activity's url field, which is why the log
                // above uses this@AgreementActivity to read the field.
                if (url.startsWith("http://") || url.startsWith("https://")) { // 如果是网页协议
                    return false
                } else { // 如果是自定义协议
                    // If no app handles the scheme, startActivity throws, and the exception is
                    // only printed, so the current page stays as it was.
                    try {
                        // Any other scheme, such as tel: or a custom app scheme, goes to whichever
                        // app claims it.
                        val intentDial = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intentDial.addCategory(Intent.CATEGORY_BROWSABLE)
                        // Clearing component and selector leaves the system to find the target
                        // from the action, the BROWSABLE category and the data alone.
                        intentDial.component = null
                        intentDial.selector = null
                        startActivity(intentDial)
                    } catch (e: Exception) { // 防止未安装app而crash
                        e.printStackTrace()
                    }
                }
                // Returning true even after a failed launch stops the WebView from trying to load
                // a scheme it cannot display.
                return true
            }

            override fun onPageFinished(view: WebView, url: String) { // 网页加载完毕
            }
        }
        mWebView.loadUrl(url)
    }

    override fun initData() {
    }

    private inner class MyWebChromeClient : WebChromeClient() {
        private var mCustomView: View? = null
        private var mCustomViewCallback: CustomViewCallback? = null
        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            super.onShowCustomView(view, callback)
            if (mCustomView != null) {
                callback.onCustomViewHidden()
            }
        }
    }

    companion object {
        /**
         * Works from any Context: title becomes the app bar text and url is the first page loaded.
         */
        fun launch(context: Context, title: String,url: String) {
            val intent = Intent(context, AgreementActivity::class.java)
                .fillIntentArguments(
                    "title" to title,
                    "url" to url,
                )
            // Starting from a non-activity context requires a new task
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

    }




}
