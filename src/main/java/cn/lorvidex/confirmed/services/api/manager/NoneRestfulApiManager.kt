/*
 * Declares raw OkHttp operations outside Retrofit: a GET, a HEAD-based size lookup and a file
 * upload. Each returns a plain OkHttp result.
 */
package cn.lorvidex.confirmed.services.api.manager

import cn.lorvidex.confirmed.services.entity.orderreturn.UploadUrlResponse

import java.io.File

import okhttp3.Response

interface NoneRestfulApiManager {

    suspend fun get(url: String, pin: Boolean = true): Response

    suspend fun getContentLength(url: String): Long

    suspend fun imageUpload(uploadUrlResponse: UploadUrlResponse, file: File): Response
}
