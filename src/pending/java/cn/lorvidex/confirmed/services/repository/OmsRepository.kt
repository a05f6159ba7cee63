package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.orderreturn.UploadUrlRequest
import cn.lorvidex.confirmed.services.entity.orderreturn.UploadUrlResponse

class OmsRepository : BaseRepository() {

    @Deprecated("see #imageUpload()")
    suspend fun blobUploadUrl(
        uploadUrlRequest: UploadUrlRequest,
        onData: suspend (UploadUrlResponse) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = processWithAuth { mApi.blobUploadUrl(uploadUrlRequest) }
            // Non-2xx responses never reach the body check.
            if (!response.isSuccessful) {
                onError(ResponseException(response))
            } else {
                // A successful response without a body is reported as an error
                response.body()?.run { onData(this) } ?: onError(ResponseException(response))
            }
        } catch (e: Exception) {
            // Exceptions thrown by onData or onError inside the try also land here, so onError can
            // run after onData, or twice for one call.
            onError(e)
        }
    }

}
