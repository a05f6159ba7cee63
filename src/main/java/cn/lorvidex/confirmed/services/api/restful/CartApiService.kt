/*
 * Declares the cart endpoints for adding, listing, updating and deleting items, all under the
 * absolute o2cart carts URL and all annotated with AkamaiEnhance. Add, update and delete send
 * typed request bodies. The listing sends no body and filters by activity id and type in the
 * query.
 */
package cn.lorvidex.confirmed.services.api.restful

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Query
import cn.lorvidex.confirmed.services.entity.cart.AddToCartRequest
import cn.lorvidex.confirmed.services.entity.cart.AddToCartResponse
import cn.lorvidex.confirmed.services.entity.cart.CartItemUpdateRequest
import cn.lorvidex.confirmed.services.entity.cart.CartItemsDeleteRequest
import cn.lorvidex.confirmed.services.entity.cart.EcpCartInfo
import cn.lorvidex.confirmed.services.api.enhance.AkamaiEnhance
import retrofit2.Response

interface CartApiService {

    @POST("https://ecp-public.api.example/o2cart/v1/carts")
    @AkamaiEnhance
    suspend fun addToCart(@Body body: AddToCartRequest): Response<AddToCartResponse>

    @HTTP(hasBody = true, method = "DELETE", path = "https://ecp-public.api.example/o2cart/v1/carts")
    @AkamaiEnhance
    suspend fun deleteCartItems(@Body body: CartItemsDeleteRequest): Response<Any>

    @GET("https://ecp-public.api.example/o2cart/v1/carts")
    @AkamaiEnhance
    suspend fun getCartItems(@Query("activityId") id: String, @Query("activityType") type: String): Response<EcpCartInfo>

    @PUT("https://ecp-public.api.example/o2cart/v1/carts/skuAndQuantity")
    @AkamaiEnhance
    suspend fun updateCartItem(@Body body: CartItemUpdateRequest): Response<Any>

}
