package cn.lorvidex.confirmed.app.shop.ui.search

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    /**
     * The owner is read through the lazy only when the store is requested.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
