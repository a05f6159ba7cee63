/*
 * Collects parsed token attributes into a map keyed by path, resolving references and rewriting
 * colors as each attribute arrives. Every {name} placeholder in a value is replaced by the value
 * already stored under global.name. For type color, a value with one comma-separated alpha part
 * then becomes # followed by a two-digit alpha hex and the remaining hex text.
 */
package cn.lorvidex.confirmed.services.skin

import androidx.annotation.NonNull
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToInt

class GeneralParserListener : ParserListener {

    /**
     * Insertion-ordered, and a repeated path replaces the earlier entry; only the value maps are
     * stored, never the type.
     */
    @NonNull
    val map: MutableMap<String, Map<String, String>> = linkedMapOf()


    fun log(@NonNull msg: String) {
    }

    override fun onAttr(@NonNull path: String, @NonNull pair: Pair<String, Map<String, String>>) {
        log("onAttr $path : ${pair.first} = ${pair.second}")

        val valueMap = linkedMapOf<String, String>()
        for ((key, value) in pair.second) {
            valueMap[key] = decodeDynamicValue(value)
            if (pair.first == "color") {
                valueMap[key] = decodeColor(valueMap[key] ?: "")
            }
        }
        val newAttr = Pair(pair.first, valueMap)

        log("onAttr updated: $path : ${newAttr.first} = ${newAttr.second}")
        map[path] = valueMap
    }

    private fun decodeDynamicValue(dynamicValue: String): String {
        var result = dynamicValue
        val pattern = Pattern.compile("\\{([^}]*)\\}")
        val matcher = pattern.matcher(dynamicValue)
        while (matcher.find()) {
            val res = matcher.group()
            val path = "global." + res.substring(1, res.length - 1)
            // References resolve only against entries already stored, so a global value must be
            // parsed before anything that uses it; an unknown reference becomes empty text.
            result = result.replace(res, map[path]?.get("value") ?: "")
        }
        return result
    }

    private fun decodeColor(colorString: String): String {
        try {
            val split = colorString.split(",")
            if (split.size == 2) {
                val hex = split[0].substring(6)
                val alphaStr = split[1].substring(0, split[1].length - 1)
                var alpha = alphaStr.toFloat()
                if (alpha > 1f) {
                    alpha = 1f
                }
                if (alpha < 0f) {
                    alpha = 0f
                }
                // Alpha is clamped to 0..1 and scaled to 0..255: 0.5 gives 127.5, rounded to 128,
                // which is hex 80; 0.02 gives 5, which is padded to 05.
                val alphaInt = (alpha * 0xFF).roundToInt()
                var alphaHex = alphaInt.toString(16).uppercase(Locale.ROOT)
                alphaHex = if (alphaHex.length == 1) "0$alphaHex" else alphaHex
                return "#$alphaHex$hex"
            }

            // Text without exactly one comma, or text that fails to parse, is returned unchanged.
            return colorString
        } catch (e: Exception) {
        }
        return colorString
    }
}
