/*
 * Routes an image share by scene. Session and timeline go to WeChat through ShareManager if WeChat
 * is installed; otherwise a toast is shown. The "others" scene saves the bitmap to the photo
 * album. Below Android Q, saving first requests WRITE_EXTERNAL_STORAGE through PermissionX, and a
 * snackbar linking to app settings may follow. From Q onward the image is saved directly. The
 * Boolean returned only ever reflects the WeChat call.
 */
package cn.lorvidex.confirmed.services.resource.share

import android.Manifest
import android.graphics.Bitmap
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.base.CoreMainActivity
import cn.lorvidex.confirmed.services.resource.base.FragmentTagUtil
import cn.lorvidex.confirmed.services.resource.utils.showExplainReason
import cn.lorvidex.confirmed.services.ui.utils.openAppSettings
import cn.lorvidex.confirmed.services.ui.utils.toast
import cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar
import com.taltarex.lib.share.ShareManager
import com.taltarex.lib.share.WeChatAPI
import com.taltarex.lib.utils.BitmapUtil
import com.taltarex.lib.utils.FileUtils
import com.permissionx.guolindev.PermissionX

/**
 * 描述: 处理图片分享到微信或保存到相册
 */

@Suppress("MemberVisibilityCanBePrivate")
class ShareHelper(private val _activity: AppCompatActivity, private val _fragment: Fragment, private val _snackBar: AdiSnackBar? = null) {

    /**
     * Scene codes taken by share(). Only 0, 1 and 2 lead to any work; every other value returns
     * false.
     */
    companion object {
        /**可以发给朋友 */
        const val SCENE_SESSION = 0

        /**可以分享到朋友圈 */
        const val SCENE_TIMELINE = 1

        /**分享到其他 */
        const val SCENE_OTHERS = 2
    }

    /**分享
     */
    fun share(scene: Int, sharingImage: Bitmap?, sharingImageData: ByteArray? = null): Boolean {
        // A missing bitmap, a fragment with no context, or a fragment that is not resumed all
        // return false before any scene is handled.
        if (null == sharingImage) return false
        val context = _fragment.context
        return when {
            null == context -> false
            !_fragment.isResumed -> false
            scene == SCENE_SESSION || scene == SCENE_TIMELINE -> when (
                WeChatAPI.isWxAppInstalled()
            ) {
                true -> shareImg(scene, sharingImage, sharingImageData)
                else -> {
                    context.toast(R.string.error_install_wechat_share)
                    false
                }
            }

            // The save may finish later, after the permission dialog, so this branch returns false
            // whether or not it succeeds.
            scene == SCENE_OTHERS -> {
                checkPermission(sharingImage)
                false
            }
            else -> false
        }
    }

    private fun shareImg(scene: Int, sharingImage: Bitmap, sharingImageData: ByteArray?): Boolean {
        return when {
            // Session maps to 0 and every other scene to 1. Only scenes 0 and 1 reach this method,
            // so timeline passes 1.
            null == sharingImageData -> ShareManager.shareImage(sharingImage, if (scene == SCENE_SESSION) 0 else 1)
            else -> ShareManager.shareImage(sharingImageData, sharingImage, if (scene == SCENE_SESSION) 0 else 1)
        }
    }

    private fun checkPermission(bmp: Bitmap) {
        // On API 29 (Q) and newer, no write permission is requested before saving.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveImage(bmp)
        } else {
            // Read before the request starts. shouldShowRequestPermissionRationale is false both
            // before the first request and after "don't ask again", so the flag is true in both
            // states.
            val forwardToSettings = shouldForwardToSettings()
            PermissionX.init(_fragment).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .showExplainReason(R.string.permission_album_popup_title, R.string.permission_album_popup_msg)
                .onForwardToSettings { _, _ ->
                    if (forwardToSettings) {
                        // The settings snackbar appears only when the flag was true at request
                        // time.
                        showPermissionSnackBar()
                    }
                }.request { gragtedList, deniedList, doNotAskList ->
                    if (gragtedList) {
                        // The first lambda parameter is the all-granted flag, so the image is
                        // saved only when the permission was granted.
                        saveImage(bmp)
                    }
                }
        }

    }

    private fun shouldForwardToSettings(): Boolean {
        return !_fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * 显示没有相册权限的提示条
     */
    private fun showPermissionSnackBar() {
        (_snackBar ?: (_activity as? CoreMainActivity)?.getTopSnackBar())?.appendShow(page = FragmentTagUtil.getFragmentName(_fragment.javaClass),
            textResId = R.string.share_err_no_photo_permission,
            actionResId = R.string.error_snackbar_cta_settings,
            onClickListener = object : AdiSnackBar.OnClickListener {
                // The snackbar used is the one given to the constructor or, failing that, the top
                // snackbar of a CoreMainActivity; if neither exists, nothing is shown. The action
                // opens app settings with request code 1255 on the fragment passed back, and does
                // nothing if that fragment is null.
                override fun onActionClick(fragment: Fragment?) {
                    fragment?.openAppSettings(1255)
                }
            },
            fragment = _fragment)
    }

    private fun saveImage(bmp: Bitmap) {
        // If BitmapUtil.save returns null, nothing is inserted into the album and no toast is
        // shown.
        BitmapUtil.save(_activity, bmp, false)?.let {
            FileUtils.insertImage(_activity, it.name, it)
            // The success toast comes only after the insert call.
            _activity.toast(R.string.save_to_album_suceed)
        }
    }
}
