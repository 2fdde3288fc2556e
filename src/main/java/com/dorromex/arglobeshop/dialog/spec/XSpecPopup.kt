/*
 * Shows a bottom popup where the shopper picks goods specifications and a quantity, then reports
 * the choice to a DialogDelegate. initPopupContent binds the layout, fills the spec list, and
 * wires the quantity field, the plus and minus buttons, and the submit buttons. Ticking spec
 * values sends their ids out through onGetData. The caller is expected to answer with setSkuInfo,
 * which swaps in that SKU's image, price and stock and resets the quantity to 1. The submit
 * buttons check the SKU, quantity and stock before calling onSubmit. Dismissing the popup with a
 * SKU chosen also calls onSubmit, with type 0.
 */
package com.dorromex.arglobeshop.dialog.spec

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.XpoSpecBinding
import com.dorromex.arglobeshop.ui.main.index.goodList.detail.GoodDetailBean
import com.dorromex.arglobeshop.ui.main.index.goodList.detail.GoodsSkuInfoBean
import com.dorromex.arglobeshop.utils.PriceUtil
import com.dorromex.arglobeshop.utils.ext.load
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.gone
import com.dorromex.libs.core.visible
import com.dorromex.libs.utils.toast
import com.lxj.xpopup.core.BottomPopupView
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

class XSpecPopup(
    context: Context,
    var goodDetailBean: GoodDetailBean,
    var submitType: Int,
    var delegate: DialogDelegate
) : BottomPopupView(context) {
    /**
     * Bound in initPopupContent. setSkuInfo and setButton touch it, so calling either one earlier
     * throws because the lateinit property is not yet set.
     */
    private lateinit var binding: XpoSpecBinding

    /**
     * Upper limit for the quantity. It starts from the goods stock, and the `!!` throws at
     * construction if goods_info is null.
     */
    var storage = goodDetailBean.goods_info!!.storage.toInt()
    var buy_number = 1
    /**
     * The adapter holds this same list instance, so initPopupContent refills it in place with
     * clear and addAll instead of replacing it.
     */
    var goods_specDto = ArrayList<GoodsSpecDTO>()
    var goodsSpecAdapter = SpecAdapter(goods_specDto)
    /**
     * Stays empty, with an empty sku_id, until setSkuInfo runs. The submit checks and onDismiss
     * use that emptiness to mean no SKU is chosen.
     */
    var goodsSkuInfoBean = GoodsSkuInfoBean()

    interface DialogDelegate {
        fun onSubmit(goodsSkuInfoBean: GoodsSkuInfoBean, type: Int,buy_number:Int)
        fun onGetData(goods_spec:String)
        fun onCancel()
    }

    override fun initPopupContent() {
        super.initPopupContent()
         goods_specDto.clear()
        goods_specDto.addAll(goodDetailBean.goods_spec)
        // The content view inflated from getImplLayoutId is the first child of the bottom popup
        // container.
        binding = XpoSpecBinding.bind(bottomPopupContainer[0])
        setButton(submitType)
        binding.ivImg.load(goodDetailBean.goods_info!!.goods_img)
        binding.tvName.text = goodDetailBean.goods_info!!.goods_name
        var price = "￥" + goodDetailBean.goods_info!!.shop_price
        PriceUtil.setShopPrice(binding.tvShopPrice, price, 24.0f)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = goodsSpecAdapter
        goodsSpecAdapter.delegate = object :SpecAdapter.DialogDelegate{
            override fun onSubmit() {
                // Collect the ids of all selected attribute values as "id1,id2,..."
                var str = ""
                goods_specDto.forEach {
                    it.attr_value.forEach {
                        if (it.isSelected){
                            str=str+it.attr_value_id+","
                        }
                    }
                }
                // The id string ends with a comma: selecting values 3 and 7 sends "3,7,". Nothing
                // selected sends an empty string.
                delegate.onGetData(str)


            }

        }
        goodsSpecAdapter.notifyDataSetChanged()

        binding.tvNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // setText is called only when filtering changed the text. The listener fires again on
            // that write, but the second pass finds nothing to remove and stops, so it does not
            // loop. For example, "1 2" becomes "12" with the cursor at the end.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val content = binding.tvNum.text.toString()
                val str = stringFilter(content)
                if (content != str) {
                    binding.tvNum.setText(str)
                    binding.tvNum.setSelection(str.length)
                }

            }

            override fun afterTextChanged(s: Editable) {

            }

        })

        // Starts disabled because the quantity starts at 1.
        binding.ivSub.isEnabled = false
        binding.ivSub.clickWithTrigger {
            // An empty or zero field is treated as 1 before stepping.
            if (binding.tvNum.text.toString().trim().isEmpty() || binding.tvNum.text.toString().trim().toInt() == 0) {
                buy_number = 1
            } else {
                buy_number = binding.tvNum.text.toString().trim().toInt()
            }
            // From 3, one press gives 2 and the next gives 1, which disables the minus button.
            if (buy_number > 1) {
                buy_number -= 1
                binding.tvNum.setText(buy_number.toString())
                binding.tvNum.setSelection(buy_number.toString().length)
                if (buy_number == 1) {
                    binding.ivSub.isEnabled = false
                }
            } else {
                binding.ivSub.isEnabled = false
            }
        }
        binding.ivAdd.clickWithTrigger {
            if (binding.tvNum.text.toString().trim().isEmpty() || binding.tvNum.text.toString().trim().toInt() == 0) {
                buy_number = 1
            } else {
                buy_number = binding.tvNum.text.toString().trim().toInt()
            }
            // Storage is the cap: it comes from goods_info, or from the chosen SKU once setSkuInfo
            // has run.
            if (buy_number < storage) {
                buy_number += 1
                binding.tvNum.setText(buy_number.toString())
                binding.tvNum.setSelection(buy_number.toString().length)

                binding.ivSub.isEnabled = true
            } else {
                toast("库存不足")
            }
        }
        // The spec heading is shown only when the goods have specifications.
        if (goods_specDto.isNotEmpty()) {
            binding.tvSpec.visible()
        } else {
            binding.tvSpec.gone()
        }
        binding.tvSubmit.clickWithTrigger {
            // Goods without specifications may be submitted with no SKU chosen.
            if (goods_specDto.isNotEmpty() && goodsSkuInfoBean.sku_id.isEmpty()) {
                toast("请选择规格")
                return@clickWithTrigger
            }
            if (binding.tvNum.text.toString().trim().isEmpty() || binding.tvNum.text.toString().trim().toInt() == 0) {
                toast("请选择购买数量")
                return@clickWithTrigger
            }
            buy_number = binding.tvNum.text.toString().trim().toInt()
            // A typed quantity is capped by storage like the plus button.
            if (buy_number > storage) {
                toast("库存不足")
                return@clickWithTrigger
            }
            // This button reports whatever type setButton last stored. The two buttons below
            // always report 1 and 2.
            delegate.onSubmit(goodsSkuInfoBean, submitType,buy_number)
            this@XSpecPopup.dismiss()
        }
        binding.tvCar.clickWithTrigger {
            if (goods_specDto.isNotEmpty() && goodsSkuInfoBean.sku_id.isEmpty()) {
                toast("请选择规格")
                return@clickWithTrigger
            }
            if (binding.tvNum.text.toString().trim().isEmpty() || binding.tvNum.text.toString().trim().toInt() == 0) {
                toast("请选择购买数量")
                return@clickWithTrigger
            }
            buy_number = binding.tvNum.text.toString().trim().toInt()
            if (buy_number > storage) {
                toast("库存不足")
                return@clickWithTrigger
            }
            delegate.onSubmit(goodsSkuInfoBean, 1,buy_number)
            this@XSpecPopup.dismiss()
        }
        binding.tvBuy.clickWithTrigger {
            if (goods_specDto.isNotEmpty() && goodsSkuInfoBean.sku_id.isEmpty()) {
                toast("请选择规格")
                return@clickWithTrigger
            }
            if (binding.tvNum.text.toString().trim().isEmpty() || binding.tvNum.text.toString().trim().toInt() == 0) {
                toast("请选择购买数量")
                return@clickWithTrigger
            }
            buy_number = binding.tvNum.text.toString().trim().toInt()
            if (buy_number > storage) {
                toast("库存不足")
                return@clickWithTrigger
            }
            delegate.onSubmit(goodsSkuInfoBean, 2,buy_number)
            this@XSpecPopup.dismiss()
        }

    }


    // Keeps only letters, digits and CJK characters
    @Throws(PatternSyntaxException::class)
    fun stringFilter(str: String): String {
        // The character class is negated, so each match is a character to drop. The result is also
        // trimmed.
        val regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]"
        val p = Pattern.compile(regEx)
        val m = p.matcher(str)
        return m.replaceAll("").trim()
    }

    /**
     * Rebinds the image and price to the chosen SKU and replaces storage with its goods_num. The
     * quantity goes back to 1, so a count allowed by the old stock cannot carry over.
     */
    fun setSkuInfo(goodsSkuInfo: GoodsSkuInfoBean) {
        goodsSkuInfoBean = goodsSkuInfo
        binding.ivImg.load(goodsSkuInfoBean.goods_img)
        var price = "￥" + goodsSkuInfoBean.shop_price
        PriceUtil.setShopPrice(binding.tvShopPrice, price, 24.0f)
        storage = goodsSkuInfoBean.goods_num.toInt()
        buy_number = 1
        binding.tvNum.setText(buy_number.toString())
        binding.tvNum.setSelection(buy_number.toString().length)
        binding.ivSub.isEnabled = false
        binding.ivAdd.isEnabled = true
    }


    override fun onDismiss() {
        super.onDismiss()
        // This runs on every dismissal, including the ones the submit buttons trigger right after
        // their own onSubmit call.
        if (goodsSkuInfoBean.sku_id.isNotEmpty()){
            delegate.onSubmit(goodsSkuInfoBean, 0,buy_number)
        }

    }

    /**
     * Type 0 shows the llSubmit group and hides tvSubmit. Types 1 and 2 show tvSubmit only. Any
     * other value stores the type but leaves visibility unchanged.
     */
    fun setButton(type: Int) {
        submitType = type
        when (type) {
            0 -> {
                binding.tvSubmit.gone()
                binding.llSubmit.visible()
            }
            1 -> {
                binding.tvSubmit.visible()
                binding.llSubmit.gone()
            }
            2 -> {
                binding.tvSubmit.visible()
                binding.llSubmit.gone()
            }
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpo_spec
    }

}
