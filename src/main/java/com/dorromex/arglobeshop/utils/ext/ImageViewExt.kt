/*
 * Wraps Glide so an ImageView can be filled from a URL, resource or other model in one call, with
 * optional circle or rounded crop, blur, fixed size, cross-fade and result callbacks. loadHead and
 * load build the same request and differ only in their default error drawable, while imageResource
 * is a write-only shortcut for setImageResource. Each load first stops when the view's context is
 * a destroyed or finishing Activity, then adjusts the view's scale type, then chains request
 * options in a fixed order and uses the view itself as the target.
 */
package com.dorromex.arglobeshop.utils.ext

import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.dorromex.arglobeshop.R
import com.dorromex.libs.utils.GlideBlurTransformation

/**
 * Falls back to R.mipmap.defult_head on error and is otherwise identical to load below, so any
 * change to one must be mirrored in the other.
 */
fun ImageView.loadHead(url: Any?,
                       @DrawableRes placeholder: Int = 0,
                       @DrawableRes error: Int = R.mipmap.defult_head,
                       isCircle: Boolean = false,    //是否圆形显示
                       isCenterCrop: Boolean = false, //是否手动centerCrop加载
                       blurScale: Float = 0F, //0F:无效果不模糊 >0F：模糊效果
                       blurRadius: Float = 20F, //模糊度
                       roundRadius: Int = 0, //待补充： 0，None--不设圆角
                       isCrossFade: Boolean = false, //是否在加载图片时使用交叉淡入效果
                       isForceOriginalSize: Boolean = false, //不进行centerCrop和centerInside调整大小
                       targetWidth: Int = 0, //调整大小 轮廓宽度
                       targetHeight: Int = 0, //调整大小 轮廓高度
                       onImageLoad: ((Drawable) -> Unit)? = null, //图片加载成功回调
                       onImageFail: (() -> Unit)? = null //图片加载失败回调
) {
    context ?: return
    context.run {
        // Glide.with throws for a destroyed Activity, so the load is skipped instead; a context
        // that is not an Activity passes straight through.
        if (this is Activity) {
            //页面已销毁或正在关闭时不加载
            if (isDestroyed) return
            if (isFinishing) return
        }
    }
    //手动centerCrop加载时切换ScaleType
    if (isCenterCrop && scaleType != ImageView.ScaleType.CENTER_CROP)
        // Only the view's own scale type changes here; the CenterCrop bitmap transform is added
        // further down, and only together with a non-zero roundRadius.
        scaleType = ImageView.ScaleType.CENTER_CROP

    Glide.with(context)
            .load(url)
            .apply(RequestOptions().placeholder(placeholder).error(error).run {
                // The shape cases are exclusive and checked in order, so isCircle wins over
                // roundRadius: isCircle=true with roundRadius=8 gives a plain circle. With
                // roundRadius=8 and isCenterCrop=true, the bitmap is first cropped to fill and
                // then rounded.
                when {
                    isCircle -> //圆形
                        transform(CircleCrop()) //是否圆形显示
                    roundRadius != 0 -> { //圆角
                        if (isCenterCrop) //是否手动centerCrop加载
                            transform(CenterCrop(), RoundedCorners(roundRadius))
                        else transform(RoundedCorners(roundRadius))
                    }
                    else -> this
                }.let {
                    // Blur goes in through a separate transform call after the shape step; a
                    // blurScale at or below zero leaves the image unblurred.
                    if (blurScale > 0F)  //0F:无效果不模糊 >0F：模糊效果
                        it.transform(GlideBlurTransformation(blurScale, blurRadius)) //模糊度
                    else it
                }.let {
                    if (isForceOriginalSize)  //不进行centerCrop和centerInside调整大小
                        // SIZE_ORIGINAL keeps the decoded image at its source dimensions instead
                        // of fitting it to the view.
                        it.override(Target.SIZE_ORIGINAL)
                    else it
                }.let {
                    // Both sides must be non-zero, so 200x0 leaves the size alone. This override
                    // comes after the SIZE_ORIGINAL one, so isForceOriginalSize=true with 200x100
                    // ends at 200x100.
                    if (targetWidth != 0 && targetHeight != 0)  //调整大小
                        it.override(targetWidth, targetHeight)
                    else it
                }
            })
            .let {
                if (isCrossFade) it.transition(DrawableTransitionOptions.withCrossFade()) //是否在加载图片时使用交叉淡入效果
                else it
            }
            .apply {
                // When both callbacks are null, no listener is attached and Glide's default
                // handling stays in place.
                if (onImageLoad != null || onImageFail != null)
                    listener(object : RequestListener<Drawable> { //监听图片加载状态
                        //onLoadFailed和onResourceReady如果返回false，则交由包括跟目标关联的RequestListener进行处理并最终有目标处理该事件；返回true，则终止事件流程。
                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            onImageLoad?.invoke(resource!!)
                            // Returning false lets Glide still put the drawable into this view
                            // after onImageLoad has run.
                            return false
                        }

                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            onImageFail?.invoke()
                            // When onImageFail is given, this returns true, so Glide does not set
                            // the error drawable and the caller handles the failure. When only
                            // onImageLoad was given, it returns false and the error drawable shows
                            // as usual.
                            return onImageFail != null
                        }
                    })
            }
            .into(this)
}

/**
 * Lets code write view.imageResource = id. Reading it is a compile error because the getter is
 * deprecated at ERROR level, and the getter would throw if reached.
 */
var ImageView.imageResource: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get() = throw Exception("Property does not have a getter")
    set(value) {
        setImageResource(value)
    }

/**
 * General-purpose variant that falls back to R.mipmap.defult on error; it runs the same pipeline
 * as loadHead.
 */
fun ImageView.load(url: Any?,
                   @DrawableRes placeholder: Int = 0,
                   @DrawableRes error: Int = R.mipmap.defult,
                   isCircle: Boolean = false,    //是否圆形显示
                   isCenterCrop: Boolean = false, //是否手动centerCrop加载
                   blurScale: Float = 0F, //0F:无效果不模糊 >0F：模糊效果
                   blurRadius: Float = 20F, //模糊度
                   roundRadius: Int = 0, //待补充： 0，None--不设圆角
                   isCrossFade: Boolean = false, //是否在加载图片时使用交叉淡入效果
                   isForceOriginalSize: Boolean = false, //不进行centerCrop和centerInside调整大小
                   targetWidth: Int = 0, //调整大小 轮廓宽度
                   targetHeight: Int = 0, //调整大小 轮廓高度
                   onImageLoad: ((Drawable) -> Unit)? = null, //图片加载成功回调
                   onImageFail: (() -> Unit)? = null //图片加载失败回调
) {
    context ?: return
    context.run {
        if (this is Activity) {
            //页面已销毁或正在关闭时不加载
            if (isDestroyed) return
            if (isFinishing) return
        }
    }
    //手动centerCrop加载时切换ScaleType
    if (isCenterCrop && scaleType != ImageView.ScaleType.CENTER_CROP)
        scaleType = ImageView.ScaleType.CENTER_CROP

    Glide.with(context)
        .load(url)
        .apply(RequestOptions().placeholder(placeholder).error(error).run {
            when {
                isCircle -> //圆形
                    transform(CircleCrop()) //是否圆形显示
                roundRadius != 0 -> { //圆角
                    if (isCenterCrop) //是否手动centerCrop加载
                        transform(CenterCrop(), RoundedCorners(roundRadius))
                    else transform(RoundedCorners(roundRadius))
                }
                else -> this
            }.let {
                if (blurScale > 0F)  //0F:无效果不模糊 >0F：模糊效果
                    it.transform(GlideBlurTransformation(blurScale, blurRadius)) //模糊度
                else it
            }.let {
                if (isForceOriginalSize)  //不进行centerCrop和centerInside调整大小
                    it.override(Target.SIZE_ORIGINAL)
                else it
            }.let {
                if (targetWidth != 0 && targetHeight != 0)  //调整大小
                    it.override(targetWidth, targetHeight)
                else it
            }
        })
        .let {
            if (isCrossFade) it.transition(DrawableTransitionOptions.withCrossFade()) //是否在加载图片时使用交叉淡入效果
            else it
        }
        .apply {
            if (onImageLoad != null || onImageFail != null)
                listener(object : RequestListener<Drawable> { //监听图片加载状态
                    //onLoadFailed和onResourceReady如果返回false，则交由包括跟目标关联的RequestListener进行处理并最终有目标处理该事件；返回true，则终止事件流程。
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // onImageLoad receives the same drawable that Glide then shows in this
                        // view.
                        onImageLoad?.invoke(resource!!)
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        onImageFail?.invoke()
                        return onImageFail != null
                    }
                })
        }
        .into(this)
}
