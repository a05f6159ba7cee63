/*
 * Gives the ViewModelStore of a lazily resolved owner, resolving that owner on first call.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
