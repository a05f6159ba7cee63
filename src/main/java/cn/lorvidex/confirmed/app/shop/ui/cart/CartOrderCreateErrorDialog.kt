/*
 * Shows the cart products that failed order creation in a dialog. newInstance stores the list in
 * the arguments, and items reads it back lazily. initView sets the title from the summed
 * quantities, hands the same list to the adapter, and caps the content height once after the first
 * layout. The link button dismisses the dialog.
 */
package cn.lorvidex.confirmed.app.shop.ui.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import cn.lorvidex.confirmed.app.shop.databinding.DialogCartOrderCreateErrorBinding
import cn.lorvidex.confirmed.services.entity.cart.EcpCartProductInfo
import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.resource.base.BaseDialogFragment

import com.taltarex.lib.utils.screenshot.ScreenUtils

internal class CartOrderCreateErrorDialog : BaseDialogFragment() {
    private lateinit var mBinding: DialogCartOrderCreateErrorBinding
    /**
     * requireArguments throws if no arguments were set, so the dialog must be built through
     * newInstance.
     */
    private val items: List<EcpCartProductInfo>? by lazy {
        requireArguments().getSerializable("items") as ArrayList<EcpCartProductInfo>?
    }

    /**
     * The cap is 52 percent of the screen height, so a 2000 px screen gives 1040 px.
     */
    internal val maxHeight by lazy { (ScreenUtils.getScreenHeight(requireContext()) * 0.52f).toInt() }

    private val adapter: OrderErrorProductAdapter by lazy {
        OrderErrorProductAdapter()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogCartOrderCreateErrorBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        mBinding.apply {
            // Cap the content height at a fraction of the screen once laid out
            container.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (container.height > maxHeight) {
                        container.layoutParams.height = maxHeight
                        container.requestLayout()
                    }
                    // The listener removes itself, so the height check runs only on the first
                    // layout pass.
                    container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

            // Counts units, not rows: two rows with quantities 1 and 4 give 5. A null list leaves
            // the count at 0.
            var count = 0
            items?.forEach {
                count = count.plus(it.quantity)
            }
            title.text = requireContext().getString(R.string.cart_error_selected_again, "$count")
            button.setOnLinkClickCallback {
                dismissAllowingStateLoss()
            }

            list.adapter = adapter
            adapter.submitList(items)
        }

    }

    companion object {
        /**
         * The list is passed as an ArrayList because putSerializable needs a Serializable, and
         * that is the type items casts back to.
         */
        fun newInstance(list: ArrayList<EcpCartProductInfo>): CartOrderCreateErrorDialog {
            val args = Bundle().apply {
                putSerializable("items", list)
            }
            return CartOrderCreateErrorDialog().apply {
                arguments = args
            }
        }

        const val TAG = "CartOrderCreateErrorDialog"
    }
}
