/*
 * TextView extensions that measure how many lines a string would wrap to, attach clickable link
 * spans, and style an appended suffix. The rest switch between bold and regular typefaces from two
 * font families. The bold variants load fonts through the restricted ResourcesCompat overload with
 * Typeface.BOLD, which is why the lint suppression is needed.
 */
package cn.lorvidex.confirmed.services.ui.utils

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import cn.lorvidex.confirmed.services.ui.R
import com.taltarex.lib.utils.ktx.SpannableLink
import com.taltarex.lib.utils.ktx.getStyledString

fun TextView.calculateLineCount(text: String): Int {
    // The layout uses the view's own paint and line spacing, and its current width minus
    // horizontal padding. Call it only after the view has been measured, because it depends on
    // width.
    val staticLayout =
        StaticLayout(text, paint, width - paddingLeft - paddingRight, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false)
    return staticLayout.lineCount
}

fun TextView.setClickableText(
    text: String, links: List<SpannableLink>,
    linkColor: Int,
    showUnderline: Boolean = false,
    onClick: (SpannableLink) -> Unit
) {
    // LinkMovementMethod is what lets ClickableSpans in the text receive taps; without it, links
    // render but do not respond.
    movementMethod = LinkMovementMethod.getInstance()
    this.text = context.getStyledString(text, linkColor, links, showUnderline, onClick)
}

fun TextView.setStyledString(text: String, subText: String, styleSpan: StyleSpan) {
    val string = "$text$subText"
    val spannableString = SpannableString(string)
    // The span starts where the appended subText begins, so with text "ab" and subText "b" it
    // covers the appended "b". An empty subText gives a zero-length span at the end of text.
    val startIndex = text.length
    if (startIndex != -1) {
        spannableString.setSpan(
            styleSpan, startIndex, startIndex + subText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    this.text = spannableString
}

// 设置字体加粗
@SuppressLint("RestrictedApi")
fun TextView.setFontBold(isYeezy: Boolean) = if (isYeezy) {
    this.typeface = ResourcesCompat.getFont(context, R.font.yeezy_tstar_bold, TypedValue(), Typeface.BOLD, null)
} else {
    this.typeface = ResourcesCompat.getFont(context, R.font.adihaus_din_bold, TypedValue(), Typeface.BOLD, null)
}

// 设置字体，是否加粗
@SuppressLint("RestrictedApi")
fun TextView.setFont(isYeezy: Boolean, isBold: Boolean) {
    if (isYeezy) {
        // Only bold requests pass an explicit style; regular weights use the plain getFont
        // overload.
        if (isBold) this.typeface = ResourcesCompat.getFont(context, R.font.yeezy_tstar_bold, TypedValue(), Typeface.BOLD, null)
        else this.typeface = ResourcesCompat.getFont(context, R.font.yeezy_tstar_regular)

    } else {
        if (isBold) this.typeface = ResourcesCompat.getFont(context, R.font.adihaus_din_bold, TypedValue(), Typeface.BOLD, null)
        else this.typeface = ResourcesCompat.getFont(context, R.font.adihaus_din_regular)
    }
}

/**
 * The family is fixed and the flag picks the weight. This is the reverse of setFontBold, where the
 * flag picks the family and the weight is always bold.
 */
@SuppressLint("RestrictedApi")
fun TextView.setAdihausFontBold(bold: Boolean) = if (bold) {
    this.typeface = ResourcesCompat.getFont(context, R.font.adihaus_din_bold, TypedValue(), Typeface.BOLD, null)
} else {
    this.typeface = ResourcesCompat.getFont(context, R.font.adihaus_din_regular)
}

/**
 * Counterpart of setAdihausFontBold for the yeezy font family.
 */
@SuppressLint("RestrictedApi")
fun TextView.setYeezyFontBold(bold: Boolean) = if (bold) {
    this.typeface = ResourcesCompat.getFont(context, R.font.yeezy_tstar_bold, TypedValue(), Typeface.BOLD, null)
} else {
    this.typeface = ResourcesCompat.getFont(context, R.font.yeezy_tstar_regular)
}
