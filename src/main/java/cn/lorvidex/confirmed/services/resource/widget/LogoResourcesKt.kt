/*
 * Exposes the two logo getters as data binding adapters on ImageView, so layouts can set a tinted
 * logo from attributes. With requireAll, each adapter runs only when both of its attributes are
 * bound.
 */
@file:JvmName("LogoResourcesKt")

package cn.lorvidex.confirmed.services.resource.widget

import android.widget.ImageView

import androidx.databinding.BindingAdapter

@BindingAdapter(
    "bind:logoAdidasGroupColor",
    "bind:logoAdidasGroupType",
    requireAll = true
)
fun ImageView.setAdidasGroupLogo(
    @LogoResources.LogoColorDef color: String,
    @LogoResources.LogoTypeDef type: String
) {
    setImageDrawable(LogoResources.getAdidasGroupLogo(context, color, type))
}

@BindingAdapter(
    "bind:logoConfirmedColor",
    "bind:logoConfirmedTextOn",
    requireAll = true
)
fun ImageView.setConfirmedLogo(
    @LogoResources.LogoColorDef color: String,
    textOn: Boolean
) {
    setImageDrawable(LogoResources.getConfirmedLogo(context, color, textOn))
}
