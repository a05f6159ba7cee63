package cn.lorvidex.confirmed.kmm.exception

import cn.lorvidex.confirmed.kmm.api.model.ApiError

class EcpException(val rawError: EcpErrorData) : ApiException(
    rawError.toApiError()
)

/**
 * A non-numeric code maps to -1; a null message becomes empty.
 */
fun EcpErrorData.toApiError(): ApiError = ApiError(code.toIntOrNull() ?: -1, message ?: "")
