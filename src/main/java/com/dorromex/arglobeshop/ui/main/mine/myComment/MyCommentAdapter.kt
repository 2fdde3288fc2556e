/*
 * Binds each MyCommentBean to an ItemMyCommentBinding row: the commenter's avatar, nickname, time
 * and comment text, plus the commented theme's picture and text.
 */
package com.dorromex.arglobeshop.ui.main.mine.myComment

import com.dorromex.arglobeshop.databinding.ItemMyCommentBinding
import com.dorromex.arglobeshop.utils.ext.load
import com.dorromex.arglobeshop.utils.ext.loadHead
import com.dorromex.libs.base.BaseBindingQuickAdapter

class MyCommentAdapter(data: MutableList<MyCommentBean>) :
    BaseBindingQuickAdapter<MyCommentBean,ItemMyCommentBinding>(-1, data) {
    override fun convert(holder: BaseBindingHolder, item: MyCommentBean) {
        holder.getViewBinding<ItemMyCommentBinding>().apply {
            // The avatar goes through loadHead while the theme picture below uses load, so the two
            // images take different loading extensions.
            ivImgHead.loadHead(item.head_pic)
            tvNickname.text = item.nick_name
            tvTime.text = item.add_time
            tvContent.text = item.content
            ivImg.load(item.theme_pic)
            tvText.text = item.theme_content
        }
    }

}
