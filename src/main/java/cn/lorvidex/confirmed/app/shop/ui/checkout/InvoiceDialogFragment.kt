/*
 * Edits the order's invoice details inside a checkout dialog. The InvoiceInfo passed to
 * newInstance is handed to this fragment's own InvoiceDialogViewModel, and the checkout's
 * ecpTempOrder is copied in from the parent fragment's CheckoutScreenViewModel. Toggling
 * isPersonalStyleLiveData selects one of two bordered buttons and swaps the title and address
 * inputs while collapsing or expanding the postcode input. On save or decline the view model
 * updates the info, and a successful result is pushed back to the checkout view model before the
 * dialog closes. A keyboard listener registered in onViewCreated and released in onDestroy hides
 * the help link while the keyboard is open.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.DialogInvoiceBinding
import cn.lorvidex.confirmed.services.entity.order.InvoiceInfo
import cn.lorvidex.confirmed.services.resource.base.BaseDialogFragment
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.resource.utils.AnimUtil
import cn.lorvidex.confirmed.services.skin.SkinManager

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.hideKeyboard
import com.taltarex.lib.utils.ktx.onOneTimeGlobalLayout
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.ktx.setVisible
import com.taltarex.lib.utils.ktx.show

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

@NBSInstrumented
class InvoiceDialogFragment : BaseDialogFragment(), KeyboardVisibilityEventListener {

    companion object {
        const val TAG = "invoice dialog"
        private const val SWITCH_TYPE_DURATION = 300L

        /**
         * The value is stored under the key "invoiceInfo", which invoiceInfo reads back lazily. A
         * null argument is allowed.
         */
        fun newInstance(invoiceInfo: InvoiceInfo?) = InvoiceDialogFragment().apply {
            arguments = bundleOf("invoiceInfo" to invoiceInfo)
        }
    }

    val invoiceInfo by lazy { arguments?.getSerializable("invoiceInfo") as InvoiceInfo? }
    lateinit var binding: DialogInvoiceBinding
    private lateinit var mUnregistrar: Unregistrar
    /**
     * A value of -1 means the address input has not been measured yet. It is filled once after
     * layout and used by showAnimate when the postcode input has no recorded height.
     */
    var inputHeight = -1
    private val viewModel: InvoiceDialogViewModel by viewModels()
    /**
     * The instance is scoped to the parent fragment, so this dialog shares it with the checkout
     * screen. requireParentFragment throws if the dialog is not shown as a child fragment.
     */
    private val checkoutScreenViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(CheckoutScreenViewModel::class.java)
    }

    private fun hideAnimate(view: View, endAction: (() -> Unit)? = null) {
        // Only the first collapse records the height, so a later collapse of an already shrunk
        // view cannot overwrite it with a smaller value.
        if (view.getTag(R.integer.original_height) == null) {
            view.setTag(R.integer.original_height, view.height)
        }
        AnimUtil.collapse(view, view.measuredHeight, 0, 300, endAction)
    }

    private fun initButtons() {
        val radioButtons = arrayOf(binding.confirmButton, binding.cancelButton)
        for (radioButton in radioButtons) {
            // Both states use a 2-pixel stroke. Unselected buttons get the separator colour and
            // selected buttons get the container border colour.
            radioButton.background = StateListDrawable().apply {
                addState(
                    intArrayOf(-android.R.attr.state_selected),
                    GradientDrawable().apply {
                        setStroke(2, getDesignTokenColor("color/separator/fill/primary"))
                    }
                )
                addState(
                    intArrayOf(android.R.attr.state_selected),
                    GradientDrawable().apply {
                        setStroke(2, getDesignTokenColor("color/container/border/primary"))
                    }
                )
            }
            // Unselected text uses the title colour and selected text uses the subtitle colour.
            radioButton.setTextColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_selected),
                        intArrayOf(android.R.attr.state_selected),
                    ),
                    intArrayOf(
                        SkinManager.getColor("color/bodytext/fill/title"),
                        SkinManager.getColor("color/bodytext/fill/subtitle")
                    )
                )
            )
        }
    }

    private fun showAnimate(view: View) {
        // If the tag holds 120, the view expands from 1 to 120. If no tag is set, orZero gives 0
        // and the measured inputHeight is used instead.
        val fullHeight = (view.getTag(R.integer.original_height) as? Int).orZero().let {
            if (it == 0) inputHeight else it
        }
        AnimUtil.expand(view, 1, fullHeight, 300)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogInvoiceBinding.inflate(inflater)
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
        binding.viewModel = viewModel
        // This exposes the fragment to the layout's binding expressions next to the view model.
        binding.fragment = this@InvoiceDialogFragment
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        mUnregistrar.unregister()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mUnregistrar = KeyboardVisibilityEvent.registerEventListener(requireActivity(), this@InvoiceDialogFragment)
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.setContextNavigator(this@InvoiceDialogFragment)
        viewModel.submitBtnStatus.observe(viewLifecycleOwner) {
            // Updates are ignored once isDismissed is set, so no views are touched on a closing
            // dialog.
            if (isDismissed) return@observe
            // true maps to button state 0 and false maps to state 2.
            binding.saveButton.setButtonState(
                if (it) {
                    0
                } else {
                    2
                }
            )
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (isDismissed) return@observe
            if (it) showLoading() else dismissLoading()
        }
        initButtons()
        // The invoice is initialised first. ecpTempOrder is then copied once as a snapshot and is
        // not observed afterwards.
        viewModel.initInvoiceInfo(invoiceInfo)
        viewModel.ecpTempOrder = checkoutScreenViewModel.ecpTempOrder.value
        viewModel.isPersonalStyleLiveData
            .observe(viewLifecycleOwner) {
                if (isDismissed) return@observe
                requireContext().hideKeyboard(binding.root)
                binding.confirmButton.isSelected = it
                binding.cancelButton.isSelected = !it
                // The address input's height is captured after its next layout pass, and only
                // while it is still unmeasured.
                if (inputHeight == -1) {
                    binding.addressInput.onOneTimeGlobalLayout {
                        inputHeight = binding.addressInput.height
                    }
                }
                // When true, the postcode input collapses first and the title and address inputs
                // swap when the animation ends. When false, they swap at once and the postcode
                // input then expands.
                if (it) {
                    hideAnimate(binding.postcodeInput) {
                        binding.titleInput.gone()
                        binding.addressInput.show()
                    }
                } else {
                    binding.titleInput.show()
                    binding.addressInput.gone()
                    showAnimate(binding.postcodeInput)
                }
            }
        viewModel.invoiceInfoLiveData.observe(viewLifecycleOwner) {

        }
    }

    override fun onVisibilityChanged(isOpen: Boolean) {
        // The help link is hidden while the keyboard is open and shown again when it closes.
        binding.helpLink.setVisible(!isOpen)
    }

    fun close() {
        dismiss()
    }

    fun submitInvoice() {
        requireContext().hideKeyboard(binding.root)
        // false is passed as the first argument, while decline passes isNoInvoice = true. The
        // checkout order is updated only when the callback reports true, and the dialog closes in
        // either case.
        viewModel.updateInvoiceInfo(false) {
            if (isDismissed) return@updateInvoiceInfo
            if (it) {
                checkoutScreenViewModel.updateInvoiceInfoInOrder(viewModel.invoiceInfoLiveData.value)
            }
            close()
        }
    }

    /**
     * This follows the same path as submitInvoice but marks the invoice as not wanted.
     */
    fun decline() {
        requireContext().hideKeyboard(binding.root)
        viewModel.updateInvoiceInfo(isNoInvoice = true) {
            if (isDismissed) return@updateInvoiceInfo
            if (it) {
                checkoutScreenViewModel.updateInvoiceInfoInOrder(viewModel.invoiceInfoLiveData.value)
            }
            close()
        }
    }

}
