package cn.lorvidex.confirmed.kmm.exception

import cn.lorvidex.confirmed.kmm.api.model.ApiError

class EcpException(val rawError: EcpErrorData) : ApiException(
    rawError.toApiError()
)

/**
 * A non-numeric code makes toInt throw; a null message becomes empty.
 */
fun EcpErrorData.toApiError(): ApiError = ApiError(code.toInt(), message ?: "")
