/*
 * Binds each MyCircleTheme post into a list row whose views are reused, so every optional part is
 * hidden first and shown only when the post's data calls for it. Media is picked in order: a video
 * snapshot when topic_video is not "0", otherwise an image grid or a single image. Tapping an
 * image opens ImagePreview on the post's images at the tapped index. A linked goods card and the
 * like state follow, set by "1"/"0" flag strings.
 */
package com.dorromex.arglobeshop.ui.main.mine.myDynamic

import androidx.recyclerview.widget.GridLayoutManager

import cc.shinichi.library.ImagePreview

import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.ItemCircleTheme2Binding
import com.dorromex.arglobeshop.ui.main.index.goodList.detail.comment.ImgAdapter
import com.dorromex.arglobeshop.utils.GridSpacingItemDecoration
import com.dorromex.arglobeshop.utils.PriceUtil
import com.dorromex.arglobeshop.utils.ext.load
import com.dorromex.arglobeshop.utils.ext.loadHead
import com.dorromex.libs.base.BaseBindingQuickAdapter
import com.dorromex.libs.core.gone
import com.dorromex.libs.core.setOnItemClick
import com.dorromex.libs.core.visible

 /**
  * @Desc: 我的动态adapter
  */
 class MyCircleThemeAdapter(data: MutableList<MyCircleTheme>) :
     BaseBindingQuickAdapter<MyCircleTheme, ItemCircleTheme2Binding>(data = data) {
     override fun convert(holder: BaseBindingHolder, item: MyCircleTheme) {
         holder.viewBinding.apply {
             ivImgHead.loadHead(item.head_pic)
             tvNickname.text = item.nick_name
             // There is no else branch, so any value other than "0" or "1" leaves ivTop as the
             // recycled row last set it.
             when (item.top) {
                 "0" -> {
                     ivTop.gone()
                 }
                 "1" -> {
                     ivTop.visible()
                 }
             }
             tvTime.text = item.add_time
             tvContent.text = item.content
 
             // Without this reset a reused row would keep the previous post's media or goods card.
             clVideo.gone()
             ivImgOne.gone()
             recyclerView.gone()
             cv.gone()
             if (item.topic_video != "0") {
                 clVideo.visible()
                 // The snapshot query is appended to topic_img, so for video posts the cover comes
                 // from topic_img, while topic_video is only tested against "0".
                 ivVideo.load(item.topic_img+"?x-oss-process=video/snapshot,t_1000,m_fast,ar_auto")
             } else {
                 // topic_img holds comma-separated URLs. For example, "a.jpg,b.jpg" gives two
                 // entries and the three-column grid, while one URL uses the single image view.
                 // Empty entries are dropped, so a text-only post ("") shows no picture.
                 val imgList = item.topic_img.split(",").filter { it.isNotEmpty() }
                 if (imgList.isNotEmpty()){
                     if (imgList.size > 1) {
                         recyclerView.visible()
                         val adapter = ImgAdapter(imgList)
                         recyclerView.layoutManager =
                             GridLayoutManager(context, 3)
                         // The reused RecyclerView keeps its decorations, so adding one on every
                         // bind would widen the gaps each time.
                         if (recyclerView.itemDecorationCount == 0) {
                             recyclerView.addItemDecoration(
                                 GridSpacingItemDecoration(
                                     3,
                                     25,
                                     false
                                 )
                             )
                         }
                         // position is the tapped cell, so the preview opens on that image within
                         // the whole list.
                         adapter.setOnItemClick { view, position ->
                             run {
                                 ImagePreview.instance
                                     .setContext(context)
                                     .setIndex(position)
                                     .setImageList(imgList)
                                     .setShowDownButton(
                                         false
                                     )
                                     .setShowCloseButton(true)
                                     .start()
                             }
                         }
                         recyclerView.adapter = adapter
                     }else{
                         ivImgOne.visible()
                         // Only one non-empty URL reaches this branch, so index 0 is the only
                         // image.
                         ivImgOne.load(imgList[0])
                         ivImgOne.setOnClickListener {
                             ImagePreview.instance
                                 .setContext(context)
                                 .setIndex(0)
                                 .setImageList(imgList)
                                 .setShowDownButton(
                                     false
                                 )
                                 .setShowCloseButton(true)
                                 .start()
                         }
                     }
                 }
             }
 
             // An empty goods_id leaves the card hidden from the reset above.
             if (item.goods_id.isNotEmpty()) {
                 cv.visible()
                 ivImg.load(item.goods_img)
                 tvGoodsName.text = item.goods_name
                 PriceUtil.setShopPrice(tvShopPrice,"\uffe5${item.shop_price}",24f)
                 if (item.is_special_offer == "1") {
                     ivGoodsName.visible()
                 } else {
                     ivGoodsName.gone()
                 }
             }
 
             tvViewNum.text = "${item.view_num}阅读"
             // like_num is shown only for "1"; any other value shows the label "有用" in its place.
             if (item.is_like == "1") {
                 ivLike.setImageResource(R.mipmap.sq_icon_yy_s)
                 tvLikeNum.text = "${item.like_num}"
             } else {
                 ivLike.setImageResource(R.mipmap.sq_icon_yy_n)
                 tvLikeNum.text = "有用"
             }
         }
     }
 
 }
