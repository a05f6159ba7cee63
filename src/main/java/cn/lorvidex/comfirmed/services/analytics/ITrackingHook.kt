/*
 * Contract for receiving each tracked event's key, optional screen and JSON properties.
 */
package cn.lorvidex.comfirmed.services.analytics

import org.json.JSONObject

interface ITrackingHook {
    fun onTracking(key: String, sensorScreen: SensorScreen?, properties: JSONObject)
}
