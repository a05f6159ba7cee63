package com.taltarex.lib.share

import android.content.Context
import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import java.io.ByteArrayOutputStream

/**
 * Shares images to WeChat. scene 0 sends to a chat, any other value posts to the timeline. The
 * result tells whether the request was handed to WeChat.
 */
object ShareManager {
    private const val THUMB_SIZE = 150

    fun init(context: Context, appId: String, isDebug: Boolean) {
        WeChatAPI.getInstance(context, appId, isDebug)
    }

    fun shareImage(bitmap: Bitmap, scene: Int): Boolean = shareImage(null, bitmap, scene)

    /**
     * With [imageData] the image is sent as those bytes; the bitmap gives the thumbnail.
     */
    fun shareImage(imageData: ByteArray?, bitmap: Bitmap, scene: Int): Boolean {
        val api = WeChatAPI.wxApi ?: return false
        val image = if (imageData != null) WXImageObject(imageData) else WXImageObject(bitmap)
        val message = WXMediaMessage(image).apply {
            val thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE * bitmap.height / bitmap.width.coerceAtLeast(1), true)
            thumbData = ByteArrayOutputStream().use {
                thumb.compress(Bitmap.CompressFormat.JPEG, 85, it)
                it.toByteArray()
            }
        }
        val req = SendMessageToWX.Req().apply {
            transaction = "img${System.currentTimeMillis()}"
            this.message = message
            this.scene = if (scene == 0) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        }
        return api.sendReq(req)
    }
}
