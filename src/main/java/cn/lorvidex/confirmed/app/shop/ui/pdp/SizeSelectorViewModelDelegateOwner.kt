package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.lifecycle.ViewModelStoreOwner

/** Resolves the view model store owner from the owner producer. */
class SizeSelectorViewModelDelegateOwner(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // Unchecked cast: a producer returning anything else throws ClassCastException here.
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
