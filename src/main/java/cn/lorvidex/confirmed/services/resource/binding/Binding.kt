/*
 * Fills a general product row binding from an order product: image, title, size line, quantity and
 * price. The price text comes from setOnSalePrice in the shared binding helpers, which receives
 * both the sale and original price, while the separate originalPrice view is always hidden.
 * Mystery box items show a fixed random-article label instead of a size.
 */
package cn.lorvidex.confirmed.services.resource.binding

import android.annotation.SuppressLint
import android.view.View
import cn.lorvidex.confirmed.services.entity.order.EcpOrderProduct
import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.databinding.ItemProductGeneralBinding
import com.taltarex.lib.imageloader.ktx.Resize
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.setMarginEnd

@SuppressLint("SetTextI18n")
fun ItemProductGeneralBinding.bindProduct(product: EcpOrderProduct, isMysteryBox: Boolean = false) {

    productImage.load(product.mediaUrl, resize = Resize.NORMAL)
    productName.text = product.skuTitle
    // Example: a size description of M gives the r2b_size label, a space, then M; a mystery box
    // ignores sizeDescription entirely.
    productSize.text = if (isMysteryBox) {
        root.context.getString(R.string.mystery_box_random_article)
    } else {
        root.context.getString(R.string.r2b_size) + " " + product.sizeDescription
    }
    // Quantity is converted to a string and passed as the format argument of cart_count.
    productNumber.text = root.context.getString(R.string.cart_count, product.quantity.toString())
    productPrice.setOnSalePrice(product)
    originalPrice.visibility = View.GONE

}

private fun ItemProductGeneralBinding.setMarkDown(isMarkDown: Boolean = true) {
    productName.setMarginEnd(if (isMarkDown) 0 else root.context.dp2px(12f).toInt())
    productSize.applyDesignToken(textColor = if (isMarkDown) "color/bodytext/fill/body" else "color/bodytext/fill/subtitle")
    productNumber.applyDesignToken(textColor = if (isMarkDown) "color/bodytext/fill/body" else "color/bodytext/fill/subtitle")
}
