/*
 * Error envelope that holds one nested Error. build fills in its code, message and data in a
 * single call; code defaults to 0, and message and data default to null.
 */
package cn.lorvidex.confirmed.services.entity

import androidx.annotation.Keep
import kotlin.jvm.JvmStatic

@Keep
open class ApiErrorData {

    var error: Error? = null

    companion object {
        @JvmStatic
        fun build(code: Int = 0, message: String? = null, data: String? = null): ApiErrorData {
            return ApiErrorData().apply {
                error = Error().also {
                    it.code = code
                }.also {
                    it.message = message
                }.also {
                    it.data = data
                }
            }
        }
    }
}
