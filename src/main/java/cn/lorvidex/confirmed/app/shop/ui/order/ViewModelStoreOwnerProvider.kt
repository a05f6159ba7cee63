/*
 * Casts each result of an untyped producer to ViewModelStoreOwner, and a result that is not one
 * throws ClassCastException.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
