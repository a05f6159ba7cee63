/*
 * Lets the user pick a return or exchange reason over two levels, then passes the chosen titles
 * and codes to an activity-scoped apply view model. The applyType argument decides which reason
 * list loads and which apply view model gets the result. The screen's own view model tracks the
 * selection and calls back through Navigator. Back, from the head bar or the system, leaves only
 * from the first level; from the second it clears the selection and reloads the first-level list.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentReturnReasonScreenBinding
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI

@SensorTag(category = "profile", page = "profile")
@FragmentTag(name = "ReturnReasonScreenFragment", screenViewName = "Return - reasons")
class ReturnReasonScreenFragment : BaseScreenFragment(), ReturnReasonScreenViewModel.Navigator {
    private lateinit var mBinding: FragmentReturnReasonScreenBinding
    private val mVm: ReturnReasonScreenViewModel by viewModels()
    /**
     * Activity-scoped, so the reason written here outlives this fragment after it pops.
     */
    private val mReturnApplyVm: ReturnApplyScreenViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ReturnApplyScreenViewModel::class.java)
    }
    private val mExchangeApplyVm: ExchangeApplyScreenViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ExchangeApplyScreenViewModel::class.java)
    }
    private val mArgs: Bundle by lazy { requireArguments() }
    /**
     * Defaults to TYPE_RETURN when applyType is absent; any other value, TYPE_EXCHANGE included,
     * takes the exchange path.
     */
    private val type: String by lazy {
        mArgs.getString("applyType", TYPE_RETURN)
    }
    private val orderId: String? by lazy {
        mArgs.getString("orderId")
    }
    private val productUI: OrderProductUI? by lazy {
        mArgs.getSerializable("productUI") as OrderProductUI?
    }
    /**
     * Defaults to 1; only forwarded when opening the exchange apply screen.
     */
    private val quantity: Int by lazy {
        mArgs.getInt("quantity", 1)
    }

    private fun back() {
        if (mVm.isLevel1) {
            findNavController().popBackStack()
        } else {
            // 重置选择
            mVm.selectedTitle = ""
            mVm.selectedCode = ""
            // 初始化页面数据
            initData()
            // 重置没跳到第二级
            mVm.isLevel1 = true
        }
    }

    private fun initData() {
        if (isReturn()) {
            setTitle(getString(R.string.return_reason_title))
            // Passes null when productUI is missing.
            mVm.getReturnReasons(productUI?.isMysteryBox)
        } else {
            setTitle(getString(R.string.exchange_reason))
            // 这些原因不在换货原因内
            mVm.getExchangeReasons {
                it.code == "INCONSISTENT_WITH_WEB" || it.code == "SHIPMENT_OMISSION" || it.code == "I_DONT_LIKE_IT"
            }
        }
    }

    private fun isReturn(): Boolean {
        return type == TYPE_RETURN
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentReturnReasonScreenBinding.inflateAttach(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.setViewModel(mVm)
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        // Set before the first reason load in initData starts.
        mVm.setNavigator(this@ReturnReasonScreenFragment)
        initData()
        mBinding.headBar.setOnCloseClick {
            back()
        }
        // 对 headBar 代理系统返回键
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                back()
            }
        })

    }

    /**
     * Writes into the head bar, so it needs mBinding, which exists only after onCreateView.
     */
    override fun setTitle(title: String) {
        mBinding.headBar.setTitle(title)
    }

    /**
     * Navigator callback: copies the four selected fields into the apply view model that matches
     * the type, then leaves or moves on.
     */
    override fun updateReason() {
        if (isReturn()) {
            mReturnApplyVm.updateReason(
                mVm.selectedTitle,
                mVm.selectedSubTitle,
                mVm.selectedCode,
                mVm.selectedSubCode
            )
            findNavController().popBackStack()
        } else {
            mExchangeApplyVm.updateReason(
                mVm.selectedTitle,
                mVm.selectedSubTitle,
                mVm.selectedCode,
                mVm.selectedSubCode
            )
            // A missing previous entry turns into the string "null" and falls to else. When the
            // screen below is the exchange apply screen, popping returns to it.
            when (findNavController().previousBackStackEntry?.destination?.label.toString()) {
                "ExchangeApplyScreenFragment" -> findNavController().popBackStack()
                else -> {
                    // If either orderId or productUI is null, the let chain yields null and the
                    // screen just pops; e.g. orderId "A" with productUI null pops.
                    orderId?.let { orderId ->
                        productUI?.let { productUI ->
                            navDelegate.toExchangeApply(orderId, productUI, quantity)
                        }
                    } ?: kotlin.run {
                        findNavController().popBackStack()
                    }
                }
            }

        }
    }

    companion object {
        const val TYPE_RETURN = "RETURN"

        const val TYPE_EXCHANGE = "EXCHANGE"
    }
}
