/*
 * Picks a placeholder background colour: a non-null background wins; otherwise a colour resource
 * chosen by isYeezy, with null treated as false, is read through the app context.
 */
package cn.lorvidex.confirmed.services.ui.utils

import androidx.core.content.ContextCompat

import cn.lorvidex.confirmed.services.ui.R

import com.taltarex.lib.utils.WclUtils

object PlaceholderUtil {

    fun bg(background: Int?, isYeezy: Boolean?) = background
        ?: ContextCompat.getColor(
            WclUtils.getApp(),
            if (isYeezy == true) R.color.main_yeezy_yellow else R.color.main_original_grey
        )
}
