/*
 * Request body giving an upload name with string options, kept by @Keep.
 */
package cn.lorvidex.confirmed.app.core.entry.orderreturn

import androidx.annotation.Keep

@Keep
data class UploadUrlRequest(
    val name: String,
    val options: Map<String, String>
)
