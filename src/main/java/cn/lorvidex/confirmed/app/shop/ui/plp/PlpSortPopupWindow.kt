/*
 * Shows a full-width dropdown of three sort options and bolds the one matching the state passed
 * in. It reports the tapped option through itemClickCb. The caller builds it with the current
 * PlpSortState, may set or replace itemClickCb afterwards, then shows it. Each tap closes the
 * popup first and only then calls the callback, which is skipped when null.
 */
package cn.lorvidex.confirmed.app.shop.ui.plp

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpSortPopupBinding

class PlpSortPopupWindow(
    val context: Context,
    currentSortState: PlpSortState,
    var itemClickCb: ((PlpSortState) -> Unit)? = null
) : PopupWindow(context) {

    private lateinit var mBinding: FragmentPlpSortPopupBinding

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A non-null background is set so that, together with isOutsideTouchable, a touch outside
        // the content closes the popup; transparency keeps the layout's own look.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isFocusable = true
        mBinding = FragmentPlpSortPopupBinding.inflate(LayoutInflater.from(context))
        contentView = mBinding.root
        // Hands the state to the binding's sortState variable for use by the layout.
        mBinding.sortState = currentSortState
        // Exactly one of the three rows is bold; for example PRICE_LOW_TO_HIGH leaves the time row
        // and the high-to-low row normal.
        when (currentSortState) {
            PlpSortState.TIME_LATEST -> {
                mBinding.timeLatest.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                mBinding.priceLowToHigh.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                mBinding.priceHighToLow.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            PlpSortState.PRICE_LOW_TO_HIGH -> {
                mBinding.timeLatest.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                mBinding.priceLowToHigh.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                mBinding.priceHighToLow.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            PlpSortState.PRICE_HIGH_TO_LOW -> {
                mBinding.timeLatest.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                mBinding.priceLowToHigh.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                mBinding.priceHighToLow.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        }
        mBinding.timeLatestLayout.setOnClickListener {
            dismiss()
            itemClickCb?.invoke(PlpSortState.TIME_LATEST)
        }
        mBinding.priceHighToLowLayout.setOnClickListener {
            dismiss()
            itemClickCb?.invoke(PlpSortState.PRICE_HIGH_TO_LOW)
        }
        mBinding.priceLowToHighLayout.setOnClickListener {
            dismiss()
            itemClickCb?.invoke(PlpSortState.PRICE_LOW_TO_HIGH)
        }
    }
}
