/*
 * A bottom sheet that lists SF pickups a refund or exchange order can join, lets the user choose
 * one and submits the choice through SfPickupCombineViewModel. Order ids, the pickup and the list
 * travel in the fragment arguments and are read lazily. The adapter's selection callback writes
 * into the view model, and observers on the view model's LiveData enable the button, show loading,
 * close the sheet or open a failure dialog. The fragment is the view model's navigator from
 * onCreateView until onDestroy, and forwards refresh, new-pickup and tracking calls to a parent
 * fragment that implements the exchange or return detail navigator.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentSfPickupCombineBinding
import cn.lorvidex.confirmed.app.shop.ui.pdp.item.BottomPaddingAdapter
import cn.lorvidex.confirmed.services.entity.order.SfCombinableItem
import cn.lorvidex.confirmed.services.entity.order.SfPickupInfo
import cn.lorvidex.confirmed.services.resource.base.BaseBottomSheetDialogFragment
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.resource.widget.NormalItemDecoration
import cn.lorvidex.confirmed.services.ui.utils.Failure
import cn.lorvidex.confirmed.services.ui.utils.Loading
import cn.lorvidex.confirmed.services.ui.utils.Success
import cn.lorvidex.confirmed.services.ui.utils.Uninitialized

import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.onClick

/**
 * Instances come from newInstance, which puts the ids, pickup and items in the arguments.
 */
class SfPickupCombineFragment : BaseBottomSheetDialogFragment(),
    SfPickupCombineViewModel.Navigator {
    // region value

    companion object {
        fun newInstance(
            refundOrderId: String?,
            exchangeOrderId: String?,
            sfPickupInfo: SfPickupInfo,
            combinableItems: List<SfCombinableItem>
        ) =
            SfPickupCombineFragment().apply {
                // The list is copied into an ArrayList so bundleOf stores it as a Serializable,
                // which the combinableItems property reads back with getSerializable.
                arguments = bundleOf("refundOrderId" to refundOrderId, "exchangeOrderId" to exchangeOrderId,
                    "sfPickupInfo" to sfPickupInfo, "combinableItems" to ArrayList(combinableItems))
            }

        const val TAG = "SfPickupCombineFragment"
    }

    /**
     * Each lazy argument is read on first access; requireArguments throws if the fragment was
     * built without arguments, so creation must go through newInstance.
     */
    private val refundOrderId by lazy { requireArguments().getString("refundOrderId") }
    private val exchangeOrderId by lazy { requireArguments().getString("exchangeOrderId") }
    /**
     * The unchecked cast trusts that the bundle entry is the ArrayList written by newInstance.
     */
    @Suppress("UNCHECKED_CAST")
    private val combinableItems by lazy { requireArguments().getSerializable("combinableItems") as List<SfCombinableItem> }
    /**
     * Nullable cast: when the pickup is missing, the new-pickup navigation in
     * dismissSfCombineBottomSheet silently does nothing.
     */
    private val sfPickupInfo by lazy { requireArguments().getSerializable("sfPickupInfo") as SfPickupInfo? }
    /**
     * Scoped to this fragment, so the selection and request results live as long as the sheet.
     */
    private val mVm by viewModels<SfPickupCombineViewModel>()
    private lateinit var binding: FragmentSfPickupCombineBinding

    private var concatAdapter: ConcatAdapter? = null
    /**
     * Created in onViewCreated and read later by observers and the divider rule, hence nullable
     * and accessed with safe calls.
     */
    private var combineAdapter: SfCombineAdapter? = null

    // endregion

    private fun addObserver() {
        // Observed with viewLifecycleOwner so updates stop when the sheet's view is destroyed.
        mVm.selectedCombinableItem.observe(viewLifecycleOwner) {
            // 0 enables the button, 2 disables it while nothing is selected
            binding.submitButton.setButtonState(
                if (it != null) 0 else 2
            )
        }

        // A successful combine closes the sheet without starting a new pickup and then asks the
        // parent to reload its order detail; a failed request only hides loading and keeps the
        // sheet open.
        mVm.combineResult.observe(viewLifecycleOwner) {
            when (it) {
                is Loading -> {
                    showLoading()
                }
                is Success -> {
                    dismissLoading()
                    dismissSfCombineBottomSheet(toNewPickup = false)
                    refreshParentOrderDetail()
                }
                is Failure -> {
                    dismissLoading()
                }
                else -> {
                    dismissLoading()
                }
            }
        }

        // These results arrive when the list of combinable pickups is reloaded; Uninitialized is
        // ignored so nothing happens before a request.
        mVm.combinablePickupsResult.observe(viewLifecycleOwner) {
            when (it) {
                Uninitialized -> {

                }
                is Loading -> {
                    showLoading()
                }
                is Success -> {
                    dismissLoading()
                    // Invoking the Success gives its payload, and the !! throws if that payload is
                    // null. An empty list leaves nothing to combine with, so the dialog's
                    // dismissal closes the sheet and opens a new pickup.
                    if (it()!!.isEmpty()) {
                        onSfCombineFailedDialog(
                            title = getString(R.string.sf_pickup_combine_fail_title),
                            body = getString(R.string.sf_pickup_combine_failed_new_pick_message),
                            positive = getString(R.string.language_yes),
                            negative = null,
                            onFragmentDismiss = {
                                dismissSfCombineBottomSheet(true)
                            }
                        )
                    } else {
                        // With alternatives left, the rows are replaced and select(-1) is called
                        // instead of keeping the earlier choice.
                        toast(R.string.sf_pickup_combine_failed_repick_message)
                        combineAdapter?.updateCombinableItems(it()!!)
                        combineAdapter?.select(-1)
                    }
                }
                else -> {
                    dismissLoading()
                    // Any other state shows the request-failed dialog with a no-op dismissal, so
                    // the sheet stays open.
                    onSfCombineFailedDialog(
                        title = getString(R.string.sf_pick_up_request_fail),
                        body = getString(R.string.sf_pickup_combine_failed_new_pick_message),
                        positive = getString(R.string.language_yes),
                        negative = null,
                        onFragmentDismiss = {

                        }
                    )
                }
            }
        }
    }

    private fun refreshParentOrderDetail() {
        val parent = parentFragment
        // The two checks are independent, so a parent implementing both navigators is refreshed
        // twice.
        if (parent is ExchangeDetailScreenViewModel.Navigator) {
            parent.refresh()
        }
        if (parent is ReturnDetailScreenViewModel.Navigator) {
            parent.refresh()
        }
    }


    // region SfPickupCombineViewModel.Navigator
    override fun dismissSfCombineBottomSheet(toNewPickup: Boolean) {
        // dismissAllowingStateLoss lets the sheet close even after the state has been saved; the
        // parent is still read afterwards to hand over the pickup.
        dismissAllowingStateLoss()
        if (toNewPickup) {
            val parent = parentFragment
            if (parent is ExchangeDetailScreenViewModel.Navigator) {
                sfPickupInfo?.let {
                    parent.toSfPickup(it)
                }
            }
            if (parent is ReturnDetailScreenViewModel.Navigator) {
                sfPickupInfo?.let {
                    parent.toSfPickup(it)
                }
            }
        }
    }

    /**
     * Tracking is forwarded to the parent; without a matching parent the event is dropped.
     */
    override fun trackOrderButtonClick(buttonName: String, isSuccess: Boolean?) {
        val parent = parentFragment
        if (parent is ExchangeDetailScreenViewModel.Navigator) {
            parent.trackOrderButtonClick(buttonName, isSuccess)
        }
        if (parent is ReturnDetailScreenViewModel.Navigator) {
            parent.trackOrderButtonClick(buttonName, isSuccess)
        }
    }

    override fun onSfCombineFailedDialog(
        title: String,
        body: String,
        positive: String,
        negative: String?,
        onFragmentDismiss: () -> Unit
    ) {
        pd {
            title(title)
            content(body)
            // A blank positive label falls back to language_yes.
            positiveText(positive.ifBlank { getString(R.string.language_yes) })
            onPositive { dialog ->
                dialog.cancel()
            }
            onCancel {
                onFragmentDismiss.invoke()
            }
        }
    }
    // endregion

    // region lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The navigators are set before the view exists and cleared in onDestroy, so the view
        // model does not keep a reference to a destroyed fragment.
        mVm.setContextNavigator(this)
        mVm.navigator = this

        binding = FragmentSfPickupCombineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        mVm.setContextNavigator(null)
        mVm.navigator = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // A 1dp separator is drawn between rows, except where avoidPos is true: with 3 combine
        // rows, position 2 is skipped so the last pickup has no line under it.
        binding.recyclerView.addItemDecoration(
            NormalItemDecoration(
                GradientDrawable().apply {
                    setColor(getDesignTokenColor("color/separator/fill/primary"))
                    setSize(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        requireContext().dp2px(1f).toInt()
                    )
                }
            ).apply {
                avoidPos = {
                    combineAdapter?.let { adapter -> it == adapter.itemCount - 1 } ?: false
                }
            }
        )

        combineAdapter = SfCombineAdapter(combinableItems) {
            // Each selection in the adapter is stored in the view model, and the observer in
            // addObserver turns it into the button state.
            mVm.selectedCombinableItem.value = it
        }

        // Adds 16dp below the list, so the last row clears the screen edge.
        val bottomPaddingAdapter = BottomPaddingAdapter(
            show = true,
            bgColor = requireContext().getColor(R.color.adi_transparent),
            height = requireContext().dp2px(16f).toInt()
        )

        // combineAdapter was assigned just above, so the !! holds here; the padding row comes
        // after the pickup rows.
        concatAdapter = ConcatAdapter(combineAdapter!!, bottomPaddingAdapter)
        binding.recyclerView.adapter = concatAdapter

        // Preselects the first pickup; addObserver runs last, and LiveData hands the current value
        // to a new observer, so the button state still reflects this selection.
        combineAdapter?.select(0)

        binding.submitButton.setOnButtonClickCallback {
            val pickUpCode = mVm.selectedCombinableItem.value?.pickUpCode
            val logisticsCode = mVm.selectedCombinableItem.value?.logisticsCode
            // A click does nothing unless the selected item has both a non-blank pickup code and a
            // non-blank logistics code.
            if (!pickUpCode.isNullOrBlank() && !logisticsCode.isNullOrBlank()) {
                mVm.combineSfPickup(refundOrderId, exchangeOrderId, pickUpCode, logisticsCode)
            }
        }

        binding.closeIcon.onClick {
            dismissSfCombineBottomSheet(false)
        }

        // Tapping the title records the "Book New Pick Up" click and then leaves the sheet for the
        // new-pickup flow.
        binding.titleText.onClick {
            trackOrderButtonClick("Book New Pick Up")
            dismissSfCombineBottomSheet(toNewPickup = true)
        }

        addObserver()
    }
    // endregion

}
