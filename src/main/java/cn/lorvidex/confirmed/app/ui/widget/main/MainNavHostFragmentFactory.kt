/*
 * Returns the host activity's default view-model factory; requireActivity throws
 * IllegalStateException when the fragment is detached.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class MainNavHostFragmentFactory(
  private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
