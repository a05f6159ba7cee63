/*
 * Builds a new lenient Json instance on each call; it skips unknown keys, accepts NaN/Infinity and
 * writes default values.
 */
package cn.lorvidex.confirmed.kmm.serialization

import kotlinx.serialization.json.Json

class JsonSerializationHelper {

    companion object {

        fun jsonX() = Json {
            ignoreUnknownKeys = true
            isLenient = true
            allowSpecialFloatingPointValues = true
            encodeDefaults = true
        }

    }
}
