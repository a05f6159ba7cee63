/*
 * Builds one-time WorkManager requests for SubscribeWorker. Each request carries a title, content
 * and link as input data and is delayed until a moment measured on the server clock. The general
 * form takes text that is ready to use and fires at the timestamp. The product forms build their
 * text from string resources and fire ten minutes before the release or hype start.
 */
package cn.lorvidex.confirmed.app.shop.utils

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.worker.SubscribeWorker
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.time.ServerClock
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil
import com.taltarex.lib.utils.WclUtils
import com.taltarex.lib.utils.ktx.orZero
import java.util.Locale
import java.util.concurrent.TimeUnit

object WorkRequestHelper {

    fun getGeneralSubscriptionWorkRequest(title: String, content: String, deeplink: String, timestamp: Long): OneTimeWorkRequest {
        return OneTimeWorkRequest.Builder(SubscribeWorker::class.java)
            .setInputData(
                Data.Builder()
                    .putString("title", title)
                    .putString("content", content)
                    .putString("link", deeplink)
                    .build()
            )
            .setInitialDelay(timestamp - ServerClock.now(), TimeUnit.MILLISECONDS)
            .build()
    }

    fun getSubscriptionWorkRequest(productInfo: ProductInfo?, hype: Hype?): OneTimeWorkRequest {
        return getSubscriptionWorkRequest(
            productInfo?.id,
            productInfo?.name,
            hype != null,
            if (hype == null) {
                // With no hype, the release time is used; with a hype, its start date is used
                // instead, even when that date is null.
                productInfo?.releaseTimeStamp
            } else {
                hype.hypeStartDate?.time
            }
        )
    }

    fun getSubscriptionWorkRequest(
        productId: String?,
        productName: String?,
        isHype: Boolean,
        timestamp: Long?
    ): OneTimeWorkRequest {
        // The title resource depends on isHype, and the link opens the product page for productId.
        return OneTimeWorkRequest.Builder(SubscribeWorker::class.java)
            .setInputData(
                Data.Builder()
                    .putString("title", if (isHype) WclUtils.getApp().getString(R.string.pdp_subscribe_title_hype) else WclUtils.getApp().getString(R.string.pdp_subscribe_title_regular))
                    .putString(
                        "content", WclUtils.getApp()
                            .getString(R.string.pdp_subscribe_body, productName?.uppercase(Locale.ROOT))
                    )
                    .putString("link", DeepLinkUtil.getPdpDeeplink(productId))
                    .build()
            )
            .setInitialDelay(
                timestamp.orZero() - ServerClock.now() - 600000,
                TimeUnit.MILLISECONDS
            )
            .build()
    }
}
