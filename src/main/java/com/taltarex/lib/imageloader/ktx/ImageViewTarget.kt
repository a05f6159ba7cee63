/*
 * Glide target that takes a loaded bitmap, shrinks it off the main thread if needed, then on the
 * main thread reports its size and top-left pixel colour through onImageReady and shows it.
 * onResourceReady cancels any earlier processJob and launches a new one in the view's context when
 * that context is a CoroutineScope, else in GlobalScope. onResourceCleared cancels the job so a
 * stale bitmap never lands on a reused view. A failed load schedules another load call with one
 * fewer retry.
 */
package com.taltarex.lib.imageloader.ktx

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ImageViewTarget(
    val imageView: ImageView,
    val url: String?,
    val goneIfNoImage: Boolean = false,
    val context: Context = imageView.context,
    val resize: UrlTransformation? = null,
    val retryCount: Int = 0,
    val imageScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER,
    val onImageReady: (width: Int, height: Int, color: Int, bitmap: Bitmap) -> Unit = { _, _, _, _ ->
    }
) : CustomViewTarget<ImageView, Bitmap>(imageView) {

    // Latest processing coroutine; it is replaced on each ready resource and cancelled on clear,
    // so only the newest bitmap reaches the view.
    private var processJob: Job? = null

    private fun Bitmap?.isEmptyBitmap() = this == null || width == 0 || height == 0

    @SuppressLint("ResourceType")
    private fun onResourceReadySub(resource: Bitmap) {
        // The callback runs before the bitmap is set on the view; color is -1 for a recycled
        // bitmap, since getPixel cannot read one.
        onImageReady(
            resource.width,
            resource.height,
            if (resource.isRecycled) -1 else resource.getPixel(0, 0),
            resource
        )

        imageView.scaleType = imageScaleType
        imageView.setImageBitmap(resource)
    }

    // Null for an empty bitmap lets callers keep the original; recycling is skipped when
    // createScaledBitmap hands back the same object.
    private fun Bitmap.scale(newWidth: Int, newHeight: Int, recycle: Boolean): Bitmap? {
        if (isEmptyBitmap()) return null
        return Bitmap.createScaledBitmap(this, newWidth, newHeight, true)
            .also { if (recycle && !isRecycled && it != this) recycle() }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // No retries left means the failure stands.
        if (retryCount == 0)
            return
        // retry with one attempt less after a short delay
        imageView.postDelayed(
            { imageView.load(url, goneIfNoImage, context, resize, retryCount - 1, imageScaleType, onImageReady) },
            800L
        )
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        processJob?.cancel()
        processJob = null
        imageView.setImageDrawable(placeholder)
    }

    // Keeps aspect ratio: a 1200x800 bitmap in a 300-wide view gives newHeight = 800 / 1200 * 300
    // = 200, so 300x200.
    suspend fun Bitmap.process(): Bitmap = withContext(Dispatchers.IO) {
        when {
            imageView.width > 0 -> {
                if (width > imageView.width) {
                    val newWidth = imageView.width
                    val newHeight = (height * 1f / width * newWidth).toInt()
                    scale(newWidth, newHeight, false) ?: this@process
                } else {
                    this@process
                }
            }
            // Reached only while the view is unmeasured (width 0); halving both sides quarters the
            // byte count.
            byteCount > MAX_BITMAP_SIZE -> {// 100M
                Log.w("ImageView", "too large($byteCount) bitmap")
                scale(width / 2, height / 2, false) ?: this@process
            }
            else -> this@process
        }
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val coroutineScope = imageView.context as? CoroutineScope ?: GlobalScope
        processJob?.cancel()
        processJob = coroutineScope.launch(Dispatchers.Main) {
            resource.process().apply {
                // Skips delivery if the job was cancelled while scaling.
                if (!isActive) return@launch
                onResourceReadySub(this)
            }
        }
    }
}
