/*
 * Shows a dialog for picking how many units of an order product to exchange or return, capped at
 * the available quantity. newInstance packs the kind, the cap and the product into arguments.
 * onViewCreated reads them back, sets the title, product row and counter, and wires the action
 * button to send the choice to the opener as a fragment result under REQUEST_KEY. Closing through
 * the head bar sends no result.
 */
package cn.lorvidex.confirmed.app.shop.ui.order.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentQuantitySelectorBottomDialogScreenBinding
import cn.lorvidex.confirmed.services.resource.base.BaseDialogFragment
import cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI
import cn.lorvidex.confirmed.services.resource.widget.setQuantity
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class QuantitySelectorBottomDialogFragment : BaseDialogFragment() {

    companion object {
        const val REQUEST_KEY = "quantity_selector"

        /**
         * Values go into arguments so a re-created dialog still has them; the product is read back
         * with getSerializable.
         */
        fun newInstance(isExchange: Boolean, availableQuantity: Int, product: OrderProductUI): QuantitySelectorBottomDialogFragment {
            val fragment = QuantitySelectorBottomDialogFragment()
            fragment.arguments = bundleOf("is_exchange" to isExchange,
                "available_quantity" to availableQuantity, "product" to product)
            return fragment
        }
    }

    private lateinit var mBinding: FragmentQuantitySelectorBottomDialogScreenBinding
    /**
     * Defaults to false, so a missing flag is handled as a return.
     */
    private val isExchange by lazy { requireArguments().getBoolean("is_exchange", false) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        mBinding = FragmentQuantitySelectorBottomDialogScreenBinding.inflate(inflater, container, false)
        val root = mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to 1 when the argument is absent.
        val availableQuantity = requireArguments().getInt("available_quantity", 1)
        // May be null, in which case both the binding and the result carry a null product.
        val product = requireArguments().getSerializable("product") as OrderProductUI?

        mBinding.headBar.setTitle(requireContext().getString(if (isExchange) R.string.exchange_count_panel_title else R.string.return_count_panel_title))
        mBinding.orderProduct = product
        // The product row shows the available quantity, not the quantity picked on the counter.
        mBinding.productItem.setQuantity(availableQuantity.toString())
        // Closing here sets no fragment result, so the opener receives no choice.
        mBinding.headBar.setOnCloseClick { dismissAllowingStateLoss() }

        // The counter starts at its cap: with 3 available, 3 is selected until the user changes
        // it.
        mBinding.counter.maxQuantity = availableQuantity
        mBinding.counter.quantity = availableQuantity

        // The opener gets the counter's current value, with the kind and product, as a fragment
        // result before the dialog closes, so a dialog that the system re-created reaches it too.
        // The state-loss dismissal still closes it after state has been saved.
        mBinding.actionButton.setOnButtonClickCallback {
            setFragmentResult(REQUEST_KEY, bundleOf("quantity" to mBinding.counter.quantity,
                "is_exchange" to isExchange, "product" to product))
            dismissAllowingStateLoss()
        }

        // The counter is shown only for exchanges. For returns it stays at the available quantity,
        // and that is what the result reports.
        mBinding.quantityLayout.isVisible = isExchange
    }
}
