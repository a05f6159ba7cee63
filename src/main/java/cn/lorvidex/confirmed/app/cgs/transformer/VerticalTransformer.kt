/*
 * Turns horizontal paging into vertical movement by cancelling each page's x offset with
 * translationX. Pages at or before the current one stay in place and fade with distance. Later
 * pages are moved down by height per step.
 */
package cn.lorvidex.confirmed.app.cgs.transformer

import android.view.View

import androidx.viewpager.widget.ViewPager

import kotlin.math.abs

class VerticalTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        if (position <= 0f) {
            page.translationY = 0f
            page.translationX = page.width * -position
            page.alpha = 1 - abs(position)
        } else {
            val y = page.height * position
            page.translationY = y
            page.translationX = page.width * -position
        }
    }
}
