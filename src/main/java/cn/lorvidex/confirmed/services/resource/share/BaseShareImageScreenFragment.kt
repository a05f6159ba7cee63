/*
 * Base dialog for sharing one image. The three share actions map to ShareHelper scene constants
 * and go through share(). share() runs the caller's onShare hook, asks the helper to share image
 * or imageData, and reports the Boolean result through onShareResult. Callers set image and
 * onShare before the user acts; if onShare is unset, the dialog just closes. The helper is created
 * in onViewCreated. On destroy the bitmap is recycled and onDismiss runs.
 */
package cn.lorvidex.confirmed.services.resource.share

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import cn.lorvidex.confirmed.services.resource.base.BaseDialogFragment
import cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar

/**
 * 描述: 抽取的分享到群/朋友圈/其他平台的逻辑，抽取并共用```shareToOthers()```方法的实现
 */
abstract class BaseShareImageScreenFragment : BaseDialogFragment(), ShareEventListener {

    /**
     * 图片: 需要被分享到微信
     */
    var image: Bitmap? = null

    /**
     * Optional bytes sent with image. When set, the helper uses the byte-array form of
     * ShareManager.shareImage.
     */
    var imageData: ByteArray? = null

    /**
     * 点击了分享按钮
     */
    lateinit var onShare: (Int) -> Unit

    /**
     * 分享结果回调
     * @param Boolean 分享请求结果
     */
    lateinit var onShareResult: (Boolean) -> Unit

    /**
     * 关闭分享画面
     */
    var onDismiss: () -> Unit = {}

    /**
     * Built in onViewCreated with the subclass's snackBar, so share() needs the view to exist
     * first.
     */
    private lateinit var shareHelper: ShareHelper

    override fun onDestroy() {
        super.onDestroy()
        // After recycling, image can no longer be drawn by anyone who still holds it. Any
        // exception is caught so that onDismiss still runs.
        try {
            image?.recycle()
        } catch (e: Exception) {
            e(e)
        }
        onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shareHelper = ShareHelper(mainActivity, this, snackBar)
    }

    /**
     * 关闭分享弹窗
     */
    override fun back() {
        dismiss()
    }

    /**
     * 分享到朋友
     */
    override fun shareToFriend() {
        share(ShareHelper.SCENE_SESSION)
    }

    /**
     * 分享到群/朋友圈
     */
    override fun shareToMoments() {
        share(ShareHelper.SCENE_TIMELINE)
    }

    /**
     * 分享到其他应用
     */
    override fun shareToOthers() {
        share(ShareHelper.SCENE_OTHERS)
    }

    fun share(scene: Int) {

        // An unset onShare counts as nothing to share with, so the dialog closes.
        if (!::onShare.isInitialized) {
            back()
            return
        }

        // The hook sees the scene code before the share attempt starts.
        onShare.invoke(scene)

        // For SCENE_OTHERS the result is always false, even when the image is saved, because the
        // helper returns false once saving has started.
        val success = shareHelper.share(scene, image, imageData)
        // onShareResult is optional; share() skips it when it was never set.
        if (::onShareResult.isInitialized) {
            onShareResult.invoke(success)
        }
    }

    /**
     * Snack bar
     */
    abstract val snackBar: AdiSnackBar
}
