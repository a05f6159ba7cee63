/*
 * Screen where the user applies to return an ordered product. Order codes, the product and the
 * quantity come from the fragment arguments and are pushed into an activity-scoped view model,
 * which calls back into this fragment through its Navigator methods. Leaving the screen by system
 * back or the header close button goes through a confirmation dialog. After a submit, the view
 * model calls showGoReturnDetailPopup, and every way of closing that popup leaves this screen and
 * opens the return detail. Observers on the reason code and the photo list keep the submit button
 * state in step.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentOrderReturnApplyBinding
import cn.lorvidex.confirmed.app.shop.ui.order.dialog.ChoosePhotoDialogFragment
import cn.lorvidex.confirmed.services.entity.orderreturn.PhotoItem
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI

@SensorTag(category = "profile", page = "profile")
@FragmentTag(name = "ReturnApplyScreenFragment", screenViewName = "Return - apply")
class ReturnApplyScreenFragment : BaseScreenFragment(), ReturnApplyScreenViewModel.Navigator {

    private var mBinding: FragmentOrderReturnApplyBinding? = null
    /**
     * Scoped to the activity, so its state is not tied to this fragment's instance; onDestroy
     * calls clearData on it.
     */
    private val mVm by lazy { ViewModelProvider(requireActivity()).get(ReturnApplyScreenViewModel::class.java) }
    private val mArgs by lazy { requireArguments() }
    private val platformOrderCode by lazy { mArgs.getString("platformOrderCode") }
    private val exchangeOrderCode by lazy { mArgs.getString("exchangeOrderCode") }
    /**
     * Throws if the argument is missing, because a null cannot be cast to the non-null type.
     */
    private val productUI by lazy { mArgs.getSerializable("productUI") as OrderProductUI }
    /**
     * Defaults to 1 when the caller passes no quantity.
     */
    private val quantity by lazy { mArgs.getInt("quantity", 1) }

    private val mOnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }
    }

    override fun goBack() {
        // Only the negative button pops the back stack; the positive button just dismisses the
        // dialog and the screen stays. The dialog cannot be cancelled, so one of the two must be
        // chosen.
        nativeAlert {
            setTitle(getString(R.string.order_return_cancel))
            setMessage(getString(R.string.order_return_cancel_description))
            setNegativeButton(getString(R.string.popup_double_confirmed_cancel)) { _, _ ->
                navDelegate.popBackStack()
            }
            setPositiveButton(getString(R.string.abort_cancel)) { _, _ -> }
            setCancelable(false)
            show()
        }
    }


    override fun goReason() {
        navDelegate.toReturnReason("RETURN", null, productUI, quantity)
    }

    override fun openChoosePhotoDialog() {
        ChoosePhotoDialogFragment.newInstance("return").show(childFragmentManager, "ChoosePhoto")
    }

    override fun toBigPhoto(position: Int) {
        // Assumes itemList already has a value (the !! throws otherwise). Null slots are dropped
        // before the list is handed to the viewer.
        navDelegate.toPhotoViewPager(PhotoItem(position, mVm.itemList.value!!.filterNotNull()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so system back routes through the confirm dialog only
        // while this fragment exists (and is shown, see onHiddenChanged).
        requireActivity().onBackPressedDispatcher.addCallback(this, mOnBackPressedCallback)
        mVm.setContextNavigator(this)
    }

    // The screen stays, hidden, under the photo viewer (KeepStateNavigator): back is the viewer's then
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mOnBackPressedCallback.isEnabled = !hidden
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentOrderReturnApplyBinding.inflate(inflater, container, false)
        return mBinding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        mVm.clearData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding!!.viewModel = mVm
        mBinding!!.lifecycleOwner = viewLifecycleOwner
        mVm.setNavigator(this)
        mVm.platformOrderCode.value = platformOrderCode
        mVm.exchangeOrderCode.value = exchangeOrderCode
        mVm.productUI.value = productUI
        // A mystery box has no fixed size, so a fixed text replaces the formatted size.
        mVm.size.value = if (productUI.isMysteryBox) {
            getString(R.string.mystery_box_random_article)
        } else {
            getString(R.string.product_item_size, productUI.size)
        }
        mVm.quantity.value = quantity

        mBinding!!.headBar.setOnCloseClick {
            goBack()
        }

        initObserver()
    }

    /**
     * Pops before navigating, so the detail screen takes this screen's place. Without an exchange
     * order code one level is popped; otherwise the stack goes back to the exchange detail.
     */
    fun goReturnDetail(returnOrderId: String) {
        if (exchangeOrderCode.isNullOrEmpty()) {
            navDelegate.popBackStack()
        } else {
            navDelegate.popBackExchangeDetail()
        }
        navDelegate.toReturnDetail(returnOrderId)
    }

    override fun showGoReturnDetailPopup(returnOrderId: String) {
        // Positive, negative and cancel all call goReturnDetail, so the popup only delays the move
        // to the detail screen.
        pd {
            title(getString(R.string.order_return_cancel_success))
            content(getString(R.string.order_return_submit_before))
            positiveText(getString(R.string.language_yes))
            onPositive {
                goReturnDetail(returnOrderId)
            }

            onNegative { _ ->
                goReturnDetail(returnOrderId)
            }

            onCancel { _ ->
                goReturnDetail(returnOrderId)
            }
        }
    }

    private fun initObserver() {
        // Shows or hides the activity-wide loading indicator while a submit is running.
        mVm.submitLoading.observe(viewLifecycleOwner) {
            if (it) {
                mainActivity.showLoading()
            } else {
                mainActivity.dismissLoading()
            }
        }
        // The submit button's state depends on the chosen reason and, when that reason
        // requires images, on whether any photo has been chosen
        mVm.reasonCode.observe(viewLifecycleOwner) {
            // Cases, checked in order: an empty reason gives state 2; a reason that needs no
            // images gives 0. If images are needed, a null list or any chosen photo gives 0, and a
            // list whose slots are all null gives 2. For example, [null, null] with an
            // image-requiring reason gives 2.
            if (it.isNotEmpty()) {
                if (!mVm.isImageRequired(it)) {
                    mBinding!!.submitButton.setButtonState(0)
                    return@observe
                }
                val itemList = mVm.itemList.value
                if (itemList == null || itemList.any { file -> file != null }) {
                    mBinding!!.submitButton.setButtonState(0)
                    return@observe
                }
            }
            mBinding!!.submitButton.setButtonState(2)
        }
        mVm.itemList.observe(viewLifecycleOwner) {
            val reasonCode = mVm.reasonCode.value
            // Same rules, triggered from the photo side. A reason not yet set (null) is checked as
            // "" for the image requirement, while an empty reason skips the checks and gives 2.
            if (reasonCode == null || reasonCode.isNotEmpty()) {
                if (!mVm.isImageRequired(reasonCode ?: "")) {
                    mBinding!!.submitButton.setButtonState(0)
                    return@observe
                }
                if (it.any { file -> file != null }) {
                    mBinding!!.submitButton.setButtonState(0)
                    return@observe
                }
            }
            mBinding!!.submitButton.setButtonState(2)
        }
    }
}
