/*
 * Returns the view model store of the lazily resolved owner; the first call makes the Lazy
 * initialize that owner.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ScopedViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
