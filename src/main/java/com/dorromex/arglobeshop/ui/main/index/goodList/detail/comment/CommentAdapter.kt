/*
 * Binds each comment row: avatar, text and nickname, plus a nested three-column grid of the
 * comment's pictures. Each bind builds a fresh ImgAdapter over those pictures. Tapping a picture
 * opens a full-screen preview of the same list at the tapped position.
 */
package com.dorromex.arglobeshop.ui.main.index.goodList.detail.comment

import androidx.recyclerview.widget.GridLayoutManager
import cc.shinichi.library.ImagePreview
import com.dorromex.arglobeshop.databinding.ItemCommentBinding
import com.dorromex.arglobeshop.utils.GridSpacingItemDecoration
import com.dorromex.arglobeshop.utils.ext.loadHead
import com.dorromex.libs.base.BaseBindingQuickAdapter
import com.dorromex.libs.core.setOnItemClick

class CommentAdapter(data: MutableList<CommentBean>) :
   BaseBindingQuickAdapter<CommentBean, ItemCommentBinding>(-1, data) {
        override fun convert(
                holder: BaseBindingHolder, item: CommentBean

            ) {
                holder.getViewBinding<ItemCommentBinding>().apply {
                    ivImg.loadHead(item.head_pic)
                    tvContent.text = item.content
                    tvName.text = item.nick_name
                    //图片
                    val imgAdapter = ImgAdapter(item.pictures)
                    recyclerView.layoutManager = GridLayoutManager(context, 3)
                    // Recycled rows keep their item decorations, so spacing is added only on a
                    // view's first bind. Without this check, the gaps would stack each time the
                    // row is reused.
                    if (recyclerView.itemDecorationCount == 0)
                        recyclerView.addItemDecoration(
                            GridSpacingItemDecoration(
                                3,
                                25,
                                false
                            )
                        )
                    // The preview starts at the tapped index within this comment's pictures, with
                    // a close button and no download button.
                    imgAdapter.setOnItemClick{ view, position ->
                        ImagePreview.instance
                            .setContext(context)
                            .setIndex(position)
                            .setImageList(item.pictures)
                            .setShowDownButton(false)
                            .setShowCloseButton(true)
                            .start()
                    }
                    recyclerView.adapter = imgAdapter
                }


            }
        }
