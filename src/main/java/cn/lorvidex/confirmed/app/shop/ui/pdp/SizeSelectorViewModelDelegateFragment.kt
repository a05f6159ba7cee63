package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.fragment.app.Fragment

/** Supplies the fragment itself as the view model store owner. */
class SizeSelectorViewModelDelegateFragment(private val fragment: Fragment) : () -> Fragment {
    /**
     * View models are scoped to this fragment rather than its activity.
     */
    override fun invoke(): Fragment {
        return this.fragment
    }
}
