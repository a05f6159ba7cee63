/*
 * Implements the cart operations by passing each call straight to CartApiService and returning its
 * Response unchanged. Nothing is cached, retried or transformed here, so status checks and body
 * handling stay with whoever calls the manager.
 */
package cn.lorvidex.confirmed.services.api.manager.cart

import cn.lorvidex.confirmed.services.api.restful.CartApiService
import cn.lorvidex.confirmed.services.entity.cart.AddToCartRequest
import cn.lorvidex.confirmed.services.entity.cart.AddToCartResponse
import cn.lorvidex.confirmed.services.entity.cart.CartItemUpdateRequest
import cn.lorvidex.confirmed.services.entity.cart.CartItemsDeleteRequest
import cn.lorvidex.confirmed.services.entity.cart.EcpCartInfo
import retrofit2.Response

/**
 * The service comes in through the constructor and is the only state. It is a public val, so code
 * outside the class can reach the service directly.
 */
class CartApiManagerImpl(val rest: CartApiService) : CartApiManager {
    override suspend fun getCartItems(
        activityId: String,
        activityType: String
    ): Response<EcpCartInfo> {
        // Passes the arguments in the same order they arrive. Swapping the two strings here would
        // fail silently because both are String.
        return rest.getCartItems(activityId, activityType)
    }

    override suspend fun addToCart(body: AddToCartRequest): Response<AddToCartResponse> {
        return rest.addToCart(body)
    }

    override suspend fun updateCartItem(request: CartItemUpdateRequest): Response<Any> {
        return rest.updateCartItem(request)
    }

    override suspend fun deleteCartItems(request: CartItemsDeleteRequest): Response<Any> {
        return rest.deleteCartItems(request)
    }
}
