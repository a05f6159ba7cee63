/*
 * Shows a bottom sheet that lists payment methods and, if any listed method carries installment
 * entries, a list of installment plans below them. A tap reports the choice and closes the sheet.
 * The mode depends on whether the parent fragment is a CheckoutScreenViewModel.Navigator. If it
 * is, the list, the current installment and the final update all go through the parent's shared
 * view model. If not, they come from the fields set by newInstance, and the choice goes only to
 * the onSelected callback. onViewCreated builds every row once through initPayment, and
 * selectPayment is the one exit path for both kinds of tap.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import cn.lorvidex.comfirmed.services.analytics.SensorEnv
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentChoosePaymentDialogBinding
import cn.lorvidex.confirmed.app.shop.databinding.ItemChoosePaymentBinding
import cn.lorvidex.confirmed.app.shop.databinding.LayoutHuabeiPaymentBinding
import cn.lorvidex.confirmed.services.entity.order.HuabeiInstallmentInfo
import cn.lorvidex.confirmed.services.entity.order.OrderCreateResponse
import cn.lorvidex.confirmed.services.entity.order.PaymentType
import cn.lorvidex.confirmed.services.ktx.EcpPayment
import cn.lorvidex.confirmed.services.resource.base.BaseBottomSheetDialogFragment
import cn.lorvidex.confirmed.services.resource.widget.SimplePaddingDecoration
import cn.lorvidex.confirmed.services.ui.utils.toast
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.share.WeChatAPI
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.onClick

@NBSInstrumented
class ChoosePaymentDialogFragment : BaseBottomSheetDialogFragment(), LoggingPlugin {

    /**
     * Scoped to the parent fragment, so it is the same view model instance the checkout screen
     * uses. requireParentFragment throws without a parent, and every read of mVm here sits behind
     * a Navigator check.
     */
    private val mVm by lazy {
        ViewModelProvider(requireParentFragment())[CheckoutScreenViewModel::class.java]
    }

    /**
     * Display model holding the raw code, a localized label (empty string when codeToResId finds
     * no resource) and that method's installment options, if any.
     */
    class PaymentTypeUI(
        val code: String,
        val name: String,
        val huabeiFenQiInfo: List<HuabeiInstallmentInfo>? = null
    )

    private var mBinding: FragmentChoosePaymentDialogBinding? = null

    /**
     * Set only through newInstance and read only when the parent is not a Navigator.
     */
    private var paymentTypes: List<PaymentType>? = null
    private var selectedHuaBei: HuabeiInstallmentInfo? = null
    private var onSelected: ((payment: String, huabei: HuabeiInstallmentInfo?) -> Unit)? = null

    /**
     * Recomputed on every read. In Navigator mode a temp order takes its list from the temp order
     * response, and a value that is not an OrderCreateResponse gives null, which means no rows.
     * Otherwise the list comes from the view model, or in standalone mode from the list passed to
     * newInstance.
     */
    private val paymentTypeUI: List<PaymentTypeUI>?
        get() {
            if (parentFragment is CheckoutScreenViewModel.Navigator) {
                if (mVm.isTempOrder()) {
                    return (mVm.ecpTempOrder.value as? OrderCreateResponse)?.tempOrder?.paymentTypeInfo
                        ?.map {
                            val nameId = EcpPayment.codeToResId(it.paymentTypeCode, it.hasHuabeiFenQi)
                            PaymentTypeUI(
                                it.paymentTypeCode,
                                nameId?.let { id -> getString(id) } ?: "",
                                it.huabeiFenQiInfo
                            )
                        }
                } else {
                    return mVm.paymentTypes?.map {
                        val nameId = EcpPayment.codeToResId(it.paymentTypeCode, it.hasHuabeiFenQi)
                        PaymentTypeUI(
                            it.paymentTypeCode,
                            nameId?.let { id -> getString(id) } ?: "",
                            it.huabeiFenQiInfo
                        )
                    }
                }
            } else {
                return paymentTypes?.map {
                    val nameId = EcpPayment.codeToResId(it.paymentTypeCode, it.hasHuabeiFenQi)
                    PaymentTypeUI(
                        it.paymentTypeCode,
                        nameId?.let { id -> getString(id) } ?: "",
                        it.huabeiFenQiInfo
                    )
                }
            }
        }

    /**
     * The plan to highlight in the installment list; null highlights none.
     */
    private val selectedHuabeiInstallment: HuabeiInstallmentInfo?
        get() {
            return if (parentFragment is CheckoutScreenViewModel.Navigator) {
                mVm.huabeiInstallmentInfo.value
            } else {
                selectedHuaBei
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The instrumentation begin and end calls bracket each lifecycle step they wrap.
        NBSFragmentSession.fragmentOnCreateViewBegin(this,container)
        mBinding = FragmentChoosePaymentDialogBinding.inflate(inflater)
        val root = mBinding!!.root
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
        mBinding!!.closeButton.onClick {
            dismiss()
        }
        initPayment()
    }

    private fun initPayment() {

        val paymentList = paymentTypeUI
        var huabeiEntries: List<HuabeiInstallmentInfo>? = null
        var shownRows = 0
        // A code that codeToString maps to null is skipped before anything else. It gets no row,
        // does not count in shownRows and does not supply installment entries.
        paymentList?.forEachIndexed { index: Int, it: PaymentTypeUI ->
            val payment = EcpPayment.codeToString(it.code, false) ?: return@forEachIndexed
            val itemBinding = ItemChoosePaymentBinding.inflate(mainActivity.layoutInflater)
            mBinding!!.container.addView(
                itemBinding.root,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    mainActivity.dp2px(72f).toInt()
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL
                })
            // shownRows counts only rows actually added, so the first visible row hides its
            // divider even when earlier codes were skipped. For codes [unknown, alipay, wechat],
            // alipay reads 0 and its divider is hidden, while wechat reads 1 and shows it.
            // INVISIBLE keeps the divider's space.
            itemBinding.divider.visibility = if (shownRows++ == 0) View.INVISIBLE else View.VISIBLE
            itemBinding.root.onClick {
                selectPayment(payment)
            }
            // Only "alipay" and "wechat" get their own icon; any other string gets the fallback
            // drawable.
            itemBinding.itemIcon.setImageResource(
                when (payment) {
                    "alipay" -> R.drawable.ic_vec_alipay
                    "wechat" -> R.drawable.ic_vec_wechat_pay
                    else -> R.drawable.ic_vec_logo_confirmed_text_off
                }
            )
            itemBinding.itemText.text = it.name

            // Only the first shown method with non-null installment info supplies the plan list;
            // later ones are ignored.
            if (huabeiEntries == null && it.huabeiFenQiInfo != null) {
                huabeiEntries = it.huabeiFenQiInfo
            }
        }

        // huabeiEntries is a var changed inside the lambda, so Kotlin cannot smart-cast it here,
        // which is why the adapter call casts it explicitly.
        if (huabeiEntries != null) {
            val huaBeiBinding = LayoutHuabeiPaymentBinding.inflate(mainActivity.layoutInflater)
            mBinding!!.container.addView(huaBeiBinding.root)
            // The half_margin size in pixels is divided by display density, giving a
            // density-independent value for the decoration.
            huaBeiBinding.recyclerView.addItemDecoration(
                SimplePaddingDecoration(
                    requireContext().resources.getDimension(R.dimen.half_margin) / requireContext().resources.displayMetrics.density
                )
            )
            huaBeiBinding.recyclerView.adapter = HuabeiInstallmentAdapter(
                huabeiInstallments = huabeiEntries as List<HuabeiInstallmentInfo>,
                selectedItem = selectedHuabeiInstallment
            ) {
                // Every plan tap selects the fixed method string "huabeifenqi" together with the
                // tapped plan.
                selectPayment("huabeifenqi", it)
            }
        }
    }

    /**
     * Analytics event for the chosen method. It is reached only when a Navigator-mode selection
     * goes on to update the view model.
     */
    private fun onSelectPayment(payment: String) {
        mTracker.trackCheckoutSelectPaymentMethod(
            sensorScreen = getSensorScreen(),
            checkout_paymentmethod = SensorEnv.getPaymentMethod(payment)
        )
    }

    private fun selectPayment(
        payment: String,
        huaBeiInfo: HuabeiInstallmentInfo? = null
    ) {
        // Runs first on every tap, before any check, so a WeChat tap that is rejected below has
        // already been reported.
        onSelected?.invoke(payment, huaBeiInfo)
        // Standalone mode stops here. There is no tracking, no WeChat check and no view-model
        // update.
        if (parentFragment !is CheckoutScreenViewModel.Navigator) {
            this@ChoosePaymentDialogFragment.dismiss()
            return
        }
        // A repeat of the current choice closes the sheet with no tracking or update. That means
        // the same method and an equal fenQiNum, where null equals null for methods without a
        // plan. For example, with alipay already chosen and no plan, tapping alipay gives null ==
        // null and just dismisses.
        if (payment == mVm.paymentMethod.value) {
            val huabeiFenqi = huaBeiInfo?.fenQiNum
            val curFenQi = mVm.huabeiInstallmentInfo.value?.fenQiNum
            if (huabeiFenqi == curFenQi) {
                this@ChoosePaymentDialogFragment.dismiss()
                return
            }
        }

        // Without the WeChat app the sheet stays open and the selection is not applied.
        if (payment == "wechat" && !WeChatAPI.isWxAppInstalled()) {
            requireContext().toast(R.string.error_install_wechat_pay)
            return
        }
        // Order is track, dismiss, then push the choice into the shared view model.
        onSelectPayment(payment)
        this@ChoosePaymentDialogFragment.dismiss()
        mVm.updatePayment(payment, huaBeiInfo)
    }

    companion object {
        /**
         * Builds the standalone-mode instance. The three values are held in plain fields, not in
         * fragment arguments.
         */
        fun newInstance(
            paymentTypes: List<PaymentType>,
            selectedHuaBei: HuabeiInstallmentInfo?,
            onSelected: (payment: String, huabei: HuabeiInstallmentInfo?) -> Unit
        ) = ChoosePaymentDialogFragment().apply {
            this.paymentTypes = paymentTypes
            this.selectedHuaBei = selectedHuaBei
            this.onSelected = onSelected
        }
    }
}
