// Stand-in for uCrop's crop screen (com.yalantis.ucrop.UCropActivity): nobody drags a crop frame here, so it keeps
// the whole image: copies the source to the destination and returns RESULT_OK with the output extras a caller
// reads (output Uri, width, height, offsets, aspect ratio); several images (data source) come back as the JSON
// array PictureSelector reads from "output". A failure returns UCrop.RESULT_ERROR with the Throwable.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.FrameLayout
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

class UCropActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
        try {
            setResult(RESULT_OK, crop())
        } catch (e: Throwable) {
            setResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, e))
        }
        finish()
    }

    private fun crop(): Intent {
        val source = intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI) ?: throw NullPointerException("Input Uri cannot be null")
        val destination = intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI) ?: throw NullPointerException("Output Uri cannot be null")
        val ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f)
        val ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f)
        val dataSource = intent.getStringArrayListExtra(UCrop.EXTRA_DATA_SOURCE).orEmpty()
        if (dataSource.size <= 1) {
            copy(source, destination)
            val (w, h) = size(destination)
            return Intent()
                .putExtra(UCrop.EXTRA_OUTPUT_URI, destination)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, w)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, h)
                .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_X, 0)
                .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_Y, 0)
                .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, ratio(ratioX, ratioY, w, h))
        }
        val dir = File(destination.path ?: filesDir.path).parentFile ?: filesDir
        val results = JSONArray()
        dataSource.forEachIndexed { i, item ->
            val from = if (item.contains("://")) Uri.parse(item) else Uri.fromFile(File(item))
            val name = from.lastPathSegment ?: "image.jpg"
            val ext = name.substringAfterLast('.', "jpg")
            val to = Uri.fromFile(File(dir, "CROP_${System.currentTimeMillis()}_$i.$ext"))
            copy(from, to)
            val (w, h) = size(to)
            results.put(JSONObject()
                .put("outPutPath", to.path)
                .put("imageWidth", w)
                .put("imageHeight", h)
                .put("offsetX", 0)
                .put("offsetY", 0)
                .put("aspectRatio", ratio(ratioX, ratioY, w, h).toDouble()))
        }
        return Intent().putExtra(MediaStore.EXTRA_OUTPUT, results.toString())
    }

    /**
     * The reported ratio may not match the image, since nothing is cut: asking 1:1 for a 400 by
     * 300 image returns 1.0 with width 400 and height 300. With no ratio asked it gives 400 / 300,
     * about 1.33, and it gives 0 when the size cannot be read.
     */
    private fun ratio(x: Float, y: Float, w: Int, h: Int): Float =
        if (x > 0f && y > 0f) x / y else if (w > 0 && h > 0) w.toFloat() / h else 0f

    private fun open(uri: Uri): InputStream =
        if (uri.scheme == null || uri.scheme == "file") FileInputStream(uri.path!!)
        else contentResolver.openInputStream(uri) ?: throw java.io.FileNotFoundException(uri.toString())

    private fun create(uri: Uri): OutputStream =
        if (uri.scheme == null || uri.scheme == "file") File(uri.path!!).let { it.parentFile?.mkdirs(); FileOutputStream(it) }
        else contentResolver.openOutputStream(uri) ?: throw java.io.FileNotFoundException(uri.toString())

    /**
     * The bytes are copied unchanged, so format, quality and metadata stay as in the source, where
     * uCrop decodes the crop and writes it out again in its chosen compress format.
     */
    private fun copy(from: Uri, to: Uri) {
        open(from).use { input -> create(to).use { output -> input.copyTo(output) } }
    }

    private fun size(uri: Uri): Pair<Int, Int> = try {
        val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open(uri).use { BitmapFactory.decodeStream(it, null, o) }
        o.outWidth.coerceAtLeast(0) to o.outHeight.coerceAtLeast(0)
    } catch (e: Exception) {
        0 to 0
    }
}
