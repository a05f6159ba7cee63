package cn.lorvidex.confirmed.services.resource.widget

import androidx.databinding.BindingAdapter

/**
 * A null callback is stored as is and replaces any earlier one.
 */
@BindingAdapter("bind:callback")
fun AdiCesScoreBar.setCesBarCallback(callback: CesBarCallback?) {
    cesBarCallback = callback
}
