package cn.lorvidex.confirmed.services.resource.widget.largeimage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * Shows a bitmap at the view's width, centred while it is shorter than the view and scrollable
 * when longer. When scaleable, a double tap zooms in or back out (animated by ScaleAnimator)
 * and a pinch zooms between 1x and MAX_SCALE. A single tap is a click.
 */
class LargeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        const val MAX_SCALE = 4f
        const val DOUBLE_TAP_SCALE = 2f
    }

    private var bitmap: Bitmap? = null
    private var scaleable = true
    private var zoom = 1f
    private var offsetX = 0f
    private var offsetY = 0f
    private val drawMatrix = Matrix()
    private val scaleAnimator = ScaleAnimator()

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = performClick()

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (!scaleable) return false
            val target = if (zoom > 1f) 1f else DOUBLE_TAP_SCALE
            scaleAnimator.start(zoom, target, e.x.toInt(), e.y.toInt(), DecelerateInterpolator())
            postInvalidateOnAnimation()
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            offsetX += distanceX
            offsetY += distanceY
            clampOffsets()
            invalidate()
            return true
        }
    })

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomTo(zoom * detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    fun setImage(bitmap: Bitmap) {
        this.bitmap = bitmap
        zoom = 1f
        offsetX = 0f
        offsetY = 0f
        invalidate()
    }

    fun setScaleable(scaleable: Boolean) {
        this.scaleable = scaleable
        if (!scaleable) zoomTo(1f, 0f, 0f)
    }

    private fun baseScale(image: Bitmap) = if (image.width == 0) 1f else width.toFloat() / image.width

    private fun zoomTo(target: Float, focusX: Float, focusY: Float) {
        val newZoom = target.coerceIn(1f, MAX_SCALE)
        // The point under the focus stays under it.
        offsetX = (offsetX + focusX) * newZoom / zoom - focusX
        offsetY = (offsetY + focusY) * newZoom / zoom - focusY
        zoom = newZoom
        clampOffsets()
        invalidate()
    }

    private fun clampOffsets() {
        val image = bitmap ?: return
        val scale = baseScale(image) * zoom
        offsetX = offsetX.coerceIn(0f, (image.width * scale - width).coerceAtLeast(0f))
        offsetY = offsetY.coerceIn(0f, (image.height * scale - height).coerceAtLeast(0f))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (scaleable) scaleDetector.onTouchEvent(event)
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val image = bitmap ?: return
        if (scaleAnimator.update()) {
            zoomTo(scaleAnimator.currentValue, scaleAnimator.startX.toFloat(), scaleAnimator.startY.toFloat())
            postInvalidateOnAnimation()
        }
        val scale = baseScale(image) * zoom
        val contentHeight = image.height * scale
        // A picture shorter than the view is centred vertically.
        val top = if (contentHeight < height) (height - contentHeight) / 2 else -offsetY
        drawMatrix.setScale(scale, scale)
        drawMatrix.postTranslate(-offsetX, top)
        canvas.drawBitmap(image, drawMatrix, null)
    }
}
