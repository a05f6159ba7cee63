/*
 * An upload name plus a map of string options; unlike its siblings, it is not Serializable.
 */
package cn.lorvidex.confirmed.services.entity.orderreturn

import androidx.annotation.Keep

@Keep
data class UploadUrlRequest(
    val name: String,
    val options: Map<String, String>
)
