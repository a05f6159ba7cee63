/*
 * Shows the logistics for one order in a bottom sheet that can't be collapsed, with the order id
 * taken from the arguments set by newInstance. The data comes from a view model owned by the
 * grandparent fragment, so it is shared with that screen. Picking an order hands the choice to the
 * parent's return-detail view model and closes the sheet. The loading state drives the activity's
 * loading indicator.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import common.android.app.base.shop.databinding.FragmentLogisticsBottomSheetBinding
import cn.lorvidex.confirmed.app.core.entry.order.OrderInfo
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LogisticsBottomSheetDialogFragment : BaseFragmentDialog(),
    LogisticsBottomSheetDialogViewModel.Callback {

    private lateinit var binding: FragmentLogisticsBottomSheetBinding

    private val logisticsViewModel: LogisticsBottomSheetDialogViewModel by lazy {
        // Scoped to the grandparent fragment, so the sheet shares this view model and its data
        // with that screen rather than owning it; this throws unless the sheet is nested two
        // fragments deep.
        ViewModelProvider(requireParentFragment().requireParentFragment()).get(
            LogisticsBottomSheetDialogViewModel::class.java
        )
    }

    private val returnDetailViewModel: ReturnDetailScreenViewModel by lazy {
        // Scoped to the direct parent, so a selection made here is visible to the return detail
        // screen after the sheet is gone.
        ViewModelProvider(requireParentFragment()).get(
            ReturnDetailScreenViewModel::class.java
        )
    }

    /**
     * Read from the arguments that newInstance sets, so a sheet rebuilt by the system has it too.
     */
    val logisticsOrderId: String by lazy { requireArguments().getString("logisticsOrderId")!! }

    override fun canCollapse(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLogisticsBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = logisticsViewModel
        // Runs on every view creation, so a recreated view starts a fresh load for the same id.
        logisticsViewModel.loadLogistics(logisticsOrderId)
        binding.lifecycleOwner = this.viewLifecycleOwner
        // Registers this sheet as the view model's Callback, which close, onOrderInfoSelected and
        // onLogisticsCompanyClicked implement.
        logisticsViewModel.setCallback(this)
        logisticsViewModel.attach(this)

        noOp()
        observeLoadingState()
    }

    override fun close() {
        dismiss()
    }

    override fun onOrderInfoSelected(orderInfo: OrderInfo) {
        // The selection is handed to the parent's view model before dismissing, so it stays after
        // this sheet is destroyed.
        returnDetailViewModel.selectOrderInfo(orderInfo)
        close()
    }

    override fun onLogisticsCompanyClicked() {
        getNavDelegate().toLogisticsCompany()
    }

    private fun observeLoadingState() {
        // Bound to the view lifecycle, so updates stop once the view is destroyed; true shows the
        // activity's loader and false hides it.
        logisticsViewModel.loadingState().observe(viewLifecycleOwner, {
            if (it) {
                getMainActivity().showLoading()
            }
            else {
                getMainActivity().hideLoading()
            }
        })
    }

    private fun noOp() {

    }

    companion object {
        const val TAG = "Logistics"
        fun newInstance(logisticsOrderId: String): LogisticsBottomSheetDialogFragment {
            val fragment = LogisticsBottomSheetDialogFragment()
            // Stored under the same key that logisticsOrderId reads back.
            fragment.arguments = bundleOf("logisticsOrderId" to logisticsOrderId)
            return fragment
        }
    }
}
