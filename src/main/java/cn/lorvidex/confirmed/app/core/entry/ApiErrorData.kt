package cn.lorvidex.confirmed.app.core.entry

import androidx.annotation.Keep

/*
 * Class Name: ApiErrorData
 * Class Description: Api Data for error responses
 */

@Keep
open class ApiErrorData {
    /**
     * Stays null unless the response sets an error.
     */
    var error: Error? = null
}
