/*
 * Turns a JSON string into a ShopConfiguration with Gson on the IO dispatcher and delivers it to
 * onData, routing any exception from parse or callback to onError.
 */
package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.entity.configuration.ShopConfiguration
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchShop(json: String, onData: suspend (ShopConfiguration) -> Unit, onError: suspend (e: java.lang.Exception) -> Unit) {
    try {
        onData(withContext(Dispatchers.IO) {
            Gson().fromJson(json, ShopConfiguration::class.java)
        })
    } catch (e: java.lang.Exception) {
        onError(e)
    }
}
