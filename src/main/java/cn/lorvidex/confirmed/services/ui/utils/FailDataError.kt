/*
 * Failure result holding an optional error message and an optional value of type T.
 */
package cn.lorvidex.confirmed.services.ui.utils

data class FailDataError<T>(val errorMessage: String? = null, private val value: T? = null) :
    Result<T>(value), Failure
