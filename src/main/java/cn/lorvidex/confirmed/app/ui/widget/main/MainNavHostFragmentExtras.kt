/*
 * Supplies creation extras for a fragment: the optional producer's result, or else the host
 * activity's default extras.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class MainNavHostFragmentExtras(
  private val extrasProducer: Function0<CreationExtras>?,
  private val fragment: Fragment,
) : Function0<CreationExtras> {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?:
            fragment.requireActivity().defaultViewModelCreationExtras
}
