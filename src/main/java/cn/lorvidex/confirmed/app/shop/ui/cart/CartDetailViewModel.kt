/*
 * Holds the cart screen state for one activity id. It loads cart entries through the cart
 * repository, splits them by state into efficient and inefficient lists, and publishes them as
 * cartInfoLiveData. Removal and update calls reload the cart on success through getCartInfo, which
 * clears the loading flag only after the new lists are posted. updateItem and getProductInfo read
 * whatever cart item productResource currently holds, so callers set it first. Errors become
 * toasts, and an order-creation failure may instead publish the cart items that failed.
 */
package cn.lorvidex.confirmed.app.shop.ui.cart

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.entity.cart.CartItemUpdateRequest
import cn.lorvidex.confirmed.services.entity.cart.CartItemsDeleteRequest
import cn.lorvidex.confirmed.services.entity.cart.CartProductStatus
import cn.lorvidex.confirmed.services.entity.cart.EcpCartProductInfo
import cn.lorvidex.confirmed.services.entity.cart.OrderCreateErrorProduct
import cn.lorvidex.confirmed.services.entity.order.OrderCreateResponse
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.repository.CartRepository
import cn.lorvidex.confirmed.services.repository.PdpRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import com.blankj.utilcode.util.GsonUtils
import com.taltarex.lib.utils.livedata.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CartDetailViewModel : BaseScreenViewModel() {
    private val mCartRepository = CartRepository()
    private val mPdpRepository = PdpRepository()

    private val _cartInfoLiveData = MutableLiveData<CartDetailInfo>()
    val cartInfoLiveData: LiveData<CartDetailInfo> = _cartInfoLiveData

    val productResource = SingleLiveEvent<EcpCartProductInfo>()

    private val _productResponse = SingleLiveEvent<ProductInfo>()
    val productResponse = _productResponse as LiveData<ProductInfo>

    private val _orderCreateErrorLiveData = SingleLiveEvent<ArrayList<EcpCartProductInfo>>()
    val orderCreateErrorLiveData = _orderCreateErrorLiveData as LiveData<ArrayList<EcpCartProductInfo>>

    fun createOrder(activityId: String, onSuccess: (response: OrderCreateResponse) -> Unit) {
        // When no cart has been loaded yet, nothing happens and the loading flag is never set.
        // Only the entry codes of efficient items are sent.
        cartInfoLiveData.value?.efficientItems?.let { efficientProducts ->
            mIsLoading.value = true
            launchUI {
                mCartRepository.createOrder(efficientProducts.map { it.cartEntryCode }, activityId, { response ->
                    mIsLoading.value = false
                    onSuccess(response)
                }, {
                    mIsLoading.value = false
                    handleOrderCreateError(it, activityId)
                })
            }
        }
    }

    fun refreshCartInfo(activityId: String) {
        getCartInfo(activityId)
    }

    private fun handleOrderCreateError(exception: Exception, activityId: String) {
        // When no response error can be read, the cart is refreshed and the general error shown.
        // The error's data is parsed as a JSON list of failed products.
        getResponseError(exception)?.error?.apply {
            // Each of these throws inside runCatching and falls back to a cart refresh and the
            // general error toast: unparseable data, an empty SKU list, or no efficient item
            // matching a failed SKU. For example, if the server lists SKUs A and B but the cart's
            // efficient items hold only B, then just the B item is published.
            runCatching {
                GsonUtils.getListType(OrderCreateErrorProduct::class.java)?.let { listType ->
                    val errorSkuIds = GsonUtils.fromJson<List<OrderCreateErrorProduct>>(data, listType).map {
                        it.skuId
                    }.takeIf { it.isNotEmpty() } ?: throw Exception()
                    cartInfoLiveData.value?.efficientItems?.let { efficientItems ->
                        val errorCartItemList = efficientItems.filter {
                            return@filter errorSkuIds.contains(it.skuId)
                        }.takeIf { it.isNotEmpty() } ?: throw Exception()

                        // The filtered items are wrapped in a new ArrayList to match the
                        // observable's declared type.
                        _orderCreateErrorLiveData.value = ArrayList(errorCartItemList)
                    }
                }
            }.onFailure {
                refreshCartInfo(activityId)
                toast(R.string.error_message_general_error)
            }
        } ?: run {
            refreshCartInfo(activityId)
            toast(R.string.error_message_general_error)
        }
    }

    fun getCartInfo(activityId: String) {
        // postValue lets this be called from any thread. The flag stays set until the reload below
        // posts its result or fails.
        mIsLoading.postValue(true)

        launchUI {
           mCartRepository.getCartItems(activityId, { cartInfo ->
               viewModelScope.launch(Dispatchers.IO) {
                   val efficientCartList = cartInfo.cartEntryList?.filter { it.state == CartProductStatus.EFFICIENT } ?: emptyList()
                   // Every state other than EFFICIENT lands here, so the two lists together always
                   // hold every entry exactly once.
                   val inefficientCartList = cartInfo.cartEntryList?.filterNot { it.state == CartProductStatus.EFFICIENT } ?: emptyList()
                   _cartInfoLiveData.postValue(CartDetailInfo(efficientCartList, inefficientCartList, cartInfo.expectedAmount))
                   mIsLoading.postValue(false)
               }
           }, {
               mIsLoading.postValue(false)
               handleError(it)
           })
        }
    }

    @SuppressLint("VisibleForTests")
    fun getProductInfo(id: String) {
        mIsLoading.postValue(true)

        launchUI {
            mPdpRepository.getProduct(id, {
                mIsLoading.postValue(false)
                // The default inventory is rebuilt from the cart item in productResource. A
                // missing size alias or size name becomes an empty string. It is null when no cart
                // item is set.
                it.defaultInventory = productResource.value?.run {
                    ProductInfo.Inventory(skuId, sizeAlias ?: "", sizeName ?: "", null, null, quantity)
                }
                _productResponse.value = it
            }, {
                mIsLoading.postValue(false)
                handleError(it)
            })
        }
    }

    fun removeItem(item: EcpCartProductInfo, activityId: String) {
        mIsLoading.postValue(true)

        launchUI {
            val deleteRequest = CartItemsDeleteRequest(listOf(item.cartEntryCode), listOf(item.skuId), activityId)

            mCartRepository.deleteCartItems(deleteRequest, {
                // Success leaves the loading flag set here, because getCartInfo clears it once the
                // refreshed cart is posted.
                getCartInfo(activityId)
            }, {
                mIsLoading.postValue(false)
                handleError(it)
            })
        }
    }

    fun updateItem(quality: Int, targetSkuId: String, activityId: String) {
        // If productResource holds no item, the call does nothing. Its entry code identifies the
        // cart line to change to targetSkuId.
        productResource.value?.also { product ->
            mIsLoading.postValue(true)
            launchUI {
                val request = CartItemUpdateRequest(product.cartEntryCode, quality, targetSkuId, activityId)

                mCartRepository.updateCartItem(request, {
                    // As with removal, the loading flag is cleared by this reload rather than
                    // here.
                    getCartInfo(activityId)
                }, {
                    mIsLoading.postValue(false)
                    handleError(it)
                })
            }
        }
    }

    private fun handleError(error: Exception) {
        // Only the second element of the pair from getResponseErrorCode is compared. A null result
        // or any other code shows the general error.
        when(getResponseErrorCode(error)?.second) {
            // product out of stock
            30001 -> {
                toast(R.string.cgs_create_order_error_out_of_stock)
            }

            // purchase limit exceeded
            30003 -> {
                toast(R.string.error_purchase_product_limit)
            }

            else -> {
                toast(R.string.error_message_general_error)
            }
        }
    }
}
