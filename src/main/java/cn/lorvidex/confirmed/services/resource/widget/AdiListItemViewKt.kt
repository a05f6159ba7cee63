/*
 * Data-binding adapters that map each "ali_" XML attribute onto the matching AdiListItemView
 * property or setter, passing the bound value through unchanged.
 */
@file:JvmName("AdiListItemViewKt")

package cn.lorvidex.confirmed.services.resource.widget

import androidx.databinding.BindingAdapter

@[BindingAdapter("ali_left_title")]
fun AdiListItemView.setLeftTitle(title: String) {
    leftTitle = title
}

@[BindingAdapter("ali_checked")]
fun AdiListItemView.checked(checked: Boolean) {
    setChecked(checked)
}

@[BindingAdapter("ali_right_content")]
fun AdiListItemView.setRightContent(content: String?) {
    rightContent = content
}

@[BindingAdapter("ali_right_content_above")]
fun AdiListItemView.setRightContentAbove(contentAbove: String?) {
    rightContentLineAbove = contentAbove
}

@[BindingAdapter("ali_right_content_below")]
fun AdiListItemView.setRightContentBelow(contentBelow: String?) {
    rightContentLineBelow = contentBelow
}

@[BindingAdapter("ali_right_desc")]
fun AdiListItemView.setRightDesc(desc: String?) {
    rightDesc = desc
}

@[BindingAdapter("ali_show_right_icon")]
fun AdiListItemView.showRightIcon(show: Boolean) {
    showRightIcon = show
}

@[BindingAdapter("ali_right_icon_click")]
fun AdiListItemView.setOnRightIconClick(onIconClick: (() -> Unit)? = null) {
    // A null binding leaves any previously assigned onRightIconClick in place rather than clearing
    // it.
    onIconClick?.let { onRightIconClick = it }
}
