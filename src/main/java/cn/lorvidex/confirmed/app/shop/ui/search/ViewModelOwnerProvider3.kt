package cn.lorvidex.confirmed.app.shop.ui.search

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider3(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    /**
     * Calls the producer on every invoke. Nothing is cached here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
