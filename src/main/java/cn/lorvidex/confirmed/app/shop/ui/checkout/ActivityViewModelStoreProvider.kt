/*
 * Hands out the host activity's ViewModelStore; calling it before the fragment is attached makes
 * requireActivity throw.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
