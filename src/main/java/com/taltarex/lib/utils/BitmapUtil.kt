package com.taltarex.lib.utils

import android.app.Activity
import android.graphics.Bitmap
import android.os.Environment
import java.io.File
import java.io.FileOutputStream

object BitmapUtil {
    /**
     * Writes the bitmap as a JPEG into the app's pictures folder and returns the file, or null if
     * writing failed. With [recycle] the bitmap is recycled afterwards.
     */
    fun save(activity: Activity, bitmap: Bitmap, recycle: Boolean): File? {
        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: activity.filesDir
        val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        return try {
            dir.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            file
        } catch (e: Exception) {
            null
        } finally {
            if (recycle && !bitmap.isRecycled) bitmap.recycle()
        }
    }
}
