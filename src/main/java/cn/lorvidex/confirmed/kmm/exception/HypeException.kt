/*
 * Wraps a decoded error payload as an ApiException, keeping the raw payload alongside its
 * converted ApiError.
 */
package cn.lorvidex.confirmed.kmm.exception

class HypeException(val rawError: HypeErrorData) : ApiException(rawError.toApiError())
