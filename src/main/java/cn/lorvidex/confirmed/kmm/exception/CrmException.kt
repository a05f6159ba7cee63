/*
 * Wraps CrmErrorData as an ApiException with the fixed code -1, and a null message becomes empty.
 */
package cn.lorvidex.confirmed.kmm.exception

import cn.lorvidex.confirmed.kmm.api.model.ApiError

class CrmException(
    val rawError: CrmErrorData,
) : ApiException(rawError.toApiError())

fun CrmErrorData.toApiError(): ApiError = ApiError(-1, message.orEmpty())
