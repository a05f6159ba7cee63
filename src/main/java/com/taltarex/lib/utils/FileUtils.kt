package com.taltarex.lib.utils

import android.app.Activity
import android.content.ContentValues
import android.provider.MediaStore
import java.io.File

/**
 * The app's own file helpers; general ones (getFileExtension, ...) come from the utility library.
 */
object FileUtils {
    /**
     * Copies the image file into the shared image collection under [name], so it shows in the
     * gallery. Returns false when the collection refused it.
     */
    fun insertImage(activity: Activity, name: String, file: File): Boolean {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val resolver = activity.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        return try {
            resolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } } != null
        } catch (e: Exception) {
            resolver.delete(uri, null, null)
            false
        }
    }
}
