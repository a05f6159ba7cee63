package com.taltarex.lib.utils

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

/**
 * Unique one-time work on the app's WorkManager. A new request under a name replaces the old one.
 */
object WorkManagerHelper {
    private val workManager: WorkManager
        get() = WorkManager.getInstance(WclUtils.app)

    fun enqueueUniqueWork(uniqueWorkName: String, request: OneTimeWorkRequest) {
        workManager.enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.REPLACE, request)
    }

    /**
     * Blocks until WorkManager answers; an error gives an empty list.
     */
    fun getWorkInfosForUniqueWork(uniqueWorkName: String): List<WorkInfo> = try {
        workManager.getWorkInfosForUniqueWork(uniqueWorkName).get()
    } catch (e: Exception) {
        emptyList()
    }

    fun cancelUniqueWork(uniqueWorkName: String) {
        workManager.cancelUniqueWork(uniqueWorkName)
    }
}
