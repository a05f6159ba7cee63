/*
 * Records finger strokes as quadratic curves on an off-screen bitmap, which onDraw copies to the
 * screen. The bitmap is created on the first size change, so any touches before then are not
 * recorded. Each stroke runs from ACTION_DOWN through ACTION_MOVE to ACTION_UP and extends one
 * shared path, which is reset when the finger lifts. A stroke whose down and up points are more
 * than 5 px apart marks the pad valid and notifies the listener. output writes the bitmap as a PNG
 * only once the pad is valid.
 */
package cn.lorvidex.confirmed.app.storyline.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.ImageUtils
import java.io.File
import java.io.FileOutputStream

/**
 * 描述：签名输入台
 * <p/>
 * 1，一次有效签名意味着监听到至少两个有效点（ACTION_DOWN、ACTION_UP或（ACTION_DOWN、ACTION_MOVE)）。
 *
 * <p/>
 * 2，有效的两个点之间的距离大于5个像素。
 */
class SignaturePadView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val path = Path()

    private val startPoint = PointF(0f, 0f)

    private val endPoint = PointF(0f, 0f)

    private val downPoint = PointF(0f, 0f)

    private val upPoint = PointF(0f, 0f)

    private var bufferBitmap: Bitmap? = null

    private var bufferCanvas: Canvas? = null

    private var stateListener: StateListener? = null

    private var isSignatureValid = false

    init {
        paint.color = Color.BLUE
        paint.strokeWidth = 10f
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
    }

    /**
     * Returns the midpoint, e.g. (0,0) and (10,4) give (5,2). Equal points return point1 itself
     * rather than a copy.
     */
    private fun computeControlPoint(point1: PointF, point2: PointF): PointF {
        return if (point1 != point2) {
            PointF((point1.x + point2.x) / 2f, (point1.y + point2.y) / 2f)
        } else {
            point1
        }
    }

    private fun distance(p1: PointF, p2: PointF): Float {
        return PointF.length(p1.x - p2.x, p1.y - p2.y)
    }

    /**
     * startPoint is the control point and the curve ends half way to endPoint, so each segment
     * continues from the previous midpoint. The whole accumulated path of the stroke is drawn
     * again onto the buffer on every move.
     */
    private fun drawBezier() {
        val controlPoint = computeControlPoint(startPoint, endPoint)
        path.quadTo(startPoint.x, startPoint.y, controlPoint.x, controlPoint.y)
        bufferCanvas?.drawPath(path, paint)
    }

    /**
     * The listener is called each time a valid stroke ends, not just the first. Nothing shown ever
     * sets the flag back to false.
     */
    private fun setSignatureValid(value: Boolean) {
        isSignatureValid = value
        if (value) {
            stateListener?.onValidSigning()
        }
    }

    fun isSignatureValid(): Boolean {
        return isSignatureValid
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setStateListener(null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bufferBitmap?.let {
            canvas.drawBitmap(it, 0f, 0f, null)
        }
    }

    /**
     * The bitmap is created only once, at the first size, and later size changes keep it.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (bufferBitmap == null) {
            bufferBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bufferCanvas = Canvas(bufferBitmap!!)
        }
    }

    /**
     * Returning true for every event keeps the MOVE and UP events of a stroke coming to this view.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    startPoint.set(it.x, it.y)
                    downPoint.set(startPoint)
                    path.moveTo(startPoint.x, startPoint.y)
                }
                MotionEvent.ACTION_MOVE -> {
                    endPoint.set(it.x, it.y)
                    drawBezier()
                    startPoint.set(endPoint)
                }
                MotionEvent.ACTION_UP -> {
                    endPoint.set(it.x, it.y)
                    upPoint.set(endPoint)
                    drawBezier()
                    // Only the straight-line distance from down to up counts. Down at (0,0) and up
                    // at (3,4) is exactly 5, so it is not valid, and a loop that returns to its
                    // start is not valid either.
                    if (distance(downPoint, upPoint) > 5) {
                        setSignatureValid(true)
                    }
                    // The drawn pixels stay in the bitmap. Only the path is cleared, so the next
                    // stroke does not redraw this one.
                    path.reset()
                }
            }
        }
        invalidate()
        return true
    }

    /**
     * Returns "" when no valid stroke exists, otherwise the absolute path of the written PNG.
     */
    fun output(rotateDegrees: Int = 0): String {
        if (!isSignatureValid()) {
            return ""
        }
        // This local path shadows the drawing Path field inside this method.
        val path = "${context.filesDir}/storyline"
        val dir = File(path)
        if (dir.exists()) {
            val files = dir.listFiles()
            // Every existing entry in the directory is deleted first, so earlier outputs are
            // removed.
            files?.forEach { file -> file.delete() }
        } else {
            dir.mkdirs()
        }
        val filePath = "${path}/signature-${System.currentTimeMillis()}.png"
        FileOutputStream(filePath).use {
            if (rotateDegrees != 0) {
                // The rotated image replaces bufferBitmap itself, so onDraw shows it and a second
                // output rotates it again.
                bufferBitmap = bufferBitmap?.let { bitmap ->
                    ImageUtils.rotate(bitmap, rotateDegrees, 0f, 0f, true)
                }
            }
            bufferBitmap?.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return filePath
    }

    /**
     * This takes effect on the next drawPath, which redraws the whole current stroke.
     */
    fun setPaintColor(color: Int) {
        paint.color = color
    }

    fun setPaintStrokeWidth(width: Float) {
        paint.strokeWidth = width
    }

    fun setStateListener(listener: StateListener?) {
        stateListener = listener
    }

    interface StateListener {
        fun onValidSigning()
    }
}
