/*
 * Turns app actions into named analytics events for the SensorsDataAPI SDK. Each public track
 * method builds a JSONObject of properties, often with shared helpers such as addProductFields and
 * the label mappers, then hands it to trackEvent. trackEvent first syncs cached user-profile
 * values, then adds the user id and screen fields, sends the event when the SDK handle is set, and
 * passes the same object to the tracking hook. Nothing reaches the SDK until enableTrack has
 * stored its shared instance. Login, installation, preferred size and opt-in calls write super
 * properties or profile values directly, and getInstance keeps one lazily created instance built
 * from the two storage managers.
 */
package cn.lorvidex.comfirmed.services.analytics

import cn.lorvidex.comfirmed.services.localstorage.AccountSpManager
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.services.entity.PushEntry
import cn.lorvidex.confirmed.services.entity.home.HomeFeed
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.order.EcpOrderProduct
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.ktx.cta.CtaState

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.GpsUtils
import com.taltarex.lib.utils.WclUtils

import com.taltarex.lib.channel.ChannelManager

import org.json.JSONObject

/**
 * sensor销售数据埋点
 */
class TrackerImpl(private val accountSpManager: AccountSpManager, private val appSpManager: AppSpManager) : Tracker, LoggingPlugin {

    /**
     * Receives every event name, screen and finished property object at the end of trackEvent,
     * whether or not the SDK handle is set. One hook is created per tracker instance.
     */
    private val hook: ITrackingHook = TrackingHook()
    /**
     * Last user language seen by updateProfileIfChanged, either "ZH" or "EN". It starts null, so
     * the first trackEvent always records it and writes it to the profile when the SDK handle is
     * set.
     */
    private var userLanguage: String? = null
    /**
     * Last GPS switch state seen. It starts null, so the first comparison with a Boolean reading
     * always differs and records gps_allowed.
     */
    private var gpsAllowed: Boolean? = null
    /**
     * Mirrors appSpManager.enablePush as last seen. A change between two events produces one
     * pn_allowed profile write at the next event, not at the moment of the change.
     */
    private var pnAllowed: Boolean? = null
    /**
     * Last member tier seen. Unlike the other caches, a null tier from accountSpManager equals the
     * initial null, so no member_tier write happens until a non-null tier appears.
     */
    private var userMemberTier: String? = null

    /**
     * SDK handle, null until enableTrack runs. Every SDK call in this class goes through a
     * null-safe call or let on it, so before enableTrack, events are still logged and passed to
     * the hook but never sent.
     */
    private var mSensorsDataAPI: SensorsDataAPI? = null

    /**
     * Writes the common product properties into jsonObject in place. JSONObject.put replaces any
     * existing mapping, so callers that want their own value for a shared key such as PDP_type or
     * product_name must put it after this call. needGtInfo adds the two golden keys from
     * productInfo. needMysteryInfo adds the mystery flag and, when an article item list exists,
     * the joined ids and their count.
     */
    private fun addProductFields(
        productInfo: ProductInfo,
        jsonObject: JSONObject,
        needGtInfo: Boolean = false,
        needMysteryInfo: Boolean = false
    ) {
        // PDP_type comes from the product's own hypeType via getHypeType, so a null or unknown
        // type becomes "Normal" with a capital N.
        jsonObject.put("PDP_type", getHypeType(productInfo.hypeType))
        // Gender is lowercased before sending; for example "MEN" becomes "men".
        jsonObject.put("product_gender", productInfo.gender.lowercase())
        jsonObject.put("is_yeezy", productInfo.isYeezy)
        // The category string is chosen by SensorEnv.getCategory from the isShoes flag alone.
        jsonObject.put("product_category", SensorEnv.getCategory(productInfo.isShoes))
        jsonObject.put("product_name", productInfo.name)
        jsonObject.put("product_price", productInfo.priceDouble)
        jsonObject.put("product_originalprice", productInfo.priceDouble)
        jsonObject.put("product_articleid", productInfo.articleNo)
        jsonObject.put("product_color", productInfo.color)
        // Golden fields are added only on request. Callers that pass false leave any
        // is_golden_draw or is_use_golden they already put untouched.
        if (needGtInfo) {
            jsonObject.put(
                "is_golden_draw",
                productInfo.isGoldenDraw
            )
            jsonObject.put(
                "is_use_golden",
                productInfo.isUseGolden
            )
        }
        // With needMysteryInfo false, is_mystery_box is not written here, which is why several
        // callers put it themselves before or after this call.
        if (needMysteryInfo) {
            jsonObject.put(
                "is_mystery_box",
                productInfo.isMysteryBox
            )
            // The item list is optional: when it is null, neither id key is written; when it is
            // empty, mystery_article_id is "" and mystery_product_number is 0. Example: items with
            // ids A1 and B2 give "A1|B2" and 2.
            productInfo.actualArticleItems?.let { list ->
                val articleIdList = list.map { it.articleId }
                jsonObject.put(
                    "mystery_article_id",
                    articleIdList.joinToString(separator = "|")
                )
                jsonObject.put(
                    "mystery_product_number",
                    articleIdList.size
                )
            }
        }
    }

    /**
     * Copies the five attribution fields of a push entry onto properties. A null entry adds
     * nothing, and any null field inside it is left out, because put with a null value removes the
     * key.
     */
    private fun addPushEntryDataTracking(
        pushEntryDataTracking: PushEntry.DataTracking?,
        properties: JSONObject
    ) {
        pushEntryDataTracking?.let {
            properties.put("Adiutm_source", pushEntryDataTracking.adiutmSource)
            properties.put("Adiutm_medium", pushEntryDataTracking.adiutmMedium)
            properties.put("Adiutm_content", pushEntryDataTracking.adiutmContent)
            properties.put("Adiutm_campaign", pushEntryDataTracking.adiutmCampaign)
            properties.put("Adiutm_term", pushEntryDataTracking.adiutmTerm)
        }
    }

    /**
     * Maps a CTA state string to one of five fixed draw-status labels, with the checks run top to
     * bottom. A null or unmatched state yields a single space, never null. Example:
     * "draw_in_progress" misses the first two checks and hits the third.
     */
    private fun getDrawStatus(ctaState: String?): String {
        return when {
            ctaState == "draw_register_started" || ctaState == "draw_register_started_with_gt" -> {
                "待登记"
            }
            // Delegates the registered-but-not-yet-started case to CtaState.Draw. It runs after
            // the register-started check, so those two states never reach it.
            CtaState.Draw.isRegisteredAndBeforeStart(ctaState) -> {
                "即将抽签"
            }
            ctaState == "draw_in_progress" -> {
                "正在抽签"
            }
            ctaState == "draw_waiting_payment" -> {
                "待支付"
            }
            // Both payment_timeout and order_canceled map to the same label, so the event cannot
            // tell them apart.
            ctaState == "payment_timeout" || ctaState == "order_canceled" -> {
                "中签未支付"
            }
            else -> {
                " "
            }
        }
    }

    /**
     * Maps hype type codes to display names; null and unknown codes fall back to "Normal".
     * Example: "RTB" gives "Rush to Buy".
     */
    private fun getHypeType(hypeType: String?): String {
        return when (hypeType) {
            "CGS" -> "Invite Only"
            "RTB" -> "Rush to Buy"
            "DRAW" -> "Draw"
            "SURPRISE" -> "HypeSurprise"
            else -> "Normal"
        }
    }

    /**
     * Same mapping as getHypeType except that the fallback is lowercase "normal". The PDP_type
     * sent for an unknown type therefore depends on which mapper a method ends up using last.
     */
    private fun getPdpType(hypeType: String?): String {
        return when (hypeType) {
            "CGS" -> "Invite Only"
            "RTB" -> "Rush to Buy"
            "DRAW" -> "Draw"
            "SURPRISE" -> "HypeSurprise"
            else -> "normal"
        }
    }

    /**
     * Turns an out-of-stock flag into the stock status text. Callers holding an in-stock flag must
     * invert it first, as trackSizeSelector does.
     */
    private fun getProductStockStatus(outOfStock: Boolean): String {
        return if (outOfStock) "out of stock" else "in stock"
    }

    /**
     * Only the two listed CTA states count as closed; every other state, including null, reports
     * "ongoing".
     */
    private fun getPromotionStatus(ctaState: String?): String {
        return when (ctaState) {
            "draw_waiting_draw", "draw_register_end" -> "closed"
            else -> "ongoing"
        }
    }

    /**
     * Matches the share scene against the two SensorEnv scene constants; any other integer gets
     * the third fixed label.
     */
    private fun getShareChannel(scene: Int): String {
        return when (scene) {
            SensorEnv.WXSceneSession -> "微信"
            SensorEnv.WXSceneTimeline -> "朋友圈"
            else -> "其他"
        }
    }

    /**
     * Re-registers the login super properties from current storage. A null member id is sent as
     * "", and is_login is true only for a non-empty id. trackLogin calls this after the SDK login
     * so that later events carry the new member id.
     */
    private fun registerUserLogin() {
        val properties = JSONObject()
        properties.put("memberID", accountSpManager.memberId ?: "")
        properties.put("is_login", !accountSpManager.memberId.isNullOrEmpty())
        mSensorsDataAPI?.registerSuperProperties(properties)
    }

    /**
     * Called at the start of every trackEvent. It compares four cached values against their
     * current sources and writes a profile property only for those that changed, one profileSet
     * per change. Each cache is updated whether or not the SDK handle exists, so a value first
     * seen before enableTrack is not written again until it changes.
     */
    private fun updateProfileIfChanged() {
        if (pnAllowed != appSpManager.enablePush) {
            pnAllowed = appSpManager.enablePush
            d("[Sensor Tracker] profileSet: pn_allowed = $pnAllowed")
            mSensorsDataAPI?.let {
                val profileJSONObject = JSONObject()
                profileJSONObject.put("pn_allowed", pnAllowed)
                it.profileSet(profileJSONObject)
            }
        }
        // GPS state is read from the app context on each call, so toggling location in system
        // settings shows up at the next event.
        if (gpsAllowed != GpsUtils.isOPen(WclUtils.getApp())) {
            gpsAllowed = GpsUtils.isOPen(WclUtils.getApp())
            d("[Sensor Tracker] profileSet: gps_allowed = $gpsAllowed")
            mSensorsDataAPI?.let {
                val profileJSONObject = JSONObject()
                profileJSONObject.put("gps_allowed", gpsAllowed)
                it.profileSet(profileJSONObject)
            }
        }
        // Language is derived, not stored: isChinese true gives "ZH" and false gives "EN", so only
        // a switch between those two triggers a write.
        if (userLanguage != if (appSpManager.isChinese) "ZH" else "EN") {
            userLanguage = if (appSpManager.isChinese) "ZH" else "EN"
            d("[Sensor Tracker] profileSet: user_language = $userLanguage")
            mSensorsDataAPI?.let {
                val profileJSONObject = JSONObject()
                profileJSONObject.put("user_language", userLanguage)
                it.profileSet(profileJSONObject)
            }
        }
        // Tiers are compared as strings. A change back to null puts nothing under member_tier,
        // because put drops null values, so profileSet then receives an empty object.
        if (userMemberTier != accountSpManager.memberTier) {
            userMemberTier = accountSpManager.memberTier
            mSensorsDataAPI?.let {
                val profileJSONObject = JSONObject()
                profileJSONObject.put("member_tier", userMemberTier)
                it.profileSet(profileJSONObject)
            }
        }

    }

    /**
     * Must run before any event reaches the SDK. It stores the SDK's shared instance and registers
     * super properties that the SDK attaches to later events. Calling it again re-reads storage
     * and registers the same keys again.
     */
    fun enableTrack() {
        d("[Sensor Tracker] enableTrack")
        mSensorsDataAPI = SensorsDataAPI.sharedInstance()

        //register super properties
        val properties = JSONObject()
        properties.put("platform_type", "android")
        properties.put("app_name", "confirmed")
        // clientid is registered only when a client id is stored; otherwise the key is absent from
        // the super properties.
        appSpManager.gtClientId?.let {
            properties.put("clientid", it)
        }

        // An unknown (empty) channel name is reported as "other".
        properties.put(
            "appMarket",
            ChannelManager.get().ifEmpty { "other" }
        )
        // The login fields repeat registerUserLogin's rules, so events carry the right login state
        // even before trackLogin is called.
        properties.put("is_employee", accountSpManager.isEmployee)
        properties.put("memberID", accountSpManager.memberId ?: "")
        properties.put("is_login", !accountSpManager.memberId.isNullOrEmpty())
        mSensorsDataAPI?.registerSuperProperties(properties)
    }

    /**
     * Checkout - Address Select
     */
    override fun trackAddressSelected(
        sensorScreen: SensorScreen?,
        product: ProductInfo,
        hypeType: String?,
        step: Int,
        isAutoFilled: Boolean?,
        isValide: Boolean?
    ) {
        // isAutoFilled and isValide may be null, in which case put leaves those keys out. Product
        // fields go in last with their default groups, so no golden or mystery keys are added.
        val jsonObject = JSONObject()
        jsonObject.put("step", step)
        jsonObject.put("is_auto_filled", isAutoFilled)
        jsonObject.put("is_valide", isValide)
        addProductFields(product, jsonObject)
        trackEvent("Address_Seleted", sensorScreen, jsonObject)
    }

    override fun trackArchiveRoomLandingPageView(
        sensorScreen: SensorScreen?,
        archiveRoomName: String
    ) {
        // Only the room name is added here; screen fields come from trackEvent.
        val jsonObject = JSONObject()
        jsonObject.put("archive_room_name", archiveRoomName)
        trackEvent("Archive_Room_Landing_Page_View", sensorScreen, jsonObject)
    }

    override fun trackArchiveRoomListingPageInteraction(
        sensorScreen: SensorScreen?,
        archiveRoomName: String,
        type: String,
        param: String
    ) {
        // The listing-page and shoe-wall interaction methods build identical properties and differ
        // only in event name.
        val jsonObject = JSONObject()
        jsonObject.put("archive_room_name", archiveRoomName)
        jsonObject.put("type", type)
        jsonObject.put("param", param)
        trackEvent("Archive_Room_Listing_Page_Interaction", sensorScreen, jsonObject)
    }

    override fun trackArchiveRoomShoeWallPageInteraction(
        sensorScreen: SensorScreen?,
        archiveRoomName: String,
        type: String,
        param: String
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("archive_room_name", archiveRoomName)
        jsonObject.put("type", type)
        jsonObject.put("param", param)
        trackEvent("Archive_Room_Shoe_WallPageInteraction", sensorScreen, jsonObject)
    }

    override fun trackArchiveRoomShoeWallPageView(
        sensorScreen: SensorScreen?,
        archiveRoomName: String
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("archive_room_name", archiveRoomName)
        trackEvent("Archive_Room_Shoe_Wall_Page_View", sensorScreen, jsonObject)
    }

    override fun trackArticlePageInteraction(
        sensorScreen: SensorScreen?,
        articleName: String,
        type: String,
        destination: String?
    ) {
        // destination may be null, in which case interaction_destination is left out of the event.
        val jsonObject = JSONObject()
        jsonObject.put("article_name", articleName)
        jsonObject.put("interaction_type", type)
        jsonObject.put("interaction_destination", destination)
        trackEvent("article_page_interaction", sensorScreen, jsonObject)
    }

    override fun trackArticlePageTime(sensorScreen: SensorScreen?, articleName: String, time: Int) {
        // time is sent exactly as given; its unit is set by the caller.
        val jsonObject = JSONObject()
        jsonObject.put("article_name", articleName)
        jsonObject.put("page_time", time)
        trackEvent("article_page_time", sensorScreen, jsonObject)
    }

    override fun trackArticlePageView(
        sensorScreen: SensorScreen?,
        articleName: String,
        pagePath: String
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("article_name", articleName)
        jsonObject.put("page_path", pagePath)
        trackEvent("article_page_view", sensorScreen, jsonObject)
    }

    /**
     * CFY - Bot Tester
     */
    override fun trackBotTester(sensorScreen: SensorScreen?, isSuccess: Boolean) {
        // A single boolean outcome is the only property besides the screen fields added in
        // trackEvent.
        val jsonObject = JSONObject()
        jsonObject.put("is_success", isSuccess)
        trackEvent("Bot_tester", sensorScreen, jsonObject)
    }

    /**
     * CFY - Page View
     */
    override fun trackCFYView(
        sensorScreen: SensorScreen?,
        screenName: String,
        participationCount: Int?,
        winCount: Int?,
        isInviteOnlyEvent: Boolean,
        eventId: String?,
        inviteOnlyStatus: String?,
        cfyType: String?
    ) {
        // Only the three trailing optional values are wrapped in let. Null participation or win
        // counts are also dropped, by put itself. This shares the CFY_View event name with
        // trackCFYView2, which sends a different property set.
        val jsonObject = JSONObject()
        jsonObject.put("screen_name", screenName)
        jsonObject.put("participation_count", participationCount)
        jsonObject.put("win_count", winCount)
        jsonObject.put("is_Invite_Only_event", isInviteOnlyEvent)
        eventId?.let {
            jsonObject.put("event_id", eventId)
        }
        inviteOnlyStatus?.let {
            jsonObject.put("Invite_Only_status", inviteOnlyStatus)
        }
        cfyType?.let {
            jsonObject.put("CFY_Type", cfyType)
        }
        trackEvent("CFY_View", sensorScreen, jsonObject)
    }

    /**
     * CFY - Page View (other)
     */
    override fun trackCFYView2(
        sensorScreen: SensorScreen?,
        loadingStatus: String,
        isInviteOnlyEvent: Boolean?,
        goldenStatus: String?,
        cfyType: String?,
        inviteOnlyType: String?,
        themeBackgroundName: String?,
        themeBackgroundDetail: String?,
        inviteOnlyImageUrl: String?,
        articleNumber: String?,
        articleNumberPosition: String?,
        eventId: String?
    ) {
        // Every nullable argument is put directly, so each null one simply leaves its key out of
        // this CFY_View event.
        val jsonObject = JSONObject()
        jsonObject.put("loading_status", loadingStatus)
        jsonObject.put("is_Invite_Only_event", isInviteOnlyEvent)
        jsonObject.put("Golden_status", goldenStatus)
        jsonObject.put("CFY_Type", cfyType)
        jsonObject.put("invite_only_type", inviteOnlyType)
        jsonObject.put("theme_background_name", themeBackgroundName)
        jsonObject.put("theme_background_detail", themeBackgroundDetail)
        jsonObject.put("invite_only_image_url", inviteOnlyImageUrl)
        jsonObject.put("article_number", articleNumber)
        jsonObject.put("article_number_position", articleNumberPosition)
        jsonObject.put("event_id", eventId)
        trackEvent("CFY_View", sensorScreen, jsonObject)
    }

    override fun trackCancelOrder(
        sensorScreen: SensorScreen?,
        total: Double,
        orderId: String,
        articleIds: List<String>?,
        isMysteryBox: Boolean
    ) {
        // Article ids are joined with "|", so [A, B] gives "A|B". A null list drops
        // product_articleid, and an empty list sends "". trackCancelOrderDetail builds the same
        // properties under another event name.
        val properties = JSONObject()
        properties.put("cancel_total", total)
        properties.put("checkout_orderid", orderId)
        properties.put("product_articleid", articleIds?.joinToString(separator = "|"))
        properties.put("is_mystery_box", isMysteryBox)
        trackEvent("Cancel_Order", sensorScreen, properties)
    }

    override fun trackCancelOrderDetail(
        sensorScreen: SensorScreen?,
        cancel_total: Double,
        checkout_orderid: String,
        articleIds: List<String>?,
        isMysteryBox: Boolean
    ) {
        val properties = JSONObject()
        properties.put("cancel_total", cancel_total)
        properties.put("checkout_orderid", checkout_orderid)
        properties.put("product_articleid", articleIds?.joinToString(separator = "|"))
        properties.put("is_mystery_box", isMysteryBox)
        trackEvent("Cancel_Order_Detail", sensorScreen, properties)
    }

    override fun trackCartDetailInteraction(
        sensorScreen: SensorScreen?,
        type: String
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("type", type)
        trackEvent("cart_detail_interaction", sensorScreen, jsonObject)
    }

    override fun trackCartDetailPageView(sensorScreen: SensorScreen?) {
        // Sends an empty property object; trackEvent still adds the user id and, when a screen is
        // given, the screen fields.
        val jsonObject = JSONObject()
        trackEvent("cart_detail_page_view", sensorScreen, jsonObject)
    }

    override fun trackCesClick(
        sensorScreen: SensorScreen?,
        orderId: String,
        orderStatus: String,
        orderType: String,
        pageNumber: Int,
        score: Int,
        fullOptionPosition: String,
        fullOptionPositionClickType: String
    ) {
        // score and page_number are sent as raw integers; the full option position strings are
        // passed through unchanged.
        val jsonObject = JSONObject()
        jsonObject.put("order_id", orderId)
        jsonObject.put("order_status", orderStatus)
        jsonObject.put("order_type", orderType)
        jsonObject.put("page_number", pageNumber)
        jsonObject.put("score", score)
        jsonObject.put("full_option_position", fullOptionPosition)
        jsonObject.put("full_option_position_click_type", fullOptionPositionClickType)
        trackEvent("CES_Click", sensorScreen, jsonObject)
    }

    override fun trackCesSubmit(
        sensorScreen: SensorScreen?,
        orderId: String,
        orderStatus: String,
        orderType: String,
        score: Int,
        isEnterContent: Boolean,
        fullOptionPosition: String
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("order_id", orderId)
        jsonObject.put("order_status", orderStatus)
        jsonObject.put("order_type", orderType)
        jsonObject.put("score", score)
        jsonObject.put("full_option_position", fullOptionPosition)
        jsonObject.put("is_enter_content", isEnterContent)
        trackEvent("CES_Submit", sensorScreen, jsonObject)
    }

    override fun trackCesView(
        sensorScreen: SensorScreen?,
        pageTitle: String,
        orderId: String,
        orderStatus: String,
        orderType: String,
        pageNumber: Int,
        score: Int?
    ) {
        // score is nullable here, and a null score leaves the key out of the CES_View event.
        val jsonObject = JSONObject()
        jsonObject.put("order_id", orderId)
        jsonObject.put("page_title", pageTitle)
        jsonObject.put("order_status", orderStatus)
        jsonObject.put("order_type", orderType)
        jsonObject.put("page_number", pageNumber)
        jsonObject.put("score", score)
        trackEvent("CES_View", sensorScreen, jsonObject)
    }

    override fun trackCfyPopupClick(
        sensorScreen: SensorScreen?,
        pageTitle: String,
        articleNumber: String,
        clickType: String
    ) {
        // The popup click carries the same two identifying values as trackCfyPopupView plus the
        // click type.
        val jsonObject = JSONObject()
        jsonObject.put("page_title", pageTitle)
        jsonObject.put("article_number", articleNumber)
        jsonObject.put("click_type", clickType)
        trackEvent("CFY_POPUP_Click", sensorScreen, jsonObject)
    }

    override fun trackCfyPopupView(
        sensorScreen: SensorScreen?,
        pageTitle: String,
        articleNumber: String
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("page_title", pageTitle)
        jsonObject.put("article_number", articleNumber)
        trackEvent("CFY_POPUP_View", sensorScreen, jsonObject)
    }

    override fun trackCfyTcClick(
        sensorScreen: SensorScreen?,
        themeBackgroundName: String,
        themeBackgroundDetail: String
    ) {
        // Both theme values are required strings here, unlike trackCFYView2 where they may be
        // null.
        val jsonObject = JSONObject()
        jsonObject.put("theme_background_name", themeBackgroundName)
        jsonObject.put("theme_background_detail", themeBackgroundDetail)
        trackEvent("CFY_TC_click", sensorScreen, jsonObject)
    }

    /**
     * CHECKOUT - Order Completion
     */
    override fun trackCheckoutCompleteOrder(
        sensorScreen: SensorScreen?,
        articleNos: List<String>?,
        hypeType: String?,
        checkout_orderid: String,
        shipping_province: String,
        shipping_city: String,
        shipping_district: String,
        checkout_ordervalue: Double,
        checkout_ordershippingvalue: Double,
        checkout_orderitemquantity: Int,
        checkout_paymentcardtype: String,
        isMysteryBox: Boolean
    ) {
        // The doubles go through JSONObject.put(String, double), which throws for NaN or infinite
        // values, so order totals must be finite numbers.
        val properties = JSONObject()
        properties.put("checkout_orderid", checkout_orderid)
        properties.put("shipping_province", shipping_province)
        properties.put("shipping_city", shipping_city)
        properties.put("shipping_district", shipping_district)
        properties.put("checkout_ordervalue", checkout_ordervalue)
        properties.put("checkout_ordershippingvalue", checkout_ordershippingvalue)
        properties.put("checkout_orderitemquantity", checkout_orderitemquantity)
        properties.put("checkout_paymentcardtype", checkout_paymentcardtype)
        // Article numbers are joined with "|"; a null list leaves product_articleid out.
        properties.put("product_articleid", articleNos?.joinToString(separator = "|"))
        properties.put("is_mystery_box", isMysteryBox)
        trackEvent("Checkout_Complete_Order", sensorScreen, properties)
    }

    /**
     * CHECKOUT - Order Article
     */
    override fun trackCheckoutCompleteOrderArticle(
        sensorScreen: SensorScreen?,
        checkout_orderid: String,
        product: ProductInfo,
        hypeType: String?,
        product_size: String,
        product_quantity: Int,
        product_price_total: Double
    ) {
        // addProductFields runs with default groups and writes none of the four keys above.
        // is_mystery_box is then added separately because the mystery group is not requested.
        val properties = JSONObject()
        properties.put("checkout_orderid", checkout_orderid)
        properties.put("product_size", product_size)
        properties.put("product_quantity", product_quantity)
        properties.put("product_price_total", product_price_total)
        addProductFields(product, properties)
        properties.put("is_mystery_box", product.isMysteryBox)
        trackEvent("Checkout_Complete_Order_Article", sensorScreen, properties)
    }

    /**
     * Checkout - Place Order
     */
    override fun trackCheckoutPlaceOrder(
        sensorScreen: SensorScreen?,
        checkout_orderid: String,
        product_articleids: List<String>?,
        checkout_order_value: Double,
        checkout_payment_method: String,
        isMysteryBox: Boolean,
        isInvoiceSelected: Boolean
    ) {
        // The same joined id string is sent under both product_articleid and checkout_articleid.
        val properties = JSONObject()
        properties.put("checkout_orderid", checkout_orderid)
        properties.put("product_articleid", product_articleids?.joinToString(separator = "|"))
        properties.put("checkout_articleid", product_articleids?.joinToString(separator = "|"))
        properties.put("checkout_order_value", checkout_order_value)
        properties.put("checkout_payment_method", checkout_payment_method)
        properties.put("is_mystery_box", isMysteryBox)
        properties.put("is_invoice_selected", isInvoiceSelected)
        trackEvent("Checkout_Place_Order", sensorScreen, properties)
    }

    /**
     * Checkout - Save Address
     */
    override fun trackCheckoutSaveAddress(sensorScreen: SensorScreen?) {
        // Calls the two-argument form of trackEvent; no properties are built here.
        trackEvent("Checkout_Save_Address", sensorScreen)
    }

    /**
     * Checkout - Select Address
     */
    override fun trackCheckoutSelectAddress(
        sensorScreen: SensorScreen?,
        product: ProductInfo,
        hypeType: String?
    ) {
        // Only the mapped hype type is sent, under hype_type; a null hypeType yields "Normal".
        val jsonObject = JSONObject()
        jsonObject.put("hype_type", getHypeType(hypeType))
        trackEvent("Checkout_Select_Address", sensorScreen, jsonObject)
    }

    /**
     * Checkout - Select Payment Method
     */
    override fun trackCheckoutSelectPaymentMethod(
        sensorScreen: SensorScreen?,
        checkout_paymentmethod: String
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("checkout_paymentmethod", checkout_paymentmethod)
        trackEvent("Checkout_Select_Payment_Method", sensorScreen, jsonObject)
    }

    override fun trackCheckoutSelectShippingAddress(sensorScreen: SensorScreen?) {
        trackEvent("Checkout_Create_Shipping_Address", sensorScreen)
    }

    /**
     * Checkout - Page Visited
     */
    override fun trackCheckoutView(
        sensorScreen: SensorScreen?,
        productArticleid: String,
        isMysteryBox: Boolean,
        isHypeSurprise: Boolean
    ) {
        // All three values are required, so each key is always present.
        val jsonObject = JSONObject()
        jsonObject.put("is_HypeSurprise", isHypeSurprise)
        jsonObject.put("product_articleid", productArticleid)
        jsonObject.put("is_mystery_box", isMysteryBox)
        trackEvent("Checkout_View", sensorScreen, jsonObject)
    }

    override fun trackCollectionPageInteraction(
        sensorScreen: SensorScreen?,
        plpName: String,
        highlightPosition: Int,
        isHighlight: Boolean
    ) {
        // Highlight position and flag are sent exactly as received.
        val jsonObject = JSONObject()
        jsonObject.put("plp_name", plpName)
        jsonObject.put("highlight_position", highlightPosition)
        jsonObject.put("is_highlight", isHighlight)
        trackEvent("Collection_page_interaction", sensorScreen, jsonObject)
    }

    override fun trackCollectionPageView(sensorScreen: SensorScreen?) {
        trackEvent("Collection_page_view", sensorScreen, JSONObject())
    }

    /**
     * related-products - Recommendation Click
     */
    override fun trackCollectionRecommendationClick(
        sensorScreen: SensorScreen?,
        productArticleId: String
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("productArticleId ", productArticleId)
        trackEvent("Recommendation_Collection_Click", sensorScreen, jsonObject)
    }

    /**
     * Confirm - Page View
     */
    override fun trackConfirmLandingPage(
        sensorScreen: SensorScreen?,
        product: ProductInfo,
        hype: Hype?,
        ctaState: String?,
        useGT: Boolean,
        size: String
    ) {
        // PDP_type is first set from hype?.type with getPdpType, but addProductFields runs later
        // and puts its own PDP_type from product.hypeType, which replaces it. is_golden_draw comes
        // from hype.gtAvailable for this product id and is false when there is no hype.
        // is_rush_to_buy is true only when the hype type is exactly "RTB".
        val jsonObject = JSONObject()
        getPdpType(hype?.type)?.let {
            jsonObject.put("PDP_type", it)
        }
        jsonObject.put("is_golden_draw", hype?.gtAvailable(product.id) ?: false)
        jsonObject.put("is_use_golden", useGT)
        jsonObject.put("Promotion_Status", getPromotionStatus(ctaState))
        jsonObject.put("is_rush_to_buy", hype?.type == "RTB")
        addProductFields(product, jsonObject)
        jsonObject.put("product_size", size)
        jsonObject.put("is_mystery_box", product.isMysteryBox)
        trackEvent("Confirm_LandingPage", sensorScreen, jsonObject)
    }

    /**
     * Confirm - Confirm Click
     */
    override fun trackConfirmLandingPageClick(
        sensorScreen: SensorScreen?,
        buttonName: String,
        product: ProductInfo,
        hype: Hype?,
        ctaState: String?,
        useGT: Boolean,
        size: String
    ) {
        // Same property set as trackConfirmLandingPage plus button_name, and the same replacement
        // of PDP_type by addProductFields applies.
        val jsonObject = JSONObject()
        getPdpType(hype?.type)?.let {
            jsonObject.put("PDP_type", it)
        }
        jsonObject.put("Promotion_Status", getPromotionStatus(ctaState))
        jsonObject.put("button_name", buttonName)
        jsonObject.put("is_golden_draw", hype?.gtAvailable(product.id) ?: false)
        jsonObject.put("is_use_golden", useGT)
        jsonObject.put("is_rush_to_buy", hype?.type == "RTB")
        addProductFields(product, jsonObject)
        jsonObject.put("product_size", size)
        jsonObject.put("is_mystery_box", product.isMysteryBox)
        trackEvent("Confirm_LandingPage_Click", sensorScreen, jsonObject)
    }

    override fun trackContentPageInteraction(
        sensorScreen: SensorScreen?,
        module: String,
        type: String
    ) {
        // module and type are free-form strings set by the caller.
        val jsonObject = JSONObject()
        jsonObject.put("module", module)
        jsonObject.put("type", type)
        trackEvent("content_page_interaction", sensorScreen, jsonObject)
    }

    override fun trackContentPageTime(
        sensorScreen: SensorScreen?,
        pageName: String,
        deeplink: String,
        pagePath: String,
        pageTime: Int
    ) {
        // screen_name and screen_type are fixed here, so trackEvent keeps them instead of copying
        // the screen's page and category.
        val jsonObject = JSONObject()
        jsonObject.put("screen_name", pageName)
        jsonObject.put("screen_type", "content_2.0")
        jsonObject.put("deeplink", deeplink)
        jsonObject.put("page_path", pagePath)
        jsonObject.put("page_time", pageTime)
        trackEvent("content_page_time", sensorScreen, jsonObject)
    }

    override fun trackContentPageView(
        sensorScreen: SensorScreen?,
        pageName: String,
        deeplink: String,
        pagePath: String
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("screen_name", pageName)
        jsonObject.put("screen_type", "content_2.0")
        jsonObject.put("deeplink", deeplink)
        jsonObject.put("page_path", pagePath)
        trackEvent("content_page_view", sensorScreen, jsonObject)
    }

    override fun trackContentShare(
        sensorScreen: SensorScreen?,
        articleName: String,
        scene: Int
    ) {
        // The scene integer is turned into a channel label by getShareChannel.
        val jsonObject = JSONObject()
        jsonObject.put("article_name", articleName)
        jsonObject.put("share_channel", getShareChannel(scene))
        trackEvent("Content_Share", sensorScreen, jsonObject)
    }

    /**
     * Draw -  Address Confirmation
     */
    override fun trackDrawAddressConfirm(
        sensorScreen: SensorScreen?,
        product: ProductInfo,
        size: String,
        isSecondChance: Boolean
    ) {
        // Both optional groups are requested, so the golden keys and the mystery keys, including
        // is_mystery_box, come from the product.
        val jsonObject = JSONObject()
        jsonObject.put("product_size", size)
        jsonObject.put("is_2ndchance_status", isSecondChance)
        addProductFields(product, jsonObject, true, true)
        trackEvent("Draw_Address_Confirm", sensorScreen, jsonObject)
    }

    /**
     * Draw - Address Fillout
     */
    override fun trackDrawAddressFillout(
        sensorScreen: SensorScreen?,
        product: ProductInfo,
        size: String,
        isSecondChance: Boolean
    ) {
        // is_mystery_box is put directly because addProductFields is asked only for the golden
        // group here.
        val jsonObject = JSONObject()
        jsonObject.put("product_size", size)
        jsonObject.put("is_2ndchance_status", isSecondChance)
        jsonObject.put("is_mystery_box", product.isMysteryBox)
        addProductFields(product, jsonObject, needGtInfo = true)
        trackEvent("Draw_Address_Fillout", sensorScreen, jsonObject)
    }

    /**
     * Draw - Location Permission Agree
     */
    override fun trackDrawAllowLocation(
        sensorScreen: SensorScreen?,
        product: ProductInfo
    ) {
        // Only product fields with the golden group are sent.
        val jsonObject = JSONObject()
        addProductFields(product, jsonObject, needGtInfo = true)
        trackEvent("Draw_Allow_Location", sensorScreen, jsonObject)
    }

    /**
     * Draw - Notification Permission Agree
     */
    override fun trackDrawAllowNotifications(
        sensorScreen: SensorScreen?,
        product: ProductInfo
    ) {
        val jsonObject = JSONObject()
        // Both optional groups are requested, so the mystery ids are included when the product has
        // an item list.
        addProductFields(product, jsonObject, true, true)
        trackEvent("Draw_Allow_Notifications", sensorScreen, jsonObject)
    }

    /**
     * Draw - Confirm Participation
     */
    override fun trackDrawConfirmParticipation(
        sensorScreen: SensorScreen?,
        product: ProductInfo,
        size: String,
        isSecondChance: Boolean
    ) {
        // Uses the same property set as trackDrawAddressConfirm under its own event name.
        val jsonObject = JSONObject()
        jsonObject.put("product_size", size)
        jsonObject.put("is_2ndchance_status", isSecondChance)
        addProductFields(product, jsonObject, true, true)
        trackEvent("Draw_Confirm_Participation", sensorScreen, jsonObject)
    }

    override fun trackDrawInfoModification(
        sensorScreen: SensorScreen?,
        product: ProductInfo,
        size: String
    ) {
        // trackDrawInfoModification, trackDrawInfoModificationConfirm and trackDrawLeaveEvent
        // build identical properties and differ only in event name.
        val jsonObject = JSONObject()
        jsonObject.put("product_size", size)
        jsonObject.put("is_mystery_box", product.isMysteryBox)
        addProductFields(product, jsonObject, needGtInfo = true)
        trackEvent("Draw_Info_Modification", sensorScreen, jsonObject)
    }

    /**
     * Draw - Information Modification
     */
    override fun trackDrawInfoModificationConfirm(
        sensorScreen: SensorScreen?,
        product: ProductInfo,
        size: String
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("product_size", size)
        jsonObject.put("is_mystery_box", product.isMysteryBox)
        addProductFields(product, jsonObject, needGtInfo = true)
        trackEvent("Draw_Info_Modification_Confirm", sensorScreen, jsonObject)
    }

    /**
     * Draw - Leave event
     */
    override fun trackDrawLeaveEvent(
        sensorScreen: SensorScreen?,
        product: ProductInfo,
        size: String
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("product_size", size)
        jsonObject.put("is_mystery_box", product.isMysteryBox)
        addProductFields(product, jsonObject, needGtInfo = true)
        trackEvent("Draw_Leave_Event", sensorScreen, jsonObject)
    }

    override fun trackDrawProcessCheck(
        sensorScreen: SensorScreen?,
        product: ProductInfo
    ) {
        val jsonObject = JSONObject()
        addProductFields(product, jsonObject, needGtInfo = true)
        trackEvent("Draw_Process_Check", sensorScreen, jsonObject)
    }

    /**
     * Draw - Select Size
     */
    override fun trackDrawSelectSize(
        sensorScreen: SensorScreen?,
        product: ProductInfo,
        size: String,
        isSecondChance: Boolean,
        mysteryProductSize: List<String>?
    ) {
        // mystery_product_size is the caller's size list joined with "|", added after the product
        // fields and omitted when the list is null.
        val jsonObject = JSONObject()
        jsonObject.put("product_size", size)
        jsonObject.put("is_2ndchance_status", isSecondChance)
        addProductFields(product, jsonObject, true, true)
        mysteryProductSize?.let {
            jsonObject.put("mystery_product_size", it.joinToString(separator = "|"))
        }
        trackEvent("Draw_Select_Size", sensorScreen, jsonObject)
    }

    /**
     * Draw - Sign Up For Event
     */
    override fun trackDrawSignUpForEvent(
        sensorScreen: SensorScreen?,
        product: ProductInfo,
        isSecondChance: Boolean
    ) {
        // No size is sent at sign-up; is_mystery_box is put directly because only the golden group
        // is requested.
        val jsonObject = JSONObject()
        jsonObject.put("is_2ndchance_status", isSecondChance)
        jsonObject.put("is_mystery_box", product.isMysteryBox)
        addProductFields(product, jsonObject, needGtInfo = true)
        trackEvent("Draw_Sign_Up_For_Event", sensorScreen, jsonObject)
    }

    /**
     * Draw - Draw Success Share
     */
    override fun trackDrawSuccessShare(
        sensorScreen: SensorScreen?,
        product: ProductInfo,
        size: String
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("product_size", size)
        jsonObject.put("is_mystery_box", product.isMysteryBox)
        addProductFields(product, jsonObject, needGtInfo = true)
        trackEvent("Draw_Success_Share", sensorScreen, jsonObject)
    }

    /**
     * Error - set
     */
    override fun trackErrorSet(
        sensorScreen: SensorScreen?,
        screen_type: String,
        error_toast: String
    ) {
        // Both values are required strings. screen_type set here stops trackEvent from copying the
        // screen's category.
        val jsonObject = JSONObject()
        jsonObject.put("screen_type", screen_type)
        jsonObject.put("error_toast", error_toast)
        trackEvent("error_set", sensorScreen, jsonObject)
    }

    /**
     * Shared send path for the event methods here. Profile sync runs first. Then the caller's
     * properties object is changed in place: the user id is added, and when a screen is given,
     * screen_type and screen_name are added unless the caller already set them. The SDK gets the
     * event only if enableTrack has run. The hook is called last with the same object, so it sees
     * the added fields whenever the SDK handle was set.
     */
    override fun trackEvent(
        key: String,
        sensorScreen: SensorScreen?,
        properties: JSONObject
    ) {
        d("[Sensor Tracker] trackEvent, key:$key, sensorScreen:${sensorScreen?.page}, properties:$properties")

        updateProfileIfChanged()

        mSensorsDataAPI?.let {
            // userId is added to each sent event; a null userId leaves the key out.
            properties.put("wiredcraft_user_id", accountSpManager.userId)
            sensorScreen?.let {
                // The has check keeps caller-provided screen values: for example,
                // trackContentPageView's "content_2.0" survives, while most events take the
                // screen's category.
                if (!properties.has("screen_type"))
                    properties.put("screen_type", it.category)
                if (!properties.has("screen_name"))
                    properties.put("screen_name", it.page)
            }
            it.track(key, properties)
        }
        // trigger hook
        hook.onTracking(key, sensorScreen, properties)
    }

    /**
     * home_feed - Content Interacted
     */
    override fun trackFeedContentInteraction(
        sensorScreen: SensorScreen?,
        feed_position: String?,
        homeFeed: HomeFeed
    ) {
        // Exactly one identifier is used: feed_id when the feed has a non-empty id, otherwise the
        // caller's position. Example: id "" with position "3" sends feed_position "3". A null
        // position then sends neither key.
        val properties = JSONObject()
        if (homeFeed.id.isNullOrEmpty()) {
            properties.put("feed_position", feed_position)
        } else {
            properties.put("feed_id", homeFeed.id)
        }
        properties.put("feed_interactiontype", homeFeed.interactionType)
        properties.put("feed_destination", homeFeed.destination)
        properties.put("feed_type", homeFeed.type)
        properties.put("feed_name", homeFeed.name)
        trackEvent("Feed_Content_Interaction", sensorScreen, properties)
    }

    /**
     * home_feed - Feed View
     */
    override fun trackFeedView(
        sensorScreen: SensorScreen?,
        feedTypeList: String,
        feedPositionList: String
    ) {
        val properties = JSONObject()
        // Both lists arrive already formatted as single strings and are sent unchanged.
        properties.put("feed_type_list", feedTypeList)
        properties.put("feed_position_list", feedPositionList)
        trackEvent("Feed_View", sensorScreen, properties)
    }

    /**
     * Pop-up - Location
     */
    override fun trackGeoAuth(sensorScreen: SensorScreen?, isAccept: Boolean) {
        // The consent answer is sent as a boolean; trackPNAuth builds the same property for
        // notifications.
        val properties = JSONObject()
        properties.put("is_accept", isAccept)
        trackEvent("Geo_Auth", sensorScreen, properties)
    }

    override fun trackGoldenPdpClick(
        sensorScreen: SensorScreen?,
        isRegister: Boolean,
        articleNumber: String
    ) {
        // Golden_status is one of two fixed labels chosen by isRegister, and the same flag is also
        // sent as a boolean.
        val jsonObject = JSONObject()
        jsonObject.put("Golden_status", if (isRegister) "已登记" else "待登记")
        jsonObject.put("article_number", articleNumber)
        jsonObject.put("is_golden_register", isRegister)
        trackEvent("Golden_PDP_Click", sensorScreen, jsonObject)
    }

    override fun trackGoldenPiecesDetailView(
        sensorScreen: SensorScreen?,
        isCollectAll: Boolean,
        piecesNumber: Int,
        started: Boolean,
        isHasGolden: Boolean,
        isSubscribed: Boolean
    ) {
        // Each status label is chosen by a boolean: one of two fixed labels for piece collection
        // and one of two for exchange start.
        val jsonObject = JSONObject()
        jsonObject.put("Golden_Pieces_status", if (isCollectAll) "碎片已集齐" else "碎片不足")
        jsonObject.put("Pieces_Number", piecesNumber)
        jsonObject.put("exchange_status", if (started) "已开启" else "未开启")
        jsonObject.put("is_has_golden", isHasGolden)
        jsonObject.put("is_subscibed", isSubscribed)
        trackEvent("Golden_Pieces_Detail_View", sensorScreen, jsonObject)
    }

    /**
     * GT PDP
     */
    override fun trackGoldenPiecesRelatedClick(
        sensorScreen: SensorScreen?,
        isCollectAll: Boolean,
        piecesNumber: Int,
        started: Boolean,
        isHasGolden: Boolean,
        isSubscribed: Boolean,
        buttonName: String
    ) {
        // Same properties as trackGoldenPiecesDetailView plus button_name.
        val jsonObject = JSONObject()
        jsonObject.put("Golden_Pieces_status", if (isCollectAll) "碎片已集齐" else "碎片不足")
        jsonObject.put("Pieces_Number", piecesNumber)
        jsonObject.put("exchange_status", if (started) "已开启" else "未开启")
        jsonObject.put("is_has_golden", isHasGolden)
        jsonObject.put("is_subscibed", isSubscribed)
        jsonObject.put("button_name", buttonName)
        trackEvent("Golden_Pieces_Related_Click", sensorScreen, jsonObject)
    }

    override fun trackGoldenPiecesWinnerView(sensorScreen: SensorScreen?) {
        trackEvent("Golden_Pieces_Winner_View", sensorScreen)
    }

    /**
     * GT PDP
     */
    override fun trackGoldenView(
        sensorScreen: SensorScreen?,
        isRegister: Boolean,
        articleNumber: List<String>,
        piecesNumber: Int,
        isLocked: Boolean
    ) {
        // isLocked takes precedence over isRegister for Golden_status, while is_golden_register
        // still carries isRegister either way.
        val jsonObject = JSONObject()
        if (isLocked) {
            jsonObject.put("Golden_status", "未开启")
        } else {
            jsonObject.put("Golden_status", if (isRegister) "已登记" else "待登记")
        }
        // Article numbers are joined with "|"; an empty list sends "".
        jsonObject.put("Golden_Article_Number", articleNumber.joinToString(separator = "|"))
        jsonObject.put("is_golden_register", isRegister)
        // Pieces_Number is the count when positive and an empty string otherwise, so its JSON type
        // varies: 3 sends 3, while 0 sends "".
        jsonObject.put("Pieces_Number", if (piecesNumber > 0) piecesNumber else "")
        trackEvent("Golden_View", sensorScreen, jsonObject)
    }

    /**
     * HypeSurprise Click
     */
    override fun trackHypeSurpriseClick(
        sensorScreen: SensorScreen?,
        productArticleId: String,
        productName: String,
        productSize: String,
        eventId: String,
        buttonName: String
    ) {
        // The surprise click repeats the popup's product and event identifiers and adds the button
        // name.
        val jsonObject = JSONObject()
        jsonObject.put("product_articleid", productArticleId)
        jsonObject.put("product_name", productName)
        jsonObject.put("product_size", productSize)
        jsonObject.put("event_id", eventId)
        jsonObject.put("button_name", buttonName)
        trackEvent("Hype_Surprise_Click", sensorScreen, jsonObject)
    }

    /**
     * HypeSurprise PopupModal View
     */
    override fun trackHypeSurprisePopup(
        sensorScreen: SensorScreen?,
        productArticleId: String,
        productName: String,
        productSize: String,
        eventId: String
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("product_articleid", productArticleId)
        jsonObject.put("product_name", productName)
        jsonObject.put("product_size", productSize)
        jsonObject.put("event_id", eventId)
        trackEvent("Hype_Surprise_Popup", sensorScreen, jsonObject)
    }

    /**
     * Hype Surprise Snackbar View
     */
    override fun trackHypeSurpriseSnackbar(
        sensorScreen: SensorScreen?,
        screenName: String,
        screenType: String,
        productArticleId: String,
        productName: String,
        productSize: String,
        eventId: String
    ) {
        // screenName and screenType are explicit here, so trackEvent keeps them instead of copying
        // them from sensorScreen.
        val jsonObject = JSONObject()
        jsonObject.put("screen_name", screenName)
        jsonObject.put("screen_type", screenType)
        jsonObject.put("product_articleid", productArticleId)
        jsonObject.put("product_name", productName)
        jsonObject.put("product_size", productSize)
        jsonObject.put("event_id", eventId)
        trackEvent("Hype_Surprise_Snackbar", sensorScreen, jsonObject)
    }

    /**
     * HypeSurprise Snackbar Click
     */
    override fun trackHypeSurpriseSnackbarClick(
        sensorScreen: SensorScreen?,
        screenName: String,
        screenType: String,
        productArticleId: String,
        productName: String,
        productSize: String,
        eventId: String,
        buttonName: String
    ) {
        // Same as trackHypeSurpriseSnackbar plus button_name.
        val jsonObject = JSONObject()
        jsonObject.put("screen_name", screenName)
        jsonObject.put("screen_type", screenType)
        jsonObject.put("product_articleid", productArticleId)
        jsonObject.put("product_name", productName)
        jsonObject.put("product_size", productSize)
        jsonObject.put("event_id", eventId)
        jsonObject.put("button_name", buttonName)
        trackEvent("Hype_Surprise_Snackbar_Click", sensorScreen, jsonObject)
    }

    /**
     * HypeSurprise View
     */
    override fun trackHypeSurpriseView(
        sensorScreen: SensorScreen?,
        screenType: String,
        productArticleId: String,
        productName: String,
        productSize: String,
        isFirstTime: Boolean,
        eventId: String
    ) {
        // screen_type and screen_name are not set here, so they come from sensorScreen in
        // trackEvent when a screen is given.
        val jsonObject = JSONObject()
        jsonObject.put("product_articleid", productArticleId)
        jsonObject.put("product_name", productName)
        jsonObject.put("product_size", productSize)
        jsonObject.put("is_first_time", isFirstTime)
        jsonObject.put("event_id", eventId)
        trackEvent("Hype_Surprise_View", sensorScreen, jsonObject)
    }

    /**
     * Sends the install event through the SDK's own trackInstallation call rather than trackEvent,
     * so there is no profile sync, user id or hook call. Exceptions are caught and logged. Before
     * enableTrack it does nothing.
     */
    override fun trackInstallation() {
        try {
            val properties = JSONObject()
            properties.put("DownloadChannel", SensorEnv.CHANNEL)
            mSensorsDataAPI?.trackInstallation("AppInstall", properties)
        } catch (e: Exception) {
            e(e)
        }
    }

    override fun trackInviteOnlyArticleSwitch(
        sensorScreen: SensorScreen?,
        eventId: String,
        productArticleId: String,
        productName: String,
        outOfStock: Boolean,
        disabled: Boolean,
        productPosition: Int
    ) {
        // The stock status text comes from outOfStock via getProductStockStatus.
        val jsonObject = JSONObject()
        jsonObject.put("event_id", eventId)
        jsonObject.put("product_articleid", productArticleId)
        jsonObject.put("product_name", productName)
        jsonObject.put("product_stockstatus", getProductStockStatus(outOfStock))
        jsonObject.put("product_position", productPosition)
        trackEvent("Invite_Only_Article_Switch", sensorScreen, jsonObject)
    }

    override fun trackInviteOnlyClick(
        sensorScreen: SensorScreen?,
        productArticleId: String,
        productName: String,
        outOfStock: Boolean,
        disabled: Boolean,
        productPosition: Int,
        inviteOnlyType: String,
        clickType: String
    ) {
        // Carries the same product and stock fields as the article switch plus invite type and
        // click type, without the event id.
        val jsonObject = JSONObject()
        jsonObject.put("product_articleid", productArticleId)
        jsonObject.put("product_name", productName)
        jsonObject.put("product_stockstatus", getProductStockStatus(outOfStock))
        jsonObject.put("product_position", productPosition)
        jsonObject.put("invite_only_type", inviteOnlyType)
        jsonObject.put("click_type", clickType)
        trackEvent("Invite_Only_Click", sensorScreen, jsonObject)
    }

    override fun trackInviteOnlyEventSwitch(
        sensorScreen: SensorScreen?,
        eventId: String,
        inviteOnlyImageUrl: String?
    ) {
        // A null image url leaves invite_only_image_url out.
        val jsonObject = JSONObject()
        jsonObject.put("event_id", eventId)
        jsonObject.put("invite_only_image_url", inviteOnlyImageUrl)
        trackEvent("Invite_Only_Event_Switch", sensorScreen, jsonObject)
    }

    /**
     * Runs only when a member id is stored: it logs the SDK in with that id and then re-registers
     * the login super properties. A null id makes this do nothing apart from the first log line.
     */
    override fun trackLogin() {
        d("[Sensor Tracker] trackLogin in")
        accountSpManager.memberId?.let {
            d("[Sensor Tracker] trackLogin, memberId:$it")
            mSensorsDataAPI?.login(it)
            registerUserLogin()
        }
    }

    override fun trackLoginComplete(
        sensorScreen: SensorScreen?,
        login_success: Boolean,
        login_type: String,
        login_method: String,
    ) {
        // The three login values are required, so every key is always present.
        val properties = JSONObject()
        properties.put("login_success", login_success)
        properties.put("login_type", login_type)
        properties.put("login_method", login_method)
        trackEvent("Login_Complete", sensorScreen, properties)
    }

    override fun trackMAPScreen(
        sensorScreen: SensorScreen?,
        product: ProductInfo,
        hypeType: String?
    ) {
        // Only the product fields with their default groups are sent.
        val jsonObject = JSONObject()
        addProductFields(product, jsonObject)
        trackEvent("MAP_Screen", sensorScreen, jsonObject)
    }

    /**
     * NPS - Answer Submit
     */
    override fun trackNpsClick(
        sensorScreen: SensorScreen?,
        question: String,
        pageTitle: String,
        pageNumber: Int,
        score: Int,
        fullOptionPosition: String,
        fullOptionPositionClickType: String
    ) {
        // Same field layout as trackCesClick without order data, plus the question text.
        val properties = JSONObject()
        properties.put("question", question)
        properties.put("page_title", pageTitle)
        properties.put("page_number", pageNumber)
        properties.put("score", score)
        properties.put("full_option_position", fullOptionPosition)
        properties.put("full_option_position_click_type", fullOptionPositionClickType)
        trackEvent("NPS_Click", sensorScreen, properties)
    }

    /**
     * NPS Submit
     */
    override fun trackNpsSubmit(
        sensorScreen: SensorScreen?,
        pageTitle: String,
        score: Int,
        isEnterContent: Boolean,
        fullOptionPosition: String
    ) {
        // Same keys as trackCesSubmit without the order fields.
        val properties = JSONObject()
        properties.put("page_title", pageTitle)
        properties.put("score", score)
        properties.put("full_option_position", fullOptionPosition)
        properties.put("is_enter_content", isEnterContent)
        trackEvent("NPS_Submit", sensorScreen, properties)
    }

    /**
     * NPS - Modal Viewed
     */
    override fun trackNpsView(
        sensorScreen: SensorScreen?,
        question: String,
        pageTitle: String,
        pageNumber: Int,
        score: Int?
    ) {
        // A null score leaves the key out of NPS_View.
        val properties = JSONObject()
        properties.put("question", question)
        properties.put("page_title", pageTitle)
        properties.put("page_number", pageNumber)
        properties.put("score", score)
        trackEvent("NPS_View", sensorScreen, properties)
    }

    /**
     * Order List - Button Click
     */
    override fun trackOrderButtonClick(
        sensorScreen: SensorScreen?,
        orderType: String,
        orderStatus: String,
        itemQuantity: Int,
        orderId: String,
        buttonName: String,
        isSuccess: Boolean?,
        articleIds: List<String>?,
        pageTitle: String,
        isMysteryBox: Boolean?
    ) {
        // is_success and product_list drop out when null, because put removes null values.
        // is_mystery_box is written only when non-null.
        val properties = JSONObject()
        properties.put("order_type", orderType)
        properties.put("order_status", orderStatus)
        properties.put("item_quantity", itemQuantity)
        properties.put("order_id", orderId)
        properties.put("button_name", buttonName)
        properties.put("is_success", isSuccess)
        properties.put("product_list", articleIds?.joinToString(separator = "|"))
        properties.put("page_title", pageTitle)
        isMysteryBox?.let {
            properties.put("is_mystery_box", it)
        }
        trackEvent("Order_Button_Click", sensorScreen, properties)
    }

    /**
     * Order Detail - Page Viewed
     */
    override fun trackOrderDetailView(
        sensorScreen: SensorScreen?,
        articleIds: List<String>?,
        order_status: String,
        checkout_orderid: String,
        isAllowSfPickup: Boolean?,
        paymentMethod: String?,
        isMysteryBox: Boolean?
    ) {
        // The pickup and mystery flags are written only when present, and a null paymentMethod is
        // dropped by put.
        val properties = JSONObject()
        properties.put("product_articleid", articleIds?.joinToString(separator = "|"))
        properties.put("order_status", order_status)
        properties.put("checkout_orderid", checkout_orderid)
        isAllowSfPickup?.let {
            properties.put("is_allow_sf_pickup", isAllowSfPickup)
        }
        properties.put("checkout_payment_method", paymentMethod)
        isMysteryBox?.let {
            properties.put("is_mystery_box", it)
        }
        trackEvent("Order_Detail_View", sensorScreen, properties)
    }

    /**
     * PLP - PLP Interaction
     */
    override fun trackPLPInteraction(
        sensorScreen: SensorScreen?,
        productPosition: Int,
        productArticleNumber: String,
        interactionType: String,
        plpName: String,
        isDoubleLayout: Boolean?,
        referrer: String
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("product_position", productPosition)
        jsonObject.put("product_article_number", productArticleNumber)
        jsonObject.put("interaction_type", interactionType)
        jsonObject.put("plp_name", plpName)
        // Only an explicit true gives "Double Column"; false and null both give "Single Column".
        jsonObject.put("PLP_layout", if (isDoubleLayout == true) "Double Column" else "Single Column")
        jsonObject.put("referrer", referrer)
        trackEvent("PLP_Interaction", sensorScreen, jsonObject)
    }

    /**
     * Pop-up - Notification
     */
    override fun trackPNAuth(sensorScreen: SensorScreen?, isAccept: Boolean) {
        val properties = JSONObject()
        properties.put("is_accept", isAccept)
        trackEvent("PN_Auth", sensorScreen, properties)
    }

    /**
     * PDP - Button Click
     */
    override fun trackPdpButtonClick(
        sensorScreen: SensorScreen?,
        buttonName: String,
        product: ProductInfo,
        hypeType: String?,
        stockStatus: String,
        pageSource: String,
        isRegister: Boolean,
        isSecondChance: Boolean
    ) {
        // There is no addProductFields call here, so the PDP_type from getPdpType stays.
        // is_draw_register is true only for a DRAW hype with isRegister. draw_status picks one of
        // two fixed labels for DRAW depending on isRegister, and a single space for any other
        // type. isSecondChance feeds two keys.
        val jsonObject = JSONObject()
        getPdpType(hypeType)?.let {
            jsonObject.put("PDP_type", it)
        }
        jsonObject.put("is_golden_draw", product.isGoldenDraw)
        jsonObject.put("button_name", buttonName)
        jsonObject.put("is_rush_to_buy", hypeType == "RTB")
        jsonObject.put("product_stockstatus", stockStatus)
        jsonObject.put("page_source", pageSource)
        jsonObject.put("is_draw_register", hypeType == "DRAW" && isRegister)
        jsonObject.put("draw_status", if (hypeType == "DRAW") if (isRegister) "即将抽签" else "待登记" else  " ")
        jsonObject.put("is_2ndchance_pop_view", isSecondChance)
        jsonObject.put("is_2ndchance_status", isSecondChance)
        trackEvent("PDP_Button_Click", sensorScreen, jsonObject)
    }

    /**
     * Checkout - Buy Now
     */
    override fun trackPdpBuy(
        sensorScreen: SensorScreen?,
        product: ProductInfo,
        hypeType: String?,
        product_size: String
    ) {
        // screen_name is fixed to "product_" plus the name, for example "product_Runner", so
        // trackEvent does not replace it. PDP_type is put after addProductFields, so the hypeType
        // argument mapped by getPdpType replaces the product's own type.
        val properties = JSONObject()
        properties.put("screen_name", "product_${product.name}")
        addProductFields(product, properties, needMysteryInfo = true)
        properties.put("product_size", product_size)
        getPdpType(hypeType)?.let {
            properties.put("PDP_type", it)
        }
        trackEvent("PDP_Buy", sensorScreen, properties)
    }

    /**
     * PDP - Change variation
     */
    override fun trackPdpChangeVariation(
        sensorScreen: SensorScreen?,
        productArticleId: String
    ) {
        val properties = JSONObject()
        properties.put("product_articleid", productArticleId)
        trackEvent("PDP_Change_Variation", sensorScreen, properties)
    }

    override fun trackPdpShare(
        sensorScreen: SensorScreen?,
        product_articleid: String,
        product_gender: String,
        product_category: String,
        product_name: String,
        product_color: String,
        product_originalprice: Double,
        product_price: Double,
        scene: Int,
        hypeType: String?
    ) {
        // Product values come straight from the arguments. PDP_type uses getPdpType, so an unknown
        // type gives lowercase "normal".
        val properties = JSONObject()
        properties.put("product_articleid", product_articleid)
        properties.put("product_gender", product_gender)
        properties.put("product_category", product_category)
        properties.put("product_name", product_name)
        properties.put("product_color", product_color)
        properties.put("product_originalprice", product_originalprice)
        properties.put("product_price", product_price)
        properties.put("share_channel", getShareChannel(scene))
        getPdpType(hypeType)?.let {
            properties.put("PDP_type", it)
        }
        trackEvent("PDP_Share", sensorScreen, properties)
    }

    /**
     * PDP - Stock Notification Subscribed
     */
    override fun trackPdpStockSubscribed(sensorScreen: SensorScreen?, product: ProductInfo) {
        // Writes a subset of the addProductFields keys inline: no prices, no flags and no optional
        // groups.
        val properties = JSONObject()
        properties.put("PDP_type", getHypeType(product.hypeType))
        properties.put("product_articleid", product.articleNo)
        properties.put("product_category", SensorEnv.getCategory(product.isShoes))
        properties.put("product_color", product.color)
        properties.put("product_gender", product.gender.lowercase())
        properties.put("product_name", product.name)
        trackEvent("PDP_Stock_Subscribed", sensorScreen, properties)
    }

    /**
     * PDP - Subscribe CTA Clicked
     */
    override fun trackPdpSubscriptionClick(
        sensorScreen: SensorScreen?,
        product: ProductInfo,
        hypeType: String?,
        isSubscriptionEnabled: Boolean,
        isGTPanelShow: Boolean
    ) {
        // draw_status and is_draw_register are fixed values here, not derived from hypeType or a
        // CTA state.
        val properties = JSONObject()
        addProductFields(product, properties, needGtInfo = true)
        properties.put("is_subscription_enabled", isSubscriptionEnabled)
        properties.put("is_golden_pop_view", isGTPanelShow)
        properties.put("draw_status", "即将抽签")
        properties.put("is_draw_register", true)
        trackEvent("PDP_Subscription_Click", sensorScreen, properties)
    }

    override fun trackPdpView(
        sensorScreen: SensorScreen?,
        pageSource: String,
        product: ProductInfo,
        hypeType: String?,
        stockStatus: String,
        referrer: String,
        isRegister: Boolean,
        isGTPanelShow: Boolean,
        ctaState: String?,
        isSecondChance: Boolean
    ) {
        // The PDP_type from getPdpType is replaced by addProductFields, which runs next with both
        // optional groups. draw_status comes from getDrawStatus, which never returns null, so the
        // key is always present; an unmatched state sends a single space.
        val properties = JSONObject()
        properties.put("page_source", pageSource)
        getPdpType(hypeType)?.let {
            properties.put("PDP_type", it)
        }
        addProductFields(product, properties, true, true)
        properties.put("product_stockstatus", stockStatus)
        properties.put("referrer", referrer)
        properties.put("is_draw_register", isRegister)
        getDrawStatus(ctaState)?.let {
            properties.put("draw_status", it)
        }
        properties.put("is_golden_pop_view", isGTPanelShow)
        properties.put("is_2ndchance_pop_view", isSecondChance)
        properties.put("is_2ndchance_status", isSecondChance)
        trackEvent("PDP_View", sensorScreen, properties)
    }

    /**
     * PLP - PLP Share
     */
    override fun trackPlpShare(
        sensorScreen: SensorScreen?,
        product_articleid: String,
        product_gender: String,
        product_name: String,
        product_color: String,
        product_originalprice: Double,
        product_price: Double,
        scene: Int
    ) {
        // Same as trackPdpShare without category and PDP_type.
        val properties = JSONObject()
        properties.put("product_articleid", product_articleid)
        properties.put("product_gender", product_gender)
        properties.put("product_name", product_name)
        properties.put("product_color", product_color)
        properties.put("product_originalprice", product_originalprice)
        properties.put("product_price", product_price)
        properties.put("share_channel", getShareChannel(scene))
        trackEvent("PLP_Share", sensorScreen, properties)
    }

    /**
     * PLP - PLP Viewed
     */
    override fun trackPlpTabView(
        sensorScreen: SensorScreen?,
        pageName: String,
        count: Int,
        referrer: String
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("plp_name", pageName)
        jsonObject.put("page_numberofproducts", count)
        jsonObject.put("referrer", referrer)
        trackEvent("PLP_Tab_View", sensorScreen, jsonObject)
    }

    /**
     * PN - Push Opened
     */
    override fun trackPnOpened(pn_id: String, pn_name: String, pushEntryDataTracking: PushEntry.DataTracking?) {
        // Push events pass no screen, so trackEvent adds no screen fields; attribution fields are
        // added only when the push entry carries them.
        val properties = JSONObject()
        properties.put("pn_id", pn_id)
        properties.put("pn_name", pn_name)
        addPushEntryDataTracking(pushEntryDataTracking, properties)
        trackEvent("PN_Opened", null, properties)
    }

    /**
     * PN - Push Received
     */
    override fun trackPnReceived(pn_id: String, pn_name: String, pushEntryDataTracking: PushEntry.DataTracking?) {
        val properties = JSONObject()
        properties.put("pn_id", pn_id)
        properties.put("pn_name", pn_name)
        addPushEntryDataTracking(pushEntryDataTracking, properties)
        trackEvent("PN_Received", null, properties)
    }

    override fun trackPopupClick(
        sensorScreen: SensorScreen?,
        popupContent: String,
        popupPage: String,
        buttonName: String
    ) {
        // popupContent and popupPage identify the popup; trackPopupView sends the same two without
        // a button.
        val jsonObject = JSONObject()
        jsonObject.put("popup_content", popupContent)
        jsonObject.put("popup_page", popupPage)
        jsonObject.put("button_name", buttonName)
        trackEvent("Popup_Click", sensorScreen, jsonObject)
    }

    override fun trackPopupView(sensorScreen: SensorScreen?, popupContent: String, popupPage: String) {
        val jsonObject = JSONObject()
        jsonObject.put("popup_content", popupContent)
        jsonObject.put("popup_page", popupPage)
        trackEvent("Popup_View", sensorScreen, jsonObject)
    }

    /**
     * Reads the preferred size stored for the current user id and writes it as a profile property.
     * Nothing happens when no size is stored or before enableTrack, and unlike trackEvent it does
     * no profile sync.
     */
    override fun trackPreferredSize() {
        val size = appSpManager.getPreferredSize(accountSpManager.userId)
        size?.let {
            d("[Sensor Tracker] trackPreferredSize:   $size")
            if (mSensorsDataAPI != null) {
                val properties = JSONObject()
                properties.put("prefer_size", size)
                mSensorsDataAPI?.profileSet(properties)
            }
        }
    }

    /**
     * Profile - New Button Click
     */
    override fun trackProfileInteraction(sensorScreen: SensorScreen?, interaction_type: String) {
        val jsonObject = JSONObject()
        // The interaction type string is the only custom property.
        jsonObject.put("interaction_type", interaction_type)
        trackEvent("Profile_Interaction", sensorScreen, jsonObject)
    }

    /**
     * Profile - Logout
     */
    override fun trackProfileLogout(sensorScreen: SensorScreen?) {
        trackEvent("Profile_Logout", sensorScreen)
    }

    /**
     * Profile - Order Tracking
     */
    override fun trackProfileOrderTracking(sensorScreen: SensorScreen?) {
        trackEvent("Profile_Order_Tracking", sensorScreen)
    }

    /**
     * Profile - Profile
     */
    override fun trackProfileViewAccount(sensorScreen: SensorScreen?) {
        trackEvent("Profile_View_Account", sensorScreen)
    }

    /**
     * related-products - Recommendation Click
     */
    override fun trackRecommendationClick(
        sensorScreen: SensorScreen?,
        productArticleId: String
    ) {
        val jsonObject = JSONObject()
        // Uses product_articleid, the key that most product events here use.
        jsonObject.put("product_articleid", productArticleId)
        trackEvent("Recommendation_click", sensorScreen, jsonObject)
    }

    /**
     * Register/Login - Account Created
     */
    override fun trackRegistrationAccountCreated(
        sensorScreen: SensorScreen?,
        registrationSuccess: Boolean,
        registration_type: String
    ) {
        // Success flag and registration type are both required.
        val properties = JSONObject()
        properties.put("Registration_success", registrationSuccess)
        properties.put("registration_type", registration_type)
        trackEvent("Registration_Account_Created", sensorScreen, properties)
    }

    /**
     * Login/Register - Info Submition
     */
    override fun trackRegistrationLoginStart(sensorScreen: SensorScreen?) {
        trackEvent("Registration_Login_Start", sensorScreen)
    }

    override fun trackRejectHypeSurveyClick(
        sensorScreen: SensorScreen?,
        fullOptionPosition: String,
        fullOptionPositionClickType: String
    ) {
        // Same option fields as the NPS and CES click events, without page data.
        val properties = JSONObject()
        properties.put("full_option_position", fullOptionPosition)
        properties.put("full_option_position_click_type", fullOptionPositionClickType)
        trackEvent("Reject_Hype_Survey_Click", sensorScreen, properties)
    }

    override fun trackRejectHypeSurveyEntranceClick(sensorScreen: SensorScreen?) {
        trackEvent("Reject_Hype_Survey_Entrance_Click", sensorScreen, JSONObject())
    }

    override fun trackRejectHypeSurveyEntranceView(sensorScreen: SensorScreen?) {
        trackEvent("Reject_Hype_Survey_Entrance_View", sensorScreen, JSONObject())
    }

    override fun trackRejectHypeSurveySubmit(
        sensorScreen: SensorScreen?,
        isEnterContent: Boolean,
        fullOptionPosition: String
    ) {
        val properties = JSONObject()
        properties.put("full_option_position", fullOptionPosition)
        properties.put("is_enter_content", isEnterContent)
        trackEvent("Reject_Hype_Survey_Submit", sensorScreen, properties)
    }

    /**
     * Checkout - Rush to Buy
     */
    override fun trackRushToBuy(
        sensorScreen: SensorScreen?,
        productInfo: ProductInfo,
        product_name: String,
        product_articleid: String,
        product_color: String,
        product_originalprice: Double,
        product_price: Double
    ) {
        // The product_* arguments are put first, but addProductFields runs afterwards and
        // overwrites product_name, product_articleid, product_color and both prices with
        // productInfo values. screen_name is not touched by it.
        val properties = JSONObject()
        properties.put("screen_name", "product_${product_name}")
        properties.put("product_name", product_name)
        properties.put("product_articleid", product_articleid)
        properties.put("product_color", product_color)
        properties.put("product_originalprice", product_originalprice)
        properties.put("product_price", product_price)
        addProductFields(productInfo, properties, needMysteryInfo = true)
        trackEvent("Rush_to_Buy", sensorScreen, properties)
    }

    /**
     * rush to buy - Pre-fill Finished
     */
    override fun trackRushToBuyPrefillFinished(sensorScreen: SensorScreen?, product: ProductInfo) {
        val properties = JSONObject()
        // The prefill finished and prefill start events carry identical properties.
        addProductFields(product, properties, needMysteryInfo = true)
        trackEvent("Rush_to_Buy_Prefill_Finished", sensorScreen, properties)
    }

    override fun trackRushToBuyPrefillStart(sensorScreen: SensorScreen?, product: ProductInfo) {
        val properties = JSONObject()
        addProductFields(product, properties, needMysteryInfo = true)
        trackEvent("Rush_to_Buy_Prefill_Start", sensorScreen, properties)
    }

    /**
     * Checkout - Rush to buy  Registration
     */
    override fun trackRushToBuyRegistration(
        sensorScreen: SensorScreen?,
        product: ProductInfo,
        product_name: String,
        product_articleid: String,
        product_color: String,
        product_originalprice: Double,
        product_price: Double,
        is_success: Boolean
    ) {
        // Unlike the other rush-to-buy methods, this does not call addProductFields. It repeats
        // its mystery logic inline, so a null item list omits both id keys and an empty one sends
        // "" and 0.
        val properties = JSONObject()
        properties.put("product_name", product_name)
        properties.put("product_articleid", product_articleid)
        properties.put("product_color", product_color)
        properties.put("product_originalprice", product_originalprice)
        properties.put("product_price", product_price)
        properties.put("is_success", is_success)
        properties.put("is_mystery_box", product.isMysteryBox)
        product.actualArticleItems?.let { list ->
            val articleIdList = list.map { it.articleId }
            properties.put("mystery_article_id", articleIdList.joinToString(separator = "|"))
            properties.put("mystery_product_number", articleIdList.size)
        }
        trackEvent("Rush_to_buy_registration", sensorScreen, properties)
    }

    /**
     * Order Detail - Store Pick-up
     */
    override fun trackSFPickupSubmitDetail(
        sensorScreen: SensorScreen?,
        orderId: String,
        itemQuantity: Int,
        isSubmitSuccess: Boolean,
        payMethod: String,
        articleIds: List<String>?
    ) {
        // Article ids are joined with "|" under product_list; a null list drops the key.
        val properties = JSONObject()
        properties.put("order_id", orderId)
        properties.put("item_quantity", itemQuantity)
        properties.put("is_submit_success", isSubmitSuccess)
        properties.put("pay_method", payMethod)
        properties.put("product_list", articleIds?.joinToString(separator = "|"))
        trackEvent("SF_Pickup_Submit_Detail", sensorScreen, properties)
    }

    /**
     * Screenshot - Share
     */
    override fun trackScreenshotShare(sensorScreen: SensorScreen?, scene: Int) {
        val properties = JSONObject()
        // Only the share channel label is sent.
        properties.put("share_channel", getShareChannel(scene))
        trackEvent("Screenshot_Share", sensorScreen, properties)
    }

    /**
     * Screenshot - Manual
     */
    override fun trackScreenshotTaken(sensorScreen: SensorScreen?) {
        trackEvent("Screenshot_Taken", sensorScreen)
    }

    /**
     * Search
     */
    override fun trackSearchResult(
        sensorScreen: SensorScreen?,
        isHistoryWordUsed: Int,
        isRecommandeWordUsed: Int,
        keyword: String,
        hasResult: Boolean,
        resultType: String,
        resultNumber: Int
    ) {
        // The two word-used flags are sent as integers as received.
        val properties = JSONObject()
        properties.put("is_history_word_used", isHistoryWordUsed)
        properties.put("is_recommend_word_used", isRecommandeWordUsed)
        properties.put("key_word", keyword)
        properties.put("has_result", hasResult)
        properties.put("result_type", resultType)
        properties.put("result_number", resultNumber)
        trackEvent("Search_Result", sensorScreen, properties)
    }

    override fun trackShopButtonClick(sensorScreen: SensorScreen?, buttonName: String?, tabName: String?, subTabname: String?) {
        // All three values are nullable; a null one leaves its key out.
        val jsonObject = JSONObject()
        jsonObject.put("button_name", buttonName)
        jsonObject.put("tab_name", tabName)
        jsonObject.put("subtab_name", subTabname)
        trackEvent("Shop_button_click", sensorScreen, jsonObject)
    }

    /**
     * Shop - Tab Viewed
     */
    override fun trackShopTabView(sensorScreen: SensorScreen?, tabName: String, subTabname: String) {
        val properties = JSONObject()
        properties.put("tab_name", tabName)
        properties.put("subtab_name", subTabname)
        trackEvent("Shop_Tab_View", sensorScreen, properties)
    }

    /**
     * PDP - Size Selector
     */
    override fun trackSizeSelector(
        sensorScreen: SensorScreen?,
        size: String,
        step: String,
        inStock: Boolean?,
        product: ProductInfo,
        hypeType: String?,
        isSecondChance: Boolean,
        mysteryType: String?,
        stockSubscribeStatus: String?
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("size", size)
        jsonObject.put("step", step)
        // A null inStock counts as not in stock: null becomes false, the negation gives true, and
        // the label is "out of stock".
        jsonObject.put("product_stockstatus", getProductStockStatus(!(inStock ?: false)))
        jsonObject.put("product_size", size)
        jsonObject.put("is_2ndchance_status", isSecondChance)
        jsonObject.put("is_mystery_box", product.isMysteryBox)
        mysteryType?.let {
            jsonObject.put("mystery_type", it)
        }
        stockSubscribeStatus?.let {
            jsonObject.put("stock_subscribe_status", it)
        }
        // addProductFields is given only the golden group, so the is_mystery_box put above stays
        // as written.
        addProductFields(product, jsonObject, needGtInfo = true)
        trackEvent("Size_Selector", sensorScreen, jsonObject)
    }

    /**
     * Splash - Skip Splash
     */
    override fun trackSplashClick(sensorScreen: SensorScreen?) {
        trackEvent("Splash_click", sensorScreen)
    }

    /**
     * Splash - Leave Splash
     */
    override fun trackSplashEnd(sensorScreen: SensorScreen?, endMethod: String) {
        val jsonObject = JSONObject()
        jsonObject.put("end_method", endMethod)
        trackEvent("Splash_end", sensorScreen, jsonObject)
    }

    /**
     * Splash - Page View
     */
    override fun trackSplashView(sensorScreen: SensorScreen?) {
        trackEvent("Splash_view", sensorScreen)
    }

    /**
     * STORYLINE - Button Click
     */
    override fun trackStorylineConversationContent(sensorScreen: SensorScreen?, optionContent: String) {
        val jsonObject = JSONObject()
        // trackStorylineConversationContent, trackStorylineEndorserListClick and
        // trackStorylineSignRefuse all send Storyline_Button_Click, told apart by which key they
        // set.
        jsonObject.put("dialogue_content", optionContent)
        trackEvent("Storyline_Button_Click", sensorScreen, jsonObject)
    }

    /**
     * STORYLINE - View
     */
    override fun trackStorylineConversationView(sensorScreen: SensorScreen?, isActiveConversation: Boolean?) {
        val jsonObject = JSONObject()
        // A null flag leaves is_active_conversation out.
        jsonObject.put("is_active_conversation", isActiveConversation)
        trackEvent("Storyline_Conversation_View", sensorScreen, jsonObject)
    }

    /**
     * STORYLINE - Button Click
     */
    override fun trackStorylineEndorserListClick(sensorScreen: SensorScreen?, endorserName: String) {
        val jsonObject = JSONObject()
        jsonObject.put("endorser_name", endorserName)
        trackEvent("Storyline_Button_Click", sensorScreen, jsonObject)
    }

    /**
     * STORYLINE - Click
     */
    override fun trackStorylinePullDown(sensorScreen: SensorScreen?, isSuccess: Boolean) {
        val jsonObject = JSONObject()
        // The fixed screen_name replaces the screen's page name for this event.
        jsonObject.put("screen_name", "pull_down")
        jsonObject.put("is_success", isSuccess)
        trackEvent("Storyline_Pull_Down", sensorScreen, jsonObject)
    }

    override fun trackStorylineRewardClick(sensorScreen: SensorScreen?, endorserName: String, available: Boolean, rewardName: String) {
        val jsonObject = JSONObject()
        jsonObject.put("endorser_name", endorserName)
        jsonObject.put("available", available)
        jsonObject.put("reward_name", rewardName)
        trackEvent("Storyline_Reward_Click", sensorScreen, jsonObject)
    }

    /**
     * STORYLINE - Button Click
     */
    override fun trackStorylineSignRefuse(sensorScreen: SensorScreen?) {
        val jsonObject = JSONObject()
        // The fixed screen_name "sign" replaces the screen's page name for this event.
        jsonObject.put("screen_name", "sign")
        trackEvent("Storyline_Button_Click", sensorScreen, jsonObject)
    }

    /**
     * STORYLINE - Click
     */
    override fun trackStorylineUnlock(sensorScreen: SensorScreen?, isSuccess: Boolean) {
        val jsonObject = JSONObject()
        // Like trackStorylinePullDown, a fixed screen_name overrides the screen's page.
        jsonObject.put("screen_name", "invite_code")
        jsonObject.put("is_success", isSuccess)
        trackEvent("Storyline_Unlock", sensorScreen, jsonObject)
    }

    /**
     * STORYLINE - View
     */
    override fun trackStorylineView(sensorScreen: SensorScreen?, screenName: String, referrer: String) {
        val jsonObject = JSONObject()
        // The caller's screen name takes precedence over sensorScreen's page in trackEvent.
        jsonObject.put("screen_name", screenName)
        jsonObject.put("referrer", referrer)
        trackEvent("Storyline_View", sensorScreen, jsonObject)
    }

    override fun trackSurveyEntranceDisplay(sensorScreen: SensorScreen?, surveyScenario: String) {
        val properties = JSONObject()
        // The survey scenario also serves as screen_name, and screen_type is fixed to "NPS", so
        // neither is taken from sensorScreen.
        properties.put("screen_name", surveyScenario)
        properties.put("survey_scenario", surveyScenario)
        properties.put("screen_type", "NPS")
        trackEvent("Survey_Entrance_Display", sensorScreen, properties)
    }

    override fun trackSurveySubmit(sensorScreen: SensorScreen?, surveyScenario: String, surveySubmitStatus: String) {
        val properties = JSONObject()
        properties.put("survey_scenario", surveyScenario)
        properties.put("survey_submit_status", surveySubmitStatus)
        trackEvent("Survey_Submit", sensorScreen, properties)
    }

    /**
     * STORYLINE - Tarot Click
     */
    override fun trackTarotButtonClick(sensorScreen: SensorScreen?, isSuccess: Boolean, tarotTitle: String, text: String) {
        val jsonObject = JSONObject()
        // Both screen keys are fixed to the same value, so sensorScreen adds only the user id
        // here.
        jsonObject.put("screen_name", "Tarot")
        jsonObject.put("screen_type", "Tarot")
        jsonObject.put("is_success", isSuccess)
        jsonObject.put("tarot_title", tarotTitle)
        jsonObject.put("text", text)
        trackEvent("Tarot_Button_Click", sensorScreen, jsonObject)
    }

    override fun trackVideoButtonClick(sensorScreen: SensorScreen?,
                                     displayUrl: String,
                                     displayType: String,
                                     titleName: String,
                                     subtitleName: String,
                                     buttonName: String) {
        val jsonObject = JSONObject()
        // Display url and type form the video identifier shared by all the video events below.
        jsonObject.put("Display_Url", displayUrl)
        jsonObject.put("Display_type", displayType)
        jsonObject.put("title_name", titleName)
        jsonObject.put("subtitle_name", subtitleName)
        jsonObject.put("button_name", buttonName)
        trackEvent("Video_Button_Click", sensorScreen, jsonObject)
    }

    override fun trackVideoChange(sensorScreen: SensorScreen?,
                                displayUrl: String,
                                toDisplayUrl: String,
                                displayType: String,
                                toDisplayType: String,
                                changeType: String) {
        val jsonObject = JSONObject()
        // Both the current and the target display url and type are sent, so one event describes
        // the switch.
        jsonObject.put("Display_Url", displayUrl)
        jsonObject.put("to_Display_Url", toDisplayUrl)
        jsonObject.put("Display_type", displayType)
        jsonObject.put("to_Display_type", toDisplayType)
        jsonObject.put("change_type", changeType)
        trackEvent("Video_Change", sensorScreen, jsonObject)
    }

    override fun trackVideoComment(
        sensorScreen: SensorScreen?,
        position: Int,
        displayUrl: String,
        displayType: String,
        titleName: String,
        subtitleName: String
    ) {
        val jsonObject = JSONObject()
        jsonObject.put("Display_Url", displayUrl)
        jsonObject.put("Display_type", displayType)
        jsonObject.put("title_name", titleName)
        jsonObject.put("subtitle_name", subtitleName)
        // position is the caller's index; the other fields match trackVideoStreamView.
        jsonObject.put("position", position)
        trackEvent("Video_Comment", sensorScreen, jsonObject)
    }

    override fun trackVideoSnackbarClick(sensorScreen: SensorScreen?,
                                       displayUrl: String,
                                       displayType: String,
                                       snackbarTitleName: String) {
        val jsonObject = JSONObject()
        jsonObject.put("Display_Url", displayUrl)
        jsonObject.put("Display_type", displayType)
        jsonObject.put("snackbar_title_name", snackbarTitleName)
        trackEvent("Video_snackbar_click", sensorScreen, jsonObject)
    }

    override fun trackVideoSnackbarView(sensorScreen: SensorScreen?,
                                      displayUrl: String,
                                      displayType: String,
                                      snackbarTitleName: String) {
        val jsonObject = JSONObject()
        jsonObject.put("Display_Url", displayUrl)
        jsonObject.put("Display_type", displayType)
        jsonObject.put("snackbar_title_name", snackbarTitleName)
        trackEvent("Video_snackbar_view", sensorScreen, jsonObject)
    }

    override fun trackVideoStreamView(sensorScreen: SensorScreen?,
                                    displayUrl: String,
                                    displayType: String,
                                    titleName: String,
                                    subtitleName: String) {
        val jsonObject = JSONObject()
        jsonObject.put("Display_Url", displayUrl)
        jsonObject.put("Display_type", displayType)
        jsonObject.put("title_name", titleName)
        jsonObject.put("subtitle_name", subtitleName)
        trackEvent("Video_Stream_View", sensorScreen, jsonObject)
    }

    override fun trackWaitingRoomExit(sensorScreen: SensorScreen?, pageTime: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("page_time", pageTime)
        trackEvent("Waiting_Room_Exit", sensorScreen, jsonObject)
    }

    override fun trackWinningScreenView(sensorScreen: SensorScreen?, product: ProductInfo, orderId: String, isSecondChance: Boolean, productSize: String) {
        // The size goes under both product_size and size. addProductFields adds the golden group,
        // and is_mystery_box is added separately after it.
        val jsonObject = JSONObject()
        jsonObject.put("order_id", orderId)
        jsonObject.put("is_2ndchance_status", isSecondChance)
        jsonObject.put("product_size", productSize)
        jsonObject.put("size", productSize)
        addProductFields(product, jsonObject, needGtInfo = true)
        jsonObject.put("is_mystery_box", product.isMysteryBox)
        trackEvent("Winning_screen_view", sensorScreen, jsonObject)
    }

    /**
     * Wishlist - Wishlist Item Added
     */
    override fun trackWishListAdd(
        sensorScreen: SensorScreen?,
        product_articleid: String,
        product_gender: String,
        product_category: String,
        product_name: String,
        product_color: String,
        product_price: String,
        product_originalprice: String,
        page_source: String,
        wishlist_add_status: Boolean,
        pdp_type: String?,
        is_yeezy: Boolean
    ) {
        // Prices arrive as strings and are sent as strings. PDP_type is mapped with getHypeType,
        // so null becomes "Normal".
        val jsonObject = JSONObject()
        jsonObject.put("product_articleid", product_articleid)
        jsonObject.put("product_gender", product_gender)
        jsonObject.put("product_category", product_category)
        jsonObject.put("product_name", product_name)
        jsonObject.put("product_color", product_color)
        jsonObject.put("product_price", product_price)
        jsonObject.put("product_originalprice", product_originalprice)
        jsonObject.put("page_source", page_source)
        jsonObject.put("wishlist_add_status", wishlist_add_status)
        jsonObject.put("PDP_type", getHypeType(pdp_type))
        jsonObject.put("is_yeezy", is_yeezy)
        trackEvent("Wishlist_Add", sensorScreen, jsonObject)
    }

    /**
     * Writes opt_in from the stored privacy-policy acceptance on every call, with no change check
     * like the cached profile values have. Does nothing before enableTrack.
     */
    fun updateOpt_in() {
        d("[Sensor Tracker] profileSet: opt_in = ${appSpManager.acceptPrivacyPolicy}")
        mSensorsDataAPI?.let {
            val profileJSONObject = JSONObject()
            profileJSONObject.put("opt_in", appSpManager.acceptPrivacyPolicy)
            it.profileSet(profileJSONObject)
        }
    }

    companion object {

        /**
         * Set on the first getInstance call and returned on later calls.
         */
        private var trackerImpl: TrackerImpl? = null

        /**
         * Creates the tracker from the two managers' instance properties on first use and caches
         * it; later calls return the same object, so its cached profile values persist across
         * callers.
         */
        fun getInstance(): TrackerImpl =
            trackerImpl ?: run {
                TrackerImpl(AccountSpManager.instance, AppSpManager.instance).also {
                    trackerImpl = it
                }
            }
    }

    /**
     * Checkout - Complete Order Article
     */
    override fun trackCheckoutCompleteOrderArticle(
        sensorScreen: SensorScreen?,
        checkout_orderid: String,
        hypeType: String?,
        product_size: String,
        product_quantity: Int,
        product_price_total: Double,
        product: EcpOrderProduct
    ) {
        // Overload for order products: it uses the same event name as the ProductInfo version but
        // fills the fields directly. PDP_type is fixed to "Normal", product_price is the actual
        // paid amount and product_originalprice is the sale price.
        val properties = JSONObject()
        properties.put("checkout_orderid", checkout_orderid)
        properties.put("product_size", product_size)
        properties.put("product_quantity", product_quantity)
        properties.put("product_price_total", product_price_total)
        properties.put("is_mystery_box", product.isMysteryBox)
        properties.put("PDP_type", "Normal")
        properties.put("is_yeezy", product.isYeezy)
        properties.put("product_name", product.skuTitle)
        properties.put("product_price", product.actualPaidAmount)
        properties.put("product_originalprice", product.salePrice)
        properties.put("product_articleid", product.articleId)
        trackEvent("Checkout_Complete_Order_Article", sensorScreen, properties)
    }

}
