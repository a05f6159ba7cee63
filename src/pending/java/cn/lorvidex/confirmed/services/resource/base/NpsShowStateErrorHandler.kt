/*
 * Suspending onError handler for the NPS show-state request that discards the exception.
 */
package cn.lorvidex.confirmed.services.resource.base

/**
 * onError 回调处理（忽略异常）
 */
private object NpsShowStateErrorHandler : suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception) {
    }
}
