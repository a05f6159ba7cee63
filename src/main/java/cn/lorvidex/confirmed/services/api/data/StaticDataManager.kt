/*
 * Singleton that lazily reads reason lists for order returns and exchanges from assets under
 * static-data/ and parses them into arrays with Gson. Each array is parsed once, on first access,
 * and is then shared by all callers.
 */
package cn.lorvidex.confirmed.services.api.data

import android.app.Application

import cn.lorvidex.confirmed.services.entity.orderreturn.ReturnReasonData

import com.google.gson.Gson
import com.taltarex.lib.utils.WclUtils
import com.taltarex.lib.utils.ktx.readAssetsFile

object StaticDataManager {
    
    private val context: Application = WclUtils.app
    
    val orderReturnReasonZh: Array<ReturnReasonData> by lazy { parse("order-return-reason-zh", Array<ReturnReasonData>::class.java) }
    val orderReturnReasonEn: Array<ReturnReasonData> by lazy { parse("order-return-reason-en", Array<ReturnReasonData>::class.java) }
    val orderExchangeReasonZh: Array<ReturnReasonData> by lazy { parse("order-exchange-reason-zh", Array<ReturnReasonData>::class.java) }
    val orderExchangeReasonEn: Array<ReturnReasonData> by lazy { parse("order-exchange-reason-en", Array<ReturnReasonData>::class.java) }
    
    /**
     * For example, "order-return-reason-en" resolves to static-data/order-return-reason-en.json.
     */
    private fun <T> parse(file: String, clazz: Class<T>): T {
        return Gson().fromJson(context.readAssetsFile("static-data/$file.json"), clazz)
    }
    
}
