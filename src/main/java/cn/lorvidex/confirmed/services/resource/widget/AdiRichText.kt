/*
 * A vertical list that rebuilds its children from a ProductDescription on each setRichText call,
 * turning each "Text" or "Bullets" element that has text into one 13sp TextView with 30dp side
 * padding. With a textColor argument, each view gets design tokens for color, typography and
 * theme. Without one, the color comes from fixedTextColor or the element's font color, and the
 * view also gets line spacing and a fixed font. In the layout editor it shows a two-element
 * sample.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import cn.lorvidex.confirmed.services.entity.pdp.ProductDescription
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.ui.R
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.ktx.dp2px

class AdiRichText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), LoggingPlugin {

    init {
        orientation = VERTICAL
        with(this) {
            // Preview data for the layout editor only. At runtime the view stays empty until
            // setRichText is called.
            if (isInEditMode) {
                val description = ProductDescription(
                    "",
                    listOf(
                        ProductDescription.Element(
                            text = ProductDescription.Element.Text(
                                ProductDescription.Element.Text.Font(
                                    type = "",
                                    size = 16,
                                    color = "#000000",
                                    spacing = 0.5f
                                ),
                                ProductDescription.Element.Text.Margin(0, 0, 0, 0),
                                text = "This is a simple text 1",
                                0
                            ),
                            componentType = "Text"
                        ),
                        ProductDescription.Element(
                            text = ProductDescription.Element.Text(
                                ProductDescription.Element.Text.Font(
                                    type = "",
                                    size = 16,
                                    color = "#000000",
                                    spacing = 0.5f
                                ),
                                ProductDescription.Element.Text.Margin(0, 0, 0, 0),
                                text = "This is a simple text 2",
                                0
                            ),
                            componentType = "Text"
                        ),
                    )
                )
                // This runs before fixedTextColor's initializer below. That field reads null here
                // either way, so the sample uses its own black font color.
                setRichText(description)
            }
        }
    }

    private var fixedTextColor: Int? = null

    /**
     * Affects only views built by later setRichText calls, and only when no textColor is passed.
     */
    fun setFixedTextColor(color: Int) {
        fixedTextColor = color
    }

    fun setRichText(richText: ProductDescription?, textColor: String? = null, typography: String? = null, theme: String? = "content3") {
        // Clearing first makes each call a full replacement. A null description, or one without
        // matching elements, leaves the view empty.
        removeAllViews()
        richText?.elements
            ?.filter {
                it.componentType == "Text" || it.componentType == "Bullets"
            }
            ?.forEach { element ->
                element.text?.text?.let { text ->
                    val tv = TextView(context)
                    tv.text = text
                    tv.textSize = 13f
                    if (textColor == null) {
                        if (fixedTextColor != null) {
                            // fixedTextColor takes precedence over the element color.
                            // Color.parseColor throws IllegalArgumentException on a string it
                            // cannot parse, which aborts the rest of the loop.
                            tv.setTextColor(fixedTextColor!!)
                        } else element.text?.font?.color.let {
                            if (it != null) {
                                tv.setTextColor(Color.parseColor(it))
                            }
                        }

                        // Example: the multiplier is 1.5 for Text and 1.0 for Bullets, with no
                        // extra spacing. Applied only on the non-token path.
                        tv.setLineSpacing(0.0f, 1 + if (element.componentType == "Text") 0.5f else 0.0f)
                    } else {
                        tv.applyDesignToken(textColor = textColor, typography = typography, theme = theme)
                    }

                    // Both sides get dp2px(30f). Top and bottom are 0 for Text and 4dp for
                    // Bullets.
                    tv.setPadding(
                        tv.context.dp2px(30f).toInt(),
                        tv.context.dp2px(if (element.componentType == "Text") 0f else 4f).toInt(),
                        tv.context.dp2px(30f).toInt(),
                        tv.context.dp2px(if (element.componentType == "Text") 0f else 4f).toInt()
                    )
                    if (textColor == null) {
                        // Set only on the non-token path. Every font type, including an unmatched
                        // one, resolves to adihaus_din_regular.
                        tv.typeface = when (element.text?.font?.type) {
                            "AdihausDIN-Regular" -> ResourcesCompat.getFont(tv.context, R.font.adihaus_din_regular)
                            else -> ResourcesCompat.getFont(tv.context, R.font.adihaus_din_regular)
                        }
                    }
                    addView(tv)
                }
               }
    }
}
