/*
 * Callback for each leaf attribute, given its dotted path and its type paired with its values.
 */
package cn.lorvidex.confirmed.services.skin

import androidx.annotation.NonNull

interface ParserListener {
    fun onAttr(@NonNull path: String, @NonNull pair: Pair<String, Map<String, String>>)
}
