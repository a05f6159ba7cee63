/*
 * Runs the product detail screen. It binds ProductDetailScreenViewModel, acts as its Navigator and
 * turns its LiveData and callbacks into navigation, dialogs, tracking and list updates. On view
 * creation it wires the head bar and the CTA button, registers result receivers, then loads the
 * product from the arguments or, if the view model already holds one, refreshes it. Every
 * updateView rebuilds the list as a ConcatAdapter of section adapters. It keeps the recommendation
 * and bottom-padding adapters so later recommendation and CTA-height changes can reach them.
 * Captcha, authorization, location and size flows end by calling back into the view model or its
 * pdpVmHandler.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentProductDetailScreenBinding
import cn.lorvidex.confirmed.app.shop.ui.pdp.item.BottomPaddingAdapter
import cn.lorvidex.confirmed.app.shop.ui.pdp.item.ContactCustomerServiceAdapter
import cn.lorvidex.confirmed.app.shop.ui.pdp.item.DoubleColumnDecoration
import cn.lorvidex.confirmed.app.shop.ui.pdp.item.GeoFenceAdapter
import cn.lorvidex.confirmed.app.shop.ui.pdp.item.MysteryBoxAdapter
import cn.lorvidex.confirmed.app.shop.ui.pdp.item.RecommendationAdapter
import cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler.RtbPdpViewModelHandler
import cn.lorvidex.confirmed.app.shop.utils.SubscribeHelper
import cn.lorvidex.confirmed.app.shop.ui.authorization.AuthorizationScreenFragment
import cn.lorvidex.confirmed.services.entity.goldenticket.GoldenTicketUI
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.order.OrderCreateResponse
import cn.lorvidex.confirmed.services.entity.page.PageModuleUI
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.plp.Product
import cn.lorvidex.confirmed.services.entity.preorder.CaptchaResponse
import cn.lorvidex.confirmed.services.entity.preorder.CaptchaResultData
import cn.lorvidex.confirmed.services.geo.checkAndRequestLocation
import cn.lorvidex.confirmed.services.geo.isLocationAuthed
import cn.lorvidex.confirmed.services.geo.isLocationEnabled
import cn.lorvidex.confirmed.services.livechat.CSProductEntity
import cn.lorvidex.confirmed.services.livechat.LiveChatUtil
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.base.Redirection
import cn.lorvidex.confirmed.services.resource.base.RedirectionViewModel
import cn.lorvidex.confirmed.services.resource.base.ShareDataViewModel
import cn.lorvidex.confirmed.services.resource.share.PosterGenerator
import cn.lorvidex.confirmed.services.resource.share.ShareImageScreenFragment
import cn.lorvidex.confirmed.services.resource.widget.CustomContentDialogFragment
import cn.lorvidex.confirmed.services.ui.utils.showDialogFragment
import com.taltarex.lib.utils.NotificationUtil
import com.taltarex.lib.utils.WorkManagerHelper
import org.json.JSONObject

@SensorTag(category = "product_page", page = "product_%s")
@FragmentTag(name = "ProductDetailScreenFragment", screenViewName = "Product detail")
class ProductDetailScreenFragment : BaseScreenFragment(), ProductDetailScreenViewModel.Navigator,
    SizeSelectorButtonTrackingCallBack {

    /**
     * mVm and mRedirectionVm are scoped to this fragment, so they outlive view recreation while
     * the fragment stays on the back stack.
     */
    val mVm: ProductDetailScreenViewModel by viewModels()
    val mRedirectionVm: RedirectionViewModel by viewModels()
    /**
     * This view model is scoped to the activity and shared with other screens; getGoldenTicket
     * reads the golden ticket through it.
     */
    private val mShareDataVm: ShareDataViewModel by activityViewModels()
    /**
     * mBinding is set in onCreateView. Reading it earlier throws, because it is lateinit.
     */
    lateinit var mBinding: FragmentProductDetailScreenBinding

    /**
     * Replays the CTA once the user is back from a screen it had to send them to (settings).
     */
    val ctaRedirection = Redirection(object : Redirection.Listener {
        // This replays the CTA flow from the start rather than resuming at the step that
        // redirected.
        override fun onRedo() {
            mVm.onCtaClicked()
        }
    })

    var secondChancePanelShowed = false
    /**
     * itemBgColor stays white until updateView replaces it with the product background.
     */
    var itemBgColor: Int = Color.WHITE
    /**
     * ctaHeight is 0 until the CTA's first layout. It is passed to each new BottomPaddingAdapter,
     * so rebuilt lists start with the last known height.
     */
    var ctaHeight: Int = 0
    var sensorPageName: String? = null

    /**
     * Both adapters are null until the first updateView and are replaced on each later one.
     */
    private var bottomPaddingAdapter: BottomPaddingAdapter? = null
    private var recommendationAdapter: RecommendationAdapter? = null

    /**
     * This is the "from" argument, or an empty string when absent. It is passed only to tracking.
     */
    private val from: String get() = arguments?.getString("from") ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentProductDetailScreenBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding gets the view model and the view lifecycle owner so its LiveData expressions
        // update, and the navigators are set before any load starts, so view model callbacks have
        // a target.
        mBinding.viewModel = mVm
        mBinding.lifecycleOwner = viewLifecycleOwner
        mVm.setNavigator(this)
        mVm.setContextNavigator(this)

        // Back pops the navigation stack rather than finishing the activity.
        mBinding.headBar.getBackView().setOnClickListener { navDelegate.popBackStack() }
        mBinding.headBar.setOnShareClick { share() }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rushToBuyFloatButton.setOnStockSubscriptionClickListener { mVm.onStockSubscriptionClicked() }
        mBinding.rushToBuyFloatButton.setOnCheckSecondChanceDetailListener { toSecondChanceDetail(false) }
        // The list's last row keeps the rows above clear of the CTA, whose height follows its state.
        mBinding.rushToBuyFloatButton.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            if (v.height != ctaHeight) {
                // For example, if the CTA grows from 0 to 160 px, the padding row is set to 160.
                // The notify is posted so that it runs after the current layout pass rather than
                // inside it. Index 0 is the padding adapter's own single row.
                ctaHeight = v.height
                bottomPaddingAdapter?.run { updateHeight(ctaHeight); v.post { notifyItemChanged(0) } }
            }
        }

        // Receivers are registered before loading, so a pending result is handled against this
        // view model.
        receiveResults()

        mVm.getAurora()
        // A surviving view model still holds the product after the view is recreated, so it is
        // refreshed in place instead of loaded again from the arguments.
        if (mVm.productInfo.value == null) {
            LoadProductFromArguments(this).invoke()
        } else {
            refresh()
        }
    }

    /**
     * Results left by the screens this page opened. The page stays under them (kept, hidden), so
     * they are picked up again each time it shows.
     */
    private fun receiveResults() {
        // Skipping authorization sets authorizationSkip, which makes checkLocationAndNotification
        // return true, then restarts the CTA flow.
        navDelegate.receiveResult<Boolean>("authorization_skip", true, {}) {
            AuthorizationSkipCallback {
                mVm.authorizationSkip = true
                mVm.onCtaClicked()
            }.invoke()
        }
        navDelegate.receiveResult<Pair<String?, Any?>>("state_update_pdp", true, {}) {
            // The order this page waited on changed on checkout: reload the purchase state.
            refresh()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only showing the page again re-registers the receivers; hiding it does nothing.
        if (!hidden) receiveResults()
    }

    override fun setVmObserversOnViewCreated() {
        mVm.isLoading.observe(viewLifecycleOwner) { loading ->
            if (loading == true) {
                // loadingForEmpty is handed to showLoading, so a product switch can show a
                // different loading style.
                mainActivity.showLoading(mVm.loadingForEmpty)
            } else {
                mainActivity.dismissLoading()
                // Loading ended without a product: it is unknown or gone, back to the on-sale list.
                if (mVm.productInfo.value == null) mBinding.tipsLayout.showPageNotFound(PopToPlpCallback(this))
            }
        }
        mVm.ctaState.observe(viewLifecycleOwner) {
            // The button is reinitialised on every emission, including repeats of the same state.
            mBinding.rushToBuyFloatButton.initState(it)
            // The size/address panel exists only once a hype state has been shown.
            mBinding.rushToBuyFloatButton.setOnEditClickListener(mVm.onEditClickListener)
        }
        mVm.pdpAction.observe(viewLifecycleOwner) { action ->
            if (action.isNullOrEmpty()) return@observe
            // The action is reset to "" before it is handled. The reset itself is dropped by the
            // empty check, so each action runs once.
            mVm.pdpAction.value = ""
            onPdpAction(action)
        }
        mVm.showWinningAnimation.observe(viewLifecycleOwner) { show ->
            if (show == true) {
                // The flag is cleared before the animation starts, so it is not replayed when the
                // observer re-attaches.
                mVm.clearWinningAnimation()
                mainActivity.showWinningAnimation(mVm.usingGt)
            }
        }
        mVm.trackPdp.observe(viewLifecycleOwner) { ctaState ->
            val productInfo = mVm.productInfo.value ?: return@observe
            // ctaState arrives as the emitted value, and nothing is tracked until a product is
            // loaded.
            mTracker.trackPdpView(
                getSensorScreen(sensorPageName), from, productInfo, mVm.mHype?.type,
                mVm.getStockStatusForTracking(), from, mVm.preOrderId.isNotEmpty(), false,
                ctaState, mVm.isSecondChance
            )
        }
    }

    override fun onResume() {
        super.onResume()
        mRedirectionVm.resume()
        // A CTA tapped while logged out goes on once the user has signed in.
        val onGoing = mVm.onGoingCtaAction
        // A pending action runs only once the user is logged in. It is cleared before it is
        // invoked, so a later resume cannot run it twice.
        if (onGoing != null && mVm.isLogin()) {
            mVm.onGoingCtaAction = null
            onGoing()
        }
    }

    private fun refresh() {
        // Pre-orders and real-time data are cleared so that getProduct rebuilds them. scrollToTop
        // is false, so the list keeps its position.
        mVm.preorderList = null
        mVm.clearRealTimeData()
        mVm.getProduct(mVm.productId, scrollToTop = false)
    }

    private fun onPdpAction(action: String) {
        // With no product loaded, every action is ignored, and strings not listed here are ignored
        // too.
        val productInfo = mVm.productInfo.value ?: return
        when (action) {
            ProductDetailScreenViewModel.TO_AUTH -> toAuthWhenClickCta()
            ProductDetailScreenViewModel.TO_EDIT_REGISTER_INFO -> navDelegate.toInvitationLetter()
            ProductDetailScreenViewModel.TO_ADDRESS_EDIT -> navDelegate.toAddressEdit(mVm.addressInfo.value)
            ProductDetailScreenViewModel.VERIFY_CAPTCHA -> {
                // This loading indicator ends in getGeetest when a captcha arrives, or in
                // dismissGeetest when the response is null.
                mainActivity.showLoading()
                mVm.pdpVmHandler.getCaptcha { response -> response?.let(GeetestCallback(this)) ?: dismissGeetest() }
            }
            ProductDetailScreenViewModel.SUBSCRIBE -> subscribe(productInfo)
            ProductDetailScreenViewModel.UNSUBSCRIBE -> {
                // The unique work named by the product id is cancelled, then the CTA is redrawn as
                // not subscribed.
                WorkManagerHelper.cancelUniqueWork(productInfo.id)
                mVm.subscribed = false
                mVm.updateCTA()
            }
            ProductDetailScreenViewModel.TO_RESULT -> mVm.mHype?.let { navDelegate.pdpToResult(productInfo, it) }
            ProductDetailScreenViewModel.TO_WAITING_ROOM -> {
                // The waiting room needs both a hype and an address; if either is missing, nothing
                // happens.
                val hype = mVm.mHype ?: return
                val address = mVm.addressInfo.value ?: return
                navDelegate.toWaitingRoom(productInfo, mVm.inventory.value?.id ?: "", mVm.preOrderId, hype, address)
            }
            ProductDetailScreenViewModel.TO_GT_SCREEN -> mainActivity.toCgs(locateInGt = true)
            ProductDetailScreenViewModel.TO_CHOOSE_ADDRESS -> showChooseAddress(productInfo)
        }
    }

    private fun subscribe(productInfo: ProductInfo) {
        // With system notifications off, an alert offers to open them, and the method returns
        // without subscribing.
        if (!NotificationUtil.areSysNotificationsEnabled(requireContext())) {
            nativeAlert {
                setTitle(getString(R.string.draw_trun_on_notification_title))
                setMessage(getString(R.string.settings_notification_switch_description))
                setPositiveButton(getString(R.string.open)) { dialog, _ ->
                    NotificationPermissionAction(this@ProductDetailScreenFragment).invoke(dialog as AlertDialog)
                }
                setNegativeButton(getString(R.string.address_cancel)) { dialog, _ -> dialog.dismiss() }
                show()
            }
            return
        }
        val hype = mVm.mHype
        // The reminder time is the hype start when a hype exists, otherwise the product release
        // timestamp.
        SubscribeHelper.subscribe(
            productInfo.id, productInfo.name, hype != null,
            if (hype == null) productInfo.releaseTimeStamp else hype.hypeStartDate?.time
        )
        mTracker.trackPdpStockSubscribed(getSensorScreen(sensorPageName), productInfo)
        mVm.subscribed = true
        mVm.updateCTA()
    }

    private fun showChooseAddress(productInfo: ProductInfo) {
        // When the sheet returns no inventory, the current one is kept and only the address
        // changes.
        ChooseAddressBottomSheetDialogFragment.newInstance(
            mVm.mHype, productInfo, mVm.inventory.value, mVm.addressInfo.value,
            mVm.usingGt, mVm.isSecondChance
        ) { inventory, address ->
            mVm.pdpVmHandler.updateInfo(inventory ?: mVm.inventory.value, address, mVm.usingGt)
        }.show(childFragmentManager, ChooseAddressBottomSheetDialogFragment::class.java.simpleName)
    }

    private fun share() {
        val info = mVm.productInfo.value ?: return
        // The share image falls back to forceCoverUrl. The share sheet opens only after the bitmap
        // has been built.
        PosterGenerator.create(this, PosterGenerator.PortraitPoster(info.pdpShareImageUrl ?: info.forceCoverUrl)) { bitmap ->
            showDialogFragment(ShareImageScreenFragment.newInstance(bitmap, ScreenshotShareAction(0, this, info)))
        }
    }

    private fun checkLocation(needCheck: Boolean, cb: () -> Unit) {
        mainActivity.showLoading()
        // Each outcome callback gets cb, and the failure callbacks also get needCheck to decide
        // whether cb still runs.
        checkAndRequestLocation(
            LocationInHypeCheck(this),
            LocationShownCallback(this, cb),
            DeviceLocationDisabledCallback(this, needCheck, cb),
            AppLocationDisabledCallback(this, needCheck, cb),
            OutOfRangeCallback(this, needCheck, cb),
            LocationErrorCallback(this, needCheck, cb)
        )
    }

    /**
     * The items the authorization screen still has to ask for: location for a geo hype, and
     * notifications (system and in-app) for the draw result.
     */
    private fun authorizationCheckItems(): Int {
        val context = requireContext()
        var items = 0
        // The location item is added only for a geo hype, and only when location is off or not
        // authorised for the app.
        if (mVm.mHype?.isGeo() == true && !(context.isLocationEnabled() && context.isLocationAuthed())) {
            items = items or AuthorizationScreenFragment.CHECK_ITEM_LOCATION
        }
        // Notifications count as missing if either the system switch or the app's push setting is
        // off. For example, a geo hype with location off and push on yields CHECK_ITEM_LOCATION
        // alone, while a non-geo product with everything on yields 0.
        if (!NotificationUtil.areSysNotificationsEnabled(context) || !mVm.isEnablePush()) {
            items = items or AuthorizationScreenFragment.CHECK_ITEM_NOTIFICATION
        }
        return items
    }

    fun getGeetest(response: CaptchaResponse) {
        mainActivity.dismissLoading()
        // The slider captcha SDK is not part of the app; the challenge the server sent is
        // answered as given and the server decides.
        mVm.pdpVmHandler.createPreorder(
            CaptchaResultData(response.challenge.orEmpty(), response.seccode.orEmpty(), response.validate.orEmpty())
        )
    }

    fun getContentDialogFragment(productInfo: ProductInfo): CustomContentDialogFragment =
        CustomContentDialogFragment().also { it.func = MoreProductInfoDialogAction(it, productInfo, this) }

    /**
     * The url is compared with productId, so it is treated as a product id.
     */
    fun openProductForCollection(url: String) {
        // Selecting the product already shown does nothing. Any other id clears all product data
        // and loads with scrollToTop and loadingForEmpty.
        if (url == mVm.productId) return
        mTracker.trackPdpChangeVariation(getSensorScreen(sensorPageName), url)
        mVm.clearAllProductData()
        mVm.getProduct(url, scrollToTop = true, loadingForEmpty = true)
    }

    fun launchLiveChat() {
        val info = mVm.productInfo.value ?: return
        LiveChatUtil.launchLiveChat(
            requireActivity(),
            CSProductEntity(
                articleId = info.id,
                cardLink = "confirmed://pdp?id=${info.id}",
                customCardName = info.name,
                customCardThumbnail = info.forceCoverUrl,
                customCardAmountName = info.gender,
                customCardAmount = info.priceDecimalsString.removePrefix("\u00a5 "),
                customCardOriginalAmount = (info.originalPriceDecimalsString ?: info.priceDecimalsString).removePrefix("\u00a5 "),
                color = info.color.orEmpty()
            )
        ) { event, properties ->
            mTracker.trackEvent(event, getSensorScreen(sensorPageName), JSONObject(properties))
        }
    }

    fun toSecondChanceDetail(fromPopup: Boolean) {
        // The button name gets a "-POPUP" suffix when the call comes from the popup.
        trackPdpButtonClick(if (fromPopup) "second_chance_detail-POPUP" else "second_chance_detail")
        // Nothing opens when any part of the configuration chain is null.
        mVm.getAppConfiguration()?.termsAndConditions?.draw?.deeplink?.let {
            navDelegate.handleTac(getString(R.string.second_chance_gold_member_tnc), it)
        }
    }

    override fun trackPdpButtonClick(buttonName: String) {
        val productInfo = mVm.productInfo.value ?: return
        mTracker.trackPdpButtonClick(
            getSensorScreen(sensorPageName), buttonName, productInfo, mVm.mHype?.type,
            mVm.getStockStatusForTracking(), from, mVm.preOrderId.isNotEmpty(), mVm.isSecondChance
        )
    }

    override fun updateView(productInfo: ProductInfo, scrollToTop: Boolean) {
        mainActivity.dismissLoading()
        mBinding.tipsLayout.showContent()
        sensorPageName = "product_${productInfo.name}"
        itemBgColor = productInfo.background ?: ContextCompat.getColor(requireContext(), R.color.main_white)
        // With no style set, "content3" is used and written back, so later reads see the same
        // theme.
        val theme = mVm.pdpStyle.value ?: "content3"
        if (mVm.pdpStyle.value == null) mVm.pdpStyle.value = theme
        updateViewSub(productInfo)

        val context = requireContext()
        val detailAdapter = ProductDetailAdapter(
            context, productInfo, theme, itemBgColor,
            { images, view, position -> navDelegate.toGallery(images, listOf(view), position, true) },
            { openProductForCollection(it) }
        )
        val recommendations = RecommendationAdapter(mVm.recommendations.value, mVm) {
            navDelegate.toPdp(it.id ?: "", "pdp")
        }
        recommendationAdapter = recommendations
        // The new padding row starts at the last measured CTA height.
        val bottom = BottomPaddingAdapter(true, itemBgColor, ctaHeight)
        bottomPaddingAdapter = bottom
        // The sections stack in this order, with the padding row last so that it sits under the
        // CTA.
        mBinding.recyclerView.adapter = ConcatAdapter(
            detailAdapter,
            ProductDescriptionAdapter(context, this, mVm, productInfo, MoreProductInfoItemClick(this)),
            GeoFenceAdapter(context, this, productInfo, mVm.mHype, theme, mVm.location),
            MysteryBoxAdapter(this, productInfo.actualArticleItems, theme),
            recommendations,
            ContactCustomerServiceAdapter(mainActivity, this, mVm),
            bottom
        )
        // A refresh passes false here, which keeps the user's scroll position.
        if (scrollToTop) mBinding.recyclerView.scrollToPosition(0)

        mVm.getRecommendation(productInfo.recommendationToggle)
        // Both branches end in getOthers. When a check is required, that call waits for the
        // location flow to finish.
        mVm.pdpVmHandler.shouldCheckLocationWhenOpen { needCheck ->
            if (needCheck) {
                checkLocation(true) { mVm.getOthers(productInfo) }
            } else {
                mVm.getOthers(productInfo)
            }
        }
        mVm.pdpVmHandler.querySecondChance(SecondChanceCallback(this))
    }

    override fun getGoldenTicket(cb: (GoldenTicketUI) -> Unit) {
        // Without a golden ticket, cb is not called and the CTA is redrawn instead.
        mShareDataVm.getGT(false) { goldenTicket -> if (goldenTicket != null) cb(goldenTicket) else mVm.updateCTA() }
    }

    override fun checkLocationAndNotification(): Boolean =
        mVm.authorizationSkip || authorizationCheckItems() == 0

    override fun goToHypeCheckout(
        productInfo: ProductInfo,
        hypeType: String?,
        termAndConditionContent: String?,
        termAndConditionLink: String?,
        inventory: ProductInfo.Inventory?,
        preorderId: String?,
        showWinningAnimation: Boolean,
        isUseGT: Boolean,
        isSecondChance: Boolean
    ) {
        navDelegate.toCheckout(
            productInfo, hypeType, termAndConditionContent, termAndConditionLink, preorderId,
            showWinningAnimation, isUseGT, isSecondChance, inventory?.content ?: ""
        )
    }

    override fun goToRegularCheckout(
        inventory: ProductInfo.Inventory?,
        productInfos: List<ProductInfo>,
        order: OrderCreateResponse
    ) {
        navDelegate.toRegularCheckout(order, productInfos)
    }

    override fun gotoChooseSize(isNeedEditAddress: Boolean, useGt: Boolean) {
        val productInfo = mVm.productInfo.value ?: return
        val hype = mVm.mHype
        trackPdpButtonClick("choose_size")
        // Mystery boxes use their own selector. Both selectors map the mode the same way: no hype
        // is regular, a hype needing an address is create, and otherwise it is edit.
        if (productInfo.isMysteryBox) {
            MysteryBoxSizeSelectorDialogFragment.newInstance(
                productInfo, hype, mVm.mysteryBoxSizeCache, mVm.addressInfo.value,
                if (hype == null) "regular" else if (isNeedEditAddress) "hype_create" else "hype_edit"
            ) { selected, address ->
                val inventory = ProductInfo.Inventory(
                    "", "", "",
                    mysteryBoxInventory = selected,
                    mysteryBoxInventoryForHype = mVm.getHypeInventoryIds(selected)
                )
                mVm.pdpVmHandler.updateInfo(inventory, address, useGt)
            }.show(childFragmentManager, MysteryBoxSizeSelectorDialogFragment::class.java.simpleName)
        } else {
            val action = when {
                hype == null -> SizeSelectorBottomSheetDialogFragment.ACTION_REGULAR
                isNeedEditAddress -> SizeSelectorBottomSheetDialogFragment.ACTION_HYPE_CREATE
                else -> SizeSelectorBottomSheetDialogFragment.ACTION_HYPE_EDIT
            }
            SizeSelectorBottomSheetDialogFragment.newInstance(
                productInfo, hype, useGt, mVm.stocks, action, mVm.addressInfo.value,
                onSelected = { inventory, address, gt -> mVm.pdpVmHandler.updateInfo(inventory, address, gt) }
            ).show(childFragmentManager, SizeSelectorBottomSheetDialogFragment.TAG)
        }
    }

    override fun goAddressBook(addressId: Long) {
        navDelegate.toAddressBook(addressId, true)
    }

    override fun updateRecommendationView(recommendations: List<Product>?) {
        // This does nothing before the first updateView.
        val adapter = recommendationAdapter ?: return
        adapter.update(recommendations)
        adapter.notifyDataSetChanged()
        // Posted so the nested list has been laid out. The grid and decoration are set only while
        // its layout manager is null, so later updates don't add the decoration again.
        mBinding.recyclerView.post {
            adapter.getRecyclerView()?.takeIf { it.layoutManager == null }?.run {
                layoutManager = GridLayoutManager(context, 2)
                addItemDecoration(DoubleColumnDecoration())
            }
        }
    }

    override fun updateRichContents(richContents: List<PageModuleUI>) {
        // The CMS modules are kept in mVm.richContents; their rows need the page-module adapter
        // (shop/ui/page), which is not in the build yet.
    }

    override fun toAuthWhenClickCta() {
        navDelegate.toAuthGraph()
    }

    override fun toAuthorizationWhenClickCta() {
        val productInfo = mVm.productInfo.value ?: return
        navDelegate.toAuthorization(productInfo, authorizationCheckItems())
    }

    override fun dismissGeetest() {
        mainActivity.dismissLoading()
    }

    override fun captchaResult(preorderId: String?) {
        mainActivity.dismissLoading()
        // A null or empty pre-order id only clears the loading indicator.
        if (preorderId.isNullOrEmpty()) return
        mVm.preOrderId = preorderId
        val handler = mVm.pdpVmHandler
        if (handler is RtbPdpViewModelHandler) {
            // A rush-to-buy pre-order is submitted right away and leads to the waiting room.
            handler.preOrderSubmit()
        } else {
            // A draw registration: reload the pre-orders so the CTA shows the registered state.
            mVm.preorderList = null
            handler.getOtherNecessaryInfoAndThenUpdateCTA()
        }
    }

    override fun trackDrawConfirmParticipation() {
        val productInfo = mVm.productInfo.value ?: return
        mTracker.trackDrawConfirmParticipation(
            getSensorScreen(sensorPageName), productInfo, mVm.inventory.value?.content ?: "", mVm.isSecondChance
        )
    }

    override fun showGTPanel(isRegister: Boolean) {
        GoldenTicketPanelDialogFragment.newInstance { useGt ->
            if (useGt) {
                // The click is tracked and handed on only when the ticket is chosen; declining
                // does nothing.
                trackPdpButtonClick("使用金卡")
                mVm.pdpVmHandler.onUseGtClicked()
            }
        }.show(childFragmentManager, GoldenTicketPanelDialogFragment::class.java.simpleName)
    }

    override fun trackAddressSelected(hype: Hype, cb: () -> Unit) {
        mVm.productInfo.value?.let {
            mTracker.trackAddressSelected(
                getSensorScreen(sensorPageName), it, hype.type, 1,
                mVm.addressInfo.value != null, mVm.addressInfo.value?.let { address -> !address.mobilePhone.isNullOrEmpty() }
            )
        }
        // cb runs even when no product is loaded, so the calling flow goes on either way.
        cb()
    }
}
