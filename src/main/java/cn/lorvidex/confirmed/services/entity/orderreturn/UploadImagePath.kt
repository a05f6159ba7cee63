/*
 * Holds one nullable media URL; @SerializedName keeps its JSON key fixed if the property is
 * renamed.
 */
package cn.lorvidex.confirmed.services.entity.orderreturn

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class UploadImagePath(
    @SerializedName("mediaUrl") val mediaUrl: String?
) : Serializable
