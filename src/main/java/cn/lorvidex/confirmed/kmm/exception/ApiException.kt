/*
 * Base exception carrying an ApiError whose message becomes the exception's own message.
 */
package cn.lorvidex.confirmed.kmm.exception

import cn.lorvidex.confirmed.kmm.api.model.ApiError

open class ApiException(
    val apiError: ApiError,
) : java.lang.IllegalStateException(apiError.message)
