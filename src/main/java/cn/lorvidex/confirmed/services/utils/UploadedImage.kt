package cn.lorvidex.confirmed.services.utils

import java.io.File

/**
 * The outcome of one image upload: imageUrl is set on success, errorCode on failure.
 */
data class UploadedImage(val fileName: String, val imageUrl: String?, val imageFile: File, val errorCode: Int?)
