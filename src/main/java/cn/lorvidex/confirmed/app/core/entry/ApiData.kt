package cn.lorvidex.confirmed.app.core.entry

import androidx.annotation.Keep

/*
 * Class Name: ApiData
 * Class Description: Api Data for formatted responses
 */

@Keep
open class ApiData<T>(
    var data: T? = null
)
