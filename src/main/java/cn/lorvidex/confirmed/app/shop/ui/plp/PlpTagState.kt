/*
 * Maps a product's list state, or its hype state, to image flags and to the text, colours, margins
 * and padding of a tag TextView. The image helpers return 1 or 0 from the product's own state and
 * the done states of its hype. setTag asks HomeTagState for a tag string. With one, it derives a
 * tag state from the product and turns it into a background and text colour; without one, it shows
 * price text with no background.
 */
package cn.lorvidex.confirmed.app.shop.ui.plp

import android.content.Context
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.entity.home.HomeTagState
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.plp.Product
import cn.lorvidex.confirmed.services.ktx.hype.getState
import cn.lorvidex.confirmed.services.ktx.plp.getState

import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.getOnSaleString

object PlpTagState {
    const val TAG_STATE_NORMAL = 0
    const val TAG_STATE_DISABLED = 1
    const val TAG_STATE_BLACK = 2
    const val TAG_STATE_NONE = 3

    // 1 when the plp state is 3 or the hype state is 3, 15, 21 or 31, else 0
    fun getStateForIOPlpImage(product: Product): Int {
        // Plp state 3 alone is enough, and a done hype state can only turn the flag on, never off.
        // For example, plp state 3 with a hype still in progress gives 1 here but 0 from
        // getStateForPlpImage.
        var showImage = product.getState() == 3
        product.hype?.let {
            when (it.getState()) {
                Hype.R2B_STATE_R2B_DONE,
                Hype.DRAW_STATE_DRAW_DONE,
                Hype.CGS_STATE_DONE,
                Hype.SURPRISE_STATE_DONE -> showImage = true
            }
        }
        return if (showImage) 1 else 0
    }

    // Without hype the plp state decides, otherwise the hype state
    fun getStateForPlpImage(product: Product): Int {
        return if (product.hype == null) {
            when (product.getState()) {
                3 -> 1
                else -> 0
            }
        } else {
            when (product.hype?.let { it.getState() }) {
                Hype.R2B_STATE_R2B_DONE,
                Hype.DRAW_STATE_DRAW_DONE,
                Hype.CGS_STATE_DONE,
                Hype.SURPRISE_STATE_DONE -> 1
                else -> 0
            }
        }
    }

    fun setTag(context: Context, textView: TextView, product: Product) {
        val tagString = HomeTagState.getTagStringForPlp(context, product)
        if (tagString != null) {
            textView.text = tagString
            // Background and text colour come from the derived tag state. The cast below requires
            // the TextView to sit in a ConstraintLayout, and the margins are written into its
            // existing params.
            val styleMap = getStyleByState(getStateForPlp(product))
            textView.setBackgroundResource(styleMap.first)
            textView.setTextColor(context.getColor(styleMap.second))
            val layoutParams = textView.layoutParams as ConstraintLayout.LayoutParams
            val topDp = context.dp2px(16f).toInt()
            val rightDp = context.dp2px(16f).toInt()
            layoutParams.topMargin = topDp
            layoutParams.rightMargin = rightDp
            textView.setPadding(
                context.dp2px(9f).toInt(),
                context.dp2px(4f).toInt(),
                context.dp2px(9f).toInt(),
                context.dp2px(6f).toInt()
            )
        } else {
            // With no tag, the cell shows getOnSaleString built from the price, the original price
            // and a grey strike colour. TAG_STATE_NONE clears the background, padding is zeroed
            // and the margins widen to 24dp.
            textView.text = context.getOnSaleString(
                product.priceString,
                product.originalPriceString,
                ContextCompat.getColor(textView.context, R.color.adi_text_grey_strike)
            )
            val styleMap = getStyleByState(TAG_STATE_NONE)
            textView.setBackgroundResource(styleMap.first)
            textView.setTextColor(context.getColor(styleMap.second))
            val layoutParams = textView.layoutParams as ConstraintLayout.LayoutParams
            val topDp = context.dp2px(24f).toInt()
            val rightDp = context.dp2px(24f).toInt()
            layoutParams.topMargin = topDp
            layoutParams.rightMargin = rightDp
            textView.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Uses the product's own state when it has no hype or the hype sets useRegularState: 2 gives
     * NONE, 3 DISABLED, anything else NORMAL. Otherwise, done hype states give DISABLED, start
     * states give BLACK, a null hype state gives NONE and the rest give NORMAL.
     */
    private fun getStateForPlp(product: Product): Int {
        return if (product.hype == null || product.hype!!.useRegularState) {
            when (product.getState()) {
                2 -> TAG_STATE_NONE
                3 -> TAG_STATE_DISABLED
                else -> TAG_STATE_NORMAL
            }
        } else {
            when (product.hype?.let { it.getState() }) {
                Hype.R2B_STATE_R2B_DONE, Hype.DRAW_STATE_DRAW_DONE -> TAG_STATE_DISABLED
                Hype.R2B_STATE_R2B_START, Hype.DRAW_STATE_DRAW_START -> TAG_STATE_BLACK
                null -> TAG_STATE_NONE
                else -> TAG_STATE_NORMAL
            }
        }
    }

    /**
     * Returns a background resource and a text colour resource. An id of 0 makes
     * setBackgroundResource clear the background, and BLACK uses a colour resource as a solid
     * fill. Unknown states fall back to the NORMAL pair.
     */
    private fun getStyleByState(tagState: Int): Pair<Int, Int> {
        return when (tagState) {
            TAG_STATE_DISABLED -> R.drawable.bg_text_board_grey_3 to R.color.light_bg_grey_3
            TAG_STATE_BLACK -> R.color.main_black to R.color.main_white
            TAG_STATE_NONE -> 0 to R.color.main_black
            TAG_STATE_NORMAL -> R.drawable.bg_text_board to R.color.main_black
            else -> R.drawable.bg_text_board to R.color.main_black
        }
    }
}
