/*
 * Result whose invoke() returns T, not T?. metadata sits in the body, so data-class equality
 * ignores it.
 */
package cn.lorvidex.confirmed.services.ui.utils

data class Success<out T>(
    private val value: T
) : Result<T>(value) {
    override operator fun invoke(): T = value
    var metadata: Any? = null
}
