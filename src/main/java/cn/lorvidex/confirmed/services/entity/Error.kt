package cn.lorvidex.confirmed.services.entity

import androidx.annotation.Keep

/**
 * The error of an ApiErrorData body: an app error code, its message and, as JSON text, its data.
 */
@Keep
class Error {
    var code: Int = 0
    var message: String? = null
    var data: String? = null
}
