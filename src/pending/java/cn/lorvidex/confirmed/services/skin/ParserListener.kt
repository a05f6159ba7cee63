package cn.lorvidex.confirmed.services.skin

import kg.NonNull2

interface ParserListener {
    /**
     * path is the dotted key path, and pair holds the type and the value fields.
     */
    fun onAttr(@NonNull2 path: String, @NonNull2 pair: Pair<String, Map<String, String>>)
}
