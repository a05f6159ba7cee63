/*
 * Wraps the view model's updateCTA as a callable object that takes no arguments.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler

import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel

class UpdateCtaCallback(private val model: ProductDetailScreenViewModel) {
    operator fun invoke() {
        model.updateCTA()
    }
}
