/*
 * Blurs a bitmap for Glide by first drawing it into a smaller pooled bitmap and then running a
 * horizontal and a vertical box-blur pass over its pixel array. The two passes share one scratch
 * array: the first writes into tmp and the second writes back into pixels, which is then stored in
 * the bitmap. Equality, hash and disk-cache key are all built from blurScale and blurRadius, so
 * two transformations with the same settings share cache entries.
 */
package com.dorromex.libs.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Blurs the image. [blurScale] shrinks it first (below 1 a factor, e.g. 0.25, above 1 a divisor,
 * e.g. 4), which softens it and keeps the blur cheap; [blurRadius] is clamped to 1..25 pixels.
 */
class GlideBlurTransformation(private val blurScale: Float, private val blurRadius: Float = 20F) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A blurScale of 4 gives a scale of 0.25, and 0.25 also stays 0.25; zero or negative
        // values become 0.01.
        val scale = if (blurScale > 1F) 1F / blurScale else blurScale.coerceAtLeast(0.01F)
        // For a 1000x600 source at 0.25 this is 250x150; max(1, …) keeps a very small source at
        // least one pixel wide and high.
        val w = max(1, (toTransform.width * scale).roundToInt())
        val h = max(1, (toTransform.height * scale).roundToInt())
        val out = pool.get(w, h, Bitmap.Config.ARGB_8888)
        Canvas(out).run {
            // Scaling the canvas by target over source size makes the full source image fill the
            // smaller bitmap.
            scale(w.toFloat() / toTransform.width, h.toFloat() / toTransform.height)
            drawBitmap(toTransform, 0F, 0F, Paint(Paint.FILTER_BITMAP_FLAG))
        }
        val pixels = IntArray(w * h)
        out.getPixels(pixels, 0, w, 0, 0, w, h)
        // The default of 20 stays 20, 40 is cut to 25, and 0 is raised to 1.
        val r = blurRadius.roundToInt().coerceIn(1, 25)
        val tmp = IntArray(w * h)
        boxBlur(pixels, tmp, w, h, 1, w, r)
        // The argument roles swap for this pass: each line is now a column of length h, its pixels
        // are w apart, and successive lines start 1 apart.
        boxBlur(tmp, pixels, h, w, w, 1, r)
        out.setPixels(pixels, 0, w, 0, 0, w, h)
        return out
    }

    /** Averages each pixel with its neighbours within r along one direction, on every line. */
    private fun boxBlur(src: IntArray, dst: IntArray, len: Int, lines: Int, step: Int, stride: Int, r: Int) {
        // base is the first index of the line, and k * step walks along it, so a single routine
        // handles both rows and columns.
        for (line in 0 until lines) {
            val base = line * stride
            for (i in 0 until len) {
                var a = 0; var red = 0; var green = 0; var blue = 0
                val from = max(0, i - r)
                // Near the edges the window is clipped instead of padded: with r = 20, pixel 0
                // averages indices 0..20.
                val to = min(len - 1, i + r)
                for (k in from..to) {
                    val p = src[base + k * step]
                    // ushr takes alpha without sign extension, and each channel is summed on its
                    // own.
                    a += p ushr 24; red += p shr 16 and 0xFF; green += p shr 8 and 0xFF; blue += p and 0xFF
                }
                // n is the number of pixels actually summed, 21 in the edge example, so edge
                // averages are not darkened.
                val n = to - from + 1
                dst[base + i * step] = (a / n shl 24) or (red / n shl 16) or (green / n shl 8) or (blue / n)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Both settings go into the key, so images blurred with different settings are stored
        // apart.
        messageDigest.update("GlideBlurTransformation$blurScale/$blurRadius".toByteArray())
    }

    override fun equals(other: Any?) =
        other is GlideBlurTransformation && other.blurScale == blurScale && other.blurRadius == blurRadius

    override fun hashCode() = 31 * blurScale.hashCode() + blurRadius.hashCode()
}
