/*
 * Maps an error payload to ApiError, copying code and turning a null message into an empty string.
 */
@file:JvmName("HypeExceptionKt")

package cn.lorvidex.confirmed.kmm.exception

import cn.lorvidex.confirmed.kmm.api.model.ApiError
import kotlin.jvm.JvmName

fun HypeErrorData.toApiError() = ApiError(
    code,
    message ?: ""
)
