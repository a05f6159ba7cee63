package cn.lorvidex.confirmed.services.utils

import java.io.File

/**
 * One result of [ImageUploader.uploadImages]: the uploaded URL, or no URL and the error code
 * (1004 when the file stays too big after compression).
 */
data class UploadedImage(
    val name: String,
    val imageUrl: String?,
    val imageFile: File,
    val errorCode: Int?
)
