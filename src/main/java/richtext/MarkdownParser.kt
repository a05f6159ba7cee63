/*
 * Builds one SpannableStringBuilder line by line. Each line is taken as a heading, a list item or
 * plain text, and its text then passes through appendInline. appendInline copies unmatched text
 * and puts a span over each inline match. Lines are joined with newlines, so the output has as
 * many lines as the input.
 */
package richtext

import android.graphics.Typeface
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView

/**
 * Turns a small Markdown subset into styled text: `#` headings, `**bold**`, `*italic*`,
 * `[text](url)` links (a tap calls onLink with the url and the link text), `![alt](src)` images
 * (only with an imageGetter) and `- `/`* ` list items. headingSizes gives the heading text sizes
 * in sp by level; levels past its end use its last entry.
 */
object MarkdownParser {
    private val HEADING = Regex("^(#{1,6})\\s+(.*)$")
    private val LIST_ITEM = Regex("^\\s*[-*+]\\s+(.*)$")
    /**
     * At each position the alternatives are tried left to right: image before link, so `![a](b)`
     * is not read as a link, and `**` before `*`, so bold wins over italic. Groups 1–2 are alt and
     * source, 3–4 link text and url, 5 bold and 6 italic.
     */
    private val INLINE = Regex("!\\[([^\\]]*)]\\(([^)\\s]+)\\)|\\[([^\\]]+)]\\(([^)\\s]+)\\)|\\*\\*(.+?)\\*\\*|\\*(.+?)\\*")

    fun parse(
        text: String,
        imageGetter: Html.ImageGetter?,
        onLink: (String, CharSequence) -> Unit,
        headingSizes: ArrayList<Int>,
        textView: TextView
    ): CharSequence {
        val out = SpannableStringBuilder()
        text.lines().forEachIndexed { index, line ->
            if (index > 0) out.append('\n')
            val heading = HEADING.find(line)
            val item = LIST_ITEM.find(line)
            // The heading test comes first, so `# - x` is a heading whose text is `- x`.
            when {
                heading != null -> {
                    val start = out.length
                    appendInline(out, heading.groupValues[2], imageGetter, onLink)
                    // The number of # gives the level; e.g. with sizes [24, 20], `## Title` uses
                    // 20 sp, and level 4 falls back to 20.
                    val level = heading.groupValues[1].length
                    out.setSpan(StyleSpan(Typeface.BOLD), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    (headingSizes.getOrNull(level - 1) ?: headingSizes.lastOrNull())?.let { size ->
                        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size.toFloat(), textView.resources.displayMetrics)
                        // false means the size is in px, since applyDimension has already
                        // converted the sp value.
                        out.setSpan(AbsoluteSizeSpan(px.toInt(), false), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                item != null -> {
                    out.append("\u2022 ")
                    appendInline(out, item.groupValues[1], imageGetter, onLink)
                }
                else -> appendInline(out, line, imageGetter, onLink)
            }
        }
        return out
    }

    private fun appendInline(
        out: SpannableStringBuilder,
        line: String,
        imageGetter: Html.ImageGetter?,
        onLink: (String, CharSequence) -> Unit
    ) {
        var last = 0
        for (match in INLINE.findAll(line)) {
            out.append(line, last, match.range.first)
            // range.last is inclusive, hence the +1 to resume copying just after the match.
            last = match.range.last + 1
            val g = match.groupValues
            val start = out.length
            when {
                // A group that did not match gives an empty string, so the first non-empty group
                // tells which alternative matched.
                g[2].isNotEmpty() -> {
                    val drawable = imageGetter?.getDrawable(g[2])
                    // With an empty alt, the object replacement character gives the ImageSpan a
                    // character to cover; without a drawable, the alt text stays as plain text.
                    out.append(g[1].ifEmpty { "\uFFFC" })
                    if (drawable != null) {
                        out.setSpan(ImageSpan(drawable, g[2]), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                g[4].isNotEmpty() -> {
                    val label = g[3]
                    val url = g[4]
                    out.append(label)
                    out.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) = onLink(url, label)
                    }, start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                g[5].isNotEmpty() -> {
                    out.append(g[5])
                    out.setSpan(StyleSpan(Typeface.BOLD), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                else -> {
                    out.append(g[6])
                    out.setSpan(StyleSpan(Typeface.ITALIC), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        out.append(line, last, line.length)
    }
}
