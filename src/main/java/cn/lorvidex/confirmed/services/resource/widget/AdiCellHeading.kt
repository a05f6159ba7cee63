/*
 * Draws a text heading whose color and font come from design tokens chosen by the ach_size
 * attribute, with a separator-colored line along its bottom edge. Construction sets the padding,
 * applies the size tokens and prepares the paint. onDraw then paints the line over the bottom
 * stockWidth pixels, which the extra bottom padding keeps clear of the text.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import com.taltarex.lib.utils.ktx.dp2px

class AdiCellHeading @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        private const val NORMAL = 0
        private const val SMALL = 1
        private const val TINY = 2
    }

    private val padding =
        context.resources.getDimension(R.dimen.triple_padding).toInt()
    /**
     * Line thickness in pixels, 1 dp converted for the device density; it is also added to the
     * bottom padding.
     */
    private var stockWidth = context.dp2px(1f).toInt()
    /**
     * Resolved once at construction, so the line keeps this color for the life of the view.
     */
    private var stockColor = getDesignTokenColor("color/separator/fill/primary")
    private val stockPaint = Paint()

    init {
        setPadding(0, padding, 0, padding + stockWidth)

        initAttrs(attrs)

        stockPaint.style = Paint.Style.FILL_AND_STROKE
        stockPaint.color = stockColor
        width = stockWidth
    }

    private fun initAttrs(attrs: AttributeSet? = null) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdiCellHeading, 0, 0)
        val type = typedArray.getInt(R.styleable.AdiCellHeading_ach_size, NORMAL)
        // NORMAL and any unknown value share the body color and the cell1 font.
        when (type) {
            NORMAL -> applyDesignToken("color/bodytext/fill/body", "font/en/cell1")
            SMALL ->
                applyDesignToken("color/bodytext/fill/subtitle", "font/en/label5")
            TINY -> applyDesignToken("color/bodytext/fill/disabled", "font/en/label8")
            else -> applyDesignToken("color/bodytext/fill/body", "font/en/cell1")
        }

        typedArray.recycle()
    }

    /**
     * Example: a height of 100 px and a stockWidth of 3 px give a rect from y 97 to y 100 across
     * the full width, drawn on top of the text.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 下划线宽度是 1.dp.w
        canvas.drawRect(
            0.0F,
            height.toFloat() - stockWidth.toFloat(),
            width.toFloat(),
            height.toFloat(),
            stockPaint
        )
    }
}
