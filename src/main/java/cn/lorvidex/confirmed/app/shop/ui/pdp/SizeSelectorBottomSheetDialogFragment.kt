/*
 * Shows a bottom-sheet grid of product sizes and turns the user's pick into a purchase choice, a
 * hype entry (create or edit), a collection-event choice or a restock subscription, depending on
 * the action string. newInstance fills the plain fields before the dialog is shown. onViewCreated
 * then builds the grid, registers the LiveData observers and sets useGt in the view model. The
 * useGt observer calls getData, and its stock callback runs updateLayout to preselect a size and
 * set the call-to-action (CTA) text. Taps go from the adapter through mVm.updateChecked to the
 * checked observer, and the confirm button leads to onSizeSelected(SkuUI), which picks the outcome
 * from action and the size's state.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentSizeSelectorBottomSheetDialogBinding
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.stock.SkuState
import cn.lorvidex.confirmed.services.entity.stock.SkuUI
import cn.lorvidex.confirmed.services.resource.base.BaseDialogFragment
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.resource.utils.ExceptionToastUtils
import cn.lorvidex.confirmed.services.resource.widget.AdiButton
import cn.lorvidex.confirmed.services.resource.widget.AdiProductItemSmall
import com.taltarex.lib.imageloader.ktx.loadLocalGif
import com.taltarex.lib.utils.NotificationUtil
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.ktx.show

/**
 * 挑选尺码的弹框
 */
class SizeSelectorBottomSheetDialogFragment : BaseDialogFragment() {

    /**
     * Fragment-scoped view model holding itemList, the checked selection, useGt and the loading,
     * error and subscription LiveData that this dialog observes.
     */
    private val mVm: SizeSelectorBottomSheetDialogViewModel by viewModels()

    private lateinit var mBinding: FragmentSizeSelectorBottomSheetDialogBinding

    private lateinit var mAdapter: ChooseSizeAdapter

    /**
     * One of the ACTION_* constants; it sets buttonLayout visibility, the CTA text and what
     * confirming a size does.
     */
    private var action: String = ACTION_REGULAR

    private var hype: Hype? = null
    private var productInfo: ProductInfo? = null
    /**
     * Passed unchanged to mVm.getStock on every load, including each reload triggered by a useGt
     * change.
     */
    private var stocks: Map<String, Long>? = null
    /**
     * Initial value only; onViewCreated copies it into mVm.useGt, and all later reads use the view
     * model's value.
     */
    private var useGt: Boolean = false
    /**
     * Must be assigned through newInstance before a size is confirmed; reading it while unassigned
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var onSelected: (inventory: ProductInfo.Inventory?, addressInfo: AddressInfo?, useGt: Boolean) -> Unit
    private var onClose: () -> Unit = {}

    /**
     * A non-null value marks the flow as a second chance (see isSecondChance) and is passed on as
     * the default address when the address sheet opens.
     */
    private var defaultAddressInfo: AddressInfo? = null

    /**
     * Shared by the GridLayoutManager and SizeItemDecoration so that the spacing matches the
     * column count.
     */
    private val spanCount: Int = 4

    /**
     * Records whether this dialog turned on the activity's loading indicator, so that onDismiss
     * can turn it off if the dialog closes mid-load.
     */
    private var isLoading = false

    /**
     * 关闭弹框，回到商品详情并且刷新stock
     */
    private fun closeAndRefreshStock() {
        // dismissAllowingStateLoss does not throw if the host has already saved its state; onClose
        // then lets the caller refresh its stock.
        dismissAllowingStateLoss()
        onClose()
    }

    /**
     * 获取商品尺码列表
     */
    private fun getData(productInfo: ProductInfo?, stocks: Map<String, Long>?) {
        // A null product has nothing to load, so the dialog closes. Otherwise the hype product
        // matching the article id, if any, supplies the extra id for the stock request.
        productInfo?.let { product ->
            mVm.getStock(product, hype?.findHypeProductByArticleId(product.id)?.id, stocks) {
                // The stock result can arrive after the dialog is closed; returning here keeps the
                // callback away from views that are no longer shown.
                if (isDismissed) {
                    return@getStock
                }
                // The adapter was built on mVm.itemList itself, so refreshing every index redraws
                // the sizes the view model just loaded.
                mAdapter.notifyItemRangeChanged(0, mVm.itemList.size)
                updateLayout(defaultUnselectedSkuState)
            }
        } ?: kotlin.run {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Chooses the state that drives the CTA when no size is selected. It starts from the first
     * item, or OUT_OF_STOCK for an empty list. If any item is IN_STOCK, that wins, and SUBSCRIBED
     * is shown as SUBSCRIBABLE. Example: [OUT_OF_STOCK, IN_STOCK] gives IN_STOCK; [SUBSCRIBED,
     * OUT_OF_STOCK] gives SUBSCRIBED, then SUBSCRIBABLE.
     */
    private val defaultUnselectedSkuState: SkuState
        get() {
            var defaultSkuState: SkuState =
                mVm.itemList.firstOrNull()?.state ?: SkuState.OUT_OF_STOCK
            if (defaultSkuState != SkuState.IN_STOCK) {
                defaultSkuState =
                    mVm.itemList.find { it.state == SkuState.IN_STOCK }?.state
                        ?: defaultSkuState
            }
            if (defaultSkuState == SkuState.SUBSCRIBED) {
                // 已订阅时默认显示订阅到货通知
                defaultSkuState = SkuState.SUBSCRIBABLE
            }
            return defaultSkuState
        }

    /**
     * 初始化事件监听
     */
    fun initObserver() {
        // Shows the activity's loading only while this dialog is visible. A true value that
        // arrives while the dialog is hidden takes the else branch and clears the loading instead.
        mVm.isLoading.observe(viewLifecycleOwner) {
            if (isDismissed) {
                return@observe
            }
            if (it && dialog?.isShowing == true) {
                isLoading = true
                mainActivity.showLoading()
            } else {
                isLoading = false
                mainActivity.dismissLoading()
            }
        }
        // A full refresh redraws both the previously pressed cell and the new one.
        mVm.checked.observe(viewLifecycleOwner) {
            if (isDismissed) {
                return@observe
            }
            onCheckedChanged(it)
            mAdapter.notifyDataSetChanged()
        }
        // Swaps the header between GT and normal styling, then reloads the stock, so every value
        // of useGt, including the first one, fetches the sizes again.
        mVm.useGt.observe(viewLifecycleOwner) {
            if (isDismissed) {
                return@observe
            }
            if (it) {
                mBinding.image.show()
                mBinding.image.loadLocalGif(
                    if (AppSpManager.instance.isChinese) R.drawable.size_panel_gt_label_zh
                    else R.drawable.size_panel_gt_label,
                    Int.MAX_VALUE,
                )
                mBinding.sizeLabel.apply {
                    text = getString(R.string.gt_size_panel_title)
                    applyDesignToken("color/bodytext/fill/title")
                }
                mBinding.productItem.isGTStyle = true
            } else {
                mBinding.image.gone()
                mBinding.sizeLabel.apply {
                    text = getString(R.string.account_preferred_size_choose_size)
                    applyDesignToken("color/bodytext/fill/subtitle")
                }
                // Without GT, the product row shows only the size; in GT mode, onCheckedChanged
                // switches it to size plus quantity once a size is picked.
                mBinding.productItem.setContent(AdiProductItemSmall.CONTENT_SIZE_ONLY)
                mBinding.productItem.isGTStyle = false
            }
            // Uses the fragment's own productInfo and stocks fields, not values from the view
            // model.
            getData(this.productInfo, this.stocks)
        }
        mVm.showGtSizeSoldOutPanel.observe(viewLifecycleOwner) {
            if (isDismissed) {
                return@observe
            }
            showGtSizeSoldOutPopup()
        }
        mVm.error.observe(viewLifecycleOwner) {
            if (isDismissed) {
                return@observe
            }
            ExceptionToastUtils.showError(requireContext(), it)
        }
        mVm.stockSubscribeResult.observe(viewLifecycleOwner) {
            if (isDismissed) {
                return@observe
            }
            if (!it) {
                return@observe
            }
            // Tracks only a subscription that succeeded, and only when a product is present.
            productInfo?.let { productInfo ->
                mTracker.trackPdpStockSubscribed(
                    sensorScreen = parentFragment?.getSensorScreen(
                        "product_${productInfo.name}",
                    ),
                    product = productInfo,
                )
            }
        }
    }

    /**
     * 初始化view
     */
    private fun initView() {
        // The click hands the tapped item to the view model; the resulting checked value comes
        // back through the checked observer.
        mAdapter = ChooseSizeAdapter(mVm.itemList) {
            mVm.updateChecked(it)
        }
        mBinding.sizeRecycler.adapter = mAdapter
        mBinding.sizeRecycler.layoutManager = GridLayoutManager(mainActivity, spanCount)
        // The 14 dp gap is converted to pixels for the current screen density.
        mBinding.sizeRecycler.addItemDecoration(
            SizeItemDecoration(
                sizeGridSpacingPx = requireContext().dp2px(14f).toInt(),
                gridSize = spanCount,
            ),
        )
        mBinding.addToBagButton.setOnButtonClickCallback {
            onSelect()
        }
        mBinding.sizingHowItFitsLink.setOnLinkClickCallback {
            toSizeChart()
        }
        // The close icon and the empty area above the sheet do the same thing: dismiss the dialog
        // and call onClose.
        mBinding.closeIcon.onClick {
            onSizeSelected()
        }
        mBinding.emptyArea.onClick {
            closeAndRefreshStock()
        }
        // Only the collection-event flow shows buttonLayout; every other action hides it.
        mBinding.buttonLayout.visibility = when (action) {
            ACTION_COLLECTION_EVENT -> View.VISIBLE
            ACTION_HYPE_CREATE -> View.GONE
            ACTION_HYPE_EDIT -> View.GONE
            else -> View.GONE
        }
        // Posted so that it runs after layout; read earlier, the measured heights used by
        // recyclerMaxHeight would still be zero.
        mBinding.sizeRecycler.post {
            setRecyclerviewMaxHeight(recyclerMaxHeight())
        }
    }

    /**
     * True exactly when a default address was supplied; the result goes to tracking, to the view
     * model and to the address sheet.
     */
    private fun isSecondChance(): Boolean {
        return defaultAddressInfo != null
    }

    /**
     * 尺码选择变化
     */
    private fun onCheckedChanged(it: SkuUI?) {
        // A null value means the selection was cleared; the else branch resets the counter and the
        // CTA.
        if (it != null) {
            productInfo?.let { productInfo ->
                val changeType =
                    when (it.state) {
                        // Maps the size's state to the tracked subscription status: SUBSCRIBABLE
                        // is sent as "unsubscribe", SUBSCRIBED as "subscribed", and any other
                        // state as null.
                        SkuState.SUBSCRIBABLE -> "unsubscribe"
                        SkuState.SUBSCRIBED -> "subscribed"
                        else -> null
                    }
                mTracker.trackSizeSelector(
                    sensorScreen = getSensorScreen(),
                    size = it.name,
                    step = "select",
                    inStock = it.isInStock,
                    product = productInfo ?: return@let,
                    hypeType = hype?.type,
                    isSecondChance = isSecondChance(),
                    stockSubscribeStatus = changeType,
                )
            }
            if (mVm.useGt.value == true) {
                mBinding.productItem.setContent(AdiProductItemSmall.CONTENT_SIZE_QUANTITY)
            }
            // Enables the button before updateCtaLayout runs, so an OUT_OF_STOCK size is disabled
            // again by updateCtaLayout; reversing the order would leave that size enabled.
            mBinding.addToBagButton.setButtonState(AdiButton.STATE_NORMAL)
            // Only an in-stock size sets the counter's limit, with a null available count giving
            // 0. Other states keep the limit and enabled flag from before.
            if (it.state == SkuState.IN_STOCK) {
                mBinding.counter.maxQuantity = it.available?.toInt().orZero()
                mBinding.counter.isEnable = true
            }
            updateCtaLayout(it.state)
        } else {
            // Returns to the unselected look: a size-only row, a disabled button, and a disabled
            // counter capped at 1.
            mBinding.productItem.setContent(AdiProductItemSmall.CONTENT_SIZE_ONLY)
            mBinding.addToBagButton.setButtonState(AdiButton.STATE_DISABLED)
            mBinding.counter.maxQuantity = 1
            mBinding.counter.isEnable = false
            updateCtaLayout(defaultUnselectedSkuState)
        }
    }

    /**
     * Select按钮点击
     */
    private fun onSelect() {
        // Only the pressed item counts, and it must also be enabled; a disabled pick and no pick
        // show the same toast.
        val selectedSize = mVm.itemList.find { it.pressed }
        if (selectedSize != null) {
            if (selectedSize.enabled) {
                onSizeSelected(selectedSize)
            } else {
                toast(R.string.error_select_size)
            }
        } else {
            toast(R.string.error_select_size)
        }
    }

    /**
     * 关闭弹框并回调onClose
     */
    private fun onSizeSelected() {
        dismissAllowingStateLoss()
        onClose()
    }

    /**
     * Space left for the grid: root height minus an 80 dp reserved empty area, minus the heights
     * and bottom margins of the fixed views. Example at 3x density: 2000 - 240 - 2 (divider) - 300
     * (product) - 60 - 30 (label and margin) - 150 (button) - 0 (buttonLayout) = 1218 px. Views
     * without margin params count a margin of 0.
     */
    private fun recyclerMaxHeight(): Int {
        return mBinding.root.height - requireContext().dp2px(EMPTY_AREA_MIN_HEIGHT).toInt() -
                mBinding.divider.height - (mBinding.divider.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin.orZero() -
                mBinding.productItem.height -
                mBinding.sizeLabel.height - (mBinding.sizeLabel.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin.orZero() -
                mBinding.addToBagButton.height -
                mBinding.buttonLayout.height - (mBinding.buttonLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin.orZero()
    }

    /**
     * Clones the current constraints of bottomLayout, caps the grid's height and applies them
     * again, so the grid scrolls instead of pushing the sheet higher than the limit.
     */
    private fun setRecyclerviewMaxHeight(maxHeight: Int) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(mBinding.bottomLayout)
        constraintSet.constrainMaxHeight(mBinding.sizeRecycler.id, maxHeight)
        constraintSet.applyTo(mBinding.bottomLayout)
    }

    /**
     * The popup's view is tracked as soon as it is built; each button click is tracked separately.
     */
    private fun showGtSizeSoldOutPopup() {
        pd {
            setTitle(R.string.golden_ticket_size_sold_out_popup_title)
            content(R.string.golden_ticket_size_sold_out_popup_content)
            positiveText(R.string.golden_ticket_size_sold_out_popup_positive_button)
            negativeText(R.string.golden_ticket_size_sold_out_popup_negative_button)
            onPositive { _ ->
                mTracker.trackPopupClick(
                    sensorScreen = getSensorScreen(),
                    popupContent = getString(R.string.golden_ticket_size_sold_out_popup_title),
                    popupPage = "PDP",
                    buttonName = getString(R.string.golden_ticket_size_sold_out_popup_positive_button),
                )
            }
            onNegative { _ ->
                mTracker.trackPopupClick(
                    sensorScreen = getSensorScreen(),
                    popupContent = getString(R.string.golden_ticket_size_sold_out_popup_title),
                    popupPage = "PDP",
                    buttonName = getString(R.string.golden_ticket_size_sold_out_popup_negative_button),
                )
            }
            mTracker.trackPopupView(
                sensorScreen = getSensorScreen(),
                popupContent = getString(R.string.golden_ticket_size_sold_out_popup_title),
                popupPage = "PDP",
            )
        }
    }

    /**
     * 处理CTA文案的动画
     * 只有在订阅类文案与非订阅类文案之间切换时，才需要动画
     */
    private fun startAnimationForCta(skuState: SkuState?, onNewCta: () -> Unit) {
        // The previous CTA kind is read from the button's current text, so it depends on
        // setLeftText having set one of these two strings earlier.
        val isPreviousSubscribed =
            mBinding.addToBagButton.leftText.text == getString(R.string.subscribe_for_arrival_notifications) ||
                    mBinding.addToBagButton.leftText.text == getString(R.string.subscribed_for_arrival_notifications)
        val isCurrentSubscribed =
            skuState == SkuState.SUBSCRIBED ||
                    skuState == SkuState.SUBSCRIBABLE
        // Text in the same group is replaced at once. Moving between the subscription texts and
        // the other texts slides the button down first and sets the new text when the animation
        // ends, unless the dialog was closed in the meantime.
        if (isPreviousSubscribed == isCurrentSubscribed) {
            onNewCta()
        } else {
            val slideDown = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_down)
            slideDown.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    if (!isDismissed) {
                        onNewCta()
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            mBinding.addToBagButton.startAnimation(slideDown)
        }
    }

    /**
     * 订阅到货通知
     */
    private fun subscribe(size: SkuUI) {
        // The parent fragment gets the click only if it implements the tracking callback;
        // otherwise the click is not reported.
        val callBack = parentFragment as? SizeSelectorButtonTrackingCallBack
        callBack?.trackPdpButtonClick("订阅到货通知")
        // With system notifications off, the user is only offered the settings screen and nothing
        // is subscribed, even if they open it.
        if (!NotificationUtil.areSysNotificationsEnabled(mainActivity)) {
            pd {
                title(getString(R.string.subscription_cant_send))
                content(getString(R.string.subscription_no_access))
                positiveText(getString(R.string.open))
                negativeText(getString(R.string.search_cancel))
                onPositive { _ ->
                    mTracker.trackPopupClick(
                        sensorScreen = getSensorScreen(),
                        popupContent = getString(R.string.subscription_cant_send),
                        popupPage = "PDP",
                        buttonName = getString(R.string.open),
                    )
                    NotificationUtil.goToSystemNotificationPreference(mainActivity)
                }
                onNegative { _ ->
                    mTracker.trackPopupClick(
                        sensorScreen = getSensorScreen(),
                        popupContent = getString(R.string.subscription_cant_send),
                        popupPage = "PDP",
                        buttonName = getString(R.string.search_cancel),
                    )
                }
                mTracker.trackPopupView(
                    sensorScreen = getSensorScreen(),
                    popupContent = getString(R.string.subscription_cant_send),
                    popupPage = "PDP",
                )
            }
            return
        }
        // With the app's own push switch off, the alert cannot be dismissed by tapping outside;
        // confirming turns push on and then subscribes this size.
        if (!mVm.isEnablePush()) {
            mainActivity.nativeAlert {
                setTitle(getString(R.string.draw_trun_on_notification_title))
                setMessage(getString(R.string.settings_notification_switch_description))
                setCancelable(false)
                setPositiveButton(getString(R.string.open)) { dialog, which ->
                    mTracker.trackPopupClick(
                        sensorScreen = getSensorScreen(),
                        popupContent = getString(R.string.draw_trun_on_notification_title),
                        popupPage = "PDP",
                        buttonName = getString(R.string.open),
                    )
                    mVm.setEnablePush()
                    mVm.subscribeSku(size)
                }
                setNegativeButton(getString(R.string.address_cancel)) { dialog, which ->
                    mTracker.trackPopupClick(
                        sensorScreen = getSensorScreen(),
                        popupContent = getString(R.string.draw_trun_on_notification_title),
                        popupPage = "PDP",
                        buttonName = getString(R.string.address_cancel),
                    )
                    dialog.dismiss()
                }
                show()
            }
            // The view is tracked right after the alert is shown; the system-notification case
            // above tracks its own popup.
            mTracker.trackPopupView(
                sensorScreen = getSensorScreen(),
                popupContent = getString(R.string.draw_trun_on_notification_title),
                popupPage = "PDP",
            )
        } else {
            // Both notification checks passed, so the size is subscribed directly.
            mVm.subscribeSku(size)
        }
    }

    /**
     * 打开尺码表
     */
    private fun toSizeChart() {
        // The chart opens only when the product has a size chart and a non-null URL; otherwise the
        // link does nothing.
        productInfo?.let { product ->
            if (!product.hasSizeChart) {
                return
            }
            product.sizeChartUrl?.let {
                navDelegate.toWebView(getString(R.string.size_chart_title), url = it)
            }
        }
    }

    /**
     * OUT_OF_STOCK gets blank, disabled styling. Every other state gets the arrow style, but the
     * button is not enabled here; onCheckedChanged does that. Only the regular flow animates
     * between subscription and purchase texts; the other actions set their text directly.
     */
    private fun updateCtaLayout(skuState: SkuState?) {
        val addToBagButton = mBinding.addToBagButton
        if (skuState == SkuState.OUT_OF_STOCK) {
            addToBagButton.setLeftText(getString(R.string.product_fully_reserved))
            addToBagButton.setType(AdiButton.TYPE_BLANK)
            addToBagButton.setButtonState(AdiButton.STATE_DISABLED)
        } else {
            addToBagButton.setType(AdiButton.TYPE_WITH_ARROW)
            if (action == ACTION_REGULAR) {
                when (skuState) {
                    SkuState.SUBSCRIBABLE -> {
                        startAnimationForCta(skuState) {
                            addToBagButton.setLeftText(
                                getString(R.string.subscribe_for_arrival_notifications),
                            )
                        }
                    }

                    SkuState.SUBSCRIBED -> {
                        startAnimationForCta(skuState) {
                            addToBagButton.setLeftText(
                                getString(R.string.subscribed_for_arrival_notifications),
                            )
                        }
                    }

                    else -> {
                        startAnimationForCta(skuState) {
                            addToBagButton.setLeftText(getString(R.string.draw_confirm_participate))
                        }
                    }
                }
            } else if (hype?.type != null) {
                addToBagButton.setLeftText(getString(R.string.language_yes))
            } else if (action == ACTION_COLLECTION_EVENT) {
                addToBagButton.setLeftText(getString(R.string.language_yes))
            } else {
                addToBagButton.setLeftText(getString(R.string.draw_confirm_participate))
            }
        }
    }

    /**
     * A product with a default inventory preselects that size by id and takes its quantity;
     * indexOfFirst gives -1 when no id matches. Without one, the previously checked position is
     * applied again so the reloaded grid keeps the user's pick.
     */
    private fun updateLayout(skuState: SkuState?) {
        val product = productInfo
        val selectedInventory = product?.defaultInventory
        if (product != null && selectedInventory != null) {
            val position = mVm.itemList.indexOfFirst {
                it.id == selectedInventory.id
            }
            mVm.checkDefault(position)
            mBinding.counter.quantity = selectedInventory.quantity
        } else {
            mVm.checkedPosition?.let {
                mVm.updateChecked(it)
            }
        }
        // Runs after the useGt observer has set the label, so in edit mode this text replaces the
        // GT or normal title.
        if (action == ACTION_HYPE_EDIT) {
            mBinding.sizeLabel.text = getString(R.string.edit_size)
        }
        updateCtaLayout(skuState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentSizeSelectorBottomSheetDialogBinding.inflate(inflater)
        // Window animations are set on the dialog's window while the view is created.
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
        return mBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears only a loading indicator this dialog turned on, so one owned by another screen is
        // left alone.
        if (isLoading) {
            mainActivity.dismissLoading()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.viewModel = mVm
        mBinding.lifecycleOwner = viewLifecycleOwner
        mVm.setContextNavigator(this)
        // The view model learns whether this is the regular flow before any stock request starts.
        mVm.isFromRegular = action == ACTION_REGULAR
        initView()
        // The observers are registered once, on the view's lifecycle; they receive values only
        // while the view is at least STARTED.
        initObserver()
        // Setting useGt here starts the first stock load. The observers become active only once
        // the view reaches STARTED, and LiveData then delivers this latest value to the useGt
        // observer, which calls getData.
        mVm.useGt.value = useGt
        // Assigned before the useGt observer first runs getData, so the first load already sees
        // it.
        mVm.isSecondChance = isSecondChance()
        // A null geofencing or locations leaves the prompt flag untouched; a present list sets it
        // to whether it has entries.
        hype?.geofencing?.locations?.let {
            mVm.showGeofencingPrompt.value = it.isNotEmpty()
        }
        productInfo?.let {
            // The opening of the sheet is tracked with an empty size and a null stock flag.
            mTracker.trackSizeSelector(
                sensorScreen = getSensorScreen(),
                size = "",
                step = "view",
                inStock = null,
                product = it,
                hypeType = hype?.type,
                isSecondChance = isSecondChance(),
            )
        }
    }

    /**
     * 选择的尺码响应
     *
     * @param inventory 当前的某个尺码item的数据
     */
    private fun onSizeSelected(inventory: SkuUI) {
        // The quantity comes from the counter, not from the SKU, so a quantity set on the counter
        // is what the caller receives.
        val selectedItem = ProductInfo.Inventory(
            id = inventory.id,
            size = inventory.size,
            name = inventory.content,
            quantity = mBinding.counter.quantity,
        )
        if (hype?.draw != null) {
            productInfo?.let {
                mTracker.trackDrawSelectSize(
                    sensorScreen = getSensorScreen(),
                    product = it,
                    size = selectedItem.name,
                    isSecondChance = isSecondChance(),
                )
            }
        }
        // Edit passes no address; create opens the address sheet, and onSelected runs only if that
        // sheet returns a non-null inventory.
        if (action == ACTION_HYPE_EDIT) {
            onSelected(selectedItem, null, mVm.useGt.value == true)
        } else if (action == ACTION_HYPE_CREATE) {
            ChooseAddressBottomSheetDialogFragment.newInstance(
                hype = hype,
                productInfo = productInfo,
                inventory = selectedItem,
                defaultAddress = defaultAddressInfo,
                usingGt = mVm.useGt.value == true,
                isSecondChance = isSecondChance(),
            ) { inventory, addressInfo ->
                inventory?.let {
                    onSelected(inventory, addressInfo, mVm.useGt.value == true)
                }
            }.show(parentFragmentManager)
        } else {
            // In the remaining actions, SUBSCRIBABLE starts a subscription and returns early, so
            // the dialog stays open. SUBSCRIBED does nothing, and every other state reports the
            // size and closes.
            when (inventory.state) {
                SkuState.SUBSCRIBABLE -> {
                    subscribe(inventory)
                    return
                }

                SkuState.SUBSCRIBED -> {
                    return
                }

                else -> {
                    onSelected(selectedItem, null, mVm.useGt.value == true)
                }
            }
        }
        dismissAllowingStateLoss()
    }

    companion object {
        const val ACTION_REGULAR = "regular"
        const val ACTION_HYPE_CREATE = "hype_create"
        const val ACTION_HYPE_EDIT = "hype_edit"
        const val ACTION_COLLECTION_EVENT = "collection_event"
        const val TAG = "EditSize"

        /**
         * In dp; converted to pixels in recyclerMaxHeight and kept free above the sheet.
         */
        private const val EMPTY_AREA_MIN_HEIGHT = 80f

        /**
         * Stores the arguments straight into fields instead of a Bundle. action defaults to
         * ACTION_REGULAR and onClose to a no-op; onSelected is required.
         */
        fun newInstance(
            productInfo: ProductInfo?,
            hype: Hype?,
            useGt: Boolean = false,
            stocks: Map<String, Long>?,
            action: String = ACTION_REGULAR,
            defaultAddressInfo: AddressInfo? = null,
            onSelected: (inventory: ProductInfo.Inventory?, addressInfo: AddressInfo?, useGt: Boolean) -> Unit,
            onClose: () -> Unit = {},
        ): SizeSelectorBottomSheetDialogFragment {
            val sizeSelectorAlertFragment = SizeSelectorBottomSheetDialogFragment()
            sizeSelectorAlertFragment.action = action
            sizeSelectorAlertFragment.productInfo = productInfo
            sizeSelectorAlertFragment.hype = hype
            sizeSelectorAlertFragment.useGt = useGt
            sizeSelectorAlertFragment.stocks = stocks
            sizeSelectorAlertFragment.defaultAddressInfo = defaultAddressInfo
            sizeSelectorAlertFragment.onSelected = onSelected
            sizeSelectorAlertFragment.onClose = onClose
            return sizeSelectorAlertFragment
        }
    }
}
