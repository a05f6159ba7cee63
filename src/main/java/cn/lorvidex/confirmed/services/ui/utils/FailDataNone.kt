/*
 * Failure result with an optional message and no value, typed as Result<Nothing>.
 */
package cn.lorvidex.confirmed.services.ui.utils

data class FailDataNone(val errorMessage: String? = null) : Result<Nothing>(null), Failure
