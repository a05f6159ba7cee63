/*
 * Raises a GwError as an ApiException, keeping the raw error alongside its converted ApiError
 * form.
 */
package cn.lorvidex.confirmed.kmm.exception

class GwException(
    val rawError: GwError
) : ApiException(rawError.toApiError())
