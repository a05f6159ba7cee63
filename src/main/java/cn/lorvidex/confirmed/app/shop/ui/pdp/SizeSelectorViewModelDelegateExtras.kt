/*
 * Supplies CreationExtras for a view model lookup, preferring an explicit producer and falling
 * back to the lazily resolved store owner's defaults.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

/** Creation extras: the producer's if any, else the owner's defaults, else empty. */
class SizeSelectorViewModelDelegateExtras(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null producer result wins outright, and the owner is then never resolved.
        extrasProducer?.invoke()?.let {
            return it
        }
        val value = ownerDelegate.value
        // Owners that don't implement HasDefaultViewModelProviderFactory get CreationExtras.Empty.
        return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
    }
}
