/*
 * Wraps a producer so the ViewModelStoreOwner is fetched anew from ownerProducer on every invoke
 * and never cached.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModel 拥有者的对象，能提供viewModelStore
 */
class ViewModelOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
