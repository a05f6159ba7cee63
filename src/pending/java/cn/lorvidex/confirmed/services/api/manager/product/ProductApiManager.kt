package cn.lorvidex.confirmed.services.api.manager.product

import cn.lorvidex.confirmed.services.entity.ApiData
import cn.lorvidex.confirmed.services.entity.pdp.PersonalizationInfo
import cn.lorvidex.confirmed.services.entity.pdp.ProductDescription
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.plp.EcpCategory
import cn.lorvidex.confirmed.services.entity.plp.EcpCollection
import cn.lorvidex.confirmed.services.entity.plp.EcpPlpData
import cn.lorvidex.confirmed.services.entity.search.SearchRecommandationInfo
import cn.lorvidex.confirmed.services.entity.stock.SkuByReverseUI

import retrofit2.Response

interface ProductApiManager {
    suspend fun getShop(): Response<List<EcpCategory>>
    suspend fun getOnSale(page: Int, pageSize: Int = PLP_PAGE_SIZE): Response<EcpPlpData>
    suspend fun getPlpSeries(plpId: String, page: Int, pageSize: Int = PLP_PAGE_SIZE): Response<EcpPlpData>
    suspend fun getUpcoming(page: Int, pageSize: Int = PLP_PAGE_SIZE): Response<EcpPlpData>
    suspend fun getSeries(): Response<List<EcpCollection>>
    /**
     * The only paged listing call with a nullable Response, so callers need a null check here but
     * not for its siblings.
     */
    suspend fun getCollection(id: String, page: Int, pageSize: Int = PLP_PAGE_SIZE): Response<EcpPlpData>

    suspend fun getMysteryBoxStock(articleId: String): Response<List<SkuByReverseUI>?>

    suspend fun getProduct(id: String, single: Boolean = false): Response<ProductInfo>

    suspend fun getProductStock(id: String): Response<ApiData<Map<String, Long>>>

    suspend fun getSearchRecommandationInfo(): Response<SearchRecommandationInfo>

    /**
     * Returns the body without a Response wrapper, so callers cannot see the HTTP status; null
     * must be handled.
     */
    suspend fun getProductDescription(id: String): ProductDescription?

    suspend fun getSearchResult(keyword: String, page: Int): Response<EcpPlpData>

    /**
     * Same unwrapped, nullable shape as getProductDescription.
     */
    suspend fun getPersonalization(id: String): PersonalizationInfo?

    companion object {
        // Default page size for the paged listing calls above.
        const val PLP_PAGE_SIZE = 20
        // No method in this interface uses this as a default.
        const val PLP_CONTENT_2_0_PAGE_SIZE = 1000
    }
}
