/*
 * Binds each CircleTheme post into one list row: the author's head picture, nickname, pin marker,
 * time and text, then one media block, an optional goods card, and the view, like and comment
 * counters. All media views and the goods card are hidden first and then only the matching ones
 * are shown again, because recycled holders keep their earlier visibility. A topic_video other
 * than "0" shows a snapshot built from the topic_img URL. Otherwise topic_img is split into either
 * a single image or a three-column grid, and a tap on either opens ImagePreview at the tapped
 * picture.
 */
package com.dorromex.arglobeshop.ui.main.community.communityItem

import androidx.recyclerview.widget.GridLayoutManager
import cc.shinichi.library.ImagePreview
import com.dorromex.arglobeshop.databinding.ItemCircleThemeBinding
import com.dorromex.arglobeshop.ui.main.index.goodList.detail.comment.ImgAdapter
import com.dorromex.arglobeshop.utils.GridSpacingItemDecoration
import com.dorromex.arglobeshop.utils.PriceUtil
import com.dorromex.arglobeshop.utils.ext.loadHead
import com.dorromex.arglobeshop.utils.ext.load
import com.dorromex.libs.base.BaseBindingQuickAdapter
import com.dorromex.libs.core.gone
import com.dorromex.libs.core.setOnItemClick
import com.dorromex.libs.core.visible

class CircleThemeAdapter(data: MutableList<CircleTheme>) : BaseBindingQuickAdapter<CircleTheme, ItemCircleThemeBinding>(data = data) {
    override fun convert(holder: BaseBindingHolder, item: CircleTheme) = with(holder.getViewBinding<ItemCircleThemeBinding>()) {
        // 头像
        ivImgHead.loadHead(item.head_pic)
        // 昵称
        tvNickname.text = item.nick_name
        // 置顶
        when (item.top) {
            "0" -> ivTop.gone()
            "1" -> ivTop.visible()
        }
        tvTime.text=item.add_time
        tvContent.text = item.content
        //隐藏图片
        clVideo.gone()
        ivImgOne.gone()
        recyclerView.gone()
        cv.gone()
        //视频数据处理判断
        if (item.topic_video != "0") {
            clVideo.visible()
            // The query appended to the URL asks the storage service to return a snapshot frame of
            // the video instead of the video itself.
            ivVideo.load(item.topic_img + "?x-oss-process=video/snapshot,t_1000,m_fast,ar_auto")
        } else {
            // One URL per comma, e.g. "a.jpg,b.jpg" gives two entries and so the grid. Empty entries
            // are dropped, so a text-only post ("") shows no picture.
            val imgList: List<String> = item.topic_img.split(",").filter { it.isNotEmpty() }
            //图片加载
            when {
                // An empty list leaves every picture view hidden; the null is only the value of
                // this branch and is not used.
                imgList.isNullOrEmpty() -> null
                imgList.size > 1 -> {
                    recyclerView.visible()
                    val imgAdapter = ImgAdapter(imgList as MutableList<String>)
                    recyclerView.layoutManager = GridLayoutManager(context, 3)
                    // The RecyclerView belongs to a reused holder, so the spacing decoration is
                    // added only on its first bind; adding it on every bind would stack the
                    // spacing.
                    if (recyclerView.itemDecorationCount == 0) {
                        recyclerView.addItemDecoration(GridSpacingItemDecoration(3, 25, false))
                    }
                    // The grid position becomes the preview start index, so tapping the third
                    // thumbnail opens the preview on imgList[2].
                    imgAdapter.setOnItemClick { view, position ->
                        ImagePreview
                                .getInstance()
                                // 上下文
                                .setContext(context)
                                // 需要预览图片的index
                                .setIndex(position)
                                // 设置需要预览的图片集
                                .setImageList(imgList as MutableList<String>)
                                // 是否显示下载按钮，否
                                .setShowDownButton(false)
                                // 是否显示关闭按钮，是
                                .setShowCloseButton(true)
                                .start()
                    }
                    recyclerView.adapter = imgAdapter
                    null
                }
                else -> {
                    //单个图片展示
                    ivImgOne.visible()
                    // With exactly one entry, for example "a.jpg", the preview below always starts
                    // at index 0.
                    ivImgOne.load(url = imgList[0]);
                    ivImgOne.setOnClickListener {
                        ImagePreview
                                .getInstance()
                                // 上下文
                                .setContext(context)
                                // 需要预览图片的index
                                .setIndex(0)
                                // 设置需要预览的图片集
                                .setImageList(imgList as MutableList<String>)
                                // 是否显示下载按钮，否
                                .setShowDownButton(false)
                                // 是否显示关闭按钮，是
                                .setShowCloseButton(true)
                                .start()
                    }
                }
            }
        }
        //商品卡片展示
        item.goods_info?.let {
            // The card appears only for a non-empty goods_id; otherwise cv stays hidden from the
            // reset above.
            if (it.goods_id.isNotEmpty()) {
                cv.visible()
                ivImg.load(it.goods_img)
                tvGoodsName.text = it.goods_name
                // For example, a shop_price of "12.50" becomes "￥12.50" before PriceUtil formats
                // it into tvShopPrice.
                val shopPrice = "￥" + it.shop_price
                PriceUtil.setShopPrice(tvShopPrice, shopPrice, 24f)
                // The marker shows only for "1", and every other value hides it, so a recycled row
                // never keeps it.
                if (it.is_special_offer == "1") {
                    ivGoodsName.visible()
                } else {
                    ivGoodsName.gone()
                }
            }
        }
        //浏览数

        tvViewNum.text = "${item.view_num}阅读"
        //点赞 有用
        if(item.is_like=="1"){
            // A liked post shows the filled icon with its like count, and an unliked one shows the
            // outline icon with the fixed label instead of a number.
            ivLike.setImageResource(com.dorromex.arglobeshop.R.mipmap.sq_icon_yy_s)
            tvLikeNum.text = item.like_num
        }else{
            ivLike.setImageResource(com.dorromex.arglobeshop.R.mipmap.sq_icon_yy_n)
            tvLikeNum.text = "有用"
        }
        // comment_num must parse as an integer; "0" blanks the label, while "3" is shown as 3.
        if (item.comment_num.toInt()==0){
            tvCommentNum.text = ""
        }else{
            tvCommentNum.text = item.comment_num
        }


    }}
