/*
 * Performs the same GET, HEAD size lookup and upload steps as the four-client implementation, but
 * with only two clients. get picks unAuthPinnedClient or unAuthedUnpinnedClient by the pin flag.
 * getContentLength always uses the unpinned client, and imageUpload always uses the pinned one.
 * Calls block on execute() inside suspend functions.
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

class NoneRestfulNoneAuthApiManagerImpl(
    private val unAuthPinnedClient: OkHttpClient,
    private val unAuthedUnpinnedClient: OkHttpClient
) : NoneRestfulApiManager {
    /**
     * Even with pin set to false, the request goes through a client from this class, so no authed
     * client is ever involved. The caller must close the returned Response.
     */
    override suspend fun get(url: String, pin: Boolean): Response =
        (if (pin) unAuthPinnedClient else unAuthedUnpinnedClient).newCall(
            Request.Builder()
                .url(url)
                .build()
        ).execute()


    /**
     * A header of "512" gives 512L. A missing header gives null before orZero is applied, and a
     * non-numeric value makes toLong throw.
     */
    override suspend fun getContentLength(url: String): Long =
        unAuthedUnpinnedClient.newCall(
            Request.Builder()
                .url(url)
                .head()
                .build()
        ).execute().header("content-length")?.toLong().orZero()


    override suspend fun imageUpload(
        uploadUrlResponse: UploadUrlResponse,
        file: File
    ): Response {
        // An extension that forms no valid type, such as an empty one producing "image/", leaves
        // mediaType null.
        val mediaType = "image/${FileUtils.getFileExtension(file)}".toMediaTypeOrNull()
        val body = file.asRequestBody(mediaType)

        // The method match is exact and case-sensitive, and any value other than "PUT" is sent as
        // POST.
        val request = if (uploadUrlResponse.method == "PUT") {
            Request.Builder()
                .url(uploadUrlResponse.url)
                .put(body)
                .let {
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

        // Uploads use the pinned client whatever the target URL is, and the Response is returned
        // unclosed to the caller.
        return unAuthPinnedClient.newCall(request).execute()
    }
}
