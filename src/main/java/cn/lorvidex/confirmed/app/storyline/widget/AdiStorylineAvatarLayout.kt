/*
 * Draws a frame layout's decoration behind its children: a stroked rectangle border and a filled
 * trapezoid tab along the bottom edge. A bottom padding equal to the trapezoid height reserves a
 * strip for the tab, so children sit above it. The tab's right end is placed at a fraction of the
 * width, read from attributes and clamped to 0..1. dispatchDraw paints this decoration before the
 * children.
 */
package cn.lorvidex.confirmed.app.storyline.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import cn.lorvidex.confirmed.app.storyline.R
import com.taltarex.lib.utils.ktx.dp2px
import kotlin.math.max
import kotlin.math.min

class AdiStorylineAvatarLayout(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * 梯形的高度
     */
    private var trapezoidHeight: Float = context.dp2px(1.5f)

    /**
     * 梯形左侧顶点的x坐标
     */
    private var trapezoidStartX = 0f

    /**
     * 梯形右侧顶点x坐标占控件宽度的百分比
     */
    private var trapezoidPercent: Float = 0.6f

    /**
     * 边框绘制的宽度
     */
    private val stokeWidth = context.dp2px(1f)

    /**
     * 边框绘制的画笔
     */
    private val stokePaint: Paint = Paint()

    /**
     * 绘制边框的区域
     */
    private val stokeRect = Rect()

    /**
     * 绘制梯形的路径
     */
    private val trapezoidPath = Path()

    init {
        initAttrs(attrs)
        // Set once here; drawStoke measures both shapes from paddingBottom, so changing the
        // padding later moves the border bottom and the tab.
        setPadding(0, 0, 0, trapezoidHeight.toInt())
        stokePaint.run {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, R.color.storyline_main)
        }
    }

    /**
     * Both shapes share stokePaint, so the style is reset to STROKE on every call after the
     * previous FILL.
     */
    private fun drawStoke(canvas: Canvas) {
        val width = measuredWidth
        val height = measuredHeight
        stokePaint.run {
            this.style = Paint.Style.STROKE
            this.strokeWidth = stokeWidth
        }
        if (width != 0) {
            stokeRect.set(
                0, 0 + 0, width, height - paddingBottom
            )
            canvas.drawRect(stokeRect, stokePaint)
        }
        // trapezoidStartX stays 0, so in practice this needs only a non-zero width. For example,
        // with width 200, percent 0.6 and a height and padding of 4 px, the top edge runs from
        // (0,h-4) to (120,h-4). The bottom edge runs from (4,h) to (116,h), so both sides slope
        // inward.
        if (trapezoidStartX < width) {
            stokePaint.style = Paint.Style.FILL
            trapezoidPath.reset()
            trapezoidPath.apply {
                moveTo(trapezoidStartX, height - paddingBottom.toFloat())
                lineTo(width * trapezoidPercent, height - paddingBottom.toFloat())
                lineTo(width.toFloat() * trapezoidPercent - trapezoidHeight, height.toFloat())
                lineTo(trapezoidStartX + trapezoidHeight, height.toFloat())
                close()
            }
            canvas.drawPath(trapezoidPath, stokePaint)
        }
    }

    private fun initAttrs(attrs: AttributeSet? = null) {
        val typeArray: TypedArray = context.obtainStyledAttributes(
            attrs, R.styleable.AdiStorylineExpandLayout, 0, 0
        )
        // Clamped, so 1.4 becomes 1 and -0.2 becomes 0; a missing attribute gives 0.6.
        trapezoidPercent = min(
            1f, max(
                0f,
                typeArray.getFloat(
                    R.styleable.AdiStorylineExpandLayout_ase_trapezoid_width_percent, 0.6F
                )
            )
        )
        typeArray.recycle()
    }

    /**
     * Drawing before super lets the children paint over the border and tab.
     */
    override fun dispatchDraw(canvas: Canvas) {
        drawStoke(canvas)
        super.dispatchDraw(canvas)
    }

}
