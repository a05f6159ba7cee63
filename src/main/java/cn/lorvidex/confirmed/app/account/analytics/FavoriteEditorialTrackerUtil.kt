/*
 * Sends favorite-article list analytics events through the shared TrackerImpl instance, tagging
 * each with the last screen passed to setSensorScreen. Both public methods build a JSONObject of
 * properties and route it through trackEvent, so setSensorScreen should run before tracking.
 */
package cn.lorvidex.confirmed.app.account.analytics

import cn.lorvidex.comfirmed.services.analytics.SensorScreen
import cn.lorvidex.comfirmed.services.analytics.TrackerImpl
import org.json.JSONObject

class FavoriteEditorialTrackerUtil {
    companion object {
        const val ACTION_VIEW_ARTICLE = "view article"
        const val ACTION_DELETE_ARTICLE = "delete article"
    }

    /**
     * Stays null until setSensorScreen is called, and that null is then passed to every event.
     */
    private var sensorScreen: SensorScreen? = null

    fun setSensorScreen(screen: SensorScreen?) {
        sensorScreen = screen
    }

    private fun trackEvent(event: String, jsonObject: JSONObject) {
        TrackerImpl.getInstance().trackEvent(event, sensorScreen, jsonObject)
    }

    fun trackArticleListClick(
        articleList: String,
        pageNumber: Int,
        action: String
    ) = trackEvent("Liked_Article_List_Click", JSONObject().apply {
        put("Article_List", articleList)
        put("page_number", pageNumber)
        // The action argument is sent under the click_position key.
        put("click_position", action)
    })

    fun trackArticleListView(articleList: String, pageNumber: Int) =
        trackEvent("Liked_Article_List_View", JSONObject().apply {
            put("Article_List", articleList)
            put("page_number", pageNumber)
        })
}
