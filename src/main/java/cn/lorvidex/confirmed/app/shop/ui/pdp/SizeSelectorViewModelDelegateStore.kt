package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.lifecycle.ViewModelStore

import kotlin.Lazy

import androidx.lifecycle.ViewModelStoreOwner

/** Returns the view model store of the lazily resolved owner. */
class SizeSelectorViewModelDelegateStore(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Reading the lazy resolves the owner on first call; later calls reuse that owner.
        return ownerDelegate.value.viewModelStore
    }
}
