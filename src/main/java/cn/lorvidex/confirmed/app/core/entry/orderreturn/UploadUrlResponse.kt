/*
 * Upload target from the server: type, HTTP method, headers and URL.
 */
package cn.lorvidex.confirmed.app.core.entry.orderreturn

class UploadUrlResponse(
    val type: String,
    val method: String,
    val headers: Map<String, String>,
    val url: String
)
