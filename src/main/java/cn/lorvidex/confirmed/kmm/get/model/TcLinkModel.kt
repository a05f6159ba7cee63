/*
 * A name and a link string, serializable with kotlinx.serialization.
 */
package cn.lorvidex.confirmed.kmm.get.model

import kotlinx.serialization.Serializable

@Serializable
data class TcLinkModel(
    val name:String,
    val link:String
)
