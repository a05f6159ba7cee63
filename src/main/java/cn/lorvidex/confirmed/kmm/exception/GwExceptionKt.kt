/*
 * Converts GwError to ApiError: a missing code becomes -1 and a missing detail an empty string.
 */
@file:JvmName("GwExceptionKt")

package cn.lorvidex.confirmed.kmm.exception

import cn.lorvidex.confirmed.kmm.api.model.ApiError

fun GwError.toApiError(): ApiError = ApiError(code ?: -1, (detail ?: ""))
