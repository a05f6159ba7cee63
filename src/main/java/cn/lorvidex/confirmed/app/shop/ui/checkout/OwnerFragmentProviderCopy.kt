/*
 * A producer that always yields the fragment passed at construction, unchanged.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import androidx.fragment.app.Fragment

/**
 * ViewModel 拥有者所在的Fragment
 */
class OwnerFragmentProviderCopy(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
