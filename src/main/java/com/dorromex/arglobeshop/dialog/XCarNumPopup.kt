/*
 * Centre popup for picking a purchase quantity. It fills the text field from the given quantity,
 * strips characters other than letters, digits and CJK characters as they are typed, and lets the
 * minus and plus buttons step the number. Each button reads the field afresh into one local
 * buyNumber and treats empty or zero as 1. Submit passes a positive number to the delegate and
 * then closes the popup.
 */
package com.dorromex.arglobeshop.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.XpoCarNumBinding
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.utils.toast
import com.lxj.xpopup.core.CenterPopupView
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

class XCarNumPopup(
    context: Context,
    quantity: String,
    delegate: DialogDelegate
) : CenterPopupView(context) {


    /**
     * Holds the starting quantity as text. It must parse as an Int or toInt() below throws.
     */
    var quantity: String

    /**
     * Set in initPopupContent; touching it earlier throws.
     */
    private lateinit var binding: XpoCarNumBinding

    /**
     * Only onSubmit is called here; cancel just dismisses without calling onCancel.
     */
    var delegate: DialogDelegate

    init {
        this.quantity = quantity
        this.delegate = delegate
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = XpoCarNumBinding.bind(contentView)
        // Shared by the click handlers below; each one overwrites it from the field before using
        // it.
        var buyNumber = quantity.toInt()

        binding.tvNum.setText("$quantity")
        binding.tvNum.setSelection("$quantity".length)
        // Minus starts disabled when the quantity is 1 or less.
        binding.ivSub.isEnabled = quantity.toInt() > 1

        //输入框过滤表情
        binding.tvNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Setting the filtered text fires this callback again, but the second pass finds
            // nothing to strip, so it stops. For example, typing "1 2" becomes "12".
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val etContent = binding.tvNum.text.toString() //按钮输入的内容
                val etContent_right = stringFilter(etContent) //过滤后的内容

                if (etContent != etContent_right) { //如果两个内容不一样，说明有表情存在或特殊字符存在
                    binding.tvNum.setText(etContent_right) //控件显示过滤后的内容
                    binding.tvNum.setSelection(etContent_right.length) //设置光标位置
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.ivSub.clickWithTrigger {
            if (binding.tvNum.text.toString().trim().isEmpty() || binding.tvNum.text.toString()
                    .trim()
                    .toInt() == 0
            ) {
                buyNumber = 1
            } else {
                buyNumber = binding.tvNum.text.toString().trim().toInt()
            }
            // From 3 it goes to 2 and minus stays enabled; from 2 it goes to 1 and minus is
            // disabled.
            if (buyNumber > 1) {

                buyNumber -= 1
                binding.tvNum.setText(buyNumber.toString())
                binding.tvNum.setSelection(buyNumber.toString().length)

                if (buyNumber == 1) {
                    binding.ivSub.isEnabled = false
                }
            } else {
                binding.ivSub.isEnabled = false
            }
        }

        binding.ivAdd.clickWithTrigger {
            if (binding.tvNum.text.toString().trim().isEmpty() || binding.tvNum.text.toString()
                    .trim()
                    .toInt() == 0
            ) {
                buyNumber = 1
            } else {
                buyNumber = binding.tvNum.text.toString().trim().toInt()
            }
            buyNumber += 1
            binding.tvNum.setText(buyNumber.toString())
            binding.tvNum.setSelection(buyNumber.toString().length)
            // After any increase the value is at least 2, so minus is enabled again.
            binding.ivSub.isEnabled = true
        }
        binding.tvSubmit.clickWithTrigger {


            if (binding.tvNum.text.toString().trim().isEmpty() || binding.tvNum.text.toString()
                    .trim()
                    .toInt() == 0
            ) {
                toast("请选择购买数量")
            } else {
                buyNumber = binding.tvNum.text.toString().trim().toInt()
                // The delegate gets the number before the popup is dismissed.
                delegate.onSubmit(buyNumber)
                dismiss()
            }
        }
        binding.tvCancel.clickWithTrigger {
            dismiss()
        }
    }

    /**
     * CenterPopupView inflates this layout as contentView, which initPopupContent binds.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.xpo_car_num
    }

    @Throws(PatternSyntaxException::class)
    fun stringFilter(str: String): String {
        //你要过滤掉的表情
        val pattern =
            Pattern.compile("[^a-zA-Z0-9\u4E00-\u9FA5]")
        val matcher = pattern.matcher(str)
        return matcher.replaceAll("").trim()
    }

    interface DialogDelegate {
        fun onCancel()
        fun onSubmit(num: Int)
    }
}
