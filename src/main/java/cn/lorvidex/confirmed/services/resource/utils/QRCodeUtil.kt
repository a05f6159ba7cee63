/*
 * Renders text as a QR code bitmap with ZXing and can overlay a centered logo. createQRCodeBitmap
 * builds encode hints from the non-blank string options and asks QRCodeWriter for a bit matrix at
 * the requested size. It paints each cell in the dark or light color into an RGB_565 bitmap, then
 * passes the result to addLogo. Blank content, a non-positive size or a WriterException each yield
 * a 40x40 placeholder bitmap instead of throwing.
 */
package cn.lorvidex.confirmed.services.resource.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable

/**
 * @description: 生成二维码
 */
object QRCodeUtil {

    private const val DEFAULT_INVALID_SIZE = 40
    private const val DEFAULT_ERROR_CORRECTION = "M"
    private const val DEFAULT_CHARSET = "UTF-8"
    private const val DEFAULT_MARGIN = "1"
    private const val DEFAULT_QRCODE_WIDTH = 1920
    private const val DEFAULT_QRCODE_HEIGHT = 1920
    private const val DEFAULT_LOGO_PERCENT = 0.2f

    /**
     * Create Bitmap with the given data.
     *
     * logoBitmap can be null.
     *
     * width's value must bigger then 0.
     *
     * height's value must bigger then 0.
     *
     */
    fun createQRCodeBitmap(
        content: String,
        logoBitmap: Bitmap?,
        width: Int = DEFAULT_QRCODE_WIDTH,
        height: Int = DEFAULT_QRCODE_HEIGHT,
        characterSet: String = DEFAULT_CHARSET,
        errorCorrection: String = DEFAULT_ERROR_CORRECTION,
        margin: String = DEFAULT_MARGIN,
        colorBlack: Int = Color.BLACK,   //the color of qrcode
        colorWhite: Int = Color.WHITE    //the background color of qrcode
    ): Bitmap {
        // 判断输入参数是否合法
        if (content.isBlank() || width <= 0 || height <= 0) {
            return Bitmap.createBitmap(
                DEFAULT_INVALID_SIZE,
                DEFAULT_INVALID_SIZE,
                Bitmap.Config.RGB_565
            )
        }
        var qrcodeBitmap: Bitmap
        try {
            // A blank string leaves its hint unset, so ZXing uses its own default for that
            // setting. Values are passed as strings, for example error correction "M".
            val qrCodeHintsMap = Hashtable<EncodeHintType, Any>().apply {
                if (characterSet.isNotBlank()) this[EncodeHintType.CHARACTER_SET] = characterSet   //设置字符集编码类型
                if (errorCorrection.isNotBlank()) this[EncodeHintType.ERROR_CORRECTION] = errorCorrection//设置容错等级，L:7%, M:15%, Q:25%, H:35%
                if (margin.isNotBlank()) this[EncodeHintType.MARGIN] = margin// 默认为1
            }
            //生成二维码的像素点矩阵
            val encodedMatrix = QRCodeWriter().encode(
                content,
                BarcodeFormat.QR_CODE, width, height, qrCodeHintsMap
            )// 生成二维码矩阵信息

            // Row-major array with one color per output pixel. With width 1920, x 5 and y 2 map to
            // index 2 * 1920 + 5 = 3845.
            val qrcodePixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    if (encodedMatrix.get(x, y)) {
                        qrcodePixels[y * width + x] = colorBlack
                    } else {
                        qrcodePixels[y * width + x] = colorWhite
                    }
                }
            }
            qrcodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            // The stride equals width because the array holds the rows back to back with no
            // padding.
            qrcodeBitmap.setPixels(qrcodePixels, 0, width, 0, 0, width, height)
            qrcodeBitmap = addLogo(qrcodeBitmap, logoBitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
            qrcodeBitmap = Bitmap.createBitmap(
                DEFAULT_INVALID_SIZE,
                DEFAULT_INVALID_SIZE,
                Bitmap.Config.RGB_565
            )
        }
        return qrcodeBitmap
    }

    /**
     * Add logo for the srcBitmap.
     *
     * srcBitmap can't be null.
     *
     * logoBitmap can be null.
     *
     * logoPercent's value is [0~1], it will use default logoPercent if logoPercent is <0 or >1
     */
    private fun addLogo(srcBitmap: Bitmap, logoBitmap: Bitmap?, logoPercent: Float = DEFAULT_LOGO_PERCENT): Bitmap {
        // createQRCodeBitmap calls this without a percent, so 0.2 is used. A null logo returns the
        // source bitmap object itself.
        if (logoBitmap == null) {
            return srcBitmap
        }
        //If the logoPercent is invalid, default logoPercent will be used.
        var logoPercent = logoPercent
        if (logoPercent < 0 || logoPercent > 1) {
            logoPercent = DEFAULT_LOGO_PERCENT
        }
        // get the size of two bitmaps
        val srcWidth = srcBitmap.width
        val srcHeight = srcBitmap.height
        val logoWidth = logoBitmap.width
        val logoHeight = logoBitmap.height

        // A new bitmap of the same size receives the QR image first and then the logo on top.
        val outputBitmap = Bitmap.createBitmap(
            srcBitmap.width, srcBitmap.height,
            Bitmap.Config.RGB_565
        )
        val canvas = Canvas(outputBitmap)
        canvas.drawBitmap(srcBitmap, 0f, 0f, null)

        // Scaling about the center makes the logo, drawn centered at its natural size, cover
        // logoPercent of each side. Each axis is scaled separately, so a logo whose aspect ratio
        // differs from the QR's is stretched. For example, a 1920 px QR and a 200 px logo give a
        // scale of 1.92, so the logo drawn at 860..1060 ends up at 768..1152, which is 384 px or
        // 20%.
        canvas.scale(
            srcWidth * 1.0f * logoPercent / logoWidth,// Calculate the scaling
            srcHeight * 1.0f * logoPercent / logoHeight,
            (srcWidth / 2).toFloat(),
            (srcHeight / 2).toFloat()
        )
        canvas.drawBitmap(
            logoBitmap,
            (srcWidth / 2 - logoWidth / 2).toFloat(),
            (srcHeight / 2 - logoHeight / 2).toFloat(),
            null
        )
        return outputBitmap
    }
}
