/*
 * Supplies ViewModel creation extras, returning the caller's producer result when one is given and
 * otherwise the host activity's default creation extras.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
