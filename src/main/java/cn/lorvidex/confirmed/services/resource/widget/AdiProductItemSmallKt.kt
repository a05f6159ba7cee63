/*
 * Data-binding adapters for the "apts_" attributes of AdiProductItemSmall. Title, quantity, size,
 * size prompt and image turn null into an empty string before assigning, while price, product and
 * isYeezy pass null through.
 */
@file:JvmName("AdiProductItemSmallKt")

package cn.lorvidex.confirmed.services.resource.widget

import androidx.databinding.BindingAdapter

@[BindingAdapter("apts_title")]
fun AdiProductItemSmall.setTitle(title: String?) {
    this.title = title ?: ""
}

@[BindingAdapter("apts_quantity")]
fun AdiProductItemSmall.setQuantity(quantity: String?) {
    this.quantity = quantity ?: ""
}

@[BindingAdapter("apts_size")]
fun AdiProductItemSmall.setSize(size: String?) {
    // An empty string still goes through the product_item_size format, so the result is that
    // format applied to an empty value rather than blank text.
    this.size = size ?: ""
}

@[BindingAdapter("apts_size_prompt")]
fun AdiProductItemSmall.setSizePrompt(size: String?) {
    this.sizePrompt = size ?: ""
}

@[BindingAdapter("apts_price")]
fun AdiProductItemSmall.setPrice(price: String?) {
    this.price = price
}

@[BindingAdapter("apts_price_with_discount")]
fun AdiProductItemSmall.setPriceWithDiscount(product: Any?) {
    this.product = product
}

@[BindingAdapter("apts_image")]
fun AdiProductItemSmall.setImage(imageUrl: String?) {
    this.imageUrl = imageUrl ?: ""
}

@[BindingAdapter("apts_isyeezy")]
fun AdiProductItemSmall.setIsYeezy(isYeezy: Boolean?) {
    this.isYeezy = isYeezy
}
