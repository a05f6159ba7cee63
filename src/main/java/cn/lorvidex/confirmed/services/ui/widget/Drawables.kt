/*
 * Builds single-layer stroke drawables sized in dp. One is a 1dp rectangle border with an optional
 * fill. The other is an underline whose left, top and right edges are pushed outside the bounds.
 */
package cn.lorvidex.confirmed.services.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable

import com.taltarex.lib.utils.ktx.dp2px

object Drawables {
    fun getBorderDrawable(context: Context, borderColor: Int, fillColor: Int = Color.TRANSPARENT): Drawable {
        val strokeShape = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setStroke(context.dp2px(1f).toInt(), borderColor)
            // The fill defaults to transparent, so only the border shows unless a fill color is
            // passed.
            setColor(fillColor)
        }
        return LayerDrawable(arrayOf(strokeShape))
    }

    fun getUnderlineDrawable(context: Context, color: Int, strokeWidth: Float = 1f): Drawable {
        val strokeShape = GradientDrawable().apply {
            setStroke(context.dp2px(strokeWidth).toInt(), color)
        }
        return LayerDrawable(arrayOf(strokeShape)).apply {
            // Insets of -2dp on the left, top and right push those edges past the bounds. Example:
            // a 1dp stroke at density 2 is 2px wide, so the left stroke spans -4px to -2px,
            // outside the view, and only the bottom line lands inside.
            val insetValue = -context.dp2px(2f).toInt()
            setLayerInsetLeft(0, insetValue)
            setLayerInsetTop(0, insetValue)
            setLayerInsetRight(0, insetValue)
        }
    }
}
