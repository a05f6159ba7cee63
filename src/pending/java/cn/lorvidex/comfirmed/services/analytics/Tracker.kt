package cn.lorvidex.comfirmed.services.analytics

import cn.lorvidex.confirmed.services.entity.PushEntry
import cn.lorvidex.confirmed.services.entity.home.HomeFeed
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.order.EcpOrderProduct
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import org.json.JSONException
import org.json.JSONObject

/**
 * Every analytics event goes through this contract. Default argument values are declared here, and
 * Kotlin does not let overriding implementations declare their own. So changing a default changes
 * the value every caller that omits that argument gets, whatever the implementation.
 */
interface Tracker {

    /**
     * The default is evaluated on each call, so a caller that omits properties gets a new empty
     * JSONObject each time rather than a shared one. Passing an object in lets the caller fill it
     * before or after the call.
     */
    fun trackEvent(key: String, sensorScreen: SensorScreen?, properties: JSONObject = JSONObject())

    fun trackLogin()

    fun trackPreferredSize()

    fun trackInstallation()

    @Throws(JSONException::class)
    fun trackCFYView(sensorScreen: SensorScreen?, screenName: String, participationCount: Int? = null,
                     winCount: Int? = null, isInviteOnlyEvent: Boolean, eventId: String? = null, inviteOnlyStatus: String? = null, cfyType: String? = null)

    fun trackCheckoutSelectAddress(sensorScreen: SensorScreen?, product: ProductInfo, hypeType: String?)

    fun trackCheckoutSelectPaymentMethod(sensorScreen: SensorScreen?, checkout_paymentmethod: String)

    fun trackBotTester(sensorScreen: SensorScreen?, isSuccess: Boolean)

    /**
     * isHypeSurprise defaults to false, so existing callers that omit it are reported as
     * non-hype-surprise checkouts.
     */
    fun trackCheckoutView(sensorScreen: SensorScreen?, productArticleid: String, isMysteryBox: Boolean, isHypeSurprise: Boolean = false)

    @Throws(JSONException::class)
    fun trackHypeSurpriseClick(sensorScreen: SensorScreen?, productArticleId: String, productName: String, productSize: String, eventId: String, buttonName: String)

    fun trackHypeSurprisePopup(sensorScreen: SensorScreen?, productArticleId: String, productName: String, productSize: String, eventId: String)

    @Throws(JSONException::class)
    fun trackHypeSurpriseSnackbar(sensorScreen: SensorScreen?, screenName: String, screenType: String, productArticleId: String, productName: String, productSize: String, eventId: String)

    @Throws(JSONException::class)
    fun trackHypeSurpriseSnackbarClick(sensorScreen: SensorScreen?, screenName: String, screenType: String, productArticleId: String, productName: String, productSize: String, eventId: String, buttonName: String)

    fun trackHypeSurpriseView(sensorScreen: SensorScreen?, screenType: String, productArticleId: String, productName: String, productSize: String, isFirstTime: Boolean, eventId: String)

    @Throws(JSONException::class)
    fun trackPlpShare(sensorScreen: SensorScreen?, product_articleid: String, product_gender: String, product_name: String, product_color: String, product_originalprice: Double, product_price: Double, scene: Int)

    fun trackContentPageView(sensorScreen: SensorScreen?, pageName: String, deeplink: String, pagePath: String)

    fun trackContentPageInteraction(sensorScreen: SensorScreen?, module: String, type: String)

    fun trackContentPageTime(sensorScreen: SensorScreen?, pageName: String, deeplink: String, pagePath: String, pageTime: Int)

    @Throws(JSONException::class)
    fun trackFeedContentInteraction(sensorScreen: SensorScreen?, feed_position: String?, homeFeed: HomeFeed)

    fun trackFeedView(sensorScreen: SensorScreen?, feedTypeList: String, feedPositionList: String)

    fun trackGeoAuth(sensorScreen: SensorScreen?, isAccept: Boolean)

    fun trackLoginComplete(sensorScreen: SensorScreen?, login_success: Boolean, login_type: String, login_method: String)

    /**
     * isDoubleLayout is nullable, so callers may report "unknown" as distinct from true or false.
     */
    fun trackPLPInteraction(sensorScreen: SensorScreen?, productPosition: Int, productArticleNumber: String, interactionType: String, plpName: String, isDoubleLayout: Boolean?, referrer: String)

    fun trackPNAuth(sensorScreen: SensorScreen?, isAccept: Boolean)

    fun trackPdpBuy(sensorScreen: SensorScreen?, product: ProductInfo, hypeType: String?, product_size: String)

    /**
     * hypeType defaults to null here, while trackPdpBuy and trackPdpView require it to be passed
     * explicitly, even if as null.
     */
    fun trackPdpShare(sensorScreen: SensorScreen?, product_articleid: String, product_gender: String, product_category: String,
                      product_name: String, product_color: String, product_originalprice: Double, product_price: Double, scene: Int, hypeType: String? = null)

    fun trackPdpStockSubscribed(sensorScreen: SensorScreen?, product: ProductInfo)

    fun trackPdpView(sensorScreen: SensorScreen?, pageSource: String, product: ProductInfo, hypeType: String?, stockStatus: String,
                     referrer: String, isRegister: Boolean, isGTPanelShow: Boolean, ctaState: String?, isSecondChance: Boolean)


    fun trackPlpTabView(sensorScreen: SensorScreen?, pageName: String, count: Int, referrer: String)

    /**
     * No screen is passed for push events, so they are not tied to any SensorScreen.
     */
    @Throws(JSONException::class)
    fun trackPnReceived(pn_id: String, pn_name: String, pushEntryDataTracking: PushEntry.DataTracking?)

    fun trackPnOpened(pn_id: String, pn_name: String, pushEntryDataTracking: PushEntry.DataTracking?)

    fun trackPopupClick(sensorScreen: SensorScreen?, popupContent: String, popupPage: String, buttonName: String)

    fun trackPopupView(sensorScreen: SensorScreen?, popupContent: String, popupPage: String)

    fun trackRegistrationAccountCreated(sensorScreen: SensorScreen?, isSuccess: Boolean, registration_type: String)


    fun trackCollectionPageView(sensorScreen: SensorScreen?)

    @Throws(JSONException::class)
    fun trackCollectionPageInteraction(sensorScreen: SensorScreen?, plpName: String, highlightPosition: Int, isHighlight: Boolean)

    fun trackCollectionRecommendationClick(sensorScreen: SensorScreen?, productArticleId: String)

    fun trackRecommendationClick(sensorScreen: SensorScreen?, productArticleId: String)

    fun trackCartDetailPageView(sensorScreen: SensorScreen?)

    fun trackCartDetailInteraction(sensorScreen: SensorScreen?, type: String)

    fun trackProfileViewAccount(sensorScreen: SensorScreen?)

    fun trackProfileOrderTracking(sensorScreen: SensorScreen?)

    fun trackProfileLogout(sensorScreen: SensorScreen?)

    fun trackProfileInteraction(sensorScreen: SensorScreen?, interaction_type: String)




    fun trackSplashView(sensorScreen: SensorScreen?)

    fun trackSplashClick(sensorScreen: SensorScreen?)

    fun trackSplashEnd(sensorScreen: SensorScreen?, endMethod: String)

    fun trackVideoStreamView(sensorScreen: SensorScreen?, displayUrl: String, displayType: String, titleName: String, subtitleName: String)
    fun trackVideoButtonClick(sensorScreen: SensorScreen?, displayUrl: String, displayType: String, titleName: String, subtitleName: String, buttonName: String)
    fun trackVideoChange(sensorScreen: SensorScreen?, displayUrl: String, toDisplayUrl: String, displayType: String, toDisplayType: String, changeType: String)
    fun trackVideoComment(sensorScreen: SensorScreen?, position: Int, displayUrl: String, displayType: String, titleName: String, subtitleName: String)
    fun trackVideoSnackbarView(sensorScreen: SensorScreen?, displayUrl: String, displayType: String, snackbarTitleName: String)
    fun trackVideoSnackbarClick(sensorScreen: SensorScreen?, displayUrl: String, displayType: String, snackbarTitleName: String)


    fun trackArticlePageView(sensorScreen: SensorScreen?, articleName: String, pagePath: String)

    /**
     * destination defaults to null, so interactions without a target need not supply one.
     */
    fun trackArticlePageInteraction(sensorScreen: SensorScreen?, articleName: String, type: String, destination: String? = null)

    fun trackArticlePageTime(sensorScreen: SensorScreen?, articleName: String, time: Int)

    fun trackContentShare(sensorScreen: SensorScreen?, articleName: String, scene: Int)

    fun trackRushToBuy(sensorScreen: SensorScreen?, productInfo: ProductInfo, product_name: String, product_articleid: String, product_color: String, product_originalprice: Double, product_price: Double)

    fun trackRushToBuyRegistration(sensorScreen: SensorScreen?, product: ProductInfo, product_name: String, product_articleid: String, product_color: String, product_originalprice: Double, product_price: Double, is_success: Boolean)

    fun trackRushToBuyPrefillStart(sensorScreen: SensorScreen?, product: ProductInfo)

    fun trackRushToBuyPrefillFinished(sensorScreen: SensorScreen?, product: ProductInfo)

    /**
     * All three names default to null, so any subset may be reported; use named arguments to skip
     * one in the middle.
     */
    fun trackShopButtonClick(sensorScreen: SensorScreen?, buttonName: String? = null, tabName: String? = null, subTabname: String? = null)

    fun trackShopTabView(sensorScreen: SensorScreen?, tabName: String, subTabname: String)

    fun trackRegistrationLoginStart(sensorScreen: SensorScreen?)

    /**
     * Prices here are Strings, unlike the Double prices in trackPdpShare and trackRushToBuy, so
     * callers holding numbers must convert them before calling.
     */
    fun trackWishListAdd(sensorScreen: SensorScreen?, product_articleid: String, product_gender: String, product_category: String, product_name: String, product_color: String, product_price: String,
                         product_originalprice: String, page_source: String, wishlist_add_status: Boolean, pdp_type: String?, is_yeezy: Boolean)


    /**
     * articleNos is nullable, so null and an empty list are two different inputs the
     * implementation receives.
     */
    fun trackCheckoutCompleteOrder(sensorScreen: SensorScreen?, articleNos: List<String>?, hypeType: String?, checkout_orderid: String, shipping_province: String,
                                   shipping_city: String, shipping_district: String, checkout_ordervalue: Double,
                                   checkout_ordershippingvalue: Double, checkout_orderitemquantity: Int,
                                   checkout_paymentcardtype: String, isMysteryBox: Boolean)

    /**
     * This overload and the next differ in product type: ProductInfo here, EcpOrderProduct there.
     * They also put product in a different position, so a positional call must match the chosen
     * overload's order.
     */
    fun trackCheckoutCompleteOrderArticle(sensorScreen: SensorScreen?, checkout_orderid: String, product: ProductInfo,
                                          hypeType: String?,
                                          product_size: String, product_quantity: Int, product_price_total: Double)

    fun trackCheckoutCompleteOrderArticle(
        sensorScreen: SensorScreen?,
        checkout_orderid: String,
        hypeType: String?,
        product_size: String,
        product_quantity: Int,
        product_price_total: Double,
        product: EcpOrderProduct
    )

    /**
     * product_articleids is a MutableList while other methods take List, so a caller holding a
     * read-only List must copy it before calling.
     */
    fun trackCheckoutPlaceOrder(sensorScreen: SensorScreen?, checkout_orderid: String, product_articleids: MutableList<String>?, checkout_order_value: Double
                                , checkout_payment_method: String, isMysteryBox: Boolean, isInvoiceSelected: Boolean)

    fun trackCheckoutSaveAddress(sensorScreen: SensorScreen?)

    fun trackCheckoutSelectShippingAddress(sensorScreen: SensorScreen?)


    /**
     * inStock is nullable, so callers may leave stock state unreported. mysteryType and
     * stockSubscribeStatus default to null.
     */
    fun trackSizeSelector(sensorScreen: SensorScreen?, size: String, step: String, inStock: Boolean?,
                          product: ProductInfo, hypeType: String?, isSecondChance: Boolean, mysteryType: String? = null, stockSubscribeStatus: String? = null)

    fun trackCancelOrder(
        sensorScreen: SensorScreen?,
        total: Double, orderId: String, articleIds: List<String>?,
        isMysteryBox: Boolean
    )

    /**
     * inviteOnlyType and clickType default to the empty string, not null. An omitted value
     * therefore reaches the implementation as "" rather than as absent.
     */
    fun trackInviteOnlyClick(
        sensorScreen: SensorScreen?,
        productArticleId: String, productName: String, outOfStock: Boolean, disabled: Boolean, productPosition: Int, inviteOnlyType: String = "",
        clickType: String = ""
    )

    fun trackInviteOnlyArticleSwitch(
        sensorScreen: SensorScreen?, eventId: String,
        productArticleId: String, productName: String, outOfStock: Boolean, disabled: Boolean, productPosition: Int
    )

    fun trackCancelOrderDetail(
        sensorScreen: SensorScreen?,
        cancel_total: Double, checkout_orderid: String, articleIds: List<String>?,
        isMysteryBox: Boolean
    )

    fun trackErrorSet(sensorScreen: SensorScreen?, screen_type: String, error_toast: String)

    fun trackWaitingRoomExit(sensorScreen: SensorScreen?, pageTime: Int)

    /**
     * isHistoryWordUsed and isRecommandeWordUsed are Ints, not Booleans like hasResult, so callers
     * must pass whatever integer values the implementation reports.
     */
    fun trackSearchResult(
        sensorScreen: SensorScreen?,
        isHistoryWordUsed: Int, isRecommandeWordUsed: Int, keyword: String, hasResult: Boolean,
        resultType: String, resultNumber: Int
    )

    fun trackPdpChangeVariation(sensorScreen: SensorScreen?, productArticleId: String)

    /**
     * mysteryProductSize defaults to null, so callers outside the mystery flow can omit it.
     */
    fun trackDrawSelectSize(
        sensorScreen: SensorScreen?,
        product: ProductInfo,
        size: String,
        isSecondChance: Boolean,
        mysteryProductSize: List<String>? = null
    )

    fun trackDrawInfoModification(sensorScreen: SensorScreen?, product: ProductInfo, size: String)

    fun trackDrawSignUpForEvent(sensorScreen: SensorScreen?, product: ProductInfo, isSecondChance: Boolean)

    fun trackDrawConfirmParticipation(sensorScreen: SensorScreen?, product: ProductInfo, size: String, isSecondChance: Boolean)

    fun trackDrawProcessCheck(sensorScreen: SensorScreen?, product: ProductInfo)

    fun trackDrawInfoModificationConfirm(sensorScreen: SensorScreen?, product: ProductInfo, size: String)

    fun trackDrawLeaveEvent(sensorScreen: SensorScreen?, product: ProductInfo, size: String)

    fun trackMAPScreen(sensorScreen: SensorScreen?, product: ProductInfo, hypeType: String?)

    /**
     * step is an Int here, while trackSizeSelector takes step as a String. isAutoFilled and
     * isValide are nullable and can be left unreported.
     */
    fun trackAddressSelected(sensorScreen: SensorScreen?, product: ProductInfo, hypeType: String?, step: Int, isAutoFilled: Boolean?, isValide: Boolean?)

    fun trackDrawAllowNotifications(sensorScreen: SensorScreen?, product: ProductInfo)

    fun trackDrawAllowLocation(sensorScreen: SensorScreen?, product: ProductInfo)

    fun trackDrawAddressFillout(sensorScreen: SensorScreen?, product: ProductInfo, size: String, isSecondChance: Boolean)

    fun trackDrawAddressConfirm(sensorScreen: SensorScreen?, product: ProductInfo, size: String, isSecondChance: Boolean)

    fun trackDrawSuccessShare(sensorScreen: SensorScreen?, product: ProductInfo, size: String)

    fun trackWinningScreenView(sensorScreen: SensorScreen?, product: ProductInfo, orderId: String, isSecondChance: Boolean, productSize: String)

    /**
     * isSuccess has no default but accepts null. isMysteryBox defaults to null when omitted.
     */
    fun trackOrderButtonClick(sensorScreen: SensorScreen?, orderType: String, orderStatus: String,
                              itemQuantity: Int, orderId: String, buttonName: String, isSuccess: Boolean?,
                              articleIds: List<String>?, pageTitle: String, isMysteryBox: Boolean? = null)

    /**
     * The last three parameters default to null, so callers may leave SF pickup, payment method
     * and mystery-box state unreported.
     */
    fun trackOrderDetailView(sensorScreen: SensorScreen?, articleIds: List<String>?, order_status: String, checkout_orderid: String, isAllowSfPickup: Boolean? = null, paymentMethod: String? = null, isMysteryBox: Boolean? = null)

    /**
     * articleNumber is a non-null list, unlike the nullable article id lists elsewhere. isLocked
     * defaults to false.
     */
    fun trackGoldenView(sensorScreen: SensorScreen?, isRegister: Boolean, articleNumber: List<String>,
                        piecesNumber: Int, isLocked: Boolean = false)

    fun trackGoldenPdpClick(sensorScreen: SensorScreen?, isRegister: Boolean, articleNumber: String)

    fun trackGoldenPiecesDetailView(sensorScreen: SensorScreen?, isCollectAll: Boolean, piecesNumber: Int, started: Boolean, isHasGolden: Boolean, isSubscribed: Boolean)

    fun trackGoldenPiecesRelatedClick(sensorScreen: SensorScreen?, isCollectAll: Boolean, piecesNumber: Int, started: Boolean, isHasGolden: Boolean, isSubscribed: Boolean, buttonName: String)

    fun trackGoldenPiecesWinnerView(sensorScreen: SensorScreen?)

    fun trackPdpButtonClick(
        sensorScreen: SensorScreen?,
        buttonName: String, product: ProductInfo,
        hypeType: String?, stockStatus: String, pageSource: String, isRegister: Boolean,
        isSecondChance: Boolean
    )

    fun trackCfyPopupClick(sensorScreen: SensorScreen?, pageTitle: String, articleNumber: String, clickType: String)

    @Throws(JSONException::class)
    fun trackCfyPopupView(sensorScreen: SensorScreen?, pageTitle: String, articleNumber: String)

    fun trackArchiveRoomListingPageInteraction(sensorScreen: SensorScreen?, archiveRoomName: String, type: String, param: String)
    fun trackArchiveRoomLandingPageView(sensorScreen: SensorScreen?, archiveRoomName: String)
    fun trackArchiveRoomShoeWallPageView(sensorScreen: SensorScreen?, archiveRoomName: String)
    fun trackArchiveRoomShoeWallPageInteraction(sensorScreen: SensorScreen?, archiveRoomName: String, type: String, param: String)
    fun trackPdpSubscriptionClick(
        sensorScreen: SensorScreen?, product: ProductInfo,
        hypeType: String?, isSubscriptionEnabled: Boolean, isGTPanelShow: Boolean
    )

    fun trackStorylineView(sensorScreen: SensorScreen?, screenName: String, referrer: String)

    fun trackStorylineRewardClick(sensorScreen: SensorScreen?, endorserName: String, available: Boolean, rewardName: String)
    /**
     * hype and ctaState are nullable, so the landing page can be reported without hype data.
     */
    fun trackConfirmLandingPage(sensorScreen: SensorScreen?, product: ProductInfo, hype: Hype?, ctaState: String?, useGT: Boolean, size: String)
    fun trackConfirmLandingPageClick(sensorScreen: SensorScreen?, buttonName: String, product: ProductInfo, hype: Hype?, ctaState: String?, useGT: Boolean, size: String)
    /**
     * isActiveConversation is nullable, so a view can be reported before the conversation state is
     * known.
     */
    fun trackStorylineConversationView(sensorScreen: SensorScreen?, isActiveConversation: Boolean?)

    fun trackStorylineConversationContent(sensorScreen: SensorScreen?, optionContent: String)

    fun trackStorylineSignRefuse(sensorScreen: SensorScreen?)

    fun trackStorylineUnlock(sensorScreen: SensorScreen?, isSuccess: Boolean)

    fun trackStorylinePullDown(sensorScreen: SensorScreen?, isSuccess: Boolean)

    fun trackStorylineEndorserListClick(sensorScreen: SensorScreen?, endorserName: String)

    fun trackTarotButtonClick(sensorScreen: SensorScreen?, isSuccess: Boolean, tarotTitle: String, text: String)

    /**
     * Only loadingStatus and isInviteOnlyEvent are required, and isInviteOnlyEvent is nullable
     * here, unlike in trackCFYView. All other fields default to null, so callers should pass them
     * by name.
     */
    fun trackCFYView2(sensorScreen: SensorScreen?, loadingStatus: String, isInviteOnlyEvent: Boolean?,
                      goldenStatus: String? = null, cfyType: String? = null,
                      inviteOnlyType: String? = null, themeBackgroundName: String? = null,
                      themeBackgroundDetail: String? = null, inviteOnlyImageUrl:String?=null,articleNumber: String? = null,articleNumberPosition:String?=null,eventId: String?=null
    )

    fun trackCfyTcClick(sensorScreen: SensorScreen?, themeBackgroundName: String, themeBackgroundDetail: String)


    fun trackSurveyEntranceDisplay(sensorScreen: SensorScreen?, surveyScenario: String)

    fun trackSurveySubmit(sensorScreen: SensorScreen?, surveyScenario: String, surveySubmitStatus: String)

    fun trackSFPickupSubmitDetail(sensorScreen: SensorScreen?, orderId: String, itemQuantity: Int, isSubmitSuccess: Boolean, payMethod: String, articleIds: List<String>?)

    fun trackScreenshotTaken(sensorScreen: SensorScreen?)

    fun trackScreenshotShare(sensorScreen: SensorScreen?, scene: Int)
    fun trackRejectHypeSurveyEntranceClick(sensorScreen: SensorScreen?)

    fun trackRejectHypeSurveyEntranceView(sensorScreen: SensorScreen?)

    @Throws(JSONException::class)
    fun trackRejectHypeSurveySubmit(sensorScreen: SensorScreen?, isEnterContent: Boolean, fullOptionPosition: String)

    @Throws(JSONException::class)
    fun trackRejectHypeSurveyClick(sensorScreen: SensorScreen?, fullOptionPosition: String, fullOptionPositionClickType: String)

    fun trackNpsSubmit(sensorScreen: SensorScreen?, pageTitle: String, score: Int, isEnterContent: Boolean, fullOptionPosition: String)

    fun trackNpsClick(sensorScreen: SensorScreen?, question: String, pageTitle: String, pageNumber: Int, score: Int, fullOptionPosition: String, fullOptionPositionClickType: String)

    /**
     * score is nullable for views, while trackNpsSubmit and trackNpsClick require it, so a view
     * can be reported before a score is chosen.
     */
    fun trackNpsView(sensorScreen: SensorScreen?, question: String, pageTitle: String, pageNumber: Int, score: Int?)

    fun trackCesSubmit(sensorScreen: SensorScreen?, orderId: String, orderStatus: String, orderType: String, score: Int, isEnterContent: Boolean, fullOptionPosition: String)

    fun trackCesClick(sensorScreen: SensorScreen?, orderId: String, orderStatus: String, orderType: String, pageNumber: Int, score: Int, fullOptionPosition: String, fullOptionPositionClickType: String)

    /**
     * score is nullable here for the same reason as in trackNpsView. trackCesSubmit and
     * trackCesClick require it.
     */
    fun trackCesView(sensorScreen: SensorScreen?, pageTitle: String, orderId: String, orderStatus: String, orderType: String, pageNumber: Int, score: Int?)
    /**
     * inviteOnlyImageUrl is nullable but defaults to the empty string. Omitting it sends "", while
     * passing null explicitly sends null, and the two reach the implementation differently.
     */
    fun trackInviteOnlyEventSwitch(sensorScreen: SensorScreen?, eventId: String, inviteOnlyImageUrl: String? = "")

}
