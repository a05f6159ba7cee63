package cn.lorvidex.confirmed.services.utils

import cn.lorvidex.confirmed.services.api.exception.GeneralException
import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.ApiErrorData
import cn.lorvidex.confirmed.services.repository.OmsRepository

import com.blankj.utilcode.util.GsonUtils
import com.taltarex.lib.utils.WclUtils

import java.io.File

import top.zibin.luban.Luban

class ImageUploader {
    private val omsRepository = OmsRepository()

    private fun compressFile(file: File): File? {
        // 3 MiB = 3,145,728 bytes.
        val maxSize = 3 * 1024 * 1024L
        var files = mutableListOf(file)

        // Each of up to four passes recompresses the previous output, and even a small original
        // goes through one pass. The method returns null if the result is still at or above the
        // limit after the fourth pass.
        repeat(4) {
            files =
                Luban.with(WclUtils.app).load(files[0]).get() as ArrayList<File>

            if (files[0].length() < maxSize) {
                return files[0]
            }
        }

        return null
    }

    private fun getResponseErrorCode(error: Exception): Pair<Int?, Int?>? {
        return if (error is ResponseException) {
            // Get http status code and app error code
            val body = try {
                error.response()?.errorBody()?.string()
            } catch (exception: Exception) {
                // If the error body cannot be read, only the HTTP status is returned.
                return Pair(error.code(), null)
            }

            val errorData = runCatching {
                GsonUtils.fromJson(body, ApiErrorData::class.java)
            }.getOrNull()

            Pair(error.code(), errorData?.error?.code)
        } else if (error is GeneralException) {
            // Not an HTTP error, return the app error code
            Pair(-1, error.code)
        } else {
            // Unexpected error type, ignore it
            null
        }
    }

    private suspend fun uploadInternal(
        type: String,
        imageFile: File,
        onData: suspend (UploadedImage) -> Unit
    ) {
        // 1004: the image could not be compressed below the size limit
        val compressedFile =
            compressFile(imageFile) ?: return onData(
                UploadedImage(
                    imageFile.name,
                    null,
                    imageFile,
                    1004
                )
            )

        omsRepository.imageUpload(
            type,
            compressedFile,
            { onData(UploadedImage(imageFile.name, it.mediaUrl, imageFile, null)) },
            { error -> getResponseErrorCode(error)?.second.also { onData(UploadedImage(imageFile.name, null, imageFile, it)) } }
        )
    }

    suspend fun uploadImages(type: String, images: List<File?>?): List<UploadedImage> {
        val result = mutableListOf<UploadedImage>()

        // A null list gives an empty result, and null entries are skipped. Files are uploaded one
        // after another, and failures are added as entries with no URL.
        images?.filterNotNull()?.forEach { imageFile ->
            uploadInternal(type, imageFile) { result.add(it) }
        }

        return result
    }
}
