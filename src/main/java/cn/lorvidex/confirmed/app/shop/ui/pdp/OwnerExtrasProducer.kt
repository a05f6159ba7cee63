/*
 * Resolves ViewModel creation extras in three steps: the caller's producer, then the owner's
 * default extras, then CreationExtras.Empty.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasFromProducer = extrasProducer?.invoke()
        // A non-null producer result returns early, so the lazy owner is not resolved in that
        // case.
        if (extrasFromProducer != null) return extrasFromProducer
        val owner = ownerDelegate.value
        // Owners without a default factory have no default extras to offer, so the empty set is
        // used.
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    }
}
