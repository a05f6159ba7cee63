/*
 * Shows a bottom sheet where the user gives a carrier and tracking number for an order's return or
 * exchange and submits them. Its state lives in a view model owned by the grandparent fragment, so
 * the entered values outlive the sheet. The direct parent supplies the detail-screen view model
 * that is told when a submission ends. onViewCreated binds the view, loads companies for the order
 * id, registers this fragment as navigator, fixes the action from the parent's class and starts
 * observing. The view model then calls back into chooseCompany and onLogisticsSubmitted.
 */
package cn.lorvidex.confirmed.app.shop.ui.order.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import cn.lorvidex.confirmed.app.shop.databinding.FragmentLogisticsBottomSheetDialogBinding
import cn.lorvidex.confirmed.app.shop.ui.order.ExchangeDetailScreenViewModel
import cn.lorvidex.confirmed.app.shop.ui.order.ReturnDetailScreenViewModel
import cn.lorvidex.confirmed.services.resource.base.BaseBottomSheetDialogFragment
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class LogisticsBottomSheetDialogFragment : BaseBottomSheetDialogFragment(), LogisticsBottomSheetDialogViewModel.Navigator {

    companion object {
        const val TAG = "Logistics"

        /**
         * Keeping the id in the arguments bundle lets a sheet that the system re-created still
         * read it.
         */
        fun newInstance(logisticsOrderId: String): LogisticsBottomSheetDialogFragment {
            val fragment = LogisticsBottomSheetDialogFragment()
            fragment.arguments = bundleOf("logisticsOrderId" to logisticsOrderId)
            return fragment
        }
    }

    /**
     * Read once on first use; it throws if the argument is missing, as with a sheet not built
     * through newInstance.
     */
    val logisticsOrderId: String by lazy { requireArguments().getString("logisticsOrderId")!! }

    private lateinit var mBinding: FragmentLogisticsBottomSheetDialogBinding
    /**
     * Scoped to the grandparent, so every sheet opened under it gets the same instance and its
     * values survive this sheet; it throws unless the sheet sits two fragment levels deep.
     */
    private val mVm by lazy {
        ViewModelProvider(requireParentFragment().requireParentFragment())[LogisticsBottomSheetDialogViewModel::class.java]
    }
    private val mReturnDetailScreenVm by lazy {
        // Both detail view models come from the direct parent. Being lazy, only the one matching
        // action is ever created, in onViewCreated, while the sheet is still attached.
        ViewModelProvider(requireParentFragment())[ReturnDetailScreenViewModel::class.java]
    }

    private val mExchangeDetailScreenVm by lazy {
        ViewModelProvider(requireParentFragment())[ExchangeDetailScreenViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        mBinding = FragmentLogisticsBottomSheetDialogBinding.inflate(inflater)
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
        mBinding.viewModel = mVm
        mVm.updateLogisticsCompanies(logisticsOrderId)
        mBinding.lifecycleOwner = viewLifecycleOwner
        // Registering this fragment is what lets the view model reach chooseCompany and
        // onLogisticsSubmitted.
        mVm.setNavigator(this)
        mVm.setContextNavigator(this)
        // Any parent whose class simple name differs from ExchangeDetailScreenFragment is treated
        // as a return.
        mVm.action = if (requireParentFragment().javaClass.simpleName == "ExchangeDetailScreenFragment") "exchange" else "return"
        // A submission can end after the sheet has closed; the detail to tell is taken now.
        if (mVm.action == "exchange") mExchangeDetailScreenVm else mReturnDetailScreenVm
        initView()
        initObserver()
        mVm.getExternalCarriers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closed before an answer came, the sheet hides the loading it shows; a re-created sheet shows it again.
        if (mVm.isLoading.value == true) mainActivity.dismissLoading()
    }

    private fun initObserver() {
        mVm.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                mainActivity.showLoading()
            } else {
                mainActivity.dismissLoading()
            }
        }
        mVm.logisticsCompanyName.observe(viewLifecycleOwner) {
            mBinding.button.apply {
                // The button gets state 0 and type 1 only when both company name and tracking
                // number are non-empty. Each observer reads the other field's current value, so
                // whichever changes last decides: a name set while the number is still null gives
                // state 2 and type 0 until a number arrives.
                if (it.isNotEmpty() && !mVm.logisticsNumber.value.isNullOrEmpty()) {
                    setButtonState(0)
                    setType(1)
                } else {
                    setButtonState(2)
                    setType(0)
                }
            }
        }
        mVm.logisticsNumber.observe(viewLifecycleOwner) {
            // Copies the typed number into the logistics object; nothing is copied while that
            // object is null.
            mVm.logistics.value?.logisticsNo = it
            mBinding.button.apply {
                if (it.isNotEmpty() && !mVm.logisticsCompanyName.value.isNullOrEmpty()) {
                    setButtonState(0)
                    setType(1)
                } else {
                    setButtonState(2)
                    setType(0)
                }
            }
        }
    }

    private fun initView() {
        mBinding.headBar.setOnCloseClick { dismiss() }
    }

    override val isEnableScroll: Boolean = false

    override fun chooseCompany() {
        // Reached through the Navigator interface, and the move itself is left to navDelegate.
        navDelegate.toLogisticsCompany()
    }

    override fun onLogisticsSubmitted() {
        // Uses the action fixed in onViewCreated, so the detail view model notified here is the
        // one already created there, and the sheet closes only after it is told.
        if(mVm.action == "exchange") {
            mExchangeDetailScreenVm.returnFromLogistics()
        } else {
            mReturnDetailScreenVm.returnFromLogistics()
        }
        dismiss()
    }



}
