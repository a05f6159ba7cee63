/*
 * Exposes the link click callback to data binding as alt_on_click.
 */
@file:JvmName("AdiLinkTextViewKt")

package cn.lorvidex.confirmed.services.resource.widget

import androidx.databinding.BindingAdapter

@BindingAdapter("alt_on_click")
fun AdiLinkTextView.setOnLinkClickCallback(cb: () -> Unit) {
    callback = cb
}
