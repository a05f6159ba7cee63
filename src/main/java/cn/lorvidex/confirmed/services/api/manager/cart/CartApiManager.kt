/*
 * Declares the suspend cart operations: reading the cart for an activity id and type, adding
 * items, updating one item and deleting items. Every result is a Retrofit Response, and update and
 * delete return Response<Any>, so callers judge those by status alone.
 */
package cn.lorvidex.confirmed.services.api.manager.cart

import cn.lorvidex.confirmed.services.entity.cart.AddToCartRequest
import cn.lorvidex.confirmed.services.entity.cart.AddToCartResponse
import cn.lorvidex.confirmed.services.entity.cart.CartItemUpdateRequest
import cn.lorvidex.confirmed.services.entity.cart.CartItemsDeleteRequest
import cn.lorvidex.confirmed.services.entity.cart.EcpCartInfo
import retrofit2.Response

interface CartApiManager {
    /**
     * Both arguments are plain strings, so the type cannot check the activity type value.
     */
    suspend fun getCartItems(
        activityId: String,
        activityType: String
    ): Response<EcpCartInfo>

    suspend fun addToCart(body: AddToCartRequest): Response<AddToCartResponse>

    suspend fun updateCartItem(request: CartItemUpdateRequest): Response<Any>

    suspend fun deleteCartItems(request: CartItemsDeleteRequest): Response<Any>
}
