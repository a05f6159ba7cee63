/*
 * Supplies the CreationExtras used to create a ViewModel, from an explicit producer if one exists
 * or else from the lazily resolved owner's defaults.
 */
package cn.lorvidex.confirmed.app.shop.ui.search

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The owner's Lazy is read only if there is no producer, so a producer stops the owner
        // from being resolved here.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // An owner with no default factory adds no extras.
            CreationExtras.Empty
        }
    }
}
