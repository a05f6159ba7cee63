/*
 * Carries an order id, a quality-issue flag, a reason, comments and uploaded asset links, all
 * Serializable.
 */
package cn.lorvidex.confirmed.app.core.entry.orderreturn

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ReturnCreateRequest(
    val orderId: String,
    val isQualityIssue: Boolean,
    val customerReason: String,
    val customerComments: String,
    val customerUploadedAssets: List<UploadedAssets>
) : Serializable {
    /**
     * Each asset pairs a URL with its digest.
     */
    @Keep
    data class UploadedAssets(val url: String, val urlDigest: String) : Serializable
}
