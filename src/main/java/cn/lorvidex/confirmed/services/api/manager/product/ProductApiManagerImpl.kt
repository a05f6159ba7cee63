/*
 * Implements ProductApiManager on top of the Retrofit ProductApiService, turning the caller's
 * zero-based page indexes into one-based ones and passing most calls through RequestUtils.request.
 * Stock and product detail calls throw ResponseException when the response is unsuccessful, while
 * personalization and description lookups fall back to null. getProduct chains several requests
 * (product, description, personalization, collection) and merges them into one ProductInfo.
 */
package cn.lorvidex.confirmed.services.api.manager.product

import cn.lorvidex.comfirmed.services.localstorage.AccountSpManager
import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.api.manager.RequestUtils
import cn.lorvidex.confirmed.services.api.restful.ProductApiService
import cn.lorvidex.confirmed.services.entity.ApiData
import cn.lorvidex.confirmed.services.entity.pdp.PersonalizationInfo
import cn.lorvidex.confirmed.services.entity.pdp.ProductDescription
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.pdp.toProductInfo
import cn.lorvidex.confirmed.services.entity.search.SearchRecommandationInfo
import cn.lorvidex.confirmed.services.entity.stock.RegularSkuStock
import cn.lorvidex.confirmed.services.entity.stock.SkuByReverseUI
import cn.lorvidex.confirmed.services.entity.stock.toSkuByReverseList
import cn.lorvidex.confirmed.services.login.LoginHelper
import retrofit2.Response
import java.net.ConnectException

class ProductApiManagerImpl(
    val rest: ProductApiService
) : ProductApiManager {

    override suspend fun getMysteryBoxStock(articleId: String): Response<List<SkuByReverseUI>?> {
        val response = rest.getProductStock(articleId)
        if (!response.isSuccessful) throw ResponseException(response)
        val stock = response.body()?.firstOrNull()
        // Only the first stock entry is used, so an empty or null body still gives a successful
        // response with a null list.
        return Response.success(if (stock == null) null else stock.toSkuByReverseList())
    }

    /**
     * Callers count pages from zero and the service counts from one, so page 0 requests page 1.
     */
    override suspend fun getOnSale(page: Int, pageSize: Int) =
        RequestUtils.request { rest.onSale(page + 1, pageSize) }

    override suspend fun getPersonalization(id: String): PersonalizationInfo? {
        val response = rest.getPersonalization(id)
        // An unsuccessful response gives null instead of an error, but exceptions thrown by the
        // call itself still propagate.
        return if (response.isSuccessful) response.body() else null
    }

    override suspend fun getPlpSeries(plpId: String, page: Int, pageSize: Int) =
        RequestUtils.request { rest.getPlpSeries(plpId, page + 1, pageSize) }

    override suspend fun getProduct(id: String, single: Boolean): Response<ProductInfo> {
        val response = rest.getProduct(id)
        return if (response.isSuccessful) {
            val info = response.body()
            // With single set, the description, personalization and collection requests are
            // skipped, and the product is converted without them.
            Response.success(if (single) info?.toProductInfo(null, null) else run {
                val description = getProductDescription(id)
                if (LoginHelper.isLogin && info != null) {
                    info.articleId?.also {
                        val personalizationInfo = getPersonalization(it)
                        if (AccountSpManager.instance.isEmployee) {
                            // For employee accounts, a missing personalization fails the whole
                            // product load with an exception wrapping ConnectException. Other
                            // users go on with the undiscounted price.
                            if (personalizationInfo == null) throw Exception(ConnectException())
                        }
                        personalizationInfo?.also{ personalization ->
                            if (personalization.eligible == 1 && personalization.discountPrice != null) {
                                info.discountPrice = personalization.discountPrice
                            }
                        }

                    }
                }
                // Only the first page of 20 collection items is fetched here, and a failed
                // collection response leaves collections as null.
                val episodeDetail = info?.sourceCollectionCode
                    ?.let { rest.getCollection("[sourceCollectionCode]$it", 1, 20) }
                info?.toProductInfo(
                    productDescription = description,
                    collections = if (episodeDetail?.isSuccessful == true) episodeDetail.body()?.content else null
                )
            })
        } else throw ResponseException(response)
    }

    override suspend fun getProductDescription(id: String): ProductDescription? {
        // Any exception, network errors included, becomes null, so a missing description never
        // fails getProduct.
        return try {
            val response = rest.getProductDescription(id)
            return if (response.isSuccessful) response.body() else null
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun getProductStock(id: String): Response<ApiData<Map<String, Long>>> {
        val response = rest.getProductStock(id)
        if (!response.isSuccessful) throw ResponseException(response)

        // Maps skuId to available quantity from the first stock entry only. If a skuId repeats,
        // its last value wins.
        var map = mutableMapOf<String, Long>()
        val articleStockSkuList = response.body()
        articleStockSkuList?.getOrNull(0)?.articleStockSkuVOList?.let {
            for (item: RegularSkuStock.RegularSku in it) {
                map[item.skuId] = item.available
            }
        }

        return Response.success(ApiData(map))
    }

    override suspend fun getSearchRecommandationInfo(): Response<SearchRecommandationInfo> =
        RequestUtils.request { rest.getSearchRecommandation() }

    override suspend fun getSearchResult(keyword: String, page: Int) =
        RequestUtils.request { rest.getSearchResult(keyword, page + 1, 20) }

    override suspend fun getSeries() = RequestUtils.request { rest.getSeries() }

    override suspend fun getShop() = RequestUtils.request { rest.shop() }

    override suspend fun getUpcoming(page: Int, pageSize: Int) =
        RequestUtils.request { rest.upcoming(page + 1, pageSize) }

    override suspend fun getCollection(id: String, page: Int, pageSize: Int) =
        RequestUtils.request { rest.getCollection("[sourceCollectionCode]$id", page + 1, pageSize) }

}
