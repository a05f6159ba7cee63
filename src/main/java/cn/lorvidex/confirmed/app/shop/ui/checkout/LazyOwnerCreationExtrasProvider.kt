/*
 * Supplies CreationExtras for a ViewModel whose owner is resolved lazily.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 这里是当extrasProducer为null时的处理方式
 *
 */
class LazyOwnerCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Fallback order is the explicit producer, then the owner's defaults if it implements
        // HasDefaultViewModelProviderFactory, else CreationExtras.Empty; reading
        // ownerDelegate.value resolves the owner on first use.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
