/*
 * Hands back the one fragment instance it captured every time it is invoked.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import androidx.fragment.app.Fragment

internal class ScopedFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
