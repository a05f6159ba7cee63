package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.api.manager.cart.CartApiManager
import cn.lorvidex.confirmed.services.api.manager.order.OrderApiManager
import cn.lorvidex.confirmed.services.entity.cart.AddToCartRequest
import cn.lorvidex.confirmed.services.entity.cart.AddToCartResponse
import cn.lorvidex.confirmed.services.entity.cart.CartItemUpdateRequest
import cn.lorvidex.confirmed.services.entity.cart.CartItemsDeleteRequest
import cn.lorvidex.confirmed.services.entity.cart.EcpCartInfo
import cn.lorvidex.confirmed.services.entity.order.OrderCreateRequest
import cn.lorvidex.confirmed.services.entity.order.OrderCreateResponse

/**
 * Every method catches exceptions raised inside its try block, including those thrown by onData,
 * and passes them to onError. So onError can run after onData has already started.
 */
class CartRepository : BaseRepository() {

    suspend fun getCartItems(
        activityId: String,
        onData: suspend (EcpCartInfo) -> Unit,
        onError: suspend (Exception) -> Unit = {}
    ) {
        try {
            val response = processWithAuth {
                mApi<CartApiManager>().getCartItems(activityId, "cfmCart")
            }
            if (!response.isSuccessful) {
                onError(ResponseException(response))
                // Returning here keeps onData from running and the body from being read on a
                // failed response.
                return
            }
            // A successful response with an empty body goes to onError as a plain Exception, not a
            // ResponseException.
            response.body()?.let {
                onData(it)
            } ?: onError(Exception("data is null"))
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun getCartProductTotalQuantity(
        activityId: String,
        onData: suspend (Int) -> Unit,
        onError: suspend (Exception) -> Unit = {}
    ) {
        // A null cartEntryList yields 0. For example, entries with quantities 2 and 3 give 5.
        // Errors from getCartItems reach onError unchanged.
        getCartItems(activityId, {
            var total = 0
            it.cartEntryList?.forEach {
                total += it.quantity
            }
            onData(total)
        }, {
            onError(it)
        })
    }

    suspend fun updateCartItem(
        request: CartItemUpdateRequest,
        onData: suspend () -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = processWithAuth {
                mApi<CartApiManager>().updateCartItem(request)
            }
            if (response.isSuccessful) {
                onData()
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun deleteCartItems(
        request: CartItemsDeleteRequest,
        onData: suspend () -> Unit,
        onError: suspend (Exception) -> Unit = {},
    ) {
        try {
            val response = processWithAuth {
                mApi<CartApiManager>().deleteCartItems(request)
            }

            if (response.isSuccessful) {
                onData()
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun addToCart(
        request: AddToCartRequest,
        onData: suspend (AddToCartResponse) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = processWithAuth {
                mApi<CartApiManager>().addToCart(request)
            }

            if (!response.isSuccessful) {
                onError(ResponseException(response))
                return
            }

            // Unlike getCartItems, a successful response with no body is reported as a
            // ResponseException.
            response.body()?.let {
                onData(it)
            } ?: onError(ResponseException(response))
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun createOrder(
        cartEntryCodes: List<String>,
        activityId: String,
        onData: suspend (OrderCreateResponse) -> Unit = {},
        onError: suspend (Exception) -> Unit = {}
    ) {
        try {
            val response = processWithAuth {
                // Each cart entry code becomes one item. An empty list still sends the request.
                mApi<OrderApiManager>().createOrder(
                    OrderCreateRequest(
                        "CART",
                        cartEntryCodes.map {
                            OrderCreateRequest.Item(
                                null,
                                skuCode = it,
                            )
                        }, activityId, "cfmCart"
                    )
                )
            }

            if (!response.isSuccessful) {
                onError(ResponseException(response))
                return
            }

            // Comparing with false leaves a null address untouched. Only an address whose
            // isValid() returns false is cleared before onData sees it.
            response.body()?.let {
                // Drop an address the server marks as unusable
                if (it.tempOrder.addressInfo?.isValid() == false) {
                    it.tempOrder.addressInfo = null
                }
                onData(it)
            } ?: onError(ResponseException(response))
        } catch (e: Exception) {
            onError(e)
        }
    }
}
