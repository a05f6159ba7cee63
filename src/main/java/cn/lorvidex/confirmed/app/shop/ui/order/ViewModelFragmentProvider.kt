/*
 * Hands back the same fragment on every call as a zero-argument function.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
