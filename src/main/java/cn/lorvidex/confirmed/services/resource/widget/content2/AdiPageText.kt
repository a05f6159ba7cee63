/*
 * A text view whose look comes from a layout name string. setPageTextLayout maps the name,
 * ignoring case, to a PageTextLayout preset and passes it to setPageTextLayoutInternal with an
 * alignment and a theme. That method applies the preset's color and font design tokens, sets the
 * width and height, and picks the gravity. An unknown layout name changes nothing, and an unknown
 * alignment leaves the gravity as it was.
 */
package cn.lorvidex.confirmed.services.resource.widget.content2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatTextView
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import com.blankj.utilcode.util.SizeUtils
import java.util.Locale

class AdiPageText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /**
     * All four presets use layout constants for width and height, and these are negative
     * (MATCH_PARENT is -1), so none of them reaches the dp conversion below.
     */
    enum class PageTextLayout(
        val textColorToken: String,
        val textFontToken: String,
        val width: Int,
        val height: Int
    ) {
        C2_TEXT_BODY("color/bodytext/fill/body", "font/en/body2", MATCH_PARENT, WRAP_CONTENT),
        C2_TEXT_TITLE1("color/bodytext/fill/title", "font/en/label1", MATCH_PARENT, WRAP_CONTENT),
        C2_TEXT_TITLE2("color/bodytext/fill/title", "font/en/label4", MATCH_PARENT, WRAP_CONTENT),
        C2_TEXT_QUOTE("color/bodytext/fill/body", "font/en/body1", MATCH_PARENT, WRAP_CONTENT)
    }

    fun setPageTextLayout(layout: String, alignment: String = "center", theme: String) {

        // A blank or whitespace-only theme is replaced by a default theme name.
        val themeUnNull = theme.ifBlank { "content3" }
        // Locale.ROOT keeps matching independent of the device language; "C2-TEXT" and
        // "C2-TEXT-BODY" both select the body preset, and "c2-text-quote" selects the quote
        // preset.
        return when (layout.uppercase(Locale.ROOT)) {
            "C2-TEXT", "C2-TEXT-BODY" -> setPageTextLayoutInternal(PageTextLayout.C2_TEXT_BODY, alignment, themeUnNull)
            "C2-TEXT-TITLE1" -> setPageTextLayoutInternal(PageTextLayout.C2_TEXT_TITLE1, alignment, themeUnNull)
            "C2-TEXT-TITLE2" -> setPageTextLayoutInternal(PageTextLayout.C2_TEXT_TITLE2, alignment, themeUnNull)
            "C2-TEXT-QUOTE" -> setPageTextLayoutInternal(PageTextLayout.C2_TEXT_QUOTE, alignment, themeUnNull)
            else -> {}
        }
    }

    private fun setPageTextLayoutInternal(layout: PageTextLayout, alignment: String, theme: String) {
        applyDesignToken(layout.textColorToken, layout.textFontToken, theme = theme)

        // Negative widths are layout constants, others are in dp
        layoutParams.width = if (layout.width < 0) layout.width else SizeUtils.dp2px(layout.width.toFloat())
        layoutParams.height = WRAP_CONTENT

        // "left" and "right" map to START and END, so in a right-to-left layout "left" aligns text
        // to the right edge.
        when (alignment.lowercase(Locale.ROOT)) {
            "left" -> this.gravity = Gravity.START
            "right" -> this.gravity = Gravity.END
            "center" -> this.gravity = Gravity.CENTER
            else -> {}
        }
    }
}
