/*
 * Maps a product's sale status to a tag state, a tag colour and tag text for list and home tags.
 * Each lookup checks the hype first. When useRegularState is false, the hype's own state or tag
 * string is used. Otherwise the product's own state or tag string is used, and that includes a
 * null hype. getStyleByState then turns the chosen tag state into a colour resource.
 */
package cn.lorvidex.confirmed.services.entity.home

import android.content.Context

import cn.lorvidex.confirmed.services.api.R
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.plp.Product
import cn.lorvidex.confirmed.services.ktx.getTagStringForPlp
import cn.lorvidex.confirmed.services.ktx.hype.getTagStringForPlp
import cn.lorvidex.confirmed.services.ktx.hype.getState
import cn.lorvidex.confirmed.services.ktx.plp.getTagStringForPlp
import cn.lorvidex.confirmed.services.ktx.plp.getState
import cn.lorvidex.confirmed.services.ktx.releaseTimeStampState

object HomeTagState {
    const val TAG_STATE_NORMAL = 0
    //灰色
    const val TAG_STATE_DISABLED = 1

    const val TAG_STATE_BLUE = 2

    /**
     * Unknown tag states fall back to black, the same colour as the normal state.
     */
    fun getStyleByState(tagState: Int): Int {
        return when (tagState) {
            TAG_STATE_NORMAL -> R.color.main_black
            TAG_STATE_DISABLED -> R.color.light_bg_grey_2
            TAG_STATE_BLUE -> R.color.main_confirmed_blue
            else -> R.color.main_black
        }
    }

    /**
     * On the hype path, done states of either kind grey out, start states turn blue, and all
     * others stay normal. Otherwise product.getState() decides: 3 gives disabled, while 2 and any
     * other value give normal.
     */
    fun getStateForHype(product: Hype.HypeProductInfo, hype: Hype?): Int = if (hype?.useRegularState == false) {
        when (hype.getState()) {
            Hype.R2B_STATE_R2B_DONE, Hype.DRAW_STATE_DRAW_DONE -> {
                TAG_STATE_DISABLED
            }
            Hype.R2B_STATE_R2B_START, Hype.DRAW_STATE_DRAW_START -> {
                TAG_STATE_BLUE
            }
            else -> {
                TAG_STATE_NORMAL
            }
        }
    } else {
        when (product.getState()) {
            2 -> TAG_STATE_NORMAL
            3 -> TAG_STATE_DISABLED
            else -> TAG_STATE_NORMAL
        }
    }

    /**
     * Uses the same hype rule as getStateForHype, but the fallback reads releaseTimeStampState
     * instead of getState().
     */
    fun getStateForPlp(product: ProductInfo, hype: Hype?): Int = if (hype?.useRegularState == false) {
        when (hype.getState()) {
            Hype.R2B_STATE_R2B_DONE, Hype.DRAW_STATE_DRAW_DONE -> {
                TAG_STATE_DISABLED
            }
            Hype.R2B_STATE_R2B_START, Hype.DRAW_STATE_DRAW_START -> {
                TAG_STATE_BLUE
            }
            else -> {
                TAG_STATE_NORMAL
            }
        }
    } else {
        when (product.releaseTimeStampState) {
            2 -> TAG_STATE_NORMAL
            3 -> TAG_STATE_DISABLED
            else -> TAG_STATE_NORMAL
        }
    }

    /**
     * 获取plp的标签状态
     */
    fun getStateForPlp(product: Product): Int {
        val hype = product.hype
        // Comparing with false also proves hype non-null, so hype.getState() below needs no null check.
        return if (hype?.useRegularState == false) {
            when (hype.getState()) {
                Hype.R2B_STATE_R2B_DONE, Hype.DRAW_STATE_DRAW_DONE -> {
                    TAG_STATE_DISABLED
                }
                Hype.R2B_STATE_R2B_START, Hype.DRAW_STATE_DRAW_START -> {
                    TAG_STATE_BLUE
                }
                else -> {
                    TAG_STATE_NORMAL
                }
            }
        } else {
            // Only the sold-out state disables the tag; the released state and every other state
            // stay normal.
            when (product.getState()) {
                Product.STATE_RELEASED -> TAG_STATE_NORMAL
                Product.STATE_SOLD_OUT -> TAG_STATE_DISABLED
                else -> TAG_STATE_NORMAL
            }
        }
    }

    /**
     * The text follows the same hype-first rule as getStateForPlp(Product), so the label and its
     * colour come from the same source.
     */
    fun getTagStringForPlp(context: Context, product: Product): String? {
        val hype = product.hype
        return if (hype?.useRegularState == false) {
            hype.getTagStringForPlp(context)
        } else {
            product.getTagStringForPlp(context)
        }
    }

    /**
     * This overload serves callers holding ProductInfo and its hype separately; a null hype falls
     * back to the product's text.
     */
    fun getTagStringForPlp(context: Context, product: ProductInfo, hype: Hype?): String? {
        return if (hype?.useRegularState == false) {
            hype.getTagStringForPlp(context)
        } else {
            product.getTagStringForPlp(context)
        }
    }
}
