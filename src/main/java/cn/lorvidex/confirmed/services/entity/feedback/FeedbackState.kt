/*
 * Gson fills _hasWritten from the JSON field writtenFlag.
 */
package cn.lorvidex.confirmed.services.entity.feedback

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeedbackState(@SerializedName("writtenFlag") val _hasWritten: Int) {

    /**
     * True only when the flag is 0; for example, 1 gives false.
     */
    val canFeedback: Boolean get() = _hasWritten == 0
}
