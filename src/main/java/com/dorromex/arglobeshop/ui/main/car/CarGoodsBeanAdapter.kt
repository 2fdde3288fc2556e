/*
 * Binds each CarGoodsBean to a row, showing its selection state, image, name, optional spec and
 * price.
 */
package com.dorromex.arglobeshop.ui.main.car

import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.ItemCarGoodsBeanBinding
import com.dorromex.arglobeshop.utils.ext.load
import com.dorromex.libs.base.BaseBindingQuickAdapter

class CarGoodsBeanAdapter(data: MutableList<CarGoodsBean>) :BaseBindingQuickAdapter<CarGoodsBean, ItemCarGoodsBeanBinding> (-1,data){
    override fun convert(holder: BaseBindingHolder, item: CarGoodsBean) {
        with(holder.getViewBinding<ItemCarGoodsBeanBinding>()) {
            // Only "0" and "1" set the icon; any other value leaves whatever image the recycled
            // view last showed.
            when(item.is_selected) {
                "0" -> {
                    ivSelected.setImageResource(R.mipmap.ddjs_icon_redio_n)
                }
                "1" -> {
                    ivSelected.setImageResource(R.mipmap.ddjs_icon_redio_s)
                }
            }
            ivImg.load(item.goods_img)
            tvName.text = item.goods_name
            // An empty attr clears the text rather than showing a bare label, which matters
            // because rows are recycled.
            tvAttr.text = if(item.attr.isEmpty()){
                ""
            }else{
                "规格：${item.attr}"
            }
            tvShopPrice.text = "￥${item.shop_price}"
            tvNum.text = item.buy_number
        }

    }
}
