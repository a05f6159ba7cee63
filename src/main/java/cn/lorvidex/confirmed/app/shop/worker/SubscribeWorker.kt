/*
 * Background work that posts a notification whose tap opens a deep link, built from the title,
 * content and link strings in the worker's input data. A missing key becomes an empty string, and
 * the work reports success once notifyDeepLink returns.
 */
package cn.lorvidex.confirmed.app.shop.worker

import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import cn.lorvidex.confirmed.services.entity.PushEntry
import cn.lorvidex.confirmed.services.ktx.PushEntryUtil
import com.taltarex.lib.utils.NotificationUtil

class SubscribeWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        NotificationUtil.notifyDeepLink(
            applicationContext,
            inputData.getString(TITLE).orEmpty(),
            inputData.getString(CONTENT).orEmpty(),
            PushEntryUtil.putToIntent(
                applicationContext,
                Intent(Intent.ACTION_VIEW),
                pushEntry = PushEntry(null, null, inputData.getString(LINK).orEmpty(), null)
            ),
        )

        return Result.success()
    }

    companion object {
        const val TITLE = "title"
        const val CONTENT = "content"
        const val LINK = "link"
    }
}
