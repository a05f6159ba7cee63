/*
 * Lays out ViewPager pages as a fanned card stack. Pages at or left of the current one rotate by
 * 30 degrees per step and slide further left. Pages to the right cancel their natural offset so
 * they sit behind the current page, shifted right and down by mOffset per step. Alpha hides pages
 * at or beyond size, or three or more steps ahead.
 */
package cn.lorvidex.confirmed.app.cgs.transformer

import android.view.View

import androidx.viewpager.widget.ViewPager

import kotlin.math.abs

class CarouselCardTransformer(private var mOffset: Float, private val size: Int) :
    ViewPager.PageTransformer {
    fun setOffset(offset: Float) {
        mOffset = offset
    }

    override fun transformPage(page: View, position: Float) {
        if (position <= 0) {
            page.rotation = 30 * position
            // A page exactly one or more whole steps left (e.g. position -1f) is hidden, while the
            // current page and pages mid-swipe (e.g. -0.4f) stay opaque.
            if (position == 0f || position % 1 != 0f) {
                page.alpha = 1f
            } else {
                page.alpha = 0f
            }
            page.translationX = 0.65f * page.width * position
        } else {
            page.rotation = 0f
            // Removes the natural position*width offset, then adds mOffset per step; mOffset 20 at
            // position 2 gives -2*width + 40.
            page.translationX = (-page.width * position) + mOffset * position
            page.translationY = mOffset * position
            if (position >= size || position >= 3) {
                page.alpha = 0f
            } else {
                // Fades the last card in as it arrives; size 3 at position 2.5 gives alpha 0.5.
                if (size - position > 0 && size - position < 1) {
                    page.alpha = size - abs(position)
                } else {
                    page.alpha = 1f
                }
            }
        }

    }
}
