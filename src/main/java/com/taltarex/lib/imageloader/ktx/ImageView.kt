/*
 * Extension helpers that load images into views with Glide: bitmaps from URLs or local paths,
 * animated GIFs from URLs, resources or drawables, a suspending drawable fetch, and reading an
 * image's top-left pixel as a color. The load call checks the file suffix and sends GIFs to
 * GifViewTarget and everything else to ImageViewTarget, passing its arguments on. The pixel
 * helpers pair a blocking lookup with a variant that runs it on the IO dispatcher and hands the
 * result back on Main.
 */
package com.taltarex.lib.imageloader.ktx

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.MediaStoreSignature
import com.taltarex.lib.utils.WclUtils
import com.taltarex.lib.utils.ktx.gone

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

const val MAX_BITMAP_SIZE = 100 * 1024 * 1024

/**
 * Runs the blocking lookup on IO and posts cb to Main only when a pixel came back, so a null url
 * or a failed load never calls cb.
 */
fun getImageFirstPixel(url: String?, scope: CoroutineScope, cb: (Int) -> Unit) {
    scope.launch(Dispatchers.IO) {
        val pixel = getImageFirstPixel(url)
        if (pixel != null) {
            scope.launch(Dispatchers.Main) { cb.invoke(pixel) }
        }
    }
}

fun ImageView.load(
    url: String?,
    goneIfNoImage: Boolean = false,
    context: Context = this.context,
    resize: UrlTransformation? = null,
    retryCount: Int = 0,
    scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER,
    onImageReady: (w: Int, h: Int, frameCount: Int, coverImage: Bitmap) -> Unit = { _, _, _, _ -> }
) {
    // Glide.with rejects a destroyed Activity, so the call returns before touching the view and
    // leaves its current image in place.
    if (context is Activity) {
        if (context.isDestroyed || context.isFinishing) {
            return
        }
    }
    // The old image is cleared before branching, so an empty url or a slow load never shows a
    // stale picture.
    setImageDrawable(null)
    if (url.isNullOrEmpty()) {
        if (goneIfNoImage) {
            gone()
        }
    } else if (url.endsWith(".gif", true)) {
        if (goneIfNoImage) visibility = View.VISIBLE
        Glide.with(context)
            .asGif()
            .load(resize?.transform(url) ?: url)
            .into(
                GifViewTarget(
                    this,
                    scaleType = scaleType,
                    playImmediately = true,
                    loopCount = retryCount
                )
            )
        return
    } else {
        if (goneIfNoImage) visibility = View.VISIBLE
        // Strings starting with "http" (including "https") may be rewritten by resize. Any other
        // string is loaded as a local File without resize, falling back to the raw string if
        // building the File throws.
        val targetUrl = if (url.startsWith("http")) {
            resize?.transform(url) ?: url
        } else {
            try {
                File(url)
            } catch (e: Exception) {
                url
            }
        }

        // ImageViewTarget receives the untransformed url and every original argument, not
        // targetUrl.
        Glide.with(context)
            .asBitmap()
            .load(targetUrl)
            .into(
                ImageViewTarget(
                    this,
                    url,
                    goneIfNoImage,
                    context,
                    resize,
                    retryCount,
                    scaleType,
                    onImageReady
                )
            )
    }
}

/**
 * 加载gif
 * loopCount：循环播放的次数
 */
fun ImageView.loadGif(resourceId: Int, loopCount: Int = 1) {
    Glide.with(this)
        .asGif()
        .load(resourceId)
        .listener(object : RequestListener<GifDrawable?> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<GifDrawable?>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false leaves failure handling to Glide's normal path and the target.
                return false
            }

            override fun onResourceReady(
                resource: GifDrawable, model: Any,
                target: Target<GifDrawable?>?, dataSource: DataSource, isFirstResource: Boolean
            ): Boolean {
                resource.run {
                    // The loop count is set on the decoded drawable before it reaches the view;
                    // returning false lets Glide still deliver it to this ImageView.
                    setLoopCount(loopCount)
                }
                return false
            }
        })
        .into(this)
}

/**
 * 加载本地的gif
 */
fun ImageView.loadLocalGif(
    resourceId: Int,
    loopCount: Int = 1,
    imageScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
    playImmediately: Boolean = true,
    onAnimationStart: (() -> Unit)? = null,
    onAnimationEnd: (() -> Unit)? = null,
    tintColor: Int? = null
) {
    // Uses the application context, so the request does not follow the view's lifecycle. With both
    // caches off and a signature built from the current time, every call gets a new cache key and
    // decodes a new GifDrawable.
    Glide.with(WclUtils.app)
        .asGif()
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .load(resourceId)
        .signature(MediaStoreSignature("", System.currentTimeMillis(), 0))
        .into(
            GifViewTarget(
                this,
                scaleType = imageScaleType,
                playImmediately = playImmediately,
                loopCount = loopCount,
                onAnimationStart = onAnimationStart,
                onAnimationEnd = onAnimationEnd,
                tintColor = tintColor
            )
        )
}

/**
 * 加载本地的gif
 */
fun ImageView.loadLocalGif(
    drawable: Drawable?,
    loopCount: Int = 1,
    imageScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
    playImmediately: Boolean = true,
    onAnimationStart: (() -> Unit)? = null,
    onAnimationEnd: (() -> Unit)? = null,
    tintColor: Int? = null
) {
    // Same uncached, time-keyed request as the resource overload, with a Drawable as the model.
    Glide.with(WclUtils.app)
        .asGif()
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .load(drawable)
        .signature(MediaStoreSignature("", System.currentTimeMillis(), 0))
        .into(
            GifViewTarget(
                this,
                scaleType = imageScaleType,
                playImmediately = playImmediately,
                loopCount = loopCount,
                onAnimationStart = onAnimationStart,
                onAnimationEnd = onAnimationEnd,
                tintColor = tintColor
            )
        )
}

/**
 * submit().get() blocks until the load finishes, so it runs on IO; any exception is printed and
 * the result is null.
 */
suspend fun ImageView.loadSync(url: String): Drawable? {
    return try {
        withContext(Dispatchers.IO) {
            Glide.with(this@loadSync.context)
                .asDrawable()
                .load(url)
                .submit()
                .get()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun View.setBackgroundColorWithFirstPixel(url: String?, scope: CoroutineScope) {
    // The callback runs on Main, so the background is set on the UI thread.
    getImageFirstPixel(url, scope) {
        setBackgroundColor(it)
    }
}

/**
 * 耗时方法，使用时考虑是否放到子线程
 */
fun getImageFirstPixel(url: String?): Int? {
    if (url == null) return null
    return try {
        // Loads the full bitmap and returns the ARGB int of pixel (0, 0). On the main thread
        // Glide's get() throws, and the catch turns that into null, like any other failure.
        Glide.with(WclUtils.app).asBitmap().load(url).submit().get().getPixel(0, 0)
    } catch (e: Exception) {
        null
    }
}
