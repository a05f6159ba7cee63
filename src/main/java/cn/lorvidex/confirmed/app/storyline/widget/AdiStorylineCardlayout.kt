/*
 * Builds a card outline each time the size changes: a rectangle body plus a slanted tab that
 * sticks out on the right up to the full width. drawChild clips every child to this path, and
 * dispatchDraw strokes the outline on top after the children. The layer type is set to software in
 * init.
 */
package cn.lorvidex.confirmed.app.storyline.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import cn.lorvidex.confirmed.app.storyline.R
import com.taltarex.lib.utils.ktx.dp2px

class AdiStorylineCardlayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val mPath: Path = Path()
    private val mPaint: Paint = Paint()

    /**
     * 轮廓线的宽度
     */
    private val stockWidth = context.dp2px(1F)
    /**
     * These are fractions of width and height. The Y ratios are divided by 1.25, which gives
     * 0.024, 0.416 and 0.44 of the height.
     */
    private val weightX = 1f
    private val ratioX = 0.97f
    private val weightY = 1.25f
    private val ratioY1 = 0.03f / weightY
    private val ratioY2 = 0.52f / weightY
    private val ratioY3 = 0.55f / weightY

    init {
        mPaint.run {
            isAntiAlias = false
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(getContext(), R.color.storyline_main)
            strokeWidth = stockWidth
            isDither = true
        }
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        canvas.drawPath(mPath, mPaint)
    }

    /**
     * save and restore limit the clip to this one child.
     */
    override fun drawChild(canvas: Canvas, child: View?, drawingTime: Long): Boolean {
        canvas.save()
        canvas.clipPath(mPath)
        val handle = super.drawChild(canvas, child, drawingTime)
        canvas.restore()
        return handle
    }

    /**
     * Returns 0.97, the share of the width taken by the body without the tab.
     */
    fun getWithPercent() = ratioX

    /**
     * For example, with w=400 and h=500 the body's right edge is at x=388. The tab runs (388,0) to
     * (400,12), down to (400,208), back to (388,220), then down to (388,500).
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        //右侧平行四边形的X偏移量
        val rightOffsetX = w * (weightX - ratioX)
        val rightOffsetY1 = h * ratioY1
        val rightOffsetY2 = h * ratioY2
        val rightOffsetY3 = h * ratioY3
        mPath.reset()
        mPath.moveTo(0F, 0F)
        //上侧边
        mPath.lineTo(w - rightOffsetX, 0F)
        //平行四边形右上角
        mPath.lineTo(w.toFloat(), rightOffsetY1)
        //突起处角
        mPath.lineTo(w.toFloat(), rightOffsetY2)
        mPath.lineTo(w - rightOffsetX, rightOffsetY3)
        mPath.lineTo(w - rightOffsetX, h.toFloat())
        mPath.lineTo(0F, h.toFloat())
        //回到左上角
        mPath.close()
    }

}
