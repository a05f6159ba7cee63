package cn.lorvidex.confirmed.services.entity

import androidx.annotation.Keep

@Keep
class PageableWrapper<T> : PageableEntity<T> {
    var list: List<T>? = null
    /**
     * Null whenever list was never set, so callers must handle a missing page.
     */
    override val pageList: List<T>?
        get() = list
}
