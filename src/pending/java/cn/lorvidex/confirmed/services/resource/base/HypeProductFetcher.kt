package cn.lorvidex.confirmed.services.resource.base

import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.plp.Product

import kotlinx.coroutines.CoroutineScope

/**
 * 单个 Hype 产品拉取任务，拉取失败时结果为 null
 * @param product Hype 产品
 * @param index 当前索引
 * @param response 结果数组
 * @param viewModel 提供 PdpRepository 的 ViewModel
 */
private class HypeProductFetcher(
    private val product: Product,
    private val index: Int,
    private val response: Array<ProductInfo?>,
    private val viewModel: ShareDataViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Writes only its own slot of the shared array; any thrown error stores null there instead
        // of propagating.
        response[index] = runCatching {
            viewModel.mPdpRepository.getProductSync(product.id ?: "")
        }.getOrNull()
    }
}
