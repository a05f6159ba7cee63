/*
 * Gives the ViewModelStore of a lazily resolved owner; the owner is produced on the first invoke,
 * not at construction.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LazyOwnerStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
