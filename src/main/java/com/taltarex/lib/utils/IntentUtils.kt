package com.taltarex.lib.utils

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

/**
 * The app's own intent helpers; the rest (getCaptureIntent, ...) come from the utility library.
 */
object IntentUtils {
    /**
     * An intent to write a mail for a `mailto:` url (address, subject and body as the url gives).
     */
    fun getMailToIntent(url: String): Intent =
        Intent(Intent.ACTION_SENDTO, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /**
     * An intent to pick one image from the album.
     */
    fun getAlbumIntent(): Intent =
        Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
}
