/*
 * Shows one bar per gallery page in a horizontal row, with the selected bar drawn taller. init
 * resets colors, sizes and mode, then rebuilds the bars through addTipsView. It must run with a
 * nonzero size before updateHeight or onPageSelectedSub, which read tips with a non-null
 * assertion. With animation on, updateHeight blends heights between the current and next page
 * while scrolling; with it off, only onPageSelectedSub changes heights, snapping them on
 * selection. Each height is changed through the child's layoutParams, followed by requestLayout.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.get

import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.ui.widget.Drawables

import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.ktx.dp2px

abstract class BaseGalleryIndicator(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), LoggingPlugin {

    private var tips: Array<ImageView?>? = null

    private var margin = context.dp2px(4F).toInt()

    private var tipWidth = context.dp2px(16F).toInt()

    private var minHeight = context.dp2px(1F).toInt()
    private var maxHeight = context.dp2px(3F).toInt()
    /**
     * Recomputed in init after any min or max override; with the defaults it is the pixel size of
     * 3dp minus 1dp.
     */
    private var deltaHeight = maxHeight - minHeight

    private var fillColor: Int = ContextCompat.getColor(context, R.color.main_black)
    private var borderColor: Int = ContextCompat.getColor(context, R.color.dark_bg_grey_1)

    private var animation: Boolean = true

    private fun addTipsView(size: Int, position: Int, matchParent: Boolean) {
        // The modulo lets callers pass a position beyond the bar count, so position 7 with 5 bars
        // selects index 2.
        val selectedIndex = position % size
        tips = arrayOfNulls<ImageView>(size).apply {
            (0 until size).forEach { index ->
                val ivTip = ImageView(context)
                val paramHeight = if (index == selectedIndex) maxHeight else minHeight
                ivTip.layoutParams = if (matchParent) {
                    LayoutParams(0, paramHeight).apply {
                        weight = 1F
                    }
                } else {
                    LayoutParams(tipWidth, paramHeight)
                }
                ivTip.background = Drawables.getBorderDrawable(ivTip.context, borderColor, fillColor)
                // Only bars after the first get a start margin, so gaps fall between bars and not
                // before the row.
                if (index > 0) {
                    (ivTip.layoutParams as LayoutParams).marginStart = margin
                }
                addView(ivTip)
                // tips holds the same views that were just added as children, in the same order.
                this[index] = ivTip
            }
        }
    }

    fun updateHeight(position: Int, percent: Float) {
        if (!animation) {
            return
        }
        // Bar position % size shrinks as the scroll offset grows, and the next bar grows. With 5
        // bars, position 1 and percent 0.25, bar 1 gets 0.75 of the extra height and bar 2 gets
        // 0.25. Position 4 wraps, so its next bar is index 0.
        for (i in 0 until childCount) {
            updateHeightSub(i, when (i) {
                position % tips!!.size -> 1 - percent
                (position + 1) % tips!!.size -> percent
                else -> 0F
            })
        }
        requestLayout()
    }

    fun onPageSelectedSub(position: Int) {
        // With animation on, updateHeight already moves the bars during the scroll, so selection
        // does nothing here.
        if (animation) {
            return
        }
        val selectedIndex = position % tips!!.size
        for (index in 0 until childCount) {
            updateHeightSub(index, if (index == selectedIndex) 1F else 0F)
        }
        requestLayout()
    }

    private fun updateHeightSub(position: Int, percent: Float) {
        // percent 1 gives maxHeight and 0 gives minHeight; values in between are truncated to
        // whole pixels.
        this[position].layoutParams.height = minHeight + (deltaHeight * percent).toInt()
    }

    fun init(size: Int, position: Int = 0, margin: Int? = null, tipWidth: Int? = null, minHeight: Int? = null,
             maxHeight: Int? = null, matchParent: Boolean = false, animation: Boolean = true,
             theme: String? = "content3") {
        // A size of 0 returns before any change, keeping the old bars and settings and avoiding a
        // modulo by zero.
        if (size == 0) {
            return
        }
        // Design-token colors for the given theme replace the ContextCompat defaults set at
        // construction.
        this.borderColor = getDesignTokenColor("color/icon/border/protection", theme)
        this.fillColor = getDesignTokenColor("color/icon/fill/withProtection", theme)
        this.animation = animation
        margin?.let { this.margin = it }
        tipWidth?.let { this.tipWidth = it }
        minHeight?.let { this.minHeight = it }
        maxHeight?.let { this.maxHeight = it }
        deltaHeight = this.maxHeight - this.minHeight
        // Old bars are removed first, so calling init again replaces the row instead of adding to
        // it.
        removeAllViews()
        addTipsView(size, position, matchParent)
    }
}
