/*
 * Implements the combined API surface by handing each call to one of twelve feature managers:
 * auth, content, feedback, hype, membership, order, product, storyline, notification, cart,
 * subscription and privacy. Every feature manager is built around the same RestfulApiService
 * passed to the constructor. A manager is created only when one of its calls is first made, and
 * that instance is then kept and reused for the life of this object. Each forwarded call suspends
 * in the matching manager and returns that manager's Response unchanged; this layer adds no
 * retries, mapping or error handling. Several login and token methods are not forwarded and throw
 * instead.
 */
package cn.lorvidex.confirmed.services.api.manager

import cn.lorvidex.confirmed.services.api.RestfulApiService
import cn.lorvidex.confirmed.services.api.manager.auth.AuthApiManager
import cn.lorvidex.confirmed.services.api.manager.auth.AuthApiManagerImpl
import cn.lorvidex.confirmed.services.api.manager.cart.CartApiManager
import cn.lorvidex.confirmed.services.api.manager.cart.CartApiManagerImpl
import cn.lorvidex.confirmed.services.api.manager.content.ContentApiManager
import cn.lorvidex.confirmed.services.api.manager.content.ContentApiManagerImpl
import cn.lorvidex.confirmed.services.api.manager.feedback.FeedbackApiManager
import cn.lorvidex.confirmed.services.api.manager.feedback.FeedbackApiManagerImpl
import cn.lorvidex.confirmed.services.api.manager.hype.HypeApiManager
import cn.lorvidex.confirmed.services.api.manager.hype.HypeApiManagerImpl
import cn.lorvidex.confirmed.services.api.manager.membership.MembershipApiManager
import cn.lorvidex.confirmed.services.api.manager.membership.MembershipApiManagerImpl
import cn.lorvidex.confirmed.services.api.manager.notification.NotificationApiManager
import cn.lorvidex.confirmed.services.api.manager.notification.NotificationApiManagerImpl
import cn.lorvidex.confirmed.services.api.manager.order.OrderApiManager
import cn.lorvidex.confirmed.services.api.manager.order.OrderApiManagerImpl
import cn.lorvidex.confirmed.services.api.manager.privacy.PrivacyApiManager
import cn.lorvidex.confirmed.services.api.manager.privacy.PrivacyApiManagerImpl
import cn.lorvidex.confirmed.services.api.manager.product.ProductApiManager
import cn.lorvidex.confirmed.services.api.manager.product.ProductApiManagerImpl
import cn.lorvidex.confirmed.services.api.manager.storyline.StorylineApiManager
import cn.lorvidex.confirmed.services.api.manager.storyline.StorylineApiManagerImpl
import cn.lorvidex.confirmed.services.api.manager.subscription.SubscriptionApiManager
import cn.lorvidex.confirmed.services.api.manager.subscription.SubscriptionApiManagerImpl
import cn.lorvidex.confirmed.services.entity.ApiData
import cn.lorvidex.confirmed.services.entity.PrivacyRequestData
import cn.lorvidex.confirmed.services.entity.PrivacyResultData
import cn.lorvidex.confirmed.services.entity.PrivacyStatusData
import cn.lorvidex.confirmed.services.entity.account.ArticleLikeAddRequest
import cn.lorvidex.confirmed.services.entity.account.ArticleLikeRemoveRequest
import cn.lorvidex.confirmed.services.entity.account.ProductAddRequest
import cn.lorvidex.confirmed.services.entity.account.UserInfo
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.auth.AccessTokenInfo
import cn.lorvidex.confirmed.services.entity.auth.SmsCodeAnA
import cn.lorvidex.confirmed.services.entity.auth.SmsCodeInfo
import cn.lorvidex.confirmed.services.entity.cart.AddToCartRequest
import cn.lorvidex.confirmed.services.entity.cart.CartItemUpdateRequest
import cn.lorvidex.confirmed.services.entity.cart.CartItemsDeleteRequest
import cn.lorvidex.confirmed.services.entity.device.PushRegisterRequest
import cn.lorvidex.confirmed.services.entity.editorial.PostTarotRequest
import cn.lorvidex.confirmed.services.entity.exchange.EcpProductExchangeRequest
import cn.lorvidex.confirmed.services.entity.feedback.ArticleLikeFeedback
import cn.lorvidex.confirmed.services.entity.feedback.ArticleTextFeedback
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackCancelation
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackHype
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackNps
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackPlp
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackSubmitRequest
import cn.lorvidex.confirmed.services.entity.feedback.NpsTimeRecordRequest
import cn.lorvidex.confirmed.services.entity.hype.HypeOrderCreateRequest
import cn.lorvidex.confirmed.services.entity.order.CreateSfPickupRequest
import cn.lorvidex.confirmed.services.entity.order.OrderCreateRequest
import cn.lorvidex.confirmed.services.entity.order.OrderSubmitRequest
import cn.lorvidex.confirmed.services.entity.order.OrderUpdateRequest
import cn.lorvidex.confirmed.services.entity.order.PayRequest
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpProductReturnRequest
import cn.lorvidex.confirmed.services.entity.orderreturn.UpdateExchangeCarrierRequest
import cn.lorvidex.confirmed.services.entity.orderreturn.UpdateRefundCarrierRequest
import cn.lorvidex.confirmed.services.entity.orderreturn.UploadUrlRequest
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderRequest
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderSubmitRequest
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderUpdateRequest
import cn.lorvidex.confirmed.services.entity.preorder.UpdatePaymentTypeRequest
import cn.lorvidex.confirmed.services.entity.storyline.PostRewardRequest
import cn.lorvidex.confirmed.services.entity.storyline.PostUnlockRequest
import cn.lorvidex.confirmed.services.entity.subscription.RequestSubscription
import cn.lorvidex.confirmed.services.entity.subscription.SubscriptionInfo

import com.google.gson.JsonObject

import retrofit2.Response

import java.io.File

/**
 * Holds no state beyond the RestfulApiService and the lazily built managers. Every manager
 * receives the same rest reference, so whatever configuration that service carries applies to all
 * of them. Each override must match its declaration in CombinedApiManager. The expression-bodied
 * overrides take their return type from the delegate call, so changing a feature manager's return
 * type changes the type here, and the compiler rejects it if the result no longer matches the
 * interface.
 */
class ApiManagerImpl(private val rest: RestfulApiService) : CombinedApiManager {

    /**
     * Kotlin's lazy uses synchronized initialization by default, so two coroutines touching
     * authApiManager at the same moment still produce a single AuthApiManagerImpl. For example,
     * logout followed later by unregister reuses the instance that logout created.
     */
    private val authApiManager: AuthApiManager by lazy { AuthApiManagerImpl(rest) }
    private val contentApiManager: ContentApiManager by lazy { ContentApiManagerImpl(rest) }
    private val feedbackApiManager: FeedbackApiManager by lazy { FeedbackApiManagerImpl(rest) }
    private val hypeApiManager: HypeApiManager by lazy { HypeApiManagerImpl(rest) }
    private val membershipApiManager: MembershipApiManager by lazy { MembershipApiManagerImpl(rest) }
    /**
     * orderApiManager serves the largest group of calls below, from order creation through
     * returns, exchanges and pickups. All of them share the one instance built on the first order
     * call.
     */
    private val orderApiManager: OrderApiManager by lazy { OrderApiManagerImpl(rest) }
    private val productApiManager: ProductApiManager by lazy { ProductApiManagerImpl(rest) }
    private val storylineApiManager: StorylineApiManager by lazy { StorylineApiManagerImpl(rest) }
    /**
     * These four follow the same lazy pattern. Each is first built on the first push-registration
     * call, cart call, subscription call or privacy call respectively.
     */
    private val notificationApiManager: NotificationApiManager by lazy{NotificationApiManagerImpl(rest)}
    private val cartApiManager:CartApiManager by lazy {CartApiManagerImpl(rest) }
    private val subscriptionApiManager:SubscriptionApiManager by lazy {SubscriptionApiManagerImpl(rest)  }
    private val privacyApiManager: PrivacyApiManager by lazy{PrivacyApiManagerImpl(rest)   }

    /*
     * Auth
     */

    override suspend fun sendSmsCode(
        countryCode: String,
        phone: String,
        isRegister: Boolean
    ): Response<ApiData<SmsCodeInfo>> {
        // Not forwarded: calling sendSmsCode here throws NotImplementedError. That type is a
        // Kotlin Error, not an Exception, so a catch (e: Exception) around the call does not
        // intercept it. The parameters are never read.
        throw NotImplementedError("The method should not be called here.")
    }

    /**
     * Throws in the same way as sendSmsCode. Neither smsCode nor phone is used.
     */
    override suspend fun logIn(
        smsCode: String,
        phone: String
    ): Response<ApiData<AccessTokenInfo>> {
        throw NotImplementedError("The method should not be called here.")
    }

    /**
     * wechatLogin throws as well. Together with logIn, oneTapLogin and employeeLogin, this means
     * every login entry point on this class ends in NotImplementedError.
     */
    override suspend fun wechatLogin(
        authCode: String
    ): Response<ApiData<AccessTokenInfo>> {
        throw NotImplementedError("The method should not be called here.")
    }

    /**
     * Throws; none of the four one-tap binding values is passed anywhere.
     */
    override suspend fun bindWechatByOneTap(
        wxAccessCode: String,
        processId: String,
        token: String,
        authcode: String
    ): Response<ApiData<AccessTokenInfo>> {
        throw NotImplementedError("The method should not be called here.")
    }

    /**
     * Throws; the phone-number variant of WeChat binding is not forwarded either.
     */
    override suspend fun bindWechatByPhoneNumber(
        wxAccessCode: String,
        phone: String,
        sms: String
    ): Response<ApiData<AccessTokenInfo>> {
        throw NotImplementedError("The method should not be called here.")
    }

    /**
     * Throws; processId, token and authcode are ignored.
     */
    override suspend fun oneTapLogin(
        processId: String,
        token: String,
        authcode: String
    ): Response<ApiData<AccessTokenInfo>> {
        throw NotImplementedError("The method should not be called here.")
    }

    /**
     * refreshToken throws, so a token refresh cannot go through this class, even though logout
     * just below is forwarded.
     */
    override suspend fun refreshToken(
        refreshToken: String,
        accessToken: String
    ): Response<ApiData<AccessTokenInfo>> {
        throw NotImplementedError("The method should not be called here.")
    }

    /**
     * Only three auth calls reach authApiManager: this one, unregisterSendOtp and unregister.
     * Whichever runs first constructs AuthApiManagerImpl. Arguments keep the accessToken,
     * refreshToken order.
     */
    override suspend fun logout(accessToken: String, refreshToken: String) =
        authApiManager.logout(accessToken,refreshToken)

    /**
     * Throws; the employee code and password are not forwarded.
     */
    override suspend fun employeeLogin(employeeCodeNumber: String, employeePassword: String): Response<ApiData<AccessTokenInfo>> {
        throw NotImplementedError("The method should not be called here.")
    }

    /*
     * Content
     */

    override suspend fun addArticleLike(body: ArticleLikeAddRequest) =
        contentApiManager.addArticleLike(body)

    /**
     * The first content call, whether this one or addArticleLike, constructs
     * ContentApiManagerImpl; later content calls reuse it.
     */
    override suspend fun addProductLike(body: ProductAddRequest) =
        contentApiManager.addProductLike(body)

    /**
     * This takes an UploadUrlRequest from the orderreturn entity package but is served by the
     * content manager, not the order manager.
     */
    override suspend fun blobUploadUrl(uploadUrlRequest: UploadUrlRequest) =
        contentApiManager.blobUploadUrl(uploadUrlRequest)

    /**
     * page and pageSize pass through unchanged. Zero or negative values are not checked here and
     * reach the content manager as given.
     */
    override suspend fun getAllArticleLike(page: Int, pageSize: Int) =
        contentApiManager.getAllArticleLike(page, pageSize)

    override suspend fun getAllProductLike(page: Int, pageSize: Int) =
        contentApiManager.getAllProductLike(page, pageSize)

    override suspend fun getArticleLike(id: String) =
        contentApiManager.getArticleLike(id)

    /**
     * The blob name is forwarded as is, with no trimming or empty check.
     */
    override suspend fun getBlobInfo(name: String) =
        contentApiManager.getBlobInfo(name)

    override suspend fun getProductLike(id: String) =
        contentApiManager.getProductLike(id)

    override suspend fun getSplashAnim(): Response<JsonObject> {
        TODO("Not yet implemented")
    }

    /**
     * The File is handed over untouched; whether it exists or is readable is not checked at this
     * layer.
     */
    override suspend fun imageUpload(type: String, imageFile: File) =
        contentApiManager.imageUpload(type, imageFile)

    override suspend fun removeArticleLike(body: ArticleLikeRemoveRequest) =
        contentApiManager.removeArticleLike(body)

    /**
     * Product likes are removed by id alone, while article likes are removed with a request body.
     * Each goes to its own content manager call.
     */
    override suspend fun removeProductLike(id: String) =
        contentApiManager.removeProductLike(id)

    override suspend fun getTarot(id: String) =
        contentApiManager.getTarot(id)

    /**
     * The tarot id and the body are forwarded as separate arguments, in the same order.
     */
    override suspend fun postTarot(id: String, body: PostTarotRequest) =
        contentApiManager.postTarot(id, body)

    /*
     * Feedback
     */

    override suspend fun feedbackCancellation(request: FeedbackCancelation) =
        feedbackApiManager.feedbackCancellation(request)

    override suspend fun feedbackHype(request: FeedbackHype) =
        feedbackApiManager.feedbackHype(request)

    override suspend fun feedbackNps(request: FeedbackNps) =
        feedbackApiManager.feedbackNps(request)

    override suspend fun feedbackPlp(request: FeedbackPlp) =
        feedbackApiManager.feedbackPlp(request)

    /**
     * The type string is passed straight to the feedback manager; no value is validated or
     * normalised here.
     */
    override suspend fun feedbackState(type: String) =
        feedbackApiManager.feedbackState(type)

    override suspend fun feedbackSubmitAnswer(request: FeedbackSubmitRequest) =
        feedbackApiManager.feedbackSubmitAnswer(request)

    override suspend fun getArticleLikeFeedback(articleCode: String) =
        feedbackApiManager.getArticleLikeFeedback(articleCode)

    /**
     * Like feedbackState, this only forwards the type string; a blank value is not rejected here.
     */
    override suspend fun npsShowState(type: String) =
        feedbackApiManager.npsShowState(type)

    override suspend fun npsTimeRecord(request: NpsTimeRecordRequest) =
        feedbackApiManager.npsTimeRecord(request)

    /**
     * Article feedback comes in two forms, a like record and a free-text record. Each has its own
     * request type and its own feedback manager call.
     */
    override suspend fun postArticleLikeFeedback(request: ArticleLikeFeedback) =
        feedbackApiManager.postArticleLikeFeedback(request)

    override suspend fun postArticleTextFeedback(request: ArticleTextFeedback) =
        feedbackApiManager.postArticleTextFeedback(request)

    /*
     * Hype
     */

    override suspend fun addHypeUserGroup(id: String) =
        hypeApiManager.addHypeUserGroup(id)

    /**
     * Cancels by hype id alone; this method adds no confirmation or state check.
     */
    override suspend fun cancelSurpriseHype(id: String) =
        hypeApiManager.cancelSurpriseHype(id)

    /**
     * createPreOrder and createSecondChancePreorder accept the same PreOrderRequest type. Which
     * path runs depends only on the method the caller picks, not on anything in the request.
     */
    override suspend fun createPreOrder(preOrderRequest: PreOrderRequest) =
        hypeApiManager.createPreOrder(preOrderRequest)

    override suspend fun createSecondChancePreorder(preOrderRequest: PreOrderRequest) =
        hypeApiManager.createSecondChancePreorder(preOrderRequest)

    override suspend fun getCaptcha() =
        hypeApiManager.getCaptcha()

    override suspend fun getCgsHype(id: String) =
        hypeApiManager.getCgsHype(id)

    override suspend fun getCgsHypeUgStatus(id: String) =
        hypeApiManager.getCgsHypeUgStatus(id)

    override suspend fun getCgsHypes() =
        hypeApiManager.getCgsHypes()

    override suspend fun getDrawProgress(inventoryId: String) =
        hypeApiManager.getDrawProgress(inventoryId)

    override suspend fun getExclusiveFlags() =
        hypeApiManager.getExclusiveFlags()

    /**
     * Both flags are forwarded as given, so all four true/false combinations reach the hype
     * manager.
     */
    override suspend fun getExclusives(hasIO: Boolean, hasHS: Boolean) =
        hypeApiManager.getExclusives(hasIO, hasHS)

    override suspend fun getGoldenTicketStockByProductId(productId: String) =
        hypeApiManager.getGoldenTicketStockByProductId(productId)

    override suspend fun getGoldenTicketPieces() =
        hypeApiManager.getGoldenTicketPieces()

    override suspend fun getGoldenTicketProducts() =
        hypeApiManager.getGoldenTicketProducts()

    /**
     * Paging here is named pageOffset and pageLimit rather than page and pageSize. The two ints
     * are forwarded in that order.
     */
    override suspend fun getGoldenTickets(pageOffset: Int, pageLimit: Int) =
        hypeApiManager.getGoldenTickets(pageOffset, pageLimit)

    override suspend fun getHype(id: String) =
        hypeApiManager.getHype(id)

    override suspend fun getHypeMysteryBoxStock(productId: String) =
        hypeApiManager.getHypeMysteryBoxStock(productId)

    override suspend fun getHypeStock(productId: String) =
        hypeApiManager.getHypeStock(productId)

    override suspend fun getPreorders(hypeId: String, productId: String) =
        hypeApiManager.getPreorders(hypeId, productId)

    override suspend fun querySecondChance(productId: String) =
        hypeApiManager.querySecondChance(productId)

    override suspend fun getSurpriseHype(hypeId: String) =
        hypeApiManager.getSurpriseHype(hypeId)

    override suspend fun getSurpriseHypes() =
        hypeApiManager.getSurpriseHypes()

    /**
     * offset is a Long here, unlike the Int paging elsewhere in this class; it is forwarded
     * without conversion.
     */
    override suspend fun getHypeSurprises(offset: Long, countryCode: String, type: String) =
        hypeApiManager.getHypeSurprises(offset, countryCode, type)

    override suspend fun getSurpriseHypesForPublic() =
        hypeApiManager.getSurpriseHypesForPublic()

    override suspend fun goldenTicketPiecesRedeem() =
        hypeApiManager.goldenTicketPiecesRedeem()

    override suspend fun preOrderCancel(orderId: String) =
        hypeApiManager.preOrderCancel(orderId)

    /**
     * orderId may be null, and a null is forwarded as null. hypeId is always required.
     */
    override suspend fun preOrderQuery(orderId: String?, hypeId: String) =
        hypeApiManager.preOrderQuery(orderId, hypeId)

    override suspend fun preOrderSubmit(preOrderSubmitRequest: PreOrderSubmitRequest) =
        hypeApiManager.preOrderSubmit(preOrderSubmitRequest)

    override suspend fun preOrderUpdate(preOrderUpdateRequest: PreOrderUpdateRequest) =
        hypeApiManager.preOrderUpdate(preOrderUpdateRequest)

    /**
     * productId is optional; a null productId reaches the hype manager unchanged.
     */
    override suspend fun purchaseStatsVerify(id: String, productId: String?) =
        hypeApiManager.purchaseStatsVerify(id, productId)

    /**
     * The hype id travels separately from the request body, and both are passed on in that order.
     */
    override suspend fun createHypeOrder(id: String, hypeOrderCreateRequest: HypeOrderCreateRequest) =
            hypeApiManager.createHypeOrder(id, hypeOrderCreateRequest)
    /*
     * Membership
     */

    override suspend fun createAddress(addressInfo: AddressInfo) =
        membershipApiManager.createAddress(addressInfo)

    /**
     * Addresses are deleted by a Long id, while create and update take a whole AddressInfo.
     */
    override suspend fun deleteAddress(id: Long) =
        membershipApiManager.deleteAddress(id)

    override suspend fun getAddresses() =
        membershipApiManager.getAddresses()

    /**
     * Takes no arguments; the call relies on whatever user context the shared RestfulApiService
     * carries.
     */
    override suspend fun getMyInfo() =
        membershipApiManager.getMyInfo()

    override suspend fun updateAddress(addressInfo: AddressInfo) =
        membershipApiManager.updateAddress(addressInfo)

    override suspend fun updateUserInfo(userInfo: UserInfo) =
        membershipApiManager.updateUserInfo(userInfo)

    /**
     * Forwarded with no arguments to the membership manager, like getMyInfo.
     */
    override suspend fun getUserQuota() =
        membershipApiManager.getUserQuota()

    /*
     * Order
     */

    override suspend fun createExchange(exchangeCreateRequests: List<EcpProductExchangeRequest>) =
        orderApiManager.createExchange(exchangeCreateRequests)

    override suspend fun createOrder(body: OrderCreateRequest) =
        orderApiManager.createOrder(body)

    /**
     * The list is passed whole; an empty list is forwarded rather than short-circuited here.
     */
    override suspend fun createReturn(productReturnRequests: List<EcpProductReturnRequest>) =
        orderApiManager.createReturn(productReturnRequests)

    override suspend fun exchangeOrderCancel(exchangeOrderId: String) =
        orderApiManager.exchangeOrderCancel(exchangeOrderId)

    override suspend fun getEcpExchangeOrderDetail(id: String) =
        orderApiManager.getEcpExchangeOrderDetail(id)

    /**
     * Plain order detail, the detail with refund data, status and refund-order detail are four
     * separate calls, each keyed by the same kind of string id.
     */
    override suspend fun getEcpOrderDetail(id: String) =
        orderApiManager.getEcpOrderDetail(id)

    override suspend fun getEcpOrderDetailWithRefund(id: String) =
        orderApiManager.getEcpOrderDetailWithRefund(id)

    override suspend fun getEcpOrderStatus(id: String) =
        orderApiManager.getEcpOrderStatus(id)

    override suspend fun getEcpRefundOrderDetail(id: String) =
        orderApiManager.getEcpRefundOrderDetail(id)

    override suspend fun getExchangeApply(orderId: String, orderEntryId: String) =
        orderApiManager.getExchangeApply(orderId, orderEntryId)

    override suspend fun getExchangeOrderList(page: Int, pageSize: Int) =
        orderApiManager.getExchangeOrderList(page, pageSize)

    override suspend fun getExchangeReasons() =
        orderApiManager.getExchangeReasons()

    override suspend fun getExternalCarriers() =
        orderApiManager.getExternalCarriers()

    override suspend fun getPaymentTypes(id: String) =
        orderApiManager.getPaymentTypes(id)

    /**
     * orderStatusCode is a free string forwarded unchanged alongside the paging values.
     */
    override suspend fun getOrderList(page: Int, pageSize: Int, orderStatusCode: String) =
        orderApiManager.getOrderList(page, pageSize, orderStatusCode)

    override suspend fun getRefundOrderList(page: Int, pageSize: Int) =
        orderApiManager.getRefundOrderList(page, pageSize)

    /**
     * isMysteryBox is nullable, so null, true and false are three distinct inputs handed to the
     * order manager as given.
     */
    override suspend fun getReturnReasons(isMysteryBox: Boolean?) =
        orderApiManager.getReturnReasons(isMysteryBox)

    /**
     * orderEntryIds may be null or a list. Null and an empty list are both forwarded unchanged,
     * leaving their meaning to the order manager.
     */
    override suspend fun orderCancel(orderId: String, orderEntryIds: List<String>?) =
        orderApiManager.orderCancel(orderId, orderEntryIds)

    /**
     * The payment request is forwarded in one call; this layer does not poll or confirm the
     * payment outcome.
     */
    override suspend fun pay(payRequest: PayRequest) =
        orderApiManager.pay(payRequest)

    override suspend fun submitOrder(body: OrderSubmitRequest) =
        orderApiManager.submitOrder(body)

    override suspend fun updateExchangeCarrier(body: UpdateExchangeCarrierRequest) =
        orderApiManager.updateExchangeCarrier(body)

    override suspend fun updateOrder(body: OrderUpdateRequest) =
        orderApiManager.updateOrder(body)

    override suspend fun updatePaymentType(body: UpdatePaymentTypeRequest) =
        orderApiManager.updatePaymentType(body)

    override suspend fun updateRefundCarrier(body: UpdateRefundCarrierRequest) =
        orderApiManager.updateRefundCarrier(body)

    /**
     * The pickup calls that follow are all keyed by platformRefundCode, apart from creation, which
     * takes a full CreateSfPickupRequest.
     */
    override suspend fun createPickupOrder(body: CreateSfPickupRequest) = orderApiManager.createPickupOrder(body)

    override suspend fun getCombinableSfPickups(platformRefundCode: String) = orderApiManager.getCombinableSfPickups(platformRefundCode)

    override suspend fun cancelPickupOrder(platformRefundCode: String)= orderApiManager.cancelPickupOrder(platformRefundCode)

    /**
     * Reads pickup information for a refund code without changing it, unlike cancelPickupOrder
     * above.
     */
    override suspend fun queryPickupInfo(platformRefundCode: String) = orderApiManager.queryPickupInfo(platformRefundCode)

    /*
     * Product
     */

    override suspend fun getOnSale(page: Int, pageSize: Int) =
            productApiManager.getOnSale(page, pageSize)

    /**
     * The single flag is forwarded as given; this class attaches no meaning to it.
     */
    override suspend fun getProduct(id: String, single: Boolean) =
        productApiManager.getProduct(id, single)

    override suspend fun getProductDescription(id: String) =
        productApiManager.getProductDescription(id)

    override suspend fun getProductStock(id: String) =
        productApiManager.getProductStock(id)

    override suspend fun getSearchRecommandationInfo() =
        productApiManager.getSearchRecommandationInfo()

    /**
     * keyword and page pass through unchanged; an empty keyword is not filtered out here.
     */
    override suspend fun getSearchResult(keyword: String, page: Int) =
        productApiManager.getSearchResult(keyword, page)

    /**
     * Keyed by articleId and served by the product manager, separate from the hype manager's
     * getHypeMysteryBoxStock, which takes a productId.
     */
    override suspend fun getMysteryBoxStock(articleId: String) =
        productApiManager.getMysteryBoxStock(articleId)

    override suspend fun getPersonalization(id: String) =
        productApiManager.getPersonalization(id)

    override suspend fun getShop() =
        productApiManager.getShop()

    override suspend fun getUpcoming(page: Int, pageSize: Int) =
        productApiManager.getUpcoming(page, pageSize)

    /*
     * Storyline
     */

    override suspend fun getEndorser(endorserId: String) =
        storylineApiManager.getEndorser(endorserId)

    /**
     * lastConversationId may be null, which is forwarded as null.
     */
    override suspend fun getEndorserChat(endorserId: String, lastConversationId: String?) =
        storylineApiManager.getEndorserChat(endorserId, lastConversationId)

    override suspend fun getEndorsers(id: String) =
        storylineApiManager.getEndorsers(id)

    override suspend fun getEvents() =
        storylineApiManager.getEvents()

    override suspend fun getReward(rewardId: String, messageId: String) =
        storylineApiManager.getReward(rewardId, messageId)

    override suspend fun getUnlock() =
        storylineApiManager.getUnlock()

    /**
     * optionBody is nullable and forwarded as is, together with the conversation and option rule
     * ids.
     */
    override suspend fun postOption(
        conversationId: String,
        optionRuleId: String,
        optionBody: String?
    ) = storylineApiManager.postOption(conversationId, optionRuleId, optionBody)

    /**
     * The reward id travels separately from the redeem body.
     */
    override suspend fun postRewardRedeem(rewardId: String, body: PostRewardRequest) =
        storylineApiManager.postRewardRedeem(rewardId, body)

    override suspend fun postUnlock(body: PostUnlockRequest) =
        storylineApiManager.postUnlock(body)

    /**
     * articleId is optional; the event string is always required.
     */
    override suspend fun triggerStoryline(event: String, articleId: String?) =
        storylineApiManager.triggerStoryline(event, articleId)

    /**
     * Although this sits under the Storyline heading, it calls the product manager. getSeries and
     * getCollection below do the same.
     */
    override suspend fun getPlpSeries(
        plpId: String,
        page: Int,
        pageSize: Int
    ) = productApiManager.getPlpSeries(plpId, page, pageSize)

    override suspend fun getSeries() = productApiManager.getSeries()
    override suspend fun getCollection(
        id: String,
        page: Int,
        pageSize: Int
    ) = productApiManager.getCollection(id, page, pageSize)

    /**
     * Registration is keyed by clientId with a request body. Unregistration instead takes an
     * accessToken and the clientId, so both must still be at hand when unregistering.
     */
    override suspend fun registerPush(clientId: String, body: PushRegisterRequest) = notificationApiManager.registerPush(clientId,body)
    override suspend fun unregisterPush(accessToken: String, clientId: String) = notificationApiManager.unregisterPush(accessToken, clientId)

    /**
     * Cart contents are scoped by activityId and activityType, both required strings.
     */
    override suspend fun getCartItems(
        activityId: String,
        activityType: String
    ) = cartApiManager.getCartItems(activityId, activityType)

    override suspend fun addToCart(body: AddToCartRequest) = cartApiManager.addToCart(body)

    /**
     * Deletion takes a request object, so one call can cover several items.
     */
    override suspend fun deleteCartItems(request: CartItemsDeleteRequest) = cartApiManager.deleteCartItems(request)

    override suspend fun updateCartItem(request: CartItemUpdateRequest) = cartApiManager.updateCartItem(request)

    /**
     * The return type is written out here rather than inferred, and must match both the
     * subscription manager and the CombinedApiManager declaration.
     */
    override suspend fun getSubscriptionResult(list: List<SubscriptionInfo>): Response<List<SubscriptionInfo>> = subscriptionApiManager.getSubscriptionResult(list)

    /**
     * The Response carries a nullable Unit, so callers should check the HTTP status rather than
     * the body.
     */
    override suspend fun noticeSubscribe(list: RequestSubscription): Response<Unit?> = subscriptionApiManager.noticeSubscribe(list)

    /**
     * Returns Response<Any>, so the body has no specific type at this layer.
     */
    override suspend fun unregisterSendOtp() :Response<Any> = authApiManager.unregisterSendOtp()

    /**
     * The sms code from the previous unregisterSendOtp step is forwarded here, and the reply is
     * wrapped in ApiData of SmsCodeAnA.
     */
    override suspend fun unregister(smsCode:String):Response<ApiData<SmsCodeAnA>> = authApiManager.unregister(smsCode)

    /**
     * deviceId and token are nullable and passed through unchanged, alongside the required tcCode.
     */
    override suspend fun getPrivacySignInfo(tcCode: String, deviceId:String?, token:String?): Response<PrivacyStatusData> =
        privacyApiManager.getPrivacySignInfo(tcCode,deviceId, token)

    /**
     * Like getPrivacySignInfo, this forwards a nullable deviceId and token as given, together with
     * the request data.
     */
    override suspend fun signPrivacy(request: PrivacyRequestData,deviceId:String?, token:String?): Response<PrivacyResultData> =
        privacyApiManager.signPrivacy(request,deviceId, token)

}
