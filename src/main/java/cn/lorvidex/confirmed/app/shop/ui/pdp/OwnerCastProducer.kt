/*
 * Casts ownerProducer's result to ViewModelStoreOwner, throwing ClassCastException when it does
 * not implement that interface.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.lifecycle.ViewModelStoreOwner

class OwnerCastProducer(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer.invoke() as ViewModelStoreOwner
}
