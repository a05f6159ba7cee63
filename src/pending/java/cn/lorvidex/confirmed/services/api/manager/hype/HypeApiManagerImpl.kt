package cn.lorvidex.confirmed.services.api.manager.hype

import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.api.manager.RequestUtils.request
import cn.lorvidex.confirmed.services.api.restful.HypeApiService
import cn.lorvidex.confirmed.services.entity.ApiData
import cn.lorvidex.confirmed.services.entity.ApiPageData
import cn.lorvidex.confirmed.services.entity.draw.DrawProgressResponse
import cn.lorvidex.confirmed.services.entity.goldenticket.GoldenTicketProduct
import cn.lorvidex.confirmed.services.entity.goldenticket.GoldenTicketResponse
import cn.lorvidex.confirmed.services.entity.goldenticketpieces.GoldenTicketPieceResponse
import cn.lorvidex.confirmed.services.entity.goldenticketpieces.GoldenTicketPiecesRedeemResponse
import cn.lorvidex.confirmed.services.entity.hype.CgsHypeUserGroupStatus
import cn.lorvidex.confirmed.services.entity.hype.ExclusiveFlags
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.hype.HypeOrderCreateRequest
import cn.lorvidex.confirmed.services.entity.hype.HypeOrderCreateResponse
import cn.lorvidex.confirmed.services.entity.hype.HypeWrap
import cn.lorvidex.confirmed.services.entity.preorder.CaptchaResponse
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderInfo
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderQueryResponse
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderRequest
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderSubmitRequest
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderUpdateRequest
import cn.lorvidex.confirmed.services.entity.preorder.PreorderGetResponse
import cn.lorvidex.confirmed.services.entity.secondchance.SecondChanceResponse
import cn.lorvidex.confirmed.services.entity.stock.SkuByReverseUI
import cn.lorvidex.confirmed.services.entity.stock.toSkuByReverseList
import retrofit2.Response

/**
 * Every call goes through request, so error handling stays uniform; most methods only delegate to
 * HypeApiService.
 */
class HypeApiManagerImpl(val rest: HypeApiService) : HypeApiManager {

    override suspend fun addHypeUserGroup(id: String
    ): Response<ApiData<Hype>> = request {
        rest.addHypeUserGroup(id)
    }

    override suspend fun cancelSurpriseHype(id: String
    ): Response<ApiData<Any>> = request {
        rest.cancelSurpriseHype(id)
    }

    override suspend fun createHypeOrder(id: String, hypeOrderCreateRequest: HypeOrderCreateRequest
    ): Response<ApiData<HypeOrderCreateResponse>> = request {
        rest.createHypeOrder(id, hypeOrderCreateRequest)
    }

    override suspend fun createPreOrder(preOrderRequest: PreOrderRequest
    ): Response<ApiData<PreOrderInfo>> = request {
        rest.createPreOrder(preOrderRequest)
    }

    override suspend fun createSecondChancePreorder(preOrderRequest: PreOrderRequest
    ): Response<ApiData<PreOrderInfo>> = request {
        rest.createSecondChancePreorder(preOrderRequest)
    }

    override suspend fun getCaptcha(
    ): Response<ApiData<CaptchaResponse>> = request {
        rest.getCaptcha()
    }

    override suspend fun getCgsHype(id: String
    ): Response<Hype> = request {
        rest.getCgsHype(id)
    }

    override suspend fun getCgsHypeUgStatus(id: String
    ): Response<ApiData<CgsHypeUserGroupStatus>> = request {
        rest.getCgsHypeUgStatus(id)
    }

    override suspend fun getCgsHypes(
    ): Response<ApiPageData<List<Hype>>> = request {
        rest.getCgsHypes()
    }

    override suspend fun getDrawProgress(inventoryId: String
    ): Response<DrawProgressResponse> = request {
        rest.getDrawProgress(inventoryId)
    }

    override suspend fun getExclusiveFlags(
    ): Response<ExclusiveFlags> = request {
        rest.getExclusiveFlags()
    }

    /**
     * Flags map to type codes in a fixed order and are comma-joined, so both true sends
     * "CGS,SURPRISE", only hasHS sends "SURPRISE", and both false sends an empty string.
     */
    override suspend fun getExclusives(hasIO: Boolean, hasHS: Boolean
    ): Response<ApiPageData<List<Hype>>> = request {
        val exclusiveTypes = arrayListOf<String>()

        if (hasIO) exclusiveTypes.add("CGS")
        if (hasHS) exclusiveTypes.add("SURPRISE")

        val exclusiveType = exclusiveTypes.joinToString(",")
        rest.getExclusives(exclusiveType)
    }

    override suspend fun getGoldenTicketPieces(
    ): Response<ApiPageData<List<GoldenTicketPieceResponse>>> = request {
        rest.getGoldenTicketPieces()
    }

    override suspend fun getGoldenTicketProducts(
    ): Response<ApiData<List<GoldenTicketProduct>>> = request {
        rest.getGoldenTicketProducts()
    }

    override suspend fun getGoldenTicketStockByProductId(productId: String
    ): Response<ApiData<Map<String, Long>>> = request {
        val response = rest.getGoldenTicketStockByProductId(productId)

        // Without this check, a failed call would fall through and be reported as a successful,
        // empty stock map.
        if (!response.isSuccessful) throw ResponseException(response)

        // The result is rebuilt from the raw body, keeping only each SKU's available amount under
        // its SKU id; a null body gives an empty map, still wrapped as success.
        val stock = mutableMapOf<String, Long>()

        response.body()?.onEach { (skuId, sku) ->
            stock[skuId] = sku.available
        }

        // The response is always rebuilt as success here, because failures were already thrown
        // above.
        Response.success(ApiData(stock))
    }

    override suspend fun getGoldenTickets(pageOffset: Int, pageLimit: Int
    ): Response<ApiPageData<List<GoldenTicketResponse>>> = request {
        // The paging arguments are sent as one JSON string; both are Ints, so no quoting or
        // escaping is needed, e.g. offset 20 and limit 10 give {"offset": 20, "limit": 10}.
        val params = """{"offset": $pageOffset, "limit": $pageLimit}"""
        rest.queryGoldenTickets(params)
    }

    override suspend fun getHype(id: String
    ): Response<Hype> = request {
        rest.getHype(id)
    }

    override suspend fun getHypeMysteryBoxStock(productId: String
    ): Response<List<SkuByReverseUI>> = request {
        val response = rest.getHypeStock(productId)

        // The failure check must come before reading the body, so a failed call raises
        // ResponseException instead of turning into a successful empty result.
        if (!response.isSuccessful) throw ResponseException(response)

        // This reads the same stock endpoint as getHypeStock but keeps per-SKU detail through
        // toSkuByReverseList; a null body yields a success response with a null body.
        Response.success(response.body()?.toSkuByReverseList())
    }

    override suspend fun getHypeStock(productId: String
    ): Response<ApiData<Map<String, Long>>> = request {
        val response = rest.getHypeStock(productId)

        // This follows the same rule as the golden ticket stock: fail before touching the body.
        if (!response.isSuccessful) throw ResponseException(response)

        // Values are 0/1 availability flags, not quantities, so callers must not sum them as
        // stock; a null body or data gives an empty map.
        val stock = mutableMapOf<String, Long>()

        // Available SKUs count as 1, every other status as 0
        response.body()?.data?.onEach {
            if (it.value == "AVAIL") stock[it.key] = 1
            else stock[it.key] = 0
        }

        Response.success(ApiData(stock))
    }

    override suspend fun getPreorders(hypeId: String, productId: String
    ): Response<ApiData<List<PreorderGetResponse>>> = request {
        rest.getPreorders(hypeId, productId)
    }

    override suspend fun getSurpriseHype(hypeId: String
    ): Response<Hype> = request {
        rest.getSurpriseHype(hypeId)
    }

    override suspend fun getSurpriseHypes(
    ): Response<ApiPageData<List<Hype>>> = request {
        rest.getSurpriseHypes()
    }

    override suspend fun getSurpriseHypesForPublic(
    ): Response<HypeWrap> = request {
        rest.getSurpriseHypesForPublic()
    }

    override suspend fun goldenTicketPiecesRedeem(
    ): Response<ApiData<GoldenTicketPiecesRedeemResponse>> = request {
        rest.goldenTicketPiecesRedeem()
    }

    override suspend fun preOrderCancel(orderId: String
    ): Response<ApiData<String>> = request {
        rest.preOrderCancel(orderId)
    }

    /**
     * A null orderId is passed through unchanged, so the query can run on hypeId alone.
     */
    override suspend fun preOrderQuery(orderId: String?, hypeId: String
    ): Response<PreOrderQueryResponse> = request {
        rest.preOrderQuery(orderId, hypeId)
    }

    override suspend fun preOrderSubmit(preOrderSubmitRequest: PreOrderSubmitRequest
    ): Response<ApiData<String>> = request {
        rest.preOrderSubmit(preOrderSubmitRequest)
    }

    override suspend fun preOrderUpdate(preOrderUpdateRequest: PreOrderUpdateRequest
    ): Response<ApiData<String>> = request {
        rest.preOrderUpdate(preOrderUpdateRequest)
    }

    override suspend fun purchaseStatsVerify(id: String, productId: String?
    ): Response<ApiData<Any>> = request {
        rest.purchaseStatsVerify(id, productId)
    }

    override suspend fun querySecondChance(productId: String
    ): Response<ApiData<SecondChanceResponse>> = request {
        rest.querySecondChance(productId)
    }
}
