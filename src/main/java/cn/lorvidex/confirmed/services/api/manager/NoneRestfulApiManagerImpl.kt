/*
 * Runs plain OkHttp requests through four injected clients. get chooses between authedPinnedClient
 * and authedUnpinnedClient by the pin flag. getContentLength sends a HEAD through
 * unauthedUnpinnedClient, and imageUpload goes through unauthPinnedClient. Every call uses
 * blocking execute() inside a suspend function, so the calling thread waits until the response
 * arrives.
 */
package cn.lorvidex.confirmed.services.api.manager

import cn.lorvidex.confirmed.services.entity.orderreturn.UploadUrlResponse

import com.blankj.utilcode.util.FileUtils
import com.taltarex.lib.utils.ktx.orZero

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

class NoneRestfulApiManagerImpl(
    private val authedPinnedClient: OkHttpClient,
    private val unauthPinnedClient: OkHttpClient,
    private val authedUnpinnedClient: OkHttpClient,
    private val unauthedUnpinnedClient: OkHttpClient
) : NoneRestfulApiManager {

    /**
     * The returned Response is open, so the caller must close it or fully read its body to release
     * the connection.
     */
    override suspend fun get(url: String, pin: Boolean): Response =
        (if (pin) authedPinnedClient else authedUnpinnedClient).newCall(
            Request.Builder()
                .url(url)
                .build()
        ).execute()

    /**
     * The size comes from the content-length header: "2048" gives 2048L. A missing header gives
     * null before orZero is applied, and a non-numeric value makes toLong throw
     * NumberFormatException.
     */
    override suspend fun getContentLength(url: String): Long =
        unauthedUnpinnedClient.newCall(
            Request.Builder()
                .url(url)
                .head()
                .build()
        ).execute().header("content-length")?.toLong().orZero()

    override suspend fun imageUpload(
        uploadUrlResponse: UploadUrlResponse,
        file: File
    ): Response {
        // The media type comes from the file extension, so photo.png gives image/png. If the
        // string does not parse, mediaType is null and the body is sent with no content type.
        val mediaType = "image/${FileUtils.getFileExtension(file)}".toMediaTypeOrNull()
        val body = file.asRequestBody(mediaType)

        // Only an exact, case-sensitive "PUT" selects PUT. Any other value, including "put", falls
        // back to POST.
        val request = if (uploadUrlResponse.method == "PUT") {
            Request.Builder()
                .url(uploadUrlResponse.url)
                .put(body)
                .let {
                    // Every entry from the upload descriptor is copied onto the request, so
                    // signed-URL headers reach the server unchanged.
                    uploadUrlResponse.headers.forEach { entry ->
                        it.addHeader(entry.key, entry.value)
                    }
                    it
                }.build()
        } else {
            Request.Builder()
                .url(uploadUrlResponse.url)
                .post(body)
                .let {
                    uploadUrlResponse.headers.forEach { entry ->
                        it.addHeader(entry.key, entry.value)
                    }
                    it
                }.build()
        }

        return unauthPinnedClient.newCall(request).execute()
    }

}
