/*
 * Picks the ViewModel factory for an owner that is resolved lazily.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class LazyOwnerFactoryProvider(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Uses the owner's default factory when the owner implements
        // HasDefaultViewModelProviderFactory; otherwise falls back to the fragment's own default
        // factory.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
