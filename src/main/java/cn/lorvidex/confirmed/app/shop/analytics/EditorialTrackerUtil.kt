/*
 * Builds analytics payloads for an editorial article page and sends them through the TrackerImpl
 * singleton. Each track method fills a fresh JSONObject and hands it to the private trackEvent,
 * which adds tab_name when one is set and sends it with the stored SensorScreen. setSensorScreen
 * and updateTabName only change fields, so they must be called before the events they should
 * affect. trackClpView keeps module types, collected flag and article name across calls and sends
 * only once all three are known; tackPageInteraction reuses that cached article name.
 */
package cn.lorvidex.confirmed.app.shop.analytics

import cn.lorvidex.comfirmed.services.analytics.SensorScreen
import cn.lorvidex.comfirmed.services.analytics.TrackerImpl
import cn.lorvidex.confirmed.app.shop.analytics.richcontent.ImageTracker
import cn.lorvidex.confirmed.app.shop.analytics.richcontent.LinkCardTracker
import cn.lorvidex.confirmed.app.shop.analytics.richcontent.PlpTracker
import cn.lorvidex.confirmed.app.shop.analytics.richcontent.VideoTracker

import org.json.JSONObject

class EditorialTrackerUtil :
    ImageTracker,
    PlpTracker,
    VideoTracker,
    LinkCardTracker {
    /**
     * Passed unchanged with every event; it stays null until setSensorScreen is called.
     */
    private var sensorScreen: SensorScreen? = null
    /**
     * Together with the two fields below, this is cached across trackClpView calls, and a null
     * argument there keeps the earlier value rather than clearing it.
     */
    private var moduleTypeList: String? = null
    private var isCollected: Boolean? = null
    /**
     * Also read by tackPageInteraction, so interactions tracked before any non-null name reaches
     * trackClpView carry no article name.
     */
    private var pageArticleName: String? = null
    private var tabName: String? = null

    private fun trackEvent(eventName: String, jsonObject: JSONObject) {
        TrackerImpl.getInstance()
            .trackEvent(
                eventName,
                sensorScreen,
                jsonObject.apply {
                    // The payload is changed in place: tab_name is added only when tabName is
                    // neither null nor empty, so events sent before updateTabName gets a value
                    // have no tab_name.
                    if (tabName.isNullOrEmpty().not()) {
                        put("tab_name", tabName)
                    }
                }
            )
    }

    /**
     *  获取分享渠道
     */
    fun getShareChannel(channelTypeNumber: Int) = when (channelTypeNumber) {
        // 0 maps to the WeChat channel and 1 to moments; any other number, including negatives,
        // falls through to saving to the album.
        0 -> SHARE_TO_WECHAT
        1 -> SHARE_TO_WECHAT_MOMENT
        else -> SHARE_SAVE_ALBUM
    }

    fun setSensorScreen(sensorScreen: SensorScreen?) {
        this.sensorScreen = sensorScreen
    }

    companion object {
        const val SHARE_TO_WECHAT = "share to wechat"
        const val SHARE_TO_WECHAT_MOMENT = "share wechat moment"
        const val SHARE_SAVE_ALBUM = "save album"
        const val SHARE_EVALUATION = "evaluation"
        const val ADDITIONAL_COMMENT = "additional comment"
        const val SHARE_COLLECT = "collect"
        const val SHARE_UNCOLLECT = "uncollect"
    }

    fun tackPageInteraction(interactionType: String, evaluationAnswer: String? = null) {
        val jsonObject = JSONObject().apply {
            put("interaction_type", interactionType)
            // Only the "evaluation" type, which equals SHARE_EVALUATION, records evaluationAnswer;
            // for every other type the answer argument is ignored.
            if (interactionType == "evaluation") {
                put("evaluation_answer", evaluationAnswer)
            }
            put("page_article_name", pageArticleName)
        }
        trackEvent("Editorial_page_interaction", jsonObject)
    }

    fun trackClpView(
        moduleTypeList: String?,
        isCollected: Boolean?,
        pageArticleName: String?
    ) {

        if (moduleTypeList != null) {
            this.moduleTypeList = moduleTypeList
        }
        if (isCollected != null) {
            this.isCollected = isCollected
        }
        if (pageArticleName != null) {
            this.pageArticleName = pageArticleName
        }
        // Sends only when all three cached values are present. For example, a call with (list,
        // null, name) sends nothing, and a later call with (null, true, null) sends using all
        // three. Once all are set, every further call sends again.
        if (!(this.moduleTypeList == null || this.isCollected == null || this.pageArticleName == null)) {
            val jsonObject = JSONObject().apply {
                put("module_type_list", this@EditorialTrackerUtil.moduleTypeList)
                put("is_collected", this@EditorialTrackerUtil.isCollected)
                put("page_article_name", this@EditorialTrackerUtil.pageArticleName)
            }
            trackEvent("Editorial_CLP_View", jsonObject)
        }
    }

    override fun trackImageView(
        imageNumber: Int,
        viewPositionNumber: Int,
        imageUrl: String,
        isSlide: Boolean
    ) {
        val interactionType = if (isSlide) {
            "slide"
        } else {
            "direct"
        }
        val jsonObject = JSONObject().apply {
            put("interaction_type", interactionType)
            put("image_number", imageNumber)
            // The incoming position is zero-based and is sent one-based, so 0 becomes 1;
            // imageNumber is sent unchanged.
            put("view_position_number", viewPositionNumber + 1)
            put("image_url", imageUrl)
        }
        trackEvent("Editorial_Image_View", jsonObject)
    }

    override fun trackLinkcardClick(toUrl: String, position: Int) {
        val jsonObject = JSONObject().apply {
            put("to_url", toUrl)
            put("position_number", position + 1)
        }
        trackEvent("Editorial_Linkcard_Click", jsonObject)
    }

    override fun trackLinkcardView(toUrlList: List<String>) {
        val jsonObject = JSONObject().apply {
            // The URLs are joined with "|", so ["a", "b"] gives "a|b" with linkcard_number 2, and
            // an empty list gives "" with 0.
            put("to_url_list", toUrlList.joinToString("|"))
            put("linkcard_number", toUrlList.size)
        }
        trackEvent("Editorial_Linkcard_View", jsonObject)
    }

    override fun trackPlpCLick(
        productType: String,
        interactionType: String,
        articleNumber: String,
        position: Int
    ) {
        val jsonObject = JSONObject().apply {
            put("product_type", productType)
            put("interaction_type", interactionType)
            put("article_number", articleNumber)
            // Same zero-based to one-based shift as the image and link card positions.
            put("position_number", position + 1)
        }
        trackEvent("Editorial_PLP_Click", jsonObject)
    }

    override fun trackPlpView(productList: String, productTypeList: String) {
        val jsonObject = JSONObject().apply {
            put("product_list", productList)
            put("product_type_list", productTypeList)
        }
        trackEvent("Editorial_PLP_View", jsonObject)
    }

    override fun trackVideoClick(videoUrl: String, isStopping: Boolean) {
        // true records a "stop", and false records a "replay".
        val interactionType = if (isStopping) {
            "stop"
        } else {
            "replay"
        }
        val jsonObject = JSONObject().apply {
            put("video_link", videoUrl)
            put("interaction_type", interactionType)
        }
        trackEvent("Editorial_Video_Click", jsonObject)
    }

    override fun trackVideoView(videoUrl: String) {
        JSONObject().apply {
            put("video_link", videoUrl)
        }.also {
            trackEvent("Editorial_Video_View", it)
        }
    }

    /**
     * Affects only later events; passing null or "" makes them go out without tab_name.
     */
    fun updateTabName(tabName: String?) {
        this.tabName = tabName
    }
}
