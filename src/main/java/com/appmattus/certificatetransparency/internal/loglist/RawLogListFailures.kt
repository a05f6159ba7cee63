package com.appmattus.certificatetransparency.internal.loglist

import com.appmattus.certificatetransparency.loglist.RawLogListResult

/**
 * Loading the log list JSON failed with [exception].
 */
data class RawLogListJsonFailedLoadingWithException(val exception: Exception) : RawLogListResult.Failure()

/**
 * Loading the log list signature failed with [exception].
 */
data class RawLogListSigFailedLoadingWithException(val exception: Exception) : RawLogListResult.Failure()
