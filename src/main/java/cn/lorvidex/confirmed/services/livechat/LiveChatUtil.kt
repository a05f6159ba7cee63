/*
 * Opens a customer-service chat session through CCKFApi from three entry points: profile, an order
 * or a product page. Each public launcher first reports a Customer_Service tracking event with its
 * page title. The order and product launchers then build a MsgAttachment card from their entity.
 * All three hand off to the private launchLiveChat with a fixed entry id. That method builds
 * session extras from the stored user id and starts the session. Only after success does it
 * register the SDK listener and send the card, so a failed start sends nothing.
 */
package cn.lorvidex.confirmed.services.livechat

import android.app.Activity
import android.content.Context

import cn.lorvidex.comfirmed.services.localstorage.AccountSpManager
import cn.lorvidex.confirmed.services.resource.R
import cn.lorvidex.confirmed.services.security.AppSecurityKit

import com.telvezo.cckf.bean.ChatMessageBean
import com.telvezo.cckf.bean.ShortCutBean
import com.telvezo.cckf.interfa.CCFCallBack
import com.telvezo.cckf.interfa.CallBack
import com.telvezo.cckf.interfa.MsgAttachment
import com.telvezo.cckf.net.CCKFApi

import org.json.JSONObject

object LiveChatUtil {
    private const val EVENT_NAME = "Customer_Service"
    private const val EVENT_PAGE_TITLE = "page_title"
    private const val EVENT_ORDER_STATUS = "order_status"
    private const val EVENT_PAGE_TITLE_PROFILE = "Profile"
    private const val EVENT_PAGE_TITLE_ORDER = "Order"
    private const val EVENT_PAGE_TITLE_PDP = "PDP"
    private const val EXTRA_DEVICE_ID = "device_id"
    private const val EXTRA_IDENTITY_ID = "identity_id"
    private const val EXTRA_APP_NAME = "CFD"
    private const val PROS_ARTICLE_ID = "article_id"
    private const val PROS_ORDER_ID = "order_id"
    private const val PROS_ORDER_STATUS = "order_status"

    private const val CARD_AMOUNT_SYMBOL = "¥"

    /**
     * Entry ids passed to startSession. Each public launcher uses exactly one of them.
     */
    private const val ENTRY_PROFILE = "31111"
    private const val ENTRY_PDP = "31121"
    private const val ENTRY_ORDER = "31131"


    /**
     * Written to MsgAttachment.cardType: 1 for the order card, 2 for the product card.
     */
    private const val CARD_TYPE_ORDER = 1
    private const val CARD_TYPE_PDP = 2


    private const val EXTRA_ENV_NAME_KEY = "env_name"
    private const val EXTRA_APP_NAME_KEY = "app_name"

    /**
     * Always returns "product", which is sent as the env_name extra on every session.
     */
    private fun getFlavor() = "product"

    /**
     * Hands the SDK a CCFCallBack in which only trackEvent does work. It forwards chat-side events
     * to the caller's tracker, so they reach the same sink as the launch event. It is called only
     * from a successful session start.
     */
    private fun addListener(onEventTrack: (name: String, attrs: Map<String, String>) -> Unit) {
        CCKFApi.setLister(object : CCFCallBack {
            override fun unReadMessageCountEvent(count: Int) {
            }

            override fun trackEvent(name: String, attrs: MutableMap<String, String>) {
                onEventTrack.invoke(name, attrs)
            }

            override fun shortCutEvent(bean: ShortCutBean?) {
            }

            override fun messageEvent(bean: ChatMessageBean?) {
            }
        })
    }

    fun launchLiveChat(
        context: Activity,
        order: CSOrderEntity,
        onEventTrack: (name: String, attrs: Map<String, String>) -> Unit
    ) {
        // Tracked before the session starts, so the event is reported even when startSession later
        // fails.
        onEventTrack.invoke(EVENT_NAME, mapOf(EVENT_PAGE_TITLE to EVENT_PAGE_TITLE_ORDER, EVENT_ORDER_STATUS to order.orderStatus))

        val msgAttachment = MsgAttachment().apply {
            cardType = CARD_TYPE_ORDER
            cardGuide = order.cardGuide
            cardDesc = order.cardDesc
            cardLink = order.cardLink
            customItems = listOf(MsgAttachment.CustomItem().apply {
                customCardName = order.customCardName
                customCardThumbnail = order.customCardThumbnail
                customCardAmountName = order.customCardAmountName
                // Exchange orders leave the currency symbol unset. All other orders show the
                // amount with ¥.
                if (!order.isExchange) {
                    customCardAmountSymbol = CARD_AMOUNT_SYMBOL
                }
                customCardAmount = order.customCardAmount
            })
            customFields = listOf(MsgAttachment.CustomField().apply {
                // The field label is read from a string resource, which is why the Activity is
                // needed here.
                key = context.getString(R.string.order_status)
                value = order.orderStatus
            })
            businessProps = mapOf(PROS_ORDER_ID to order.id, PROS_ORDER_STATUS to order.orderStatus)
        }

        launchLiveChat(context, ENTRY_ORDER, msgAttachment, onEventTrack)
    }

    fun launchLiveChatFromProfile(
        context: Activity,
        onEventTrack: (name: String, attrs: Map<String, String>) -> Unit
    ) {
        onEventTrack(EVENT_NAME, mapOf(EVENT_PAGE_TITLE to EVENT_PAGE_TITLE_PROFILE))
        // No attachment is passed, so the default null means no card is sent once the session
        // starts.
        launchLiveChat(context, ENTRY_PROFILE, onEventTrack = onEventTrack)
    }

    fun launchLiveChat(
        context: Activity,
        product: CSProductEntity,
        onEventTrack: (name: String, attrs: Map<String, String>) -> Unit
    ) {
        onEventTrack(EVENT_NAME, mapOf(EVENT_PAGE_TITLE to EVENT_PAGE_TITLE_PDP))

        // The original amount is set only when it differs from the current one. For example, 199
        // against 299 shows both, while 199 against 199 leaves customCardOriginalAmount unset.
        val customCardAmountOriginalEnable = product.customCardAmount != product.customCardOriginalAmount

        val msgAttachment = MsgAttachment().apply {
            cardType = CARD_TYPE_PDP
            cardLink = product.cardLink
            customItems = listOf(MsgAttachment.CustomItem().apply {
                customCardName = product.customCardName
                customCardThumbnail = product.customCardThumbnail
                customCardAmountName = product.customCardAmountName
                customCardAmountSymbol = CARD_AMOUNT_SYMBOL
                customCardAmount = product.customCardAmount
                if (customCardAmountOriginalEnable) {
                    customCardOriginalAmount = product.customCardOriginalAmount
                }
            })
            customFields = listOf(
                MsgAttachment.CustomField().apply {
                    key = context.getString(R.string.pdp_product_number)
                    value = product.articleId
                },
                MsgAttachment.CustomField().apply {
                    key = context.getString(R.string.pdp_color)
                    value = product.color
                }
            )
            businessProps = mapOf(PROS_ARTICLE_ID to product.articleId)
        }
        launchLiveChat(context, ENTRY_PDP, msgAttachment, onEventTrack)
    }

    private fun launchLiveChat(
        context: Context,
        entryId: String,
        msgAttachment: MsgAttachment? = null,
        onEventTrack: (name: String, attrs: Map<String, String>) -> Unit
    ) {
        // getV is called once for each value. If it returns null, both appKey and appSecret are
        // null and go to startSession as null.
        val appKey = AppSecurityKit.getV(context)?.n1
        val appSecret = AppSecurityKit.getV(context)?.n2
        // device_id falls back to an empty string when no user id is stored. identity_id is added
        // only for a non-empty id, so with no stored user the extras hold device_id "" and no
        // identity_id.
        val snowFlakeId = AccountSpManager.instance.userId ?: ""
        val userId = AccountSpManager.instance.userId
        val extras = mutableMapOf(EXTRA_DEVICE_ID to snowFlakeId)
        if (!userId.isNullOrEmpty()) {
            extras[EXTRA_IDENTITY_ID] = userId
        }
        extras[EXTRA_APP_NAME_KEY] = EXTRA_APP_NAME
        extras[EXTRA_ENV_NAME_KEY] = getFlavor()


        // The extras become a JSON object such as {device_id, identity_id, app_name: "CFD",
        // env_name: "product"}. onError is empty, so a failed start registers no listener and
        // sends no card.
        CCKFApi.startSession(context, appKey, entryId, appSecret, JSONObject(extras), object : CallBack {
            override fun onError() {
            }

            override fun onSuc() {
                // The listener is set only after the session succeeds. The card is sent after it,
                // and only when an attachment was given.
                addListener(onEventTrack)
                msgAttachment?.apply {
                    CCKFApi.sendCustomMessage(this)
                }
            }
        })
    }
}
