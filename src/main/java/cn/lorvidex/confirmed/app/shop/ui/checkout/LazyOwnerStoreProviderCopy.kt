/*
 * Returns the ViewModelStore of the owner held in ownerDelegate, forcing the lazy owner to resolve
 * on the first invoke.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LazyOwnerStoreProviderCopy(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
