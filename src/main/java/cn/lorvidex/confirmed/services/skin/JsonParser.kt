/*
 * Streams a token JSON document and reports each leaf attribute to a ParserListener, keeping the
 * enclosing object names on a stack to build a dotted path. A key named value marks a leaf: its
 * string, or its flat object of strings, is read, and the string of the next key is taken as the
 * type. For example, {"global":{"red":{"value":"#f00","type":"color"}}} reports path global.red,
 * type color and map value=#f00. The overloads that return a map use GeneralParserListener and
 * return its map.
 */
package cn.lorvidex.confirmed.services.skin

import android.util.JsonReader
import android.util.JsonToken
import androidx.annotation.NonNull
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.util.Stack

internal class JsonParser {
    /**
     * Shared across calls, and parseInner clears it so each parse starts from the root.
     */
    private val stack = Stack<String>()

    private fun getPath(): String {
        return stack.joinToString(SEPARATOR)
    }

    companion object {
        @NonNull
        const val ATTR_INDICATOR = "value"

        @NonNull
        const val SEPARATOR = "."
    }

    @NonNull
    fun parse(inputStream: InputStream): MutableMap<String, Map<String, String>> {
        // use closes the stream after parsing, even when parsing throws.
        return inputStream.use {
            val listener = GeneralParserListener()
            parseInner(InputStreamReader(it), listener)
            listener.map
        }
    }

    fun parse(
        inputStream: InputStream,
        listener: ParserListener
    ) {
        return inputStream.use {
            parseInner(InputStreamReader(it), listener)
        }
    }

    @NonNull
    fun parse(jsonString: String): MutableMap<String, Map<String, String>> {
        val listener = GeneralParserListener()
        parseInner(jsonString.reader(), listener)
        return listener.map
    }

    fun parse(jsonString: String, listener: ParserListener) {
        parseInner(jsonString.reader(), listener)
    }

    private fun parseInner(reader: Reader, listener: ParserListener) {
        stack.clear()
        val jsonReader = JsonReader(reader)

        while (true) {
            val next = jsonReader.peek()
            if (next == JsonToken.END_DOCUMENT) return

            when (next) {
                JsonToken.BEGIN_OBJECT -> jsonReader.beginObject()

                JsonToken.END_OBJECT -> {
                    jsonReader.endObject()
                    // Closing the root object has no pushed name, hence the check; every other
                    // closing brace pops the name pushed for that object.
                    if (stack.isNotEmpty()) {
                        stack.pop()
                    }
                }

                JsonToken.NAME -> parseValue(jsonReader, listener)

                else -> {
                    // A bare value under any key other than value ends parsing here, so every
                    // other key must hold an object, and value must come before the type key.
                    throw Exception("The json file format is not expected.")
                }
            }
        }
    }

    private fun parseValue(jsonReader: JsonReader, listener: ParserListener) {
        val name = jsonReader.nextName()
        if (name == ATTR_INDICATOR) {
            if (jsonReader.peek() == JsonToken.BEGIN_OBJECT) {
                jsonReader.beginObject()
                var next = jsonReader.peek()
                val map = linkedMapOf<String, String>()
                while (next != JsonToken.END_OBJECT) {
                    map[jsonReader.nextName()] = jsonReader.nextString()
                    next = jsonReader.peek()
                }
                jsonReader.endObject()
                // The key that follows the value is skipped without checking its name, and only
                // its string is used as the type.
                jsonReader.nextName()
                val type = jsonReader.nextString()
                listener.onAttr(getPath(), Pair(type, map))
            } else {
                val valueContent = jsonReader.nextString()
                jsonReader.nextName()
                val type = jsonReader.nextString()
                listener.onAttr(
                    getPath(), Pair(
                        type, mapOf(
                            Pair(
                                ATTR_INDICATOR, valueContent
                            )
                        )
                    )
                )
            }

        } else {
            // Pushed before its object is read; the matching END_OBJECT in parseInner pops it.
            stack.push(name)
        }
    }
}
