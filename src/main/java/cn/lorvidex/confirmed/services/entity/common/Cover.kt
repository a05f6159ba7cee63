/*
 * Holds an optional image URL and label. Both may be null, and a null field hashes as 0.
 */
package cn.lorvidex.confirmed.services.entity.common

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Cover(
    val url: String? = null,
    val label: String? = null
): Serializable {
    companion object {
        /**
         * Wraps a bare URL with no label, e.g. convert("a") equals Cover("a", null).
         */
        fun convert(url: String?): Cover {
            return Cover(url, null)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Cover) return false

        if (url != other.url) return false
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + (label?.hashCode() ?: 0)
        return result
    }
}
