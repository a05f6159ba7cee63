/*
 * Stacks ViewPager2 pages behind the current one. A page at a negative position is narrowed and
 * scaled about its top centre, then pushed down by up to height minus tranY. At maxStackCount
 * steps back it fades out completely. The current page and later pages only have their
 * translationY reset, so scale and alpha keep whatever values were set last.
 */
package cn.lorvidex.confirmed.app.cgs.transformer

import android.content.Context
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.taltarex.lib.utils.ktx.dp2px

import kotlin.math.abs
import kotlin.math.min

class StackCardTransform(context: Context) : ViewPager2.PageTransformer {

    private val widthScaleMinSize = context.dp2px(12f) * 2
    private val tranY = context.dp2px(6f)
    private val maxStackCount = 3

    override fun transformPage(page: View, position: Float) {
        val width = page.width.toFloat()
        val height = page.height.toFloat()

        // The scale at which the page is widthScaleMinSize narrower than full width; width 300
        // with widthScaleMinSize 60 gives 0.8.
        val minScaleX = (width - widthScaleMinSize) / width
        page.pivotX = width / 2
        page.pivotY = 0f

        if (position <= 0f) {
            val movePercent = 1 - abs(position)
            // Position 0 gives 0, and -1 gives height - tranY, so a page one step back sits tranY
            // above where it would drop fully off.
            val transY = height - tranY - movePercent * (height - tranY)
            val scaleX = minScaleX + (1 - minScaleX) * (1 + position)
            page.translationY = transY
            page.scaleX = scaleX
            page.scaleY = scaleX
            // maxStackCount + position, clamped to 0..1: position -2.5 gives 0.5, and -3 or below
            // gives 0.
            page.alpha =
                Math.max(min(maxStackCount + position, 1f), 0f)
        } else {
            page.translationY = 0f
        }
    }
}
