/*
 * Delegates straight to ownerProducer on each call; since nothing is cached, each invoke can
 * return a different owner.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModel 拥有者的对象，能提供viewModelStore
 */
class ViewModelOwnerProviderCopy(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
