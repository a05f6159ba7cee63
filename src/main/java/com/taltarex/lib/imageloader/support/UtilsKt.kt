@file:JvmName("UtilsKt")

package com.taltarex.lib.imageloader.support

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.Px

/**
 * Create a [Bitmap] with the contents of this [Drawable].
 *
 * @param width width (in pixels) of the bitmap ([Drawable.getIntrinsicWidth] by default)
 * @param height height (in pixels) of the bitmap ([Drawable.getIntrinsicHeight] by default)
 * @param config color configuration for the bitmap ([Bitmap.Config.ARGB_8888] by default)
 *
 * @return this drawable as a [Bitmap]
 */
fun Drawable.toBitmap(
    @Px width: Int = intrinsicWidth,
    @Px height: Int = intrinsicHeight,
    config: Bitmap.Config? = null,
): Bitmap {
    if (this is BitmapDrawable && (config == null || bitmap.config == config)) {

        if (width == intrinsicWidth && height == intrinsicHeight) {
            return bitmap
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    val oldLeft = bounds.left
    val oldTop = bounds.top
    val oldRight = bounds.right
    val oldBottom = bounds.bottom

    val bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
    setBounds(0, 0, width, height)
    draw(Canvas(bitmap))
    setBounds(oldLeft, oldTop, oldRight, oldBottom)
    return bitmap
}
