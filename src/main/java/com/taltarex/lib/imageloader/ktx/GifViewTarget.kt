/*
 * Glide view target that shows a loaded GIF in an ImageView with a chosen scale type, an optional
 * SRC_IN tint, start or stop behaviour, a loop count and start and end callbacks. Glide calls
 * onResourceReady once the GifDrawable is decoded and onResourceCleared when it is released. On
 * error it calls onLoadFailed, which leaves the view untouched.
 */
package com.taltarex.lib.imageloader.ktx

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class GifViewTarget(
    val imageView: ImageView,
    val scaleType: ImageView.ScaleType,
    private val playImmediately: Boolean = true,
    private val loopCount: Int,
    val onAnimationStart: (() -> Unit)? = null,
    val onAnimationEnd: (() -> Unit)? = null,
    private val tintColor: Int? = null,
) : CustomViewTarget<ImageView, GifDrawable>(imageView) {
    override fun onLoadFailed(errorDrawable: Drawable?) {
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        view.setImageDrawable(placeholder)
    }

    override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
        view.scaleType = scaleType
        view.setImageDrawable(resource)
        tintColor?.let {
            // SRC_IN keeps the GIF's alpha but paints every visible pixel with the tint color.
            view.colorFilter = PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN)
        }
        try {
            resource.apply {
                // Rewinding and then stopping when playImmediately is false leaves the first frame
                // shown still.
                startFromFirstFrame()
                if (!playImmediately) {
                    stop()
                }
                // A loopCount of 0 keeps the drawable's own loop setting.
                if (loopCount != 0) {
                    setLoopCount(loopCount)
                }
                if (this@GifViewTarget.onAnimationStart != null || this@GifViewTarget.onAnimationEnd != null) {
                    registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable?) {
                            this@GifViewTarget.onAnimationEnd?.invoke()
                        }

                        override fun onAnimationStart(drawable: Drawable?) {
                            this@GifViewTarget.onAnimationStart?.invoke()
                        }
                    })
                }
            }
        } catch (e: IllegalArgumentException) {
            // If a step above throws, the later steps, including callback registration, are
            // skipped, while the drawable stays on the view.
            e.printStackTrace()
        }

    }

}
