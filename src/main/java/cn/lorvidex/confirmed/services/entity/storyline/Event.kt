/*
 * Holds a storyline event and its endorsers, whose experience values give a percentage of
 * progress.
 */
package cn.lorvidex.confirmed.services.entity.storyline

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Event(
    val id: String,
    val name: String,
    val startDate: String,
    val endDate: String,
    @SerializedName("endorsers")
    val uselessEndorsers: List<String>?,
    val terms: String
) : Serializable {
    /**
     * Gson skips this transient field, and the JSON "endorsers" key fills uselessEndorsers
     * instead, so this list must be set separately.
     */
    @Transient
    var endorsers: List<Endorser>? = null

    @Keep
    data class ProfileImage(
        val large: String,
        val small: String
    ) : Serializable

    @Keep
    data class Endorser(
        val id: String,
        val name: String,
        val description: String,
        val profileImage: ProfileImage,
        val maxExp: Int,
        val currentExp: Int,
        val isUnread: Boolean
    ) : Serializable {
        fun getProgress(): Int {
            // Integer percentage, truncated: 30 of 120 gives 25, and a maxExp of 0 gives 0.
            return if (maxExp == 0) 0 else currentExp * 100 / maxExp
        }
    }
}
