package cn.lorvidex.confirmed.services.resource.widget

import androidx.databinding.BindingAdapter
import com.taltarex.lib.utils.ktx.onClick

/**
 * Sets the title view's text. A null title is passed straight through to the view.
 */
@BindingAdapter("acsl_title")
fun AdiCellSecondaryList.setTitle(title: String?) {
    binding.titleView.text = title
}

@BindingAdapter("acsl_caption")
fun AdiCellSecondaryList.setCaption(caption: String?) {
    binding.captionView.text = caption
}

@BindingAdapter("acsl_label")
fun AdiCellSecondaryList.setLabel(label: String?) {
    binding.labelView.text = label
}

/**
 * Calls the callback with no arguments each time the label view is clicked.
 */
@BindingAdapter("acsl_on_label_click")
fun AdiCellSecondaryList.setOnLabelClick(cb: () -> Unit) {
    binding.labelView.onClick {
        cb()
    }
}

/**
 * This attribute has no acsl_ prefix. Its value goes unchanged to setContentType.
 */
@BindingAdapter("contentType")
fun AdiCellSecondaryList.setType(type: Int = 0) {
    setContentType(type)
}
