// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core): a full-screen dimmed overlay added over the current
// activity's content; builds its content once on the first show, dismisses on back / outside touch as configured.
package com.lxj.xpopup.core

import android.content.Context
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import com.blankj.utilcode.util.ActivityUtils

abstract class BasePopupView(context: Context) : FrameLayout(context) {
    internal var dismissOnBackPressed = true
    internal var dismissOnTouchOutside = true
    internal var autoOpenSoftInput = false
    internal var autoFocusEditText = true
    private var created = false
    private var backCallback: OnBackPressedCallback? = null

    init {
        setBackgroundColor(Color.parseColor("#7F000000"))
        isClickable = true // the overlay takes every touch that misses the popup's content
        setOnClickListener { if (dismissOnTouchOutside) dismiss() }
    }

    protected open fun getImplLayoutId(): Int = 0
    protected open fun initPopupContent() {}
    protected open fun onDismiss() {}

    /** The container the content goes in; its click swallows touches so they do not count as outside. */
    internal fun contentContainer(gravity: Int, width: Int): FrameLayout = FrameLayout(context).also {
        it.isClickable = true
        addView(it, LayoutParams(width, LayoutParams.WRAP_CONTENT, gravity))
    }

    internal fun inflateInto(container: ViewGroup): View =
        android.view.LayoutInflater.from(context).inflate(getImplLayoutId(), container, false).also { container.addView(it) }

    /**
     * Here the popup is added and later removed at once, with no enter or exit animation and no
     * shadow fade, which XPopup runs around these steps. So onDismiss follows the removal straight
     * away.
     */
    open fun show(): BasePopupView {
        if (parent != null) return this
        val activity = ActivityUtils.getActivityByContext(context) ?: return this
        if (activity.isFinishing || activity.isDestroyed) return this
        val host = activity.findViewById<ViewGroup>(android.R.id.content) ?: activity.window.decorView as ViewGroup
        host.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        if (!created) {
            created = true
            initPopupContent()
        }
        if (activity is ComponentActivity) {
            backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (dismissOnBackPressed) dismiss()
                }
            }.also { activity.onBackPressedDispatcher.addCallback(it) }
        } else {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, keyCode, event ->
                if (keyCode != KeyEvent.KEYCODE_BACK) return@setOnKeyListener false
                if (event.action == KeyEvent.ACTION_UP && dismissOnBackPressed) dismiss()
                true
            }
        }
        if (autoOpenSoftInput && autoFocusEditText) {
            firstEditText(this)?.let { edit ->
                edit.requestFocus()
                edit.post {
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }
        return this
    }

    open fun dismiss() {
        val host = parent as? ViewGroup ?: return
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(windowToken, 0)
        backCallback?.remove()
        backCallback = null
        host.removeView(this)
        onDismiss()
    }

    private fun firstEditText(view: View): EditText? {
        if (view is EditText) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) firstEditText(view.getChildAt(i))?.let { return it }
        return null
    }
}
