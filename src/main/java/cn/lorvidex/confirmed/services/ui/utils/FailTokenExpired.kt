/*
 * Failure result with no message that can carry a value passed up to Result.
 */
package cn.lorvidex.confirmed.services.ui.utils

data class FailTokenExpired<T>(private val value: T? = null) : Result<T>(value), Failure
