/*
 * Sealed base that holds an optional value and returns it from invoke().
 */
package cn.lorvidex.confirmed.services.ui.utils

sealed class Result<out T : Any?>(
    private val value: T?
) {
    open operator fun invoke(): T? = value
}
