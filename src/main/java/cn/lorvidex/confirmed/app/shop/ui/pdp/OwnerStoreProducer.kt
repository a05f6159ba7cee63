/*
 * Returns the ViewModelStore of the owner behind ownerDelegate, resolving that owner no earlier
 * than the first call.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
