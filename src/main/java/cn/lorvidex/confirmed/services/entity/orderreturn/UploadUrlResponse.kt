/*
 * Carries type, method, headers and URL; as a plain class it has no data-class equals or copy.
 */
package cn.lorvidex.confirmed.services.entity.orderreturn

import androidx.annotation.Keep

@Keep
class UploadUrlResponse(
    val type: String,
    val method: String,
    val headers: Map<String, String>,
    val url: String
)
