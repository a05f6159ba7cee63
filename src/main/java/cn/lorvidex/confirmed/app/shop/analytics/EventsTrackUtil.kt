/*
 * Sends analytics events for offline event listing, detail, booking and confirmation screens
 * through the TrackerImpl singleton. Each public method builds a JSONObject of campaign id,
 * address and an action-specific field, then passes it to the private trackEvent. trackEvent adds
 * the current isLogin flag and a SensorScreen made from screenName. Nullable ids and addresses are
 * sent as empty strings.
 */
package cn.lorvidex.confirmed.app.shop.analytics

import cn.lorvidex.comfirmed.services.analytics.SensorScreen
import cn.lorvidex.comfirmed.services.analytics.TrackerImpl

import com.taltarex.lib.utils.ktx.orZero

import org.json.JSONObject

class EventsTrackUtil(private val screenName: String) {
    /**
     * Read at send time, so callers must update it before tracking for the right login state to be
     * recorded.
     */
    var isLogin = false
    private fun trackEvent(eventName: String, jsonObject: JSONObject) {
        TrackerImpl.getInstance().trackEvent(
            eventName,
            SensorScreen(screenName, screenName),
            jsonObject.apply {
                put("is_login", isLogin)
            }
        )
    }

    /**
     * 活动列表页面埋点统计
     * @param idList 活动id列表
     */
    fun trackEventListView(idList: List<String>?, statusList: List<String>?) {
        val jsonObject = JSONObject().apply {
            // A null list becomes "" and a null idList gives event_number 0 through orZero. For
            // example, ["1", "2"] gives "1|2" with event_number 2; the count comes from idList
            // alone.
            put("campaign_id_list", idList?.joinToString("|") ?: "")
            put("event_book_status_list", statusList?.joinToString("|") ?: "")
            put("event_number", idList?.size.orZero())
        }
        trackEvent("OfflineEvent_List_View", jsonObject)
    }

    /**
     * 活动详情页面埋点
     * @param activityId 活动当前id
     * @param eventAddress 活动地点
     */
    fun trackEventDetailView(activityId: String?, eventAddress: String?, status: String) {
        trackEvent(
            "OfflineEvent_Detail_View",
            JSONObject().apply {
                put("campaign_id", activityId.orEmpty())
                put("event_address", eventAddress.orEmpty())
                // status is non-null and is sent exactly as given, without the empty-string
                // fallback used for id and address.
                put("event_book_status", status)
            }
        )
    }

    /**
     * 活动页面按钮点击埋点
     * @param id 活动当前id
     * @param address 活动地点
     * @param buttonName 按钮名称
     */
    fun trackEventButtonClick(
        id: String,
        address: String,
        buttonName: String
    ) {
        trackEvent(
            "OfflineEvent_Button_Click",
            JSONObject().apply {
                // These parameters are non-null, so they are put directly with no fallback.
                put("campaign_id", id)
                put("event_address", address)
                put("button_name", buttonName)
            }
        )
    }

    /**
     * 预约结果埋点
     * @param id 活动id
     * @param address 活动地点
     * [isSuccess] 预约成功失败状态
     */
    fun trackEventBookResult(
        id: String?,
        address: String?,
        isSuccess: Boolean
    ) {
        val jsonObject = JSONObject().apply {
            put("campaign_id", id.orEmpty())
            put("event_address", address.orEmpty())
            // The boolean is turned into the string "succeeded" or "failed".
            put("result_type", if (isSuccess) "succeeded" else "failed")
        }
        trackEvent("OfflineEvent_Book_Result_View", jsonObject)
    }

    /**
     * 确认弹窗点击行为埋点
     * @param id 活动当前id
     * @param address 活动地点
     * [isClose] 是否点击弹窗关闭按钮
     */
    fun trackPannelClick(
        id: String?,
        address: String?,
        isClose: Boolean
    ) {
        trackEvent(
            "OfflineEvent_Book_Pannel_Click",
            JSONObject().apply {
                put("campaign_id", id.orEmpty())
                put("event_address", address.orEmpty())
                // true records the close button, and false records "confirm".
                put("interaction_type", if (isClose) "close" else "confirm")
            }
        )
    }

    /**
     * 预约开始埋点
     * @param id 活动id
     * @param address 活动地点
     */
    fun trackEventBookStart(id: String?, address: String?) {
        trackEvent(
            "OfflineEvent_Book_Start",
            JSONObject().apply {
                // Unlike the other booking events, this one carries only id and address, with no
                // status, result or interaction field.
                put("campaign_id", id.orEmpty())
                put("event_address", address.orEmpty())
            }
        )
    }
}
