/*
 * Suspending onError handler for the NPS time record call that swallows the exception.
 */
package cn.lorvidex.confirmed.services.resource.base

/**
 * onError 回调处理（忽略异常）
 */
private object NpsTimeRecordErrorHandler : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception) {
        // 不做任何处理
    }
}
