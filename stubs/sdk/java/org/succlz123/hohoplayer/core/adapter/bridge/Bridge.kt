/* Stand-in for the HoHoPlayer video library, which no registry serves: the members the app calls,
 * playing through the platform MediaPlayer. */
package org.succlz123.hohoplayer.core.adapter.bridge

import org.succlz123.hohoplayer.core.adapter.BaseCoverAdapter

/**
 * The covers a VideoView shows, by key. Adding a cover under a key already present replaces it.
 */
class Bridge {
    private val adapters = LinkedHashMap<String, BaseCoverAdapter>()
    internal var onChanged: (() -> Unit)? = null

    fun addAdapter(adapter: BaseCoverAdapter) {
        adapters[adapter.getKey()] = adapter
        onChanged?.invoke()
    }

    fun getAdapter(key: String): BaseCoverAdapter? = adapters[key]

    internal fun all(): List<BaseCoverAdapter> = adapters.values.sortedBy { it.getCoverLevel() }
}
