/*
 * Binds one reply row: the avatar, the replier's name, a content line that names the person being
 * replied to, and the time followed by a reply label. The parent's name is shown in a fixed colour
 * so it stands out from the rest of the content. The activity attaches its click handling to the
 * row's tvTime view.
 */
package com.dorromex.arglobeshop.ui.main.community.communityItem.detail.allComment

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.dorromex.arglobeshop.databinding.ItemAllCommentBinding
import com.dorromex.arglobeshop.ui.main.community.communityItem.detail.ReplyBean
import com.dorromex.arglobeshop.utils.ext.loadHead
import com.dorromex.libs.base.BaseBindingQuickAdapter

class AllCommentAdapter(data: MutableList<ReplyBean.ChildDTO>) :
    BaseBindingQuickAdapter<ReplyBean.ChildDTO, ItemAllCommentBinding>(-1, data) {
    override fun convert(holder: BaseBindingHolder, item: ReplyBean.ChildDTO) {
        val binding = holder.viewBinding
        binding.ivImgHead.loadHead(item.head_pic)
        binding.tvNickname.text=item.replyName

        // The prefix "回复" is two characters, so parentName always starts at index 2.
        val text = "回复" + item.parentName+ "："+item.content+"！"
        val span = SpannableString(text)
        //前景色
        span.setSpan(
            ForegroundColorSpan(Color.parseColor("#385E91")),
            2, item.parentName.length+2,
            0
        )
        binding.tvContent.text = span

        binding.tvTime.text = item.add_time + " · " + "回复"

    }


}
