package cn.lorvidex.confirmed.services.api.manager.hype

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

import retrofit2.Response

/**
 * Calls for hypes, preorders, second chance and golden tickets. Only preOrderQuery, getCaptcha and
 * createPreOrder declare a nullable Response, so callers must handle null for those three and can
 * rely on a non-null Response everywhere else.
 */
interface HypeApiManager {
    /**
     * orderId may be null, but hypeId is always required.
     */
    suspend fun preOrderQuery(
        orderId: String?,
        hypeId: String,
    ): Response<PreOrderQueryResponse>

    suspend fun getHypeStock(productId: String): Response<ApiData<Map<String, Long>>>

    suspend fun getCaptcha(): Response<ApiData<CaptchaResponse>>

    suspend fun createPreOrder(preOrderRequest: PreOrderRequest): Response<ApiData<PreOrderInfo>>

    /**
     * 获取hypes数据
     */
    suspend fun getCgsHypes(): Response<ApiPageData<List<Hype>>>

    /**
     * 获取公告数据
     */
    suspend fun getSurpriseHypes(): Response<ApiPageData<List<Hype>>>

    /**
     * 获取公告数据
     */
    suspend fun getSurpriseHypesForPublic(): Response<HypeWrap>

    /**
     * 取消公告
     */
    suspend fun cancelSurpriseHype(id: String): Response<ApiData<Any>>

    /**
     * 获取 Exclusive：IO + HS
     */
    suspend fun getExclusives(
        hasIO: Boolean,
        hasHS: Boolean,
    ): Response<ApiPageData<List<Hype>>>

    suspend fun getExclusiveFlags(): Response<ExclusiveFlags>

    /**
     * Returns a bare Hype body, as do getSurpriseHype and getHype, while the user group calls
     * below wrap theirs in ApiData.
     */
    suspend fun getCgsHype(id: String): Response<Hype>

    /**
     * 查询用户CGS hype 用户组信息
     * @param id hype id
     * @return CgsHypeUserGroupStatus
     */
    suspend fun getCgsHypeUgStatus(id: String): Response<ApiData<CgsHypeUserGroupStatus>>

    /**
     * 添加到CGS hype用户组
     * @param id hype id
     * @return Hype
     */
    suspend fun addHypeUserGroup(id: String): Response<ApiData<Hype>>

    /**
     * Unlike getHypeStock, which returns a map wrapped in ApiData, this returns a bare list of
     * SkuByReverseUI.
     */
    suspend fun getHypeMysteryBoxStock(productId: String): Response<List<SkuByReverseUI>>

    suspend fun getSurpriseHype(hypeId: String): Response<Hype>

    suspend fun querySecondChance(productId: String): Response<ApiData<SecondChanceResponse>>

    suspend fun preOrderCancel(orderId: String): Response<ApiData<String>>

    /**
     * Takes the same PreOrderRequest as createPreOrder, but its Response is never null.
     */
    suspend fun createSecondChancePreorder(preOrderRequest: PreOrderRequest): Response<ApiData<PreOrderInfo>>

    suspend fun getHype(id: String): Response<Hype>

    /**
     * The hype id is passed as its own argument beside the request body.
     */
    suspend fun createHypeOrder(id: String, hypeOrderCreateRequest: HypeOrderCreateRequest): Response<ApiData<HypeOrderCreateResponse>>

    /**
     * 获取golden ticket抽奖活动的信息
     */
    suspend fun getGoldenTickets(
        pageOffset: Int,
        pageLimit: Int,
    ): Response<ApiPageData<List<GoldenTicketResponse>>>

    /**
     * 获取golden ticket pieces抽奖活动的信息
     */
    suspend fun getGoldenTicketPieces(): Response<ApiPageData<List<GoldenTicketPieceResponse>>>

    /**
     * 获取可兑换礼品
     */
    suspend fun getGoldenTicketProducts(): Response<ApiData<List<GoldenTicketProduct>>>

    /**
     * 获取库存信息
     */
    suspend fun getGoldenTicketStockByProductId(productId: String): Response<ApiData<Map<String, Long>>>

    /**
     * 兑换商品
     */
    suspend fun goldenTicketPiecesRedeem(): Response<ApiData<GoldenTicketPiecesRedeemResponse>>

    suspend fun getPreorders(
        hypeId: String,
        productId: String,
    ): Response<ApiData<List<PreorderGetResponse>>>

    suspend fun preOrderSubmit(preOrderSubmitRequest: PreOrderSubmitRequest): Response<ApiData<String>>

    suspend fun preOrderUpdate(preOrderUpdateRequest: PreOrderUpdateRequest): Response<ApiData<String>>

    /**
     * Looked up by inventoryId rather than by hype or product id, and the body is not wrapped in
     * ApiData.
     */
    suspend fun getDrawProgress(inventoryId: String): Response<DrawProgressResponse>

    /**
     * 查询hype是否在当前用户的购买范围内
     */
    suspend fun purchaseStatsVerify(
        id: String,
        productId: String?,
    ): Response<ApiData<Any>>
}
