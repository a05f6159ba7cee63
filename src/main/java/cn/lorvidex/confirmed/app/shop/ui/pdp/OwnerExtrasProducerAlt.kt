/*
 * Resolves creation extras from the caller's producer first, then the owner's defaults, then
 * CreationExtras.Empty.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasProducerAlt(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        // Returning here leaves ownerDelegate unread, so the owner is resolved only when no extras
        // were supplied.
        if (extras != null) return extras
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    }
}
