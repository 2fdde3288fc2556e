// Stand-in for Android-PickerView's OptionsPickerBuilder (com.bigkoo.pickerview.builder): configures an options picker.
package com.bigkoo.pickerview.builder

import android.content.Context
import android.graphics.Color
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

class OptionsPickerBuilder(context: Context, listener: OnOptionsSelectListener) {
    internal class Options(val context: Context, val listener: OnOptionsSelectListener) {
        var cancelText = "取消"
        var cancelColor = Color.parseColor("#057dff")
        var submitText = "确定"
        var submitColor = Color.parseColor("#057dff")
        var subCalSize = 17
        var titleText = ""
        var titleColor = Color.BLACK
        var titleSize = 18
        var dividerColor = Color.parseColor("#d5d5d5")
        var textColorCenter = Color.parseColor("#2a2a2a")
        var contentTextSize = 18
    }

    private val options = Options(context, listener)

    fun setCancelText(text: String) = apply { options.cancelText = text }
    fun setCancelColor(color: Int) = apply { options.cancelColor = color }
    fun setSubmitText(text: String) = apply { options.submitText = text }
    fun setSubmitColor(color: Int) = apply { options.submitColor = color }
    fun setSubCalSize(sp: Int) = apply { options.subCalSize = sp }
    fun setTitleText(text: String) = apply { options.titleText = text }
    fun setTitleColor(color: Int) = apply { options.titleColor = color }
    fun setTitleSize(sp: Int) = apply { options.titleSize = sp }
    fun setDividerColor(color: Int) = apply { options.dividerColor = color }
    fun setTextColorCenter(color: Int) = apply { options.textColorCenter = color }
    fun setContentTextSize(sp: Int) = apply { options.contentTextSize = sp }

    fun <T> build(): OptionsPickerView<T> = OptionsPickerView(options)
}
