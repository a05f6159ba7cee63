/*
 * Describes a return reason read from JSON, with a title, a code and optional detail entries that
 * are exposed as nested reasons.
 */
package cn.lorvidex.confirmed.services.entity.orderreturn

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep

class ReturnReasonData(
    @SerializedName("refundReasonMeaning") val title: String,
    @SerializedName("refundReasonCode") val code: String,
    @SerializedName("reasonDetail") val _subReason: List<ReturnReasonDetailData>?
): Serializable {
    private var subReason: List<ReturnReasonData>? = null

    /**
     * While subReason is null, each call maps every detail to a new reason with no children, so
     * nesting stays one level deep; null details give null.
     */
    fun getSubReason(): List<ReturnReasonData>? {
        return if (subReason == null) {
            _subReason?.map { ReturnReasonData(it.title,it.code,null) }
        } else {
            subReason
        }
    }
}
