package com.dorromex.libs.base

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.WeakHashMap

/**
 * One loading dialog per activity, shared by the activity and its fragments. Dismiss always hides
 * it, however many times show was called; the dialog goes with its activity.
 */
internal object LoadingDialog {
    private val dialogs = WeakHashMap<Activity, Dialog>()

    fun show(activity: Activity) {
        if (activity.isFinishing || activity.isDestroyed) return
        val dialog = dialogs.getOrPut(activity) {
            Dialog(activity).apply {
                setContentView(ProgressBar(activity))
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setCanceledOnTouchOutside(false)
            }.also {
                (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) release(activity)
                })
            }
        }
        if (!dialog.isShowing) dialog.show()
    }

    fun dismiss(activity: Activity) {
        dialogs[activity]?.takeIf { it.isShowing }?.dismiss()
    }

    private fun release(activity: Activity) {
        dismiss(activity)
        dialogs.remove(activity)
    }
}
