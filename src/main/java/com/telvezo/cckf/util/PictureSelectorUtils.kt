/*
 * Opens the PictureSelector camera or gallery, limited by a list of accepted MIME types, and hands
 * the picks back as Uris. Both entry points map acceptTypes to a selector mode and configure the
 * library. Each wraps the caller's Uri callback in a LocalMedia callback that converts every
 * result in order through imageHandle, videoHandle or a path fallback, and forwards cancel
 * unchanged. The gallery also filters each item by the MIME type of its file extension through
 * checkAcceptTypes.
 */
package com.telvezo.cckf.util

import android.content.Context
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import com.alibaba.fastjson.JSON
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.interfaces.OnSelectFilterListener
import java.io.File

object PictureSelectorUtils {

    private const val TAG = "PictureSelectorUtils"
    /**
     * Camera output goes into this subfolder of the FileUtils cache path.
     */
    private const val CAMERA_DIR = "DCIM"

    @JvmStatic
    fun openCamera(
        context: Context,
        acceptTypes: Array<String>,
        callback: OnResultCallbackListener<Uri>
    ) {
        // Stays ofAll when acceptTypes names neither images nor videos, e.g. an empty array or
        // only application/pdf.
        var mimeType = SelectMimeType.ofAll()

        // images and videos together select all, otherwise the single accepted kind
        if (acceptTypes.any { it.startsWith("image/") } && acceptTypes.any { it.startsWith("video/") }) {
            mimeType = SelectMimeType.ofAll()
        } else if (acceptTypes.any { it.startsWith("image/") }) {
            mimeType = SelectMimeType.ofImage()
        } else if (acceptTypes.any { it.startsWith("video/") }) {
            mimeType = SelectMimeType.ofVideo()
        }

        val outPath = FileUtils.getCachePath(context) + File.separator + CAMERA_DIR
        // Recorded videos are limited to between 2 and 10 seconds.
        PictureSelector.create(context)
            .openCamera(mimeType)
            .setOutputCameraDir(outPath)
            .isOriginalSkipCompress(true)
            .setRecordVideoMinSecond(2)
            .setRecordVideoMaxSecond(10)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    Log.i(TAG, "result:${JSON.toJSONString(result)}")
                    val list = ArrayList<Uri>()
                    for (media in result) {
                        if (PictureMimeType.isHasVideo(media.mimeType)) {
                            list.add(videoHandle(media, context))
                        } else if (PictureMimeType.isHasImage(media.mimeType)) {
                            list.add(imageHandle(media, context))
                        } else {
                            // Other types fall back to a relative path from FileUtils, whereas the
                            // gallery parses the raw path.
                            list.add(FileUtils.getRelativePath(context, media.path))
                        }
                    }
                    // The callback gets one Uri per selected item, in the library's order.
                    callback.onResult(list)
                }

                override fun onCancel() {
                    Log.i(TAG, "pictureSelector onCancel")
                    callback.onCancel()
                }
            })
    }

    @JvmStatic
    fun openPhotoAlbum(
        context: Context,
        maxSize: Int,
        acceptTypes: Array<String>,
        callback: OnResultCallbackListener<Uri>
    ) {
        var mimeType = SelectMimeType.ofAll()
        // images and videos together select all, otherwise the single accepted kind
        if (acceptTypes.any { it.startsWith("image/") } && acceptTypes.any { it.startsWith("video/") }) {
            mimeType = SelectMimeType.ofAll()
        } else if (acceptTypes.any { it.startsWith("image/") }) {
            mimeType = SelectMimeType.ofImage()
        } else if (acceptTypes.any { it.startsWith("video/") }) {
            mimeType = SelectMimeType.ofVideo()
        }
        // Uses single selection when maxSize is 1 or less. A video-only gallery is capped at one
        // item even in multiple mode, so maxSize 9 with only video/mp4 allows one pick. Videos
        // outside 2 to 10 seconds are filtered out, and the camera tile is hidden.
        PictureSelector.create(context)
            .openGallery(mimeType)
            .setSelectionMode(
                if (maxSize > 1) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE
            )
            .setMaxSelectNum(if (mimeType == SelectMimeType.ofVideo()) 1 else maxSize)
            .setMaxVideoSelectNum(1)
            .setImageEngine(GlideEngine.createGlideEngine())
            .isDisplayCamera(false)
            .isOriginalSkipCompress(true)
            .setFilterVideoMinSecond(2)
            .setFilterVideoMaxSecond(10)
            .isFilterSizeDuration(true)
            .setSelectFilterListener(object : OnSelectFilterListener {
                // Returning true excludes the item, so null items are hidden and others stay only
                // when checkAcceptTypes accepts them.
                override fun onSelectFilter(media: LocalMedia?): Boolean {
                    if (media == null) {
                        return true
                    }
                    // The MIME type comes from the file extension rather than media.mimeType, e.g.
                    // a .jpg file gives image/jpeg.
                    val extension = FileUtils.getFileExtension(context, media.path)
                    val mimeTypeStr =
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                    val isSelect = checkAcceptTypes(mimeTypeStr, acceptTypes)
                    Log.i(
                        TAG,
                        "isSelect:$isSelect, mimeType:$mimeTypeStr, extension:$extension, path:${media.path}"
                    )
                    return !isSelect
                }
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    Log.i(TAG, "result:${JSON.toJSONString(result)}")
                    val list = ArrayList<Uri>()
                    for (media in result) {
                        if (PictureMimeType.isHasVideo(media.mimeType)) {
                            list.add(videoHandle(media, context))
                        } else if (PictureMimeType.isHasImage(media.mimeType)) {
                            list.add(imageHandle(media, context))
                        } else {
                            // Other files become a Uri parsed from the raw path string.
                            list.add(Uri.parse(media.path))
                        }
                    }
                    callback.onResult(list)
                }

                override fun onCancel() {
                    Log.i(TAG, "pictureSelector onCancel")
                    callback.onCancel()
                }
            })
    }

    private fun imageHandle(media: LocalMedia, context: Context): Uri {
        // A compressed image is returned as a Uri for its compressed file; otherwise the original
        // path goes through FileUtils.getRelativePath.
        return if (media.isCompressed) {
            FileUtils.getUriForFile(context, File(media.compressPath))
        } else {
            FileUtils.getRelativePath(context, media.path)
        }
    }

    private fun videoHandle(media: LocalMedia, context: Context): Uri {
        return FileUtils.getRelativePath(context, media.path)
    }

    private fun checkAcceptTypes(mimeType: String?, acceptTypes: Array<String>): Boolean {
        if (mimeType.isNullOrBlank()) {
            return false
        }
        val typeArray = mimeType.split("/")
        if (typeArray.size < 2) {
            return false
        }
        acceptTypes.forEach {
            if (it == mimeType || it == typeArray[0] + "/*") {
                return true
            }
        }
        return false
    }
}
