package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasProducerAlt(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Caller extras win; otherwise the owner's defaults, or Empty.
        val e = extrasProducer?.invoke()
        if (e != null) return e
        // Only resolved when the caller supplied no extras.
        val o = ownerDelegate.value
        return if (o is HasDefaultViewModelProviderFactory) o.defaultViewModelCreationExtras
        else CreationExtras.Empty
    }
}
