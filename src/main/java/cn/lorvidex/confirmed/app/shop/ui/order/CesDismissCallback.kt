/*
 * Hides the CES bar divider inside the given parent view group when invoked; a null parent does
 * nothing.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.view.View
import android.view.ViewGroup
import cn.lorvidex.confirmed.app.shop.R
import com.taltarex.lib.utils.ktx.gone

class CesDismissCallback(
    private val parent: ViewGroup?
) : () -> Unit {

    override fun invoke() {
        parent?.apply {
            findViewById<View>(R.id.cesBarDivider).gone()
        }
    }

}
