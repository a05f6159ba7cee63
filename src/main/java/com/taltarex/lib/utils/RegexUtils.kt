package com.taltarex.lib.utils

import java.util.regex.Pattern

object RegexUtils {

    /**
     * True only when the whole input matches; null or empty input never matches.
     */
    @JvmStatic
    fun isMatch(regex: String, input: CharSequence?): Boolean =
        !input.isNullOrEmpty() && Pattern.matches(regex, input)
}
