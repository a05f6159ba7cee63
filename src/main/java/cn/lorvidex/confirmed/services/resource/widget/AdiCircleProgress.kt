/*
 * Ring-shaped progress indicator: a thin full circle with a thicker arc on top that starts at 12
 * o'clock and sweeps clockwise. setProgress turns a fraction into degrees and redraws; onLayout
 * sizes both strokes once from the width, and onDraw only reads that geometry and the two colours.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.skin.SkinManager
import com.taltarex.lib.utils.ktx.dp2px

class AdiCircleProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val COMPLETE = 360.0F
    }

    private var outSideProgressR = 0.0F
    private var circleProgressR = 0.0F
    private var progress = 0.0F
    private val paint = Paint()

    private var circleOutsideColor: Int = SkinManager.getColor("color/container/fill/secondary")
    private var circleProgressColor: Int = SkinManager.getColor("color/container/fill/accent")

    private var progressW: Float = 0.0F
    private val outSideW: Float

    private val progressRect = RectF()

    init {

        progressW = context.dp2px(2.0F)
        outSideW = context.dp2px(1.0F)

        paint.isAntiAlias = true
        paint.isDither = true

    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.style = Paint.Style.STROKE

        paint.color = circleOutsideColor
        paint.strokeWidth = outSideW
        canvas.drawCircle(width / 2.0F, height / 2.0F, outSideProgressR, paint)

        paint.color = circleProgressColor
        paint.strokeWidth = progressW
        canvas.drawArc(
            progressRect, -90.0F, progress, false, paint
        )
    }

    /**
     * Runs only while circleProgressR is still 0, so the geometry from the first layout is kept
     * afterwards. Width is used for both axes. Example with width 100 px, progressW 4 and outSideW
     * 2: arc radius 48, rect 2..98, thin ring radius 47; both strokes then begin 46 px from the
     * centre, sharing their inner edge.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (circleProgressR == 0.0F) {
            val sizeF = width.toFloat()
            circleProgressR = (sizeF - progressW) / 2.0F

            outSideProgressR = circleProgressR - (progressW - outSideW) / 2.0F

            progressRect.set(
                0.0F + progressW / 2.0F,
                0.0F + progressW / 2.0F,
                sizeF - progressW / 2.0F,
                sizeF - progressW / 2.0F
            )
        }
    }

    /**
     * The new colours are used at the next onDraw.
     */
    fun setColor(outSideColor: Int, progressColor: Int) {
        circleOutsideColor = outSideColor
        circleProgressColor = progressColor

    }

    fun setColorToken(outSideColor: String, progressColor: String) {
        circleOutsideColor = getDesignTokenColor(outSideColor)
        circleProgressColor = getDesignTokenColor(progressColor)
    }

    /**
     * No clamping: 0.25 gives a 90 degree arc from 12 to 3 o'clock, and 1.0 gives a full ring.
     */
    fun setProgress(progress: Float) {
        this.progress = 360.0F * progress
        invalidate()
    }

}
