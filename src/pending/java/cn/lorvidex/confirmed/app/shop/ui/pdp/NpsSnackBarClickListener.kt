/*
 * Snack bar action that opens the NpsScreenFragment dialog with the view model's current pdpStyle
 * value and the string PDP; the owner argument is ignored.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.fragment.app.Fragment
import cn.lorvidex.confirmed.app.feedback.nps.NpsScreenFragment
import cn.lorvidex.confirmed.services.ui.utils.showDialogFragment
import cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar

class NpsSnackBarClickListener(private val fragment: ProductDetailScreenFragment) : AdiSnackBar.OnClickListener {
    override fun onActionClick(owner: Fragment?) {
        fragment.showDialogFragment(NpsScreenFragment.newInstance(fragment.mVm.pdpStyle.value, "PDP"))
    }
}
