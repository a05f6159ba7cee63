/*
 * Callback for a clicked item's product, and for unfolding a named module.
 */
package cn.lorvidex.confirmed.app.shop.ui.yar.landingpage

import cn.lorvidex.confirmed.services.entity.shoes.Product

abstract class OnItemClickListener {
    abstract fun onItemClick(product: Product?)
    abstract fun onUnfold(moduleName: String)

}
