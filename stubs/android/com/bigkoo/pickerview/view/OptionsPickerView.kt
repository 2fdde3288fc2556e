// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view): a bottom panel over the current
// activity with cancel / title / submit and a wheel of the items (labels from IPickerViewData, else toString());
// submit reports the selected index to OnOptionsSelectListener and dismisses; cancel, back or an outside tap dismiss.
package com.bigkoo.pickerview.view

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import com.blankj.utilcode.util.ActivityUtils
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.contrarywind.interfaces.IPickerViewData

class OptionsPickerView<T> internal constructor(private val options: OptionsPickerBuilder.Options) {
    private val context: Context = options.context
    private var items: List<T> = emptyList()
    private var overlay: FrameLayout? = null
    private var wheel: NumberPicker? = null
    private var backCallback: OnBackPressedCallback? = null

    fun setPicker(optionsItems: List<T>) {
        items = ArrayList(optionsItems)
        wheel?.let { fill(it) }
    }

    fun isShowing(): Boolean = overlay?.parent != null

    fun show() {
        if (isShowing()) return
        val activity = ActivityUtils.getActivityByContext(context) ?: return
        val host = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val root = overlay ?: build().also { overlay = it }
        host.addView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (activity is ComponentActivity) {
            backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = dismiss()
            }.also { activity.onBackPressedDispatcher.addCallback(it) }
        }
    }

    /**
     * The overlay is removed at once, without the slide-out animation that the library plays
     * before it detaches the picker.
     */
    fun dismiss() {
        backCallback?.remove()
        backCallback = null
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }

    private fun build(): FrameLayout {
        val dp = context.resources.displayMetrics.density
        val root = FrameLayout(context)
        root.setBackgroundColor(Color.parseColor("#60000000"))
        root.isClickable = true
        root.setOnClickListener { dismiss() }

        val panel = LinearLayout(context)
        panel.orientation = LinearLayout.VERTICAL
        panel.setBackgroundColor(Color.WHITE)
        panel.isClickable = true
        root.addView(panel, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))

        val bar = LinearLayout(context)
        bar.gravity = Gravity.CENTER_VERTICAL
        val pad = (16 * dp).toInt()
        fun text(value: String, color: Int, sp: Int) = TextView(context).apply {
            text = value
            setTextColor(color)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, sp.toFloat())
            setPadding(pad, pad / 2, pad, pad / 2)
        }
        val cancel = text(options.cancelText, options.cancelColor, options.subCalSize)
        val title = text(options.titleText, options.titleColor, options.titleSize).apply { gravity = Gravity.CENTER }
        val submit = text(options.submitText, options.submitColor, options.subCalSize)
        cancel.setOnClickListener { dismiss() }
        submit.setOnClickListener { v ->
            val picker = wheel
            // The library offers up to three linked wheels, but this stub has only one, so
            // options2 and options3 always arrive as 0.
            if (picker != null && items.isNotEmpty()) options.listener.onOptionsSelect(picker.value, 0, 0, v)
            dismiss()
        }
        bar.addView(cancel, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (44 * dp).toInt()))
        bar.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(submit, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (44 * dp).toInt()))
        panel.addView(bar)

        val divider = View(context)
        divider.setBackgroundColor(options.dividerColor)
        panel.addView(divider, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxOf(1, dp.toInt())))

        val picker = NumberPicker(context)
        picker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        picker.wrapSelectorWheel = false
        // NumberPicker has no text colour or size setters below API 29, so on those versions this
        // stub ignores textColorCenter and contentTextSize, which the library's own wheel always
        // applies.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.textColor = options.textColorCenter
            picker.textSize = options.contentTextSize * context.resources.displayMetrics.scaledDensity
        }
        fill(picker)
        panel.addView(picker, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        wheel = picker
        return root
    }

    private fun fill(picker: NumberPicker) {
        val labels = items.map { (it as? IPickerViewData)?.pickerViewText ?: it.toString() }.toTypedArray()
        picker.displayedValues = null
        picker.minValue = 0
        picker.maxValue = maxOf(0, labels.size - 1)
        picker.displayedValues = if (labels.isEmpty()) arrayOf("") else labels
        picker.value = 0
        picker.wrapSelectorWheel = false
    }
}
