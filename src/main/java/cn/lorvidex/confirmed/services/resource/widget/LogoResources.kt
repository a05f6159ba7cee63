/*
 * Produces tinted vector logo drawables. Each getter picks a drawable resource from a flag or a
 * type string, loads it through AppCompatResources, and tints it with one of three colors chosen
 * by a color string. Both getters use the same color mapping, and the string constants feed
 * source-only annotations that lint checks at call sites.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.StringDef
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import cn.lorvidex.confirmed.services.resource.R

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

object LogoResources {
    /**
     * These strings are compared by value in the when branches below, so changing one changes
     * which color callers and binding attributes select.
     */
    const val LOGO_COLOR_WHITE = "White"
    const val LOGO_COLOR_BLUE = "Blue"
    const val LOGO_COLOR_BLACK = "Black"

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        LOGO_COLOR_WHITE,
        LOGO_COLOR_BLUE,
        LOGO_COLOR_BLACK,
    )
    annotation class LogoColorDef

    /**
     * Returns null when the drawable can't be loaded, because the tint is applied through a safe
     * call. An unlisted color string falls back to white, so passing "Red" gives a white logo.
     */
    fun getConfirmedLogo(context: Context, @LogoColorDef color: String, textOn: Boolean) =
        AppCompatResources.getDrawable(
            context,
            if (textOn) {
                R.drawable.ic_vec_logo_confirmed_text_on
            } else {
                R.drawable.ic_vec_logo_confirmed_text_off
            }
        )?.apply {
            setTint(
                ContextCompat.getColor(
                    context,
                    when (color) {
                        LOGO_COLOR_WHITE -> R.color.main_white
                        LOGO_COLOR_BLUE -> R.color.main_confirmed_blue
                        LOGO_COLOR_BLACK -> R.color.other_black
                        else -> R.color.main_white
                    }
                )
            )
        }

    /**
     * Type strings for the second getter. Any unlisted value loads the company drawable.
     */
    const val LOGO_TYPE_COMPANY = "Company"
    const val LOGO_TYPE_ADICLUB = "adiClub"
    const val LOGO_TYPE_PERFORMANCE = "Performance"
    const val LOGO_TYPE_ORIGINALS = "Originals"

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        LOGO_TYPE_COMPANY,
        LOGO_TYPE_PERFORMANCE,
        LOGO_TYPE_ADICLUB,
        LOGO_TYPE_ORIGINALS,
    )
    annotation class LogoTypeDef

    /**
     * Works like the first getter, but picks the drawable by type instead of a boolean flag. The
     * color branch is duplicated, so a new color must be added in both places.
     */
    fun getAdidasGroupLogo(
        context: Context,
        @LogoColorDef color: String,
        @LogoTypeDef type: String
    ): Drawable? = AppCompatResources.getDrawable(
        context, when (type) {
            LOGO_TYPE_ADICLUB -> R.drawable.ic_vec_logo_adidas_group_adiclub
            LOGO_TYPE_COMPANY -> R.drawable.ic_vec_logo_adidas_group_company
            LOGO_TYPE_PERFORMANCE -> R.drawable.ic_vec_logo_adidas_group_performance
            LOGO_TYPE_ORIGINALS -> R.drawable.ic_vec_logo_adidas_group_originals
            else -> R.drawable.ic_vec_logo_adidas_group_company
        }
    )?.apply {
        setTint(
            ContextCompat.getColor(
                context,
                when (color) {
                    LOGO_COLOR_WHITE -> R.color.main_white
                    LOGO_COLOR_BLUE -> R.color.main_confirmed_blue
                    LOGO_COLOR_BLACK -> R.color.other_black
                    else -> R.color.main_white
                }
            )
        )
    }
}
