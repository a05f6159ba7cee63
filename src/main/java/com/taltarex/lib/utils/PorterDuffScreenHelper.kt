/*
 * Produces a screen-blended image for an ImageView from the view drawn beneath it. render posts
 * its work to the ImageView. Inside that task the bottom layer is measured and drawn into a
 * bitmap, and the area under the ImageView is cropped out. The ImageView's own drawing is then
 * SCREEN-blended over that area, and the result becomes its image.
 */
package com.taltarex.lib.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import com.taltarex.lib.utils.ktx.show

object PorterDuffScreenHelper {
    /**
     * 裁剪Bitmap图片
     */
    private fun cropBitmap(bitmap: Bitmap, x: Int, y: Int, width: Int, height: Int): Bitmap {
        // Only the right and bottom edges are checked here; Bitmap.createBitmap itself rejects a
        // negative x or y.
        if (x + width > bitmap.width || y + height > bitmap.height) {
            throw Exception("Invalid crop position")
        }
        return Bitmap.createBitmap(bitmap, x, y, width, height)
    }

    /**
     * 根据View, bitmap获取bitmap对象. 测量，绘制，渲染，再绘制，再导出bitmap
     */
    private fun getBitmapFromView(view: View, w: Int?, h: Int?): Bitmap {
        // 未给出宽高时，以最大尺寸 (1 shl 30) - 1 按 UNSPECIFIED 模式测量
        view.measure(
            View.MeasureSpec.makeMeasureSpec(w ?: ((1 shl 30) - 1), if (w != null) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(h ?: ((1 shl 30) - 1), if (h == null) View.MeasureSpec.UNSPECIFIED else View.MeasureSpec.EXACTLY)
        )
        // Keeps the view's current left and top and applies the measured size, so view.width and
        // view.height below equal that measured size.
        view.layout(view.left, view.top, view.left + view.measuredWidth, view.top + view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        // RGB_565 has no alpha channel, so the white fill gives transparent parts of the view a
        // defined colour before the view draws over it.
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    /**
     * 处理bitmap效果
     */
    private fun screen(src: Bitmap, dst: Bitmap, w: Int, h: Int): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.isDither = true
        val resultBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
        val canvas = Canvas(resultBitmap)
        // dst is drawn first with the default source-over mode so it is the destination SCREEN
        // combines with. Per channel SCREEN gives s + d - s*d, so 0.5 over 0.5 gives 0.75, black
        // leaves dst unchanged and white stays white.
        canvas.drawBitmap(dst, Matrix(), paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SCREEN)
        canvas.drawBitmap(src, Matrix(), paint)
        return resultBitmap
    }

    /**
     * 外界调用： 渲染ImageView, 在指定View上实现遮罩效果
     * 这里要注意，imageview 一定包含在bottomLayerView中, 子父级关系
     */
    fun render(imageView: ImageView, bottomLayerView: View, xOffset: Int = 0, yOffset: Int = 0) {
        imageView.post {
            // bitmap不一定是正方形的
            val bitmap = getBitmapFromView(bottomLayerView, bottomLayerView.width, bottomLayerView.height)
            val croppedBitmap = cropBitmap(bitmap, imageView.left + xOffset, imageView.top + yOffset, imageView.right - imageView.left, imageView.bottom - imageView.top)
            val processBitmap = screen(imageView.drawToBitmap(Bitmap.Config.RGB_565), croppedBitmap, imageView.width, imageView.height)
            imageView.setImageBitmap(processBitmap)
            imageView.show()
        }
    }
}
