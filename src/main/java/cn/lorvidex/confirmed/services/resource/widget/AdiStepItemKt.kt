/*
 * Lets data-binding layouts set stepState through the asi_step attribute.
 */
@file:JvmName("AdiStepItemKt")

package cn.lorvidex.confirmed.services.resource.widget

import androidx.databinding.BindingAdapter

@BindingAdapter("asi_step")
fun AdiStepItem.setStepState(stepState: Int) {
    this.stepState = stepState
}
