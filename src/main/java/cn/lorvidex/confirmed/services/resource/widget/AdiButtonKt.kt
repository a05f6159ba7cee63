/*
 * Data binding adapters that set an AdiButton's left text and click callback from layout
 * attributes.
 */
@file:JvmName("AdiButtonKt")

package cn.lorvidex.confirmed.services.resource.widget

import androidx.databinding.BindingAdapter

@BindingAdapter("ab_left_text")
fun AdiButton.setLeftText(leftText: String) {
    this.setLeftText(leftText)
}

@BindingAdapter("ab_on_click")
fun AdiButton.setOnClick(cb: () -> Unit) {
    this.callback = cb
}
