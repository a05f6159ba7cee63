/*
 * Pairs a link's display text with the URL it points to.
 */
package com.taltarex.lib.utils.ktx

data class SpannableLink(val text: String, val url: String)
