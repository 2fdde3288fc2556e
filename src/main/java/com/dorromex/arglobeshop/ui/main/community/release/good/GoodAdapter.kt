/*
 * Binds each GoodBean row through view binding. It loads the goods image and shows the name, with
 * the price prefixed by a yuan sign.
 */
package com.dorromex.arglobeshop.ui.main.community.release.good

import com.dorromex.arglobeshop.databinding.ItemGoodBinding
import com.dorromex.arglobeshop.utils.ext.load
import com.dorromex.libs.base.BaseBindingQuickAdapter

class GoodAdapter(data: MutableList<GoodBean>) :
    BaseBindingQuickAdapter<GoodBean, ItemGoodBinding>(-1, data) {

    override fun convert(holder: BaseBindingHolder, item: GoodBean) {
        holder.viewBinding.run {
            ivImg.load(item.goods_img)
            tvName.text = item.goods_name
            tvPrice.text = "¥${item.shop_price}"
        }
    }
}
