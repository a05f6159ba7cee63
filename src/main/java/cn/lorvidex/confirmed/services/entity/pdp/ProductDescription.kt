/*
 * Serializable model of a product description built from styled text elements, each with font,
 * margin and z-index values. getDescription turns its text and bullet elements into one plain
 * string.
 */
package cn.lorvidex.confirmed.services.entity.pdp

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ProductDescription(val id: String,
                              val elements: List<Element>?
) : Serializable {
    @Keep
    data class Element(
            val text: Text?,
            val componentType: String?
    ) : Serializable {
        @Keep
        data class Text(
                val font: Font,
                val margin: Margin,
                val text: String?,
                val zindex: Int
        ) : Serializable {
            @Keep
            data class Font(
                    val type: String,
                    val size: Int,
                    val color: String,
                    val spacing: Float
            ) : Serializable

            @Keep
            data class Margin(
                    val start: Int,
                    val end: Int,
                    val bottom: Int,
                    val top: Int
            ) : Serializable
        }
    }

    // Joins the text of "Text" and "Bullets" elements, one per line,
    // with an extra line break wherever the element type changes.
    fun getDescription(): String {
        // Starting at "Text" means a leading Text element adds no blank line, but a leading
        // Bullets element does.
        var lastType = "Text"
        return StringBuilder().apply {
            this@ProductDescription.elements?.filter {
                it.componentType == "Text" || it.componentType == "Bullets"
            }?.forEach {
                // Example: Text "a", Bullets "b", Bullets "c", Text "d" gives "a", a blank line,
                // "b", "c", a blank line, then "d".
                if (lastType != it.componentType) {
                    append("\n")
                }
                // The filter only passes non-null types, so this assertion holds.
                lastType = it.componentType!!
                // A null text object appends nothing but still updates lastType, and a null string
                // appends a bare line break.
                it.text?.let { text -> append((text.text ?: "") + "\n") }
            }
        }.toString()
    }
}
