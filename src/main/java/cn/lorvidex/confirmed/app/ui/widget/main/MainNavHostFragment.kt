/*
 * Serves as the single navigation host behind MainNavDelegate: each to*, back* and pop* request
 * becomes a NavController call with a fixed destination id, bundle keys and one of the shared
 * NavOptions animations. Bottom-bar taps enter through onNavigationItemSelected, which cancels any
 * tab switch still waiting on mGoToJob and then, after 300 ms, jumps to the tab's graph; users who
 * are not logged in go to the auth graph first. Deep links arriving as intents, strings or URIs
 * are routed either to the nav graph's own deep-link matching or to hand-written handlers. While
 * ShareDataViewModel.isSplashDone is not true, they are stored in launchDeeplink instead. Screens
 * hand results to each other through the SavedStateHandle of back-stack entries and read them with
 * LiveData observers.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.NavHostFragment
import cn.lorvidex.comfirmed.services.analytics.SensorUtil
import cn.lorvidex.comfirmed.services.analytics.TrackerImpl
import cn.lorvidex.confirmed.app.R
import cn.lorvidex.confirmed.app.account.AccountScreenFragment
import cn.lorvidex.confirmed.app.account.AccountScreenFragmentDirections
import cn.lorvidex.confirmed.app.account.ui.setting.SettingScreenFragmentDirections
import cn.lorvidex.confirmed.app.cgs.CgsScreenFragment2Directions
import cn.lorvidex.confirmed.app.cgs.goldenticket.GoldenTicketPiecesWinningScreenFragmentDirections
import cn.lorvidex.confirmed.app.shop.ui.checkout.AddressEditScreenFragmentDirections
import cn.lorvidex.confirmed.app.shop.ui.content.ContentDialogScreenFragment
import cn.lorvidex.confirmed.app.shop.ui.order.ExchangeDetailScreenFragmentDirections
import cn.lorvidex.confirmed.app.shop.ui.order.ReturnApplyScreenFragmentDirections
import cn.lorvidex.confirmed.app.shop.ui.order.ReturnDetailScreenFragmentDirections
import cn.lorvidex.confirmed.app.shop.ui.order.ReturnReasonScreenFragmentDirections
import cn.lorvidex.confirmed.app.shop.ui.page.PageDialogScreenFragment
import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenFragmentDirections
import cn.lorvidex.confirmed.app.shop.ui.plp.filter.PlpFilterScreenFragmentDirections
import cn.lorvidex.confirmed.app.shop.ui.shop.ShopScreenFragmentDirections
import cn.lorvidex.confirmed.app.shop.ui.waitingroom.WaitingRoomScreenFragmentDirections
import cn.lorvidex.confirmed.app.storyline.ui.chat.StorylineChatScreenFragment
import cn.lorvidex.confirmed.app.storyline.ui.home.StorylineHomeScreenFragment
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.entity.order.Logistic
import cn.lorvidex.confirmed.services.entity.order.OrderCreateResponse
import cn.lorvidex.confirmed.services.entity.order.SfPickupInfo
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo
import cn.lorvidex.confirmed.services.entity.orderreturn.PhotoItem
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.storyline.EndorserReward
import cn.lorvidex.confirmed.services.geo.ALocation
import cn.lorvidex.confirmed.services.ktx.PushEntryUtil
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.resource.base.BaseWebViewDialogFragment
import cn.lorvidex.confirmed.services.resource.base.MainNavDelegate
import cn.lorvidex.confirmed.services.resource.base.ShareDataViewModel
import cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil.isCgsDeeplink
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil.isCollectionDeeplink
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil.isContentDeeplink
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil.isEditorialDeeplink
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil.isGtfDeeplink
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil.isHomeDeeplink
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil.isPageDeeplink
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil.isPdpDeeplink
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil.isPlpDeeplink
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil.isStorylineDeeplink
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil.parseDeepLinkId
import cn.lorvidex.confirmed.services.ui.utils.NavUtils.FADE_NAV_OPTIONS_BUILDER
import cn.lorvidex.confirmed.services.ui.utils.NavUtils.FORWARD_NAV_OPTIONS_BUILDER
import cn.lorvidex.confirmed.services.ui.utils.NavUtils.FORWARD_ONLY_IN_NAV_OPTIONS_BUILDER
import cn.lorvidex.confirmed.services.ui.utils.NavUtils.POPUP_NAV_OPTIONS_BUILDER
import cn.lorvidex.confirmed.services.ui.utils.NavUtils.SLIDE_DOWN_OPTIONS_BUILDER
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.taltarex.lib.getui.GetuiManager
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.IntentUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The class is a CoroutineScope through MainScope(), but tab switches are launched on
 * lifecycleScope with mGoToJob as their parent. Passing a Job in the context replaces
 * lifecycleScope's own job as parent, so these coroutines are not cancelled by the lifecycle.
 * onDestroy cancels them instead.
 */
@NBSInstrumented
class MainNavHostFragment : NavHostFragment(), CoroutineScope by MainScope(),
    BottomNavigationView.OnNavigationItemSelectedListener, MainNavDelegate, LoggingPlugin {

    /**
     * Parent of the delayed tab-switch coroutines. cancelChildren stops the pending ones but
     * leaves this job active, so later launches with it still run. Cancelling the job itself would
     * make every later launch(mGoToJob) start already cancelled.
     */
    private val mGoToJob = SupervisorJob()
    /**
     * Tracker used for the account-tab profile-view event and for push-open events in
     * handleDeepLink(Intent).
     */
    private val mTracker = TrackerImpl.getInstance()
    /**
     * Activity-scoped, so the same instance is shared with the activity's other fragments. This
     * class reads isSplashDone and writes or clears launchDeeplink.
     */
    private val mShareDataVm by activityViewModels<ShareDataViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first: the navController used on the next line is only available once
        // NavHostFragment.onCreate has created it.
        super.onCreate(savedInstanceState)
        // Back pops the nav controller's stack: KeepStateNavigator keeps no fragment back stack.
        (navController as NavHostController).setOnBackPressedDispatcher(requireActivity().onBackPressedDispatcher)
    }

    override fun onDestroy() {
        // Pending tab switches must not navigate once the host is gone.
        mGoToJob.cancelChildren()
        super.onDestroy()
    }

    /**
     * Returns true for the four tab ids even when no navigation starts, so the bar still marks the
     * tapped item as selected; any other id returns false. Each real switch waits 300 ms under
     * mGoToJob, so a second tap inside that window cancels the first. Example: tapping Home, then
     * Shop 100 ms later, navigates only to the shop graph.
     */
    @SensorsDataInstrumented
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Paired with the exit call before the return. The when has no early return, so both calls
        // run for every item.
        NBSActionInstrumentation.onMenuItemClickEnter(item)
        // Drops a tab switch that an earlier tap scheduled but that has not fired yet.
        mGoToJob.cancelChildren()
        // Default back target after login, used whenever the tap did not come from exactly
        // shopScreen.
        val tabNavGraphId = R.id.navGraphHome
        val handled = when (item.itemId) {
            // The icon update is immediate; only the graph change is delayed. Nothing is navigated
            // when the current destination is already homeScreen.
            R.id.nav_home -> {
                // 更新cgs icon样式
                (activity as? MainActivity)?.run { updateCgsIcon(newScreen = R.id.homeScreen) }

                // 如果不是在navGraphHome的第一个页面
                if (navController.currentDestination?.id != R.id.homeScreen) {
                    // 跳转home tab的第一个页面，延迟300ms
                    lifecycleScope.launch(mGoToJob) {
                        delay(300)
                        toHomeGraph(false)
                    }
                }
                true
            }
            R.id.nav_shop -> {
                // 更新cgs icon样式
                (activity as? MainActivity)?.run { updateCgsIcon(newScreen = R.id.shopScreen) }

                // 如果不是在navGraphShop的第一个页面
                if (navController.currentDestination?.id != R.id.shopScreen) {
                    // 跳转shop tab的第一个页面，延迟300ms
                    lifecycleScope.launch(mGoToJob) {
                        delay(300)
                        toShopGraph(false)
                    }
                }
                true
            }
            // Unlike home, shop and account, the icon is updated only after the login check
            // passes. The auth redirect runs at once, without the delay, so a later tap does not
            // cancel it.
            R.id.nav_cgs -> {
                if (navController.currentDestination?.id != R.id.cgsScreen) {
                    // 未登录
                    if (!LoginHelper.isLogin) {
                        // 登陆后，返回时的跳转目标destinationId
                        val backDestinationId =
                            when (navController.currentDestination?.id) {
                                // Only the exact shopScreen destination counts. From a deeper shop
                                // page, such as a filter screen, the back target falls to the home
                                // graph.
                                R.id.shopScreen -> R.id.navGraphShop
                                // 若不是在Shop商城页点击cgs
                                else -> tabNavGraphId
                            }
                        // destinationId names the graph to open after login. backDestinationId
                        // names where back leads; both end up in the auth graph's bundle.
                        toAuthGraph(
                            false,
                            destinationId = R.id.navGraphCgs,
                            backDestinationId = backDestinationId
                        )
                    } else {
                        // 更新cgs icon样式
                        (activity as? MainActivity)?.run { updateCgsIcon(newScreen = R.id.cgsScreen) }
                        // 跳转cgs tab的第一个页面，延迟300ms
                        lifecycleScope.launch(mGoToJob) {
                            delay(300)
                            toCgsGraph(false)
                        }
                    }
                }
                true
            }

            // Same flow as the CGS tab, except that the icon is updated before the login check and
            // a logged-in tap sends a tracking event before the delayed switch.
            R.id.nav_account -> {
                // 更新cgs icon样式
                (activity as? MainActivity)?.run { updateCgsIcon(newScreen = R.id.accountScreen) }

                val isStartDestination = navController.currentDestination?.id == R.id.accountScreen
                if (!isStartDestination) {
                    if (LoginHelper.isLogin.not()) {
                        // 登陆后，返回时的跳转目标destinationId
                        val backDestinationId =
                            when (navController.currentDestination?.id) {
                                R.id.shopScreen -> R.id.navGraphShop
                                // 若不是在Shop商城页点击account
                                else -> tabNavGraphId
                            }
                        toAuthGraph(
                            false,
                            destinationId = R.id.navGraphAccount,
                            backDestinationId = backDestinationId
                        )
                    } else {
                        // Sent at tap time, so it is recorded even if another tap cancels the
                        // pending switch.
                        mTracker.trackProfileViewAccount(SensorUtil.getSensorScreen(AccountScreenFragment::class.java))
                        lifecycleScope.launch(mGoToJob) {
                            delay(300)
                            toAccountGraph(false)
                        }
                    }
                }
                true
            }
            else -> false
        }
        SensorsDataAutoTrackHelper.trackMenuItem(item)
        NBSActionInstrumentation.onMenuItemClickExit()
        return handled
    }

    /**
     * Has two paths. If a home-graph entry is already on the back stack, entries are popped one at
     * a time until the top entry's parent is navGraphHome. That returns to the last home page that
     * was open, not necessarily homeScreen, and keepHistory is ignored. Otherwise the current
     * graph is trimmed (unless keepHistory) and the home graph is opened at its start destination.
     * Example: stack [home graph, homeScreen, shop graph, shopScreen, PDP] pops the PDP and then
     * shopScreen, stopping at homeScreen.
     */
    override fun toHomeGraph(keepHistory: Boolean) {
        // Iterates the list snapshot held by the currentBackStack StateFlow; the pops inside read
        // the live value again on each check.
        val iterator = navController.currentBackStack.value.iterator()
        while (iterator.hasNext()) {
            val backStackEntry = iterator.next()
            // Matches the graph's own entry, which the back stack holds alongside its
            // destinations.
            if (backStackEntry.destination.id == R.id.navGraphHome) {
                // 已进入tab子页面
                while (navController.currentBackStack.value.last().destination.parent?.id != R.id.navGraphHome) {
                    // 依次返回上一级页面直到tab首页
                    popBackStack()
                }
                return
            }
        }

        if (keepHistory.not()) {
            // 不保存子页面history
            popupCurrentNavGraph()
        }
        navController.navigate(R.id.navGraphHome)
    }

    /**
     * Without history, the current graph is first trimmed back to its root, and then any existing
     * shop tab is removed through shopScreen inclusive. The navigate call therefore builds a fresh
     * shop tab that receives the bundle. With history, the shop graph is opened on top of the
     * existing stack.
     */
    override fun toShopGraph(keepHistory: Boolean, bundle: Bundle?) {
        if (keepHistory.not()) {
            // 不保存子页面history
            popupCurrentNavGraph()
            // 弹出shop tab到首页
            popTabGragh(R.id.navGraphShop)
        }
        navController.navigate(R.id.navGraphShop, bundle)
    }


    /**
     * Does nothing when the current destination already sits in the auth graph, so repeated taps
     * do not stack login screens. Null destination ids are stored in the bundle as null values.
     */
    override fun toAuthGraph(
        keepHistory: Boolean,
        fromSplash: Boolean,
        destinationId: Int?,
        backDestinationId: Int?
    ) {
        if (navController.currentDestination?.parent?.id == R.id.navGraphAuth) {
            // 当前已经在登陆页面了
            return
        }
        if (keepHistory.not()) {
            // 不保存子页面history
            popupCurrentNavGraph()
        }
        navController.navigate(
            resId = R.id.navGraphAuth,
            args = bundleOf(
                "from_splash" to fromSplash,
                "back_destination_id" to backDestinationId,
                "destination_id" to destinationId
            ),
            navOptions = POPUP_NAV_OPTIONS_BUILDER.build()
        )
    }
    
    /**
     * As in the other direct navigate calls, the bundle keys must match the argument names that
     * the destination declares in the nav graph.
     */
    override fun toOneTapVerify(type: String) {
        navController.navigate(
            resId = R.id.verifyOneTapScreen,
            args = bundleOf("ONE_TAP_VERIFY_TYPE" to type),
            navOptions = FORWARD_NAV_OPTIONS_BUILDER.build(),
        )
    }

    override fun toSmsLogin() {
        navController.navigate(
            resId = R.id.loginScreen,
            args = null,
            navOptions = FORWARD_NAV_OPTIONS_BUILDER.build()
        )
    }

    /**
     * Safe Args actions such as this one resolve against the current destination. Calling it from
     * a screen that lacks the action makes NavController.navigate throw IllegalArgumentException.
     * The same holds for every Directions-based method below.
     */
    override fun toSetting() {
        navController.navigate(
            AccountScreenFragmentDirections.actionAccountScreenFragmentToSettingScreenFragment()
        )
    }

    override fun toAccountSetting() {
        navController.navigate(
            resId = R.id.accountSettingScreenFragment,
            args = null,
            navOptions = FORWARD_NAV_OPTIONS_BUILDER.build()
        )
    }

    override fun toMemberLevel() {
        navController.navigate(
            AccountScreenFragmentDirections.actionAccountScreenFragmentToMemberLevelScreenFragment()
        )
    }

    override fun toMyShoesWallPage() {
        navController.navigate(resId = R.id.myShoesWallScreenFragment)
    }

    override fun toFavoriteProd() {
        navController.navigate(
            AccountScreenFragmentDirections.actionAccountScreenFragmentToFavoriteProductScreenFragment()
        )
    }

    override fun toFavoriteEditorial() {
        navController.navigate(
            AccountScreenFragmentDirections.actionAccountScreenFragmentToFavoriteEditorialScreenFragment()
        )
    }

    override fun toMyOrder(state: String) {
        navController.navigate(
            AccountScreenFragmentDirections.actionAccountScreenFragmentToMyOrderScreenFragment(state)
        )
    }

    /**
     * address_id and order_address may be null; bundleOf stores the null under the key rather than
     * leaving the key out.
     */
    override fun toAddressBook(
        addressId: Long?,
        isSelectingAddress: Boolean,
        orderAddress: AddressInfo?
    ) {
        navController.navigate(
            resId = R.id.addressBookScreenFragment,
            args = bundleOf("address_id" to addressId, "selecting_address" to isSelectingAddress, "order_address" to orderAddress),
            navOptions = FORWARD_NAV_OPTIONS_BUILDER.build()
        )
    }

    override fun toAddressEdit(addressInfo: AddressInfo?) {
        navController.navigate(
            resId = R.id.addressEditScreenFragment,
            args = bundleOf("addressInfo" to addressInfo),
            navOptions = FORWARD_NAV_OPTIONS_BUILDER.build()
        )
    }

    override fun toAddressPicker() {
        navController.navigate(AddressEditScreenFragmentDirections.actionAddressEditScreenFragmentToAddressPickerScreenFragment())
    }

    override fun toMyAfterSaleOrder(state: String) {
        navController.navigate(
            AccountScreenFragmentDirections.actionAccountScreenFragmentToMyAfterSaleOrderScreenFragment(state)
        )
    }

    override fun toEditUserInfo() {
        navController.navigate(
            resId = R.id.editUserInfoScreenFragment,
            args = null,
            navOptions = FORWARD_NAV_OPTIONS_BUILDER.build()
        )
    }

    /**
     * Goes through a deep link rather than a direct destination, so handleLink chooses the route
     * from the string's prefix. A null isPayed counts as false.
     */
    override fun toOrderDetail(orderId: String, isPayed: Boolean?) {
        handleLink(DeepLinkUtil.getOrderDeeplink(orderId, isPayed == true))
    }

    /**
     * Shares checkoutScreenFragment and the orderId key with the longer toCheckout overload; only
     * orderId is set here.
     */
    override fun toCheckout(orderId: String) {
        navController.navigate(
            resId = R.id.checkoutScreenFragment,
            args = bundleOf("orderId" to orderId),
            navOptions = FORWARD_NAV_OPTIONS_BUILDER.build()
        )
    }
    
    /**
     * bundleOf throws IllegalArgumentException for a value type a Bundle cannot hold, so order and
     * productInfos must be of a storable type.
     */
    override fun toRegularCheckout(
        order: OrderCreateResponse,
        productInfos: List<ProductInfo>?,
    ) {
        navController.navigate(
            resId = R.id.regularCheckoutScreenFragment,
            args = bundleOf(
                "order" to order, 
                "productInfos" to productInfos
            ),
            navOptions = POPUP_NAV_OPTIONS_BUILDER.build()
        )
    }

    override fun toLogisticsDetail(logistic: Logistic) {
        navController.navigate(
            resId = R.id.logisticsDetailScreenFragment,
            args = bundleOf("logistic" to logistic),
            navOptions = FORWARD_NAV_OPTIONS_BUILDER.build()
        )
    }

    /**
     * A null list does nothing. Exactly one logistic goes straight to its detail screen. Any other
     * size, including an empty list, groups the order's products and opens the list screen.
     * Example: 3 logistics lead to the list screen, and 1 leads to the detail screen.
     */
    override fun toLogisticsList(order: EcpOrderInfo) {
        if (order.logistics == null) return

        if (order.logistics?.size == 1) {
            toLogisticsDetail(order.logistics!!.first())
            return
        } else {
            // Runs on the order before it is put into the bundle, so the list screen receives the
            // order in that state.
            order.groupProductByLogistic()
            
            navController.navigate(
                resId = R.id.logisticsListScreenFragment,
                args = bundleOf("order" to order),
                navOptions = FORWARD_NAV_OPTIONS_BUILDER.build()
            )
        }
    }

    override fun toFilter() {
        navController.navigate(ShopScreenFragmentDirections.actionShopScreenToPlpFilterScreenFragment())
    }

    /**
     * The type picks the Safe Args source: "CGS" needs the CGS screen as the current destination,
     * and any other type needs the PLP filter screen.
     */
    override fun toGeneralPlp(id: String, type: String, title: String, referrer: String) {
        if (type == "CGS") {
            navController.navigate(
                CgsScreenFragment2Directions.actionCgsScreenToPlpSeriesScreenFragment(
                    type = type,
                    id = id,
                    title = title,
                    referrer = referrer
                )
            )
        } else {
            navController.navigate(
                PlpFilterScreenFragmentDirections.actionPlpFilterScreenFragmentToPlpSeriesScreenFragment(type = type,
                    id = id,
                    title = title,
                    referrer = referrer)
            )
        }
    }

    /**
     * Opens the PDP sub-graph rather than the screen. popupCurrentNavGraph and the back* helpers
     * then use productDetailScreenFragment as that sub-graph's root.
     */
    override fun toPdp(id: String, from: String?) {
        navController.navigate(
            resId = R.id.subNavGraphPdp,
            args = bundleOf("product_id" to id, "from" to from),
            navOptions = POPUP_NAV_OPTIONS_BUILDER.build()
        )
    }

    override fun toFullImage(imageUrl: String) {
        navController.navigate(
            resId = R.id.fullImageScreenFragment,
            args = bundleOf("image" to imageUrl)
        )
    }

    override fun toGallery(
        images: Array<String>,
        elements: List<View>,
        initPosition: Int,
        carouselEnabled: Boolean
    ) {
        navController.navigate(
            resId = R.id.productGalleryScreenFragment,
            args = bundleOf(
                "images" to images,
                "initPosition" to initPosition,
                "carouselEnabled" to carouselEnabled
            ),
            navOptions = POPUP_NAV_OPTIONS_BUILDER.build()
        )
    }

    /**
     * Leads to the same result screen as waitingRoomToResult, but through the PDP's action, so it
     * only works from the PDP.
     */
    override fun pdpToResult(productInfo: ProductInfo, hype: Hype, isPause: Boolean) {
        navController.navigate(
            ProductDetailScreenFragmentDirections.actionProductDetailScreenFragmentToRushToBuyResultScreenFragment(
                productInfo = productInfo,
                hype = hype,
                isPause = isPause,
            )
        )
    }

    /**
     * A null checkItems is stored as a null value.
     */
    override fun toAuthorization(productInfo: ProductInfo, checkItems: Int?) {
        navController.navigate(
            resId = R.id.authorizationScreenFragment,
            args = bundleOf("prod_info" to productInfo, "check_items" to checkItems),
            navOptions = POPUP_NAV_OPTIONS_BUILDER.build()
        )
    }

    /**
     * Uses the PDP's action, so the PDP must be the current destination.
     */
    override fun toWaitingRoom(
        productInfo: ProductInfo,
        skuId: String,
        orderId: String,
        hype: Hype,
        addressInfo: AddressInfo
    ) {
        navController.navigate(
            ProductDetailScreenFragmentDirections.actionProductDetailScreenFragmentToWaittingRoomScreenFragment(
                productInfo = productInfo,
                skuId = skuId,
                orderId = orderId,
                hype = hype,
                addressInfo = addressInfo
            )
        )
    }

    /**
     * With showWinningAnimation no NavOptions are passed, so no forward transition is applied;
     * otherwise the forward animation is used. Unlike the one-argument overload, orderId may be
     * null here.
     */
    override fun toCheckout(
        productInfo: ProductInfo,
        hypeType: String?,
        termAndConditionContent: String?,
        termAndConditionLink: String?,
        orderId: String?,
        showWinningAnimation: Boolean,
        isUseGT: Boolean,
        isSecondChance: Boolean,
        sizeName: String
    ) {
        navController.navigate(
            resId = R.id.checkoutScreenFragment,
            args = bundleOf(
                "orderId" to orderId,
                "productInfo" to productInfo,
                "hypeType" to hypeType,
                "termAndConditionContent" to termAndConditionContent,
                "termAndConditionLink" to termAndConditionLink,
                "showWinningAnimation" to showWinningAnimation,
                "isUseGT" to isUseGT,
                "isSecondChance" to isSecondChance,
                "sizeName" to sizeName
            ),
            navOptions = if (showWinningAnimation) null else FORWARD_NAV_OPTIONS_BUILDER.build()
        )
    }

    override fun toWinningScreen(productInfo: ProductInfo, useGT: Boolean) {
        navController.navigate(
            resId = R.id.winningScreenFragment,
            args = bundleOf("productInfo" to productInfo, "useGT" to useGT)
        )
    }

    /**
     * The waiting-room counterpart of pdpToResult; it requires the waiting room to be the current
     * destination.
     */
    override fun waitingRoomToResult(productInfo: ProductInfo, hype: Hype, isPause: Boolean) {
        navController.navigate(
            WaitingRoomScreenFragmentDirections.actionWaittingRoomScreenFragmentToRushToBuyResultScreenFragment(
                productInfo = productInfo,
                hype = hype,
                isPause = isPause
            )
        )
    }

    override fun toWechatBind() {
        navController.navigate(resId = R.id.wechatBindScreen, args = null, navOptions = FORWARD_NAV_OPTIONS_BUILDER.build())
    }

    override fun toWechatSmsVerify() {
        navController.navigate(resId = R.id.wechatBindVerifyScreen, args = null, navOptions = FORWARD_NAV_OPTIONS_BUILDER.build())
    }

    override fun toMaintenanceGraph(keepHistory: Boolean, bundle: Bundle?) {
        // As the tab graphs: without history the current graph is trimmed first. The bundle
        // carries the maintenance title and detail.
        if (keepHistory.not()) {
            popupCurrentNavGraph()
        }
        navController.navigate(R.id.navGraphMaintenance, bundle)
    }

    /**
     * Follows the same steps as toShopGraph, without a bundle: trim the current graph, remove the
     * old account tab, then open a fresh one.
     */
    override fun toAccountGraph(keepHistory: Boolean) {
        if (keepHistory.not()) {
            // 不保存子页面history
            popupCurrentNavGraph()
            // 弹出account tab到首页
            popTabGragh(R.id.navGraphAccount)
        }
        navController.navigate(resId = R.id.navGraphAccount)
    }

    /**
     * If the current destination is already inside the CGS graph, the call returns unless
     * fromDeeplink is set. Trimming happens only when keepHistory is false and locateInGT is
     * false. Example: from a deep link while on a CGS page, with both flags false, the CGS tab is
     * removed and rebuilt.
     */
    override fun toCgsGraph(
        keepHistory: Boolean,
        locateInGT: Boolean,
        scrollToGtDetail: Boolean,
        fromDeeplink: Boolean
    ) {

        if (navController.currentDestination?.parent?.id == R.id.navGraphCgs) {
            if(!fromDeeplink) {
                // 当前已经在cgs页面，所以不需要跳转
                return
            }
        }
        if (keepHistory.not()) {
            if (!locateInGT) {
                // 不保存子页面history
                popupCurrentNavGraph()
                // 弹出cgs tab到首页
                popTabGragh(R.id.navGraphCgs)
            }
        }
        navController.navigate(resId = R.id.navGraphCgs)

    }

    /**
     * From the pieces-winning screen, that screen's Safe Args action is used. From anywhere else,
     * the detail screen is opened directly with the popup animation. scrollToGtDetail is passed
     * along in both cases.
     */
    override fun toGoldenTicketScreen(scrollToGtDetail: Boolean) {

        if (navController.currentDestination?.id == R.id.goldenTicketPiecesWinningScreenFragment) {
            navController.navigate(
                GoldenTicketPiecesWinningScreenFragmentDirections.actionGtPiecesWinningToGtDetailScreen(
                    scrollToGtDetail
                )
            )
        } else {
            navController.navigate(
                resId = R.id.goldenTicketScreenFragment,
                args = bundleOf("scrollToGtDetail" to scrollToGtDetail),
                navOptions = POPUP_NAV_OPTIONS_BUILDER.build()
            )
        }
    }

    override fun toGoldenTicketPiecesWinning() {
        navController.navigate(resId = R.id.goldenTicketPiecesWinningScreenFragment, args = null, navOptions = FORWARD_NAV_OPTIONS_BUILDER.build())
    }

    /**
     * The bundle is passed positionally as args; no NavOptions are given.
     */
    override fun toEndorserList(eventId: String, endorserId: String?) {
        navController.navigate(
            resId = R.id.endorserListScreenFragment,
            bundleOf("eventId" to eventId, "endorserId" to endorserId)
        )
    }

    /**
     * Routed through handleDeepLink(String), so the nav graph's deep-link matching and the checks
     * in handleDeepLink(Uri) decide where it lands.
     */
    override fun toGoldenTicketPiecesDetail() {
        handleDeepLink("confirmed://gtf")
    }

    override fun toCreateSFPickup(
        refundCode: String,
        sfPickupInfo: SfPickupInfo,
        orderInfo: EcpReturnOrderInfo
    ) {
        navController.navigate(
            resId = R.id.sfPickupCreateScreenFragment,
            args = bundleOf("refundCode" to refundCode, "sfPickupInfo" to sfPickupInfo, "orderInfo" to orderInfo),
            navOptions = FORWARD_NAV_OPTIONS_BUILDER.build()
        )
    }

    /**
     * Opens the storyline graph with the slide-down animation. Null ids are kept as null values;
     * handleStorylineDeeplink calls this with from set to "notification".
     */
    override fun toStoryline(eventId: String?, endorserId: String?, from: String) {
        navController.navigate(
            resId = R.id.navGraphStoryline,
            args = bundleOf("eventId" to eventId, "endorserId" to endorserId, "from" to from),
            navOptions = SLIDE_DOWN_OPTIONS_BUILDER.build()
        )
    }

    override fun toStorylineChat(endorserId: String, endorserName: String) {
        navController.navigate(
            resId = R.id.storylineChatScreenFragment,
            args = bundleOf("endorserId" to endorserId, "endorserName" to endorserName)
        )
    }

    override fun toStorylineReward(
        rewardData: EndorserReward,
        messageId: String,
        endorserName: String
    ) {
        navController.navigate(
            resId = R.id.storylineRewardFragment,
            args = bundleOf("rewardData" to rewardData, "messageId" to messageId, "endorserName" to endorserName)
        )
    }

    override fun toFeedback(type: Int, orderId: String?, hypeId: String?) {
        navController.navigate(
            resId = R.id.feedbackScreenFragment,
            args = bundleOf("type" to type, "order_id" to orderId, "hype_id" to hypeId),
            navOptions = FORWARD_NAV_OPTIONS_BUILDER.build()
        )
    }

    override fun toReturnApply(
        platformOrderCode: String,
        exchangeOrderCode: String?,
        productUI: OrderProductUI,
        quantity: Int
    ) {
        navController.navigate(
            resId = R.id.returnApplyScreenFragment,
            args = bundleOf("platformOrderCode" to platformOrderCode, "exchangeOrderCode" to exchangeOrderCode, "productUI" to productUI, "quantity" to quantity),
            navOptions = FORWARD_NAV_OPTIONS_BUILDER.build()
        )
    }

    /**
     * Picks the action from the current destination's label string, which must equal one of these
     * two exactly. Any other destination, or a null label, does nothing.
     */
    override fun toLogisticsCompany() {
        when (navController.currentDestination?.label) {
            "ReturnDetailScreenFragment" -> {
                navController.navigate(
                    ReturnDetailScreenFragmentDirections.actionReturnDetailScreenFragmentToLogisticsCompanyScreenFragment()
                )
            }
            "ExchangeDetailScreenFragment" -> {
                navController.navigate(
                    ExchangeDetailScreenFragmentDirections.actionExchangeDetailScreenFragmentToLogisticsCompanyScreenFragment()
                )
            }
        }
    }

    override fun toReturnReason(applyType: String, orderId: String?, productUI: OrderProductUI?, quantity: Int) {
        navController.navigate(
            resId = R.id.returnReasonScreenFragment,
            args = bundleOf("orderId" to orderId, "productUI" to productUI, "applyType" to applyType, "quantity" to quantity),
            navOptions = FORWARD_NAV_OPTIONS_BUILDER.build()
        )
    }

    override fun toReturnDetail(orderId: String) {
        navController.navigate(
            resId = R.id.returnDetailScreenFragment,
            args = bundleOf("orderId" to orderId),
            navOptions = FORWARD_NAV_OPTIONS_BUILDER.build()
        )
    }

    override fun toExchangeDetail(orderId: String, showSuccessPopup: Boolean) {
        navController.navigate(
            resId = R.id.exchangeDetailScreenFragment,
            args = bundleOf("orderId" to orderId, "showSuccessPopup" to showSuccessPopup),
            navOptions = FORWARD_NAV_OPTIONS_BUILDER.build()
        )
    }

    /**
     * Arguments are positional: productUI, orderId, quantity, in the generated action's parameter
     * order.
     */
    override fun toExchangeApply(
        orderId: String,
        productUI: OrderProductUI,
        quantity: Int
    ) {
        navController.navigate(
            ReturnReasonScreenFragmentDirections.actionReturnReasonScreenFragmentToExchangeApplyScreenFragment(
                productUI, orderId, quantity
            )
        )
    }

    /**
     * FragmentNavigatorExtras maps the view to its transition name for a shared-element
     * transition; no NavOptions animation is set alongside it.
     */
    override fun toSearch(view: View, transitionId: String) {
        navController.navigate(
            resId = R.id.searchScreenFragment,
            args = null,
            navOptions = null,
            navigatorExtras = FragmentNavigatorExtras(view to transitionId)
        )
    }

    override fun toInvitationLetter(withoutAnim: Boolean) {
        navController.navigate(
            resId = R.id.invitationLetterScreenFragment,
            args = bundleOf("withoutAnim" to withoutAnim),
            navOptions = POPUP_NAV_OPTIONS_BUILDER.build()
        )
    }

    override fun toPhotoViewPager(photoItem: PhotoItem) {
        navController.navigate(
            ReturnApplyScreenFragmentDirections.actionReturnApplyScreenFragmentToPhotoViewPagerScreenFragment(photoItem)
        )
    }

    /**
     * The caller supplies the NavOptions; null means none are applied.
     */
    override fun toMap(hype: Hype, location: ALocation?, productInfo: ProductInfo, navOptions: NavOptions?) {
        navController.navigate(
            resId = R.id.mapScreenFragment,
            args = bundleOf("hype" to hype, "location" to location, "prod_info" to productInfo),
            navOptions = navOptions
        )
    }

    override fun toUiLibrary() {
        navController.navigate(R.id.uiLibraryScreenFragment)
    }

    override fun toEmployeeVerify() {
        navController.navigate(resId= R.id.employeeVerifyScreen, args = null, navOptions = FORWARD_NAV_OPTIONS_BUILDER.build())
    }

    /**
     * Uses the fade animation; destinationId is handed to the login screen in its bundle.
     */
    override fun toEmployeeLogin(destinationId: Int) {
        navController.navigate(R.id.employeeLoginScreen, bundleOf("destinationId" to destinationId), navOptions = FADE_NAV_OPTIONS_BUILDER.build())
    }

    override fun toLandingPageEditList(id: String) {
        navController.navigate(R.id.landingPageEditFragment, args = bundleOf("id" to id))
    }

    /**
     * A null verifyType is stored as "login".
     */
    override fun toVerifySmsCode(verifyType: String?) {
        navController.navigate(
            resId= R.id.verifySmsCodeScreen,
            args = bundleOf("verify_type" to (verifyType ?: "login")),
            navOptions = FORWARD_NAV_OPTIONS_BUILDER.build()
        )
    }

    /**
     * popupFromBottom both chooses between the popup and forward animations and is passed to the
     * screen as popup_from_bottom. The three nullable flags are stored as null when not given.
     */
    override fun toWebView(
        title: String,
        url: String?,
        html: String?,
        popupFromBottom: Boolean,
        shouldOverrideUrlLoading: Boolean?,
        javaScriptEnabled: Boolean?,
        domStorageEnabled: Boolean?
    ) {
        navController.navigate(
            resId = R.id.generalWebViewScreen,
            args = bundleOf(
                "title" to title,
                "url" to url,
                "html" to html,
                "shouldOverrideUrlLoading" to shouldOverrideUrlLoading,
                "javaScriptEnabled" to javaScriptEnabled,
                "domStorageEnabled" to domStorageEnabled,
                "popup_from_bottom" to popupFromBottom
            ),
            navOptions = if (popupFromBottom) POPUP_NAV_OPTIONS_BUILDER.build() else FORWARD_NAV_OPTIONS_BUILDER.build()
        )
    }

    /**
     * Shown as a dialog on childFragmentManager, not pushed onto the nav back stack. Back-stack
     * pops and the result helpers therefore do not see it. handleTac's content dialog uses the
     * same tag.
     */
    override fun toWebViewDialog(title: String, urls: Array<String>, shouldOverrideUrlLoading: Boolean?, javaScriptEnabled: Boolean?, domStorageEnabled: Boolean?) {
        BaseWebViewDialogFragment().apply {
            arguments = bundleOf(
                "title" to title,
                "urls" to urls,
                "shouldOverrideUrlLoading" to shouldOverrideUrlLoading,
                "javaScriptEnabled" to javaScriptEnabled,
                "domStorageEnabled" to domStorageEnabled,
            )
        }.show(childFragmentManager, "BaseWebViewDialog")
    }

    override fun toEventDetail(id: String) {
        navController.navigate(
            resId = R.id.eventsDetailFragment,
            args = bundleOf("id" to id),
            navOptions = POPUP_NAV_OPTIONS_BUILDER.build()
        )
    }

    override fun toUnregisterSuccess() {
        navController.navigate(resId = R.id.unregisterSuccessScreenFragment)
    }

    override fun toLanguageSwitch() {
       navController.navigate(SettingScreenFragmentDirections.actionSettingScreenFragmentToLanguageSwitchScreenFragment())
    }

    /**
     * Inclusive pop, so the PDP itself is removed and whatever lay below it is shown. The Boolean
     * result is dropped.
     */
    override fun backToPlp() {
        navController.popBackStack(
            R.id.productDetailScreenFragment,
            true
        )
    }

    /**
     * Keeps homeScreen on top. If homeScreen is not on the stack, NavController pops nothing and
     * returns false, and this method ignores that result.
     */
    override fun backToHome() {
        navController.popBackStack(
            R.id.homeScreen,
            false
        )
    }

    /**
     * Non-inclusive, unlike backToPlp, so the PDP stays and becomes the top. The order, CGS and
     * exchange helpers below work the same way with their own screens.
     */
    override fun backToPdp() {
        navController.popBackStack(
            R.id.productDetailScreenFragment,
            false
        )
    }

    override fun backToOrderList() {
        navController.popBackStack(
            R.id.myOrderScreenFragment,
            false
        )
    }

    override fun backToOrderDetail() {
        navController.popBackStack(
            R.id.orderDetailScreenFragment,
            false
        )
    }

    override fun backToCgs() {
        navController.popBackStack(
            R.id.cgsScreen,
            false
        )
    }

    /**
     * Inclusive, so the exchange detail screen itself is removed too.
     */
    override fun popBackExchangeDetail() {
        navController.popBackStack(
            R.id.exchangeDetailScreenFragment,
            true
        )
    }

    /**
     * Returns false when the stack had nothing left to pop.
     */
    override fun popBackStack(): Boolean {
        return navController.popBackStack()
    }

    override fun popBackStack(destId: Int, inclusive: Boolean): Boolean {
        return navController.popBackStack(
            destId,
            inclusive
        )
    }

    /**
     * Maps the current destination's parent graph to that graph's root screen and pops back to it.
     * inclusive decides whether the root goes as well. Example: on a filter page inside
     * navGraphShop, false leaves shopScreen on top, and true removes shopScreen too. Graphs not
     * listed leave the stack unchanged.
     */
    override fun popupCurrentNavGraph(inclusive: Boolean) {
        val currentNavGraph = navController.currentDestination?.parent?.id
        when (currentNavGraph) {
            R.id.navGraphHome -> navController.popBackStack(R.id.homeScreen, inclusive)
            R.id.navGraphAuth -> navController.popBackStack(R.id.welcomeScreenOneTap, inclusive)
            R.id.navGraphShop -> navController.popBackStack(R.id.shopScreen, inclusive)
            R.id.navGraphAccount -> navController.popBackStack(R.id.accountScreen, inclusive)
            R.id.navGraphStoryline -> navController.popBackStack(R.id.storylineHomeScreen, inclusive)
            R.id.navGraphCgs -> navController.popBackStack(R.id.cgsScreen, inclusive)
            // The top-level graph's root is the splash screen.
            R.id.nav_graph -> navController.popBackStack(R.id.splashScreenFragment, inclusive)
            R.id.subNavGraphPdp -> navController.popBackStack(R.id.productDetailScreenFragment, inclusive)
            R.id.navGraphMaintenance -> navController.popBackStack(R.id.maintenanceScreen, inclusive)
            else -> {
                // nothing to do
            }
        }
    }

    /**
     * Compares only the immediate parent. A destination in a nested graph, such as the PDP
     * sub-graph opened from shop, reports that nested graph's id, not navGraphShop.
     */
    override fun currentNavGraphIs(navGraph: Int): Boolean {
        return navController.currentDestination?.parent?.id == navGraph
    }

    /**
     * Acts only while already inside the auth graph; from anywhere else the call does nothing.
     */
    override fun toNormalWelcome(
        fromSplash: Boolean,
        backDestinationId: Int,
        destinationId: Int
    ) {
        if (navController.currentDestination?.parent?.id == R.id.navGraphAuth) {
            navController.navigate(
                resId = R.id.welcomeScreen,
                args = bundleOf(
                    "from_splash" to fromSplash,
                    "back_destination_id" to backDestinationId,
                    "destination_id" to destinationId
                ),
                navOptions = POPUP_NAV_OPTIONS_BUILDER.build()
            )
        }
    }

    /**
     * Finds the tab's graph entry on the back stack and pops through that tab's root inclusive,
     * removing the whole tab. The break stops after the first match. A tab that is absent, or any
     * id other than these four, leaves the stack unchanged.
     */
    override fun popTabGragh(destinationId: Int) {

        for (backStackEntry in navController.currentBackStack.value) {
            if (backStackEntry.destination.id == destinationId) {
                when (destinationId) {
                    R.id.navGraphShop -> navController.popBackStack(R.id.shopScreen, true)
                    R.id.navGraphHome -> navController.popBackStack(R.id.homeScreen, true)
                    R.id.navGraphAccount -> navController.popBackStack(
                        R.id.accountScreen,
                        true
                    )
                    R.id.navGraphCgs -> navController.popBackStack(R.id.cgsScreen, true)
                }
                break
            }
        }
    }

    /**
     * Writes into the SavedStateHandle of the entry below the current one, which is the screen
     * that will be shown after a pop. With no previous entry, nothing is written.
     */
    override fun <T> sendResult(key: String, value: T) {
        navController.previousBackStackEntry?.savedStateHandle?.set(key, value)
    }

    /**
     * Reads the current entry's handle. If the key is absent, noSuchResult runs and nothing is
     * observed, so the result must already be set when this is called. Otherwise the observer is
     * bound to the view lifecycle and receives the stored value as soon as it becomes active.
     */
    override fun <T> receiveResult(
        key: String,
        disposable: Boolean,
        noSuchResult: () -> Unit,
        receiver: (T) -> Unit
    ) {
        val handle = navController.currentBackStackEntry?.savedStateHandle
        if (handle == null || handle.contains(key).not()) {
            noSuchResult.invoke()
        } else {
            // 视图尚未创建或已销毁时不观察结果
            val owner = viewLifecycleOwnerLiveData.value ?: return
            handle.getLiveData<T>(key).observe(
                owner,
                resultCallback(
                    receiver,
                    disposable,
                    handle,
                    key
                )
            )
        }
    }

    /**
     * Lets the caller target any back-stack entry, not only the previous one.
     */
    override fun <T> sendResult(entry: NavBackStackEntry, key: String, value: T) {
        entry.savedStateHandle[key] = value
    }

    /**
     * Same as the view-bound variant, but the caller chooses the lifecycle owner and no view check
     * is made.
     */
    override fun <T> receiveResult(
        key: String,
        owner: LifecycleOwner,
        disposable: Boolean,
        noSuchResult: () -> Unit,
        receiver: (T) -> Unit
    ) {
        val handle = navController.currentBackStackEntry?.savedStateHandle
        if (handle == null || handle.contains(key).not()) {
            noSuchResult.invoke()
        } else {
            handle.getLiveData<T>(key).observe(
                owner,
                resultCallback(
                    receiver,
                    disposable,
                    handle,
                    key
                )
            )
        }
    }

    /**
     * Work happens inside the PushEntryUtil callback: tracking, push feedback, then link routing.
     * A link carried in the intent's own data takes precedence over the push payload's uri. Before
     * the splash is done, the link is only stored in launchDeeplink; afterwards it is handled at
     * once.
     */
    override fun handleDeepLink(intent: Intent?) {
        d("handleDeepLink ${intent?.data}")

        // 处理点击Notification携带的url
        PushEntryUtil.popFromIntent(intent) { messageId, feedbackMessageId, feedbackMessageType, label, uri, tracking ->
            // data tracking
            if (messageId.isNullOrEmpty().not() || label.isNullOrEmpty().not() || tracking != null) {
                mTracker.trackPnOpened(messageId ?: "", label ?: "", tracking)
            }

            // getui feedback，类型无法解析时使用Int.MIN_VALUE
            val feedbackType = runCatching { feedbackMessageType?.toInt() ?: 60002 }.getOrDefault(Int.MIN_VALUE)
            GetuiManager.sendFeedbackMessage(context, feedbackMessageId ?: "", messageId ?: "", feedbackType)

            // intent自带data时只处理confirmed scheme，并清除data避免重复处理
            if (intent?.data != null) {
                val data = intent.data
                // Data with any other scheme stays on the intent, and the return below still skips
                // the payload uri.
                if (data.scheme == "confirmed") {
                    intent.data = null
                    // A null isSplashDone counts as not done.
                    if (mShareDataVm.isSplashDone.value == true) {
                        handleDeepLink(data)
                    } else {
                        mShareDataVm.launchDeeplink.value = data.toString()
                    }
                }
                return@popFromIntent
            }

            // Reached only when the intent carried no data.
            uri?.let {
                if (mShareDataVm.isSplashDone.value == true) {
                    handleDeepLink(uri)
                } else {
                    mShareDataVm.launchDeeplink.value = uri
                }
            }
        }
    }

    /**
     * Order matters: the external app scheme is checked first, then any URL containing a deeplink=
     * parameter with that scheme, then plain web URLs. Example: an https URL carrying that
     * parameter takes the second branch, not the web view. When no app handles the intent,
     * startActivity throws ActivityNotFoundException, and the fallback web address is opened
     * instead. Everything else, such as confirmed links, goes to handleDeepLink(String).
     */
    override fun handleLink(url: String) {
        d("handleLink, url: $url")
        when {
            url.startsWith("adidas://") -> {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (_: Exception) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.brand.example/app?locale=zh_CN")))
                }
            }
            url.contains("deeplink=adidas://") -> {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (_: Exception) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.brand.example/app?locale=zh_CN")))
                }
            }
            url.startsWith("http://") || url.startsWith("https://") -> {
                // Opens with an empty title and with URL overriding and JavaScript turned on.
                toWebView(
                    title = "",
                    url = url,
                    shouldOverrideUrlLoading = true,
                    javaScriptEnabled = true
                )
            }
            else -> {
                handleDeepLink(url)
            }
        }
    }

    /**
     * A URL counts as a deep link by its "confirmed" prefix alone. In dialog mode, only page and
     * content deep links open anything; other deep links do nothing there. Non-deep links go to a
     * mail app, a web-view dialog or a full web-view screen.
     */
    override fun handleTac(title: String, url: String, dialog: Boolean) {
        val isDeepLink = url.startsWith("confirmed")
        d("handleTac, url: $url")
        if (isDeepLink) {
            if (dialog) {
                when {
                    DeepLinkUtil.isPageDeeplink(url) -> {
                        // A missing id is passed as "".
                        PageDialogScreenFragment.newInstance(DeepLinkUtil.parseDeepLinkId(url) ?: "")
                            .show(childFragmentManager)
                    }
                    DeepLinkUtil.isContentDeeplink(url) -> {
                        ContentDialogScreenFragment().apply {
                            // The id may be null here; it is stored as a null value.
                            arguments = bundleOf("id" to DeepLinkUtil.parseDeepLinkId(url))
                        }.show(childFragmentManager, "BaseWebViewDialog")
                    }
                }
            } else {
                handleDeepLink(url)
            }
        } else {
            // "mailto"是点击tac会调启邮箱的协议
            if (url.startsWith("mailto")) {
                IntentUtils.getMailToIntent(url).takeIf {
                    // The mail intent is started only when some activity resolves it; otherwise
                    // nothing happens.
                    it.resolveActivity(requireActivity().packageManager) != null
                }?.let { startActivity(it) }
            } else {
                if (dialog) {
                    toWebViewDialog(
                        title = title,
                        urls = arrayOf(url),
                        shouldOverrideUrlLoading = true,
                        javaScriptEnabled = true
                    )
                } else {
                    toWebView(
                        title = title,
                        url = url,
                        shouldOverrideUrlLoading = true,
                        javaScriptEnabled = true
                    )
                }
            }
        }
    }

    override fun handleDeepLink(url: String) {
        d("handleDeepLink, url: $url")
        val uri = Uri.parse(url)
        uri?.let { handleDeepLink(it) }
    }

    /**
     * Clears any stored pending link first, because this one is now being handled. The animation
     * is chosen by link type; the first matching check wins. Links the graph can match go to
     * custom PLP, home or CGS handling, or to NavController's deep-link navigation. Unmatched
     * links are handled only for collection and storyline. Any other unmatched link opens the home
     * graph, but only from the splash screen; elsewhere it is ignored.
     */
    private fun handleDeepLink(uri: Uri) {
        mShareDataVm.launchDeeplink.value = null
        val animNavOptions = when {
            // Pdp等level-3页面跳转动画
            isPdpDeeplink(uri.toString()) || isEditorialDeeplink(uri.toString()) -> POPUP_NAV_OPTIONS_BUILDER.build()
            // content跳转动画
            isContentDeeplink(uri.toString()) -> FORWARD_ONLY_IN_NAV_OPTIONS_BUILDER.build()
            // 半屏跳转动画
            isPageDeeplink(uri.toString()) -> POPUP_NAV_OPTIONS_BUILDER.build()
            else -> null
        }
        // nav graph能处理的deeplink
        if (navController.graph.hasDeepLink(uri)) {
            when {
                isPlpDeeplink(uri.toString()) ->
                    handlePlpDeeplink(uri, animNavOptions)
                isHomeDeeplink(uri.toString()) -> {
                    (activity as? MainActivity)?.run {
                        invalidateHomeViewCache()
                        toHome()
                    }
                }
                // The parsed pair is destructured into two values and passed to MainActivity.toCgs
                // with true as the third argument.
                isCgsDeeplink(uri.toString()) -> (activity as? MainActivity)?.run {
                    val (top, bottom) = DeepLinkUtil.parseCgsDeepLink(uri.toString())
                    toCgs(top, bottom, true)
                }
                // 防止重复从deeplink打开gtf详情，如果已经在这个页面了就不再打开
                isGtfDeeplink(uri.toString()) ->
                    if (navController.currentDestination?.id != R.id.goldenTicketPiecesDetailScreenFragment) {
                        navController.navigate(uri, animNavOptions)
                    }

                else -> navController.navigate(uri, animNavOptions)
            }
        } else {
            when {
                isCollectionDeeplink(uri.toString()) ->
                    handleCollectionDeeplink(uri)
                isStorylineDeeplink(uri.toString()) ->
                    handleStorylineDeeplink(uri)
                else -> if (navController.currentDestination?.id == R.id.splashScreenFragment) {
                    toHomeGraph(false)
                }
            }
        }
    }

    /**
     * "upcoming", "onsale" and a missing id are handed to MainActivity.toPlp; any other id is
     * navigated through the graph's deep link with the chosen animation. If the activity is not a
     * MainActivity, the first two cases do nothing.
     */
    private fun handlePlpDeeplink(uri: Uri, animNavOptions: NavOptions?) {
        when (val id = parseDeepLinkId(uri.toString())) {
            "upcoming", "onsale" -> {
                (activity as? MainActivity)?.run { toPlp(id) }
            }
            null -> {
                (activity as? MainActivity)?.run { toPlp() }
            }
            else -> {
                navController.navigate(uri, animNavOptions)
            }
        }
    }
    
    /**
     * Parameters come from the second element of the parsed pair; a missing key becomes "". Inside
     * the storyline graph, the first child fragment decides the outcome: the storyline home screen
     * is popped and reopened with the new ids, the chat screen is left as it is, and anything else
     * opens a chat with an empty name. Outside the graph, the storyline is opened.
     */
    private fun handleStorylineDeeplink(uri: Uri) {
        DeepLinkUtil.parse(uri.toString())?.second?.run {
            val eventId = this["eventId"] ?: ""
            val endorserId = this["endorserId"] ?: ""
            if (currentNavGraphIs(R.id.navGraphStoryline)) {
                when (childFragmentManager.fragments.firstOrNull()) {
                    is StorylineHomeScreenFragment -> {
                        popupCurrentNavGraph()
                        toStoryline(eventId, endorserId, "notification")
                    }
                    is StorylineChatScreenFragment -> return@run
                    else -> {
                        toStorylineChat(endorserId, "")
                    }
                }
            } else {
                toStoryline(eventId, endorserId, "notification")
            }
        }
    }

    /**
     * Rebuilds the link from id and title with "Collection" as the third argument and navigates
     * without animation. NavController.navigate(Uri) throws IllegalArgumentException if the
     * rebuilt link matches nothing in the graph.
     */
    private fun handleCollectionDeeplink(uri: Uri) {
        DeepLinkUtil.parse(uri.toString())?.second?.run {
            val id = this["id"] ?: ""
            val title = this["title"] ?: ""

            val deeplink = Uri.parse(DeepLinkUtil.getCollectionDeeplink(id, title, "Collection"))
            deeplink?.let { navController.navigate(deeplink, null) }
        }
    }

    /**
     * Wraps the receiver for both receiveResult variants. With disposable, the key is removed
     * before the receiver runs, so a later receiveResult for the same key finds nothing and calls
     * noSuchResult.
     */
    private fun <T> resultCallback(
        receiver: (T) -> Unit,
        disposable: Boolean,
        handle: SavedStateHandle,
        key: String
    ): Observer<T> {
        return object : Observer<T> {

            override fun onChanged(t: T) {
                if (disposable) {
                    handle.remove<T>(key)
                }
                receiver.invoke(t)
            }
        }
    }

}
