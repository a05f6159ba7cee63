/*
 * Like ApiData, but pairs the nullable data payload with a nullable Meta object.
 */
package cn.lorvidex.confirmed.services.entity

import androidx.annotation.Keep

@Keep
open class ApiPageData<T> {
    var meta: Meta? = null
    var data: T? = null
}
