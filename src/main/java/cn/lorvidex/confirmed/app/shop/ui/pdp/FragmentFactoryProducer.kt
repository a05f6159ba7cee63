/*
 * Picks the ViewModel factory for a lazily resolved store owner, preferring that owner's default
 * factory and falling back to the fragment's own default factory.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value resolves the owner on the first call; an owner that is not
        // HasDefaultViewModelProviderFactory gets the fragment's factory instead.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        else fragment.defaultViewModelProviderFactory
    }
}
