package cn.lorvidex.confirmed.app.shop.ui.search

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider2(private val fragment: Fragment) : Function0<Fragment> {
    /**
     * Always returns the fragment given at construction, never another one.
     */
    override fun invoke(): Fragment = fragment
}
