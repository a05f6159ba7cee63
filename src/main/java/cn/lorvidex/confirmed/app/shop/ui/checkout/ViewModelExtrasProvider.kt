package cn.lorvidex.confirmed.app.shop.ui.checkout

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies view model creation extras: the producer's extras if present,
 * otherwise the owner's defaults, otherwise empty extras.
 */
class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The producer wins whenever one is given, since it never returns null; the owner is only
        // consulted when no producer exists.
        val extrasFromProducer = extrasProducer?.invoke()
        if (extrasFromProducer != null) {
            return extrasFromProducer
        }
        // Reading the lazy owner here, not earlier, leaves it unresolved whenever a producer
        // supplies the extras.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
