/*
 * Wraps a raw error string but always reports ApiError code -1 with message "error".
 */
package cn.lorvidex.confirmed.kmm.exception

import cn.lorvidex.confirmed.kmm.api.model.ApiError

class GeneralException(val rawError: String) : ApiException(
    ApiError(-1, "error")
)
