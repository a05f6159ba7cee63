/*
 * Quantity stepper: a count shown between a decrease and an increase button, bounded by a minimum
 * and maximum read from XML attributes. Clicks go to decrease() and increase(), which assign
 * quantity through its setter. That setter caps the value, rewrites the text and dims whichever
 * button can no longer act.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.databinding.LayoutAdiCounterBinding
import cn.lorvidex.confirmed.services.ui.utils.toast
import com.taltarex.lib.utils.ktx.onClick

class AdiCounter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayoutCompat(context, attrs, defStyleAttr) {
    private lateinit var mBinding: LayoutAdiCounterBinding
    /**
     * Only the increase button's enabled state follows this flag; the decrease button stays
     * clickable.
     */
    var isEnable: Boolean = true
        set(value) {
            field = value
            mBinding.increaseImage.isEnabled = value
        }
    /**
     * The setter touches mBinding, so it can only run after init inflates the layout. Example:
     * with quantity 5, setting maxQuantity to 3 makes quantity 3 and shows the limit toast.
     */
    var maxQuantity: Int = 1
        set(value) {
            field = value
            setIncreaseIconAlpha(quantity < maxQuantity)
            if (quantity > value) {
                quantity = value
                context?.toast(R.string.size_panel_quality_stackover)
            }
        }

    private var minQuantity: Int = 1

    var quantity: Int = 1
        set(value) {
            // Only the upper bound is applied here; decrease() is what keeps the value from
            // dropping below minQuantity.
            field = value.coerceAtMost(maxQuantity)
            mBinding.quantityText.setText("$quantity")
            setIncreaseIconAlpha(quantity < maxQuantity)
            setDecreaseIconAlpha(quantity > minQuantity)
        }

    init {
        val root = LayoutAdiCounterBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding = root

        context.obtainStyledAttributes(attrs, R.styleable.AdiCounter, 0, 0).let {
            maxQuantity = it.getInt(R.styleable.AdiCounter_max_quantity, 1)
            minQuantity = it.getInt(R.styleable.AdiCounter_min_quantity, 1)
            it.recycle()
        }
        mBinding.quantityText.setText("$quantity")
        mBinding.decreaseImage.onClick {
            decrease()
        }
        mBinding.increaseImage.onClick {
            increase()
        }
    }

    private fun decrease() {
        if (quantity <= minQuantity) {
            return
        }
        quantity--
    }

    private fun increase() {
        // Pressing increase at the limit shows a toast instead of changing the value.
        if (quantity == maxQuantity) {
            context?.toast(R.string.size_panel_quality_stackover)
            return
        }
        quantity++
    }

    /**
     * Full opacity when the button can still act, half opacity when it cannot.
     */
    private fun setDecreaseIconAlpha(positive: Boolean) {
        if (positive) {
            mBinding.decreaseImage.alpha = 1f
        } else {
            mBinding.decreaseImage.alpha = 0.5f
        }
    }


    private fun setIncreaseIconAlpha(positive: Boolean) {
        if (positive) {
            mBinding.increaseImage.alpha = 1f
        } else {
            mBinding.increaseImage.alpha = 0.5f
        }
    }

}
