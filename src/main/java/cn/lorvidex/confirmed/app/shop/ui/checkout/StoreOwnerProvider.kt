/*
 * Calls the supplied owner producer anew on each invocation and returns that owner.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import androidx.lifecycle.ViewModelStoreOwner

internal class StoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
