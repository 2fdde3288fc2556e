/*
 * Binds each ReplyBean to a comment row showing the avatar, nickname, content and time with a
 * reply label. If the comment has child replies, the row also shows them in a nested ReplyAdapter
 * list. A "view all" label appears only when the reply count is above three.
 */
package com.dorromex.arglobeshop.ui.main.community.communityItem.detail

import androidx.recyclerview.widget.LinearLayoutManager
import com.dorromex.arglobeshop.databinding.ItemCommunityDetailCommentBinding
import com.dorromex.arglobeshop.utils.ext.loadHead
import com.dorromex.libs.base.BaseBindingQuickAdapter
import com.dorromex.libs.core.gone
import com.dorromex.libs.core.visible

class CommunityDetailCommentAdapter(data: MutableList<ReplyBean>) :
    BaseBindingQuickAdapter<ReplyBean, ItemCommunityDetailCommentBinding>(data = data) {
    override fun convert(holder: BaseBindingHolder, item: ReplyBean) {
        holder.viewBinding.apply {
            ivImgHead.loadHead(item.head_pic)
            tvNickname.text = item.nick_name//用户名
            tvContent.text = item.content//内容
            tvTime.text = item.add_time + " · 回复"
            // Rows are recycled, so both branches set visibility explicitly to clear state left
            // from a previous item.
            if (item.child.isEmpty()) {
                llReply.gone()
            } else {
                llReply.visible()
                //加载评论数据
                val datas: ArrayList<ReplyBean.ChildDTO> = ArrayList()
                datas.clear()
                datas.addAll(item.child)
                val replyAdapter = ReplyAdapter(datas)
                recyclerView.layoutManager =
                    LinearLayoutManager(context)
                recyclerView.adapter = replyAdapter
                replyAdapter.notifyDataSetChanged()
                // child_count_num is a string parsed with toInt. For example, "5" shows 全部5条回复>>,
                // while "3" hides the label.
                if (item.child_count_num.toInt() > 3) {
                    //显示查看全部
                    tvAll.visible()
                    tvAll.text = "全部" + item.child_count_num + "条回复>>"
                } else {
                    //隐藏查看全部
                    tvAll.gone()
                }
            }
        }

    }
}
