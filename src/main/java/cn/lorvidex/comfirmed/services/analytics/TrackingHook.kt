/*
 * Tracking hook that turns selected events into storyline triggers. Only signed-in users trigger
 * anything. A product view maps to "PDP" and a completed checkout to "CHECKOUT", and each is sent
 * with the product article id. Other keys are ignored.
 */
package cn.lorvidex.comfirmed.services.analytics

import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.repository.StorylineRepository
import kotlinx.coroutines.launch
import org.json.JSONObject

class TrackingHook : ITrackingHook {

    private val storylineRepository: StorylineRepository by lazy {
        StorylineRepository()
    }

    private fun storylineTrigger(key: String, sensorScreen: SensorScreen?, properties: JSONObject) {
        if (!LoginHelper.isLogin) return
        // The when yields null for any other key, so ?.let skips the trigger.
        when (key) {
            "PDP_View" -> "PDP"
            "Checkout_Complete_Order" -> "CHECKOUT"
            else -> null
        }?.let { event ->
            val articleId = properties.optString("product_articleid")
            // The repository serves as the coroutine scope, so the trigger runs asynchronously and
            // onTracking returns without waiting.
            storylineRepository.launch {
                storylineRepository.triggerStoryline(event, articleId)
            }
        }
    }

    override fun onTracking(key: String, sensorScreen: SensorScreen?, properties: JSONObject) {
        storylineTrigger(key, sensorScreen, properties)
    }
}
