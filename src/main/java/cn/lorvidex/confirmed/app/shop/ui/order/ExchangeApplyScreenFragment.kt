/*
 * Runs the exchange-application screen. It reads the order id, product and quantity from the
 * fragment arguments, feeds them into a view model held by the activity, and serves as that view
 * model's navigator for the address book, photo picker, size panel, exit prompt and result screen.
 * onCreate attaches the context navigator and calls init before any view exists. onViewCreated
 * then binds the layout, sets the navigator, seeds the order and quantity, and only after that
 * calls initContent. Two observers work out the submit button state from the chosen size, the
 * reason's image rule and the picked photos.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentOrderExchangeApplyBinding
import cn.lorvidex.confirmed.app.shop.ui.order.dialog.ChoosePhotoDialogFragment
import cn.lorvidex.confirmed.app.shop.ui.order.dialog.ExchangeSizeSelectorBottomDialogFragment
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

@NBSInstrumented
class ExchangeApplyScreenFragment : BaseScreenFragment(),
    ExchangeApplyScreenViewModel.Navigator {
    private lateinit var mBinding: FragmentOrderExchangeApplyBinding
    /**
     * The view model is scoped to the hosting activity rather than to this fragment, so its state
     * outlives the fragment, and onDestroy has to clear it.
     */
    private val mVm: ExchangeApplyScreenViewModel by lazy {
        ViewModelProvider(requireActivity())[ExchangeApplyScreenViewModel::class.java]
    }

    private val mArgs: Bundle by lazy {
        requireArguments()
    }

    private val orderId: String? by lazy { mArgs.getString("orderId") }

    /**
     * Uses a non-null cast, so a missing or mistyped "productUI" argument throws on first access.
     */
    private val productUI: OrderProductUI by lazy { mArgs.getSerializable("productUI") as OrderProductUI }

    /**
     * Falls back to 1 when the caller passed no quantity.
     */
    private val quantity: Int by lazy { mArgs.getInt("quantity", 1) }

    private val mOnBackPressedCallback: OnBackPressedCallback
            by lazy {
                // Enabled from creation, so the system back press goes through the goBack
                // confirmation instead of popping the screen. It is registered with this fragment
                // as lifecycle owner, so it is dropped when the fragment is destroyed.
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        goBack()
                    }
                }
            }

    override fun goAddressBook(addressInfo: AddressInfo?) {
        // A null address means none exists yet, so the editor opens to create one. The chosen
        // address comes back through the "selected_address" result listener set in onViewCreated.
        if (addressInfo == null) {
            navDelegate.toAddressEdit()
        } else {
            navDelegate.toAddressBook(addressInfo.addressId, true)
        }
    }

    override fun goBack() {
        nativeAlert {
            setTitle(getString(R.string.exchange_cancel))
            setMessage(getString(R.string.exchange_record_lost))
            // The negative button is the one that leaves and discards the form by returning to
            // order detail. The positive button only dismisses the dialog, and
            // setCancelable(false) forces a choice between them.
            setNegativeButton(
                getString(R.string.popup_double_confirmed_cancel)
            ) { dialog, which ->
                navDelegate.backToOrderDetail()
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            setPositiveButton(getString(R.string.abort_cancel)) { dialog, which ->
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            setCancelable(false)
            show()
        }
    }

    override fun goExchangeDetail(exchangeOrderId: String) {
        // Returning to order detail first puts the exchange detail on top of it rather than on top
        // of this form.
        navDelegate.backToOrderDetail()
        navDelegate.toExchangeDetail(exchangeOrderId, true)
    }

    override fun noStock() {
        nativeAlert {
            setTitle(R.string.insufficient_inventory)
            setMessage(R.string.exchange_sorry_no_inventory)
            setNegativeButton(R.string.exchange_cancel) { dialog, which ->
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            // Reopens the size panel so another size can be chosen after a stock failure.
            setPositiveButton(R.string.edit_size) { dialog, which ->
                showSizePanel()
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            setCancelable(false)
            show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the context navigator is set here. The view-level navigator is attached in
        // onViewCreated once the binding exists.
        mVm.setContextNavigator(this)
        mVm.init()
        requireActivity().onBackPressedDispatcher.addCallback(
            this, mOnBackPressedCallback
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        mBinding = FragmentOrderExchangeApplyBinding
            .inflate(inflater, container, false)
        val root = mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because the view model lives at activity scope, skipping this reset would leave the
        // previous application's data in place for the next exchange screen.
        mVm.clearData()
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
        mBinding.lifecycleOwner = this.viewLifecycleOwner
        mVm.setNavigator(this)
        // The order info and quantity must be set before initContent, which runs after them.
        mVm.initOrderInfo(orderId, productUI)
        mVm.quantity.value = quantity
        mVm.initContent()
        mBinding.headBar.setOnCloseClick {
            goBack()
        }
        // A missing value, or one that is not an AddressInfo, is passed to modifyAddress as null.
        setFragmentResultListener("selected_address") { _, data ->
            mVm.modifyAddress(data.getSerializable("selected_address") as? AddressInfo)
        }
    }

    override fun openChoosePhotoDialog() {
        ChoosePhotoDialogFragment.newInstance("exchange")
            .show(childFragmentManager, "ChoosePhoto")
    }

    override fun setVmObserversOnViewCreated() {
        super.setVmObserversOnViewCreated()
        mVm.isLoading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                mainActivity.showLoading()
            } else {
                mainActivity.dismissLoading()
            }
        }

        mVm.addressInfo.observe(viewLifecycleOwner) {
            // For example, consignee "A", phone "1", area "X" and detail "Y" give "A 1\nX Y". A
            // null address shows the "add" label instead.
            mVm.deliveryInfo.value =
                it?.let { addressInfo ->
                    "${addressInfo.consignee} ${addressInfo.mobilePhone}\n" +
                            "${addressInfo.area} ${addressInfo.detailAddress}"
                } ?: getString(R.string.add)
        }

        // State 2 is used while the size is still the placeholder, and 0 when the current reason
        // needs no images. Otherwise photos decide: with a size chosen and an image-requiring
        // reason, a list of [null, null] gives 2, and [null, photo] gives 0.
        mVm.productSizeString.observe(viewLifecycleOwner) {
            when {
                it == getString(ExchangeApplyScreenViewModel.DEFAULT_CHOOSE_SIZE_RES_ID) ->
                    mBinding.submitButton.setButtonState(2)

                !mVm.isImageRequired(mVm.reasonCode.value.orEmpty()) ->
                    mBinding.submitButton.setButtonState(0)

                // A missing list or any picked photo enables the button
                mVm.itemList.value?.any { it != null } != false ->
                    mBinding.submitButton.setButtonState(0)

                else ->
                    mBinding.submitButton.setButtonState(2)
            }
        }

        // This repeats the size observer's rules so that a photo change also re-evaluates the
        // button. A change of reason alone is not observed here.
        mVm.itemList.observe(viewLifecycleOwner) { itemList ->
            when {
                mVm.productSizeString.value ==
                        getString(ExchangeApplyScreenViewModel.DEFAULT_CHOOSE_SIZE_RES_ID) ->
                    mBinding.submitButton.setButtonState(2)

                !mVm.isImageRequired(mVm.reasonCode.value.orEmpty()) ->
                    mBinding.submitButton.setButtonState(0)

                itemList.any { it != null } ->
                    mBinding.submitButton.setButtonState(0)

                else ->
                    mBinding.submitButton.setButtonState(2)
            }
        }
    }

    override fun showSizePanel() {
        // With no exchange data loaded, an out-of-stock toast is shown instead of an empty panel.
        // An unset quality-issue flag is passed as false.
        if (mVm.exchangeApplyUI.value == null) {
            this.toast(R.string.error_exchange_out_off_stock)
        } else {
            ExchangeSizeSelectorBottomDialogFragment.newInstance(
                mVm.exchangeApplyUI.value?.sizePanel,
                mVm.isQualityIssue.value ?: false
            ).show(childFragmentManager)
        }
    }
}
