/*
 * Renders markdown into a TextView: parsing runs on the IO dispatcher, the result is assigned on
 * the main thread, and tapped links reach onLink with their URL and link text.
 */
package com.taltarex.lib.utils.ktx

import android.widget.TextView
import com.zzhoujay.markdown.method.MarkdownLinkMovementMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import richtext.MarkdownParser

suspend fun TextView.markdown(text: String?, onLink: (String, CharSequence) -> Unit) {
    withContext(Dispatchers.Main) {
        try {
            // Link spans in the parsed text only react to taps through this movement method.
            movementMethod = MarkdownLinkMovementMethod.getInstance()
            this@markdown.text = withContext(Dispatchers.IO) {
                // A null text is parsed as an empty string.
                MarkdownParser.parse(text.orEmpty(), null, { url: String, text: CharSequence ->
                    onLink(url, text)
                }, arrayListOf(15), this@markdown)
            }
        } catch (e: Exception) {
            // Rendering failures are ignored and leave the text unchanged
        }
    }
}
