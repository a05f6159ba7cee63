/*
 * Drives a screen where the user picks an address and a time and then submits a pickup order for a
 * return or exchange. The argument bundle supplies the pickup info, a refund code and an optional
 * order. The view model holds the address, time and loading state as LiveData, and the observers
 * re-render the rows and recompute the submit button from them. On submit, the view model reports
 * success or failure through callbacks that record analytics, then either pop back and refresh the
 * parent screen or show a failure dialog. System back and the close button both go through the
 * same cancel dialog.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cn.lorvidex.comfirmed.services.analytics.SensorScreen
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentSfPickupCreateBinding
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.order.SfPickupInfo
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.orZero

@FragmentTag(
    name = "SFPickupCreateScreenFragment",
    screenViewName = "SF create page",
)
class SFPickupCreateScreenFragment : BaseScreenFragment() {

    private val mVm by viewModels<SFPickupCreateScreenViewModel>()
    private lateinit var mBinding: FragmentSfPickupCreateBinding
    /**
     * The cast is non-null, so a missing "sfPickupInfo" argument fails on first access, which
     * happens no later than initView.
     */
    private val sfPickupInfo by lazy {
        requireArguments().getSerializable("sfPickupInfo") as SfPickupInfo
    }
    /**
     * Falls back to an empty string when the bundle has no refund code.
     */
    private val refundCode by lazy {
        requireArguments().getString("refundCode", "")
    }

    /**
     * May be null, and when it is, trackSFPickupSubmitDetail records nothing.
     */
    private val orderInfo by lazy {
        requireArguments().getSerializable("orderInfo") as EcpReturnOrderInfo?
    }

    /**
     * Enabled from creation, so every system back press shows the cancel dialog instead of leaving
     * the screen directly.
     */
    private val mOnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showCancelDialog()
            }
        }
    }

    private fun addObserver() {
        // Both observers call checkButtonEnable because the button state depends on the address
        // and the time together, and either one can change alone.
        mVm.addressInfo.observe(viewLifecycleOwner) { address ->
            checkButtonEnable()
            showAddress(address)
        }
        mVm.time.observe(viewLifecycleOwner) { time ->
            checkButtonEnable()
            // A null time shows a placeholder string in the time row instead of a value.
            if (time != null)
                mBinding.timeInfo.rightContent = time
            else
                mBinding.timeInfo.rightContent = getString(R.string.account_preferred_size_tips)
        }

        mVm.isLoading.observe(viewLifecycleOwner) {
            if (it) mainActivity.showLoading() else mainActivity.dismissLoading()
        }
    }

    /**
     * Passes 0 only when an address exists and the time is non-empty, and 2 otherwise. For
     * example, an address with a time of "" gives 2.
     */
    private fun checkButtonEnable() {
        mBinding.submitButton.setButtonState(
            if (mVm.addressInfo.value != null && !mVm.time.value.isNullOrEmpty())
                0
            else
                2
        )
    }

    private fun initView() {
        mVm.setContextNavigator(this)
        mBinding.lifecycleOwner = viewLifecycleOwner

        // Allows two lines because showAddress puts the area and the detail on separate lines.
        mBinding.addressInfo.listItem?.leftDescView?.maxLines = 2

        mBinding.headBar.setOnCloseClick { showCancelDialog() }
        mBinding.timeInfo.onClick { showTimePicker() }

        mBinding.payInfo.apply {
            if (sfPickupInfo.isFree()) {
                rightContent = getString(R.string.sf_pickup_free)
            } else {
                rightContent = getString(R.string.sf_pickup_prepay)
                rightDesc = getString(R.string.sf_pickup_prepay_hint)
            }
        }
        // Opens the address book with the current address id, which is null before any address is
        // set, and with the original delivery address.
        mBinding.addressInfo.setTextLinkClick {
            navDelegate.toAddressBook(
                (mVm.addressInfo.value as AddressInfo?)?.addressId,
                true,
                sfPickupInfo.originDeliveryAddress
            )
        }
        // Receives the address book's result. The `as?` cast turns a missing or mistyped value
        // into null, which still goes to updateAddress.
        setFragmentResultListener("selected_address") { _, bundle ->
            mVm.updateAddress(bundle.getSerializable("selected_address") as? AddressInfo)
        }

        // On success, records analytics and pops with a parent refresh. On failure, the error code
        // is used as a string resource, and the second callback value becomes showFailDialog's
        // goBack flag.
        mBinding.submitButton.setOnButtonClickCallback {
            mVm.createPickupOrder(
                refundCode,
                {
                    trackSFPickupSubmitDetail(true)
                    goBack(true)
                },
                { code, canRetry ->
                    trackSFPickupSubmitDetail(false)
                    showFailDialog(code, canRetry)
                }
            )
        }
    }

    /**
     * The refresh must run before popBackStack, because refreshParentOrderDetail reads
     * previousBackStackEntry, and that entry changes once this screen is popped.
     */
    fun goBack(refreshParent: Boolean = false) {
        if (refreshParent) {
            refreshParentOrderDetail()
        }
        navDelegate.popBackStack()
    }

    private fun getSensorScreen(orderInfo: EcpReturnOrderInfo): SensorScreen {
        return if (orderInfo.isReturn()) {
            SensorScreen("return", "return")
        } else {
            SensorScreen("exchange", "exchange")
        }
    }

    /**
     * Reports the order code, the quantity and article ids of its products, the fee type and the
     * outcome. A null quantity becomes 0, and each null article id becomes "".
     */
    private fun trackSFPickupSubmitDetail(isSuccess: Boolean) {
        orderInfo?.let {
            val sensorScreen = getSensorScreen(it)
            val platformOrderCode = it.platformOrderCode ?: ""
            // Returns use the first product's refund quantity, and exchanges use its exchange
            // quantity.
            val activityQuantity =
                if (it.isReturn()) it.getFirstProduct()?.refundQuantity else it.getFirstProduct()?.exchangeQuantity
            val feeType = if (sfPickupInfo.isFree()) "free" else "fee"
            val articleIds = it.getProducts()?.map { product -> product.articleId ?: "" }
            mTracker.trackSFPickupSubmitDetail(
                sensorScreen,
                platformOrderCode,
                activityQuantity.orZero(),
                isSuccess,
                feeType,
                articleIds
            )
        }
    }

    private fun refreshParentOrderDetail() {
        // Only a previous destination labelled as the return or exchange detail screen gets the
        // "refreshDetail" result. Any other parent gets nothing.
        val previousDestination = findNavController().previousBackStackEntry?.destination
        if (previousDestination?.label == "ReturnDetailScreenFragment" ||
            previousDestination?.label == "ExchangeDetailScreenFragment"
        ) {
            navDelegate.sendResult("refreshDetail", true)
        }
    }

    private fun showAddress(orderAddress: AddressInfo?) {
        // With an address, the row shows the edit action, the contact line and the area and
        // detail. Without one, it shows the add action and a prompt in the disabled colour.
        if (orderAddress != null) {
            mBinding.addressInfo.apply {
                rightContent = getString(R.string.edit)
                setLeftTextColor(
                    getDesignTokenColor("color/bodytext/fill/title"),
                    getDesignTokenColor("color/bodytext/fill/subtitle")
                )
                leftTitle = "${orderAddress.consignee} ${orderAddress.mobilePhone.orEmpty()}"
                leftDesc = "${orderAddress.area}\n${orderAddress.detail}"
            }
        } else {
            mBinding.addressInfo.apply {
                rightContent = getString(R.string.add)
                setLeftTextColor(getDesignTokenColor("color/bodytext/fill/disabled"))
                leftTitle = getString(R.string.please_add_address)
                leftDesc = null
            }
        }
    }

    /**
     * The positive button only closes the dialog. The negative button pops without refreshing the
     * parent. Because the dialog cannot be cancelled, the user must pick one of the two.
     */
    fun showCancelDialog() {
        nativeAlert {
            setTitle(R.string.sf_pickup_cancel_title)
            setMessage(R.string.sf_pickup_cancel_message)
            setPositiveButton(R.string.abort_cancel, null)
            setNegativeButton(R.string.popup_double_confirmed_cancel) { dialog, which ->
                goBack()
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            setCancelable(false)
            show()
        }
    }

    /**
     * The dialog cannot be dismissed, so the user must press the positive button. That button
     * leaves the screen with a parent refresh only when goBack is true, and otherwise just closes
     * the dialog.
     */
    fun showFailDialog(contentRes: Int, goBack: Boolean) {
        pd {
            title(getString(R.string.sf_pickup_create_fail_title))
            content(contentRes)
            positiveText(getString(R.string.language_yes))
            setCancelable(false)
            onPositive {
                if (goBack) goBack(true)
            }
        }
    }

    /**
     * Preselects the date and time held in pickupTime, or empty strings when none is set. A result
     * where both date and time are empty leaves the screen with a refresh instead of updating the
     * time.
     */
    private fun showTimePicker() {
        SFTimePickerBottomSheetDialogFragment.newInstance(
            sfPickupInfo.pickUpEndTime,
            mVm.pickupTime.value?.first ?: "",
            mVm.pickupTime.value?.second ?: ""
        ) { date, time ->
            if (date.isEmpty() && time.isEmpty()) {
                goBack(true)
            } else {
                mVm.updateTime(date, time)
            }
        }.show(childFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this fragment as owner ties the callback to the fragment's lifecycle,
        // so it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, mOnBackPressedCallback)
        // Runs only while the view model holds no address yet, not each time the view is rebuilt
        // after returning from the address book or after the fragment is recreated.
        if (mVm.addressInfo.value == null) {
            mVm.initAddress(sfPickupInfo.originDeliveryAddress)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentSfPickupCreateBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        addObserver()
    }

    companion object {
        private const val TYPE_RETURN = "return"
        private const val TYPE_EXCHANGE = "exchange"
    }
}
