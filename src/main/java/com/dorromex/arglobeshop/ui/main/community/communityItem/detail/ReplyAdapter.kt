/*
 * Renders each child reply as one line of text, with the replier's name and the replied-to name
 * tinted the same blue.
 */
package com.dorromex.arglobeshop.ui.main.community.communityItem.detail

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.dorromex.arglobeshop.databinding.ItemReplyBinding
import com.dorromex.libs.base.BaseBindingQuickAdapter

class ReplyAdapter(data: MutableList<ReplyBean.ChildDTO>) :
    BaseBindingQuickAdapter<ReplyBean.ChildDTO, ItemReplyBinding>(-1, data) {

    override fun convert(holder: BaseBindingHolder, item: ReplyBean.ChildDTO) {
        holder.getViewBinding<ItemReplyBinding>().apply {
           var text= item.replyName+"回复"+item.parentName+"："+item.content+"！"
            var span=SpannableString(text)
            var replyNameColor=ForegroundColorSpan(Color.parseColor("#385E91"))
            span.setSpan(replyNameColor,0,item.replyName.length,0)
            var parentNameColor=ForegroundColorSpan(Color.parseColor("#385E91"))
            // The start skips the two-character 回复 after replyName, and the extra +1 on the end
            // tints the colon too: replyName "Amy" and parentName "Bo" give a span of 5..8 over
            // "Bo：".
            span.setSpan(parentNameColor,item.replyName.length+2,item.replyName.length+2+item.parentName.length+1,0)
            tvText.text=span
        }
    }

}
