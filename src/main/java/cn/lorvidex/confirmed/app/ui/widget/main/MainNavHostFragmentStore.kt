/*
 * Hands a fragment the host activity's view-model store, so view models obtained through it are
 * shared at activity scope.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class MainNavHostFragmentStore(
  private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
