/*
 * Wraps AnaErrorData as an ApiException, and a null errmsg becomes an empty message.
 */
package cn.lorvidex.confirmed.kmm.exception

import cn.lorvidex.confirmed.kmm.api.model.ApiError

class AnaException(
    rawError: AnaErrorData,
) : ApiException(rawError.toApiError())

fun AnaErrorData.toApiError(): ApiError = ApiError(errcode, errmsg.orEmpty())
