/*
 * Error body where an absent errcode defaults to -1 and an absent errmsg to null.
 */
package cn.lorvidex.confirmed.kmm.exception

import kotlinx.serialization.Serializable

@Serializable
data class AnaErrorData(
    val errcode: Int = -1,
    val errmsg: String? = null,
)
