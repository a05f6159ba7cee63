/*
 * Maps article ids to notes and implements Serializable, as does Note, so it can be passed with
 * Java serialization.
 */
package cn.lorvidex.confirmed.services.entity.configuration

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CheckoutPageNote(
    val notes: MutableList<Note>?
) : Serializable {

    @Keep
    data class Note(
        var note: String,
        var articleId: String
    ) : Serializable

    /**
     * Compares ids ignoring case, so "a1" matches "A1". Returns null when notes is null or no id
     * matches.
     */
    fun find(articleId: String): String? {
        val results = notes?.filter { it.articleId.equals(articleId, ignoreCase = true) } ?: listOf()
        return results.firstOrNull()?.note
    }
}
