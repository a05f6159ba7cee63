/*
 * Holds a stored blob's ID, name, bucket, URL with its digest, and nested size and MIME type
 * metadata.
 */
package cn.lorvidex.confirmed.services.entity.orderreturn

class BlobInfoResponse(
    val id: String,
    val name: String,
    val bucketId: String,
    val bucketName: String,
    val url: String,
    val urlDigest: String,
    val meta: BlobMeta
) {
    data class BlobMeta(
        val size: Long,
        val mimeType: String
    )
}
