/*
 * Describes one stored blob: its ids, bucket, URL with digest, and size and MIME type.
 */
package cn.lorvidex.confirmed.app.core.entry.orderreturn

class BlobInfoResponse(
    val id: String,
    val name: String,
    val bucketId: String,
    val bucketName: String,
    val url: String,
    val urlDigest: String,
    val meta: BlobMeta
) {
    data class BlobMeta(val size: Long, val mimeType: String)
}
