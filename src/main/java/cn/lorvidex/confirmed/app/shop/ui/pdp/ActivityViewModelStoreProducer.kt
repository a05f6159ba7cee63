/*
 * Returns the host activity's ViewModelStore, so ViewModels resolved through it live at activity
 * scope.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
