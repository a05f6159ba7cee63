/*
 * Backs a size-picker sheet for one product. getStock stores the product and asks the repository
 * for a per-SKU stock map, falling back to the map passed from the detail screen on failure.
 * setData passes that map through getSubscriptionStatus, which for non-Hype Regular entries swaps
 * unavailable SKUs' counts for the SUBSCRIBED or SUBSCRIBABLE sentinels, then rebuilds itemList.
 * checkDefault and updateChecked keep checkedPosition, checked, sizeHint and each SkuUI's pressed
 * flag in step, and subscribeSku marks a SKU subscribed after a successful arrival-notice request.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.lifecycle.MutableLiveData
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.stock.SkuState
import cn.lorvidex.confirmed.services.entity.stock.SkuUI
import cn.lorvidex.confirmed.services.entity.subscription.RequestSubscription
import cn.lorvidex.confirmed.services.entity.subscription.SubscriptionInfo
import cn.lorvidex.confirmed.services.repository.PdpRepository
import cn.lorvidex.confirmed.services.repository.SubscriptionRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.livedata.SingleLiveEvent

class SizeSelectorBottomSheetDialogViewModel : BaseScreenViewModel() {

    /**
     * Negative sentinels that replace a SKU's quantity in the stock map; parseState tests them
     * before the zero check.
     */
    companion object {
        const val SUBSCRIBABLE = -1L
        const val SUBSCRIBED = -2L
    }

    /**
     * 选中的位置
     */
    var checkedPosition: Int? = null

    /**
     * 是否是HYPE商品
     */
    var isHype: Boolean = false

    /**
     * 当前商品第二次机会走到这里
     */
    var isSecondChance = false
    private val mRepository = PdpRepository()
    /**
     * Shared storage instance, fetched on first use, that holds the push-enabled flag.
     */
    private val mAppSpManager: AppSpManager by lazy {
        AppSpManager.instance
    }

    val showGeofencingPrompt = MutableLiveData(false)

    val productInfo = MutableLiveData<ProductInfo>()
    val sizeHint = MutableLiveData<String?>()
    /**
     * Rebuilt in place by setData. checked holds the same SkuUI objects, so in-place changes to
     * state or pressed show through both.
     */
    val itemList = mutableListOf<SkuUI>()
    val checked = MutableLiveData<SkuUI?>(null)

    /**
     * GT 模式下点击无库存尺码时的提示
     */
    val showGtSizeSoldOutPanel = SingleLiveEvent<Boolean>()

    /**
     * GT购买操作
     */
    val useGt = SingleLiveEvent<Boolean>()

    private val subscriptionRepository = SubscriptionRepository()

    /**
     * 是否来自Regular入口，决定是否查询订阅状态
     */
    var isFromRegular: Boolean = true

    /**
     * true：订阅成功；false：订阅失败
     */
    val stockSubscribeResult = MutableLiveData(false)

    /**
     * 获取后端返回的库存数据对应的订阅状态
     *
     * @param map key: skuId; value: quantity/-1/-2
     */
    private fun getSubscriptionStatus(
        map: Map<String, Long>,
        productDisabled: Boolean,
        fetch: (Map<String, Long>) -> Unit
    ) {
        // 如果是Hype 或 不是来自Regular页面的 不会有订阅相关的信息不再看是否订阅过，出售中的也不再看是否订阅
        if (isHype || !isFromRegular) {
            // Raw quantities pass through here, so no SKU can end up in a subscribed or
            // subscribable state.
            fetch(map)
            return
        }
        val stocks = map.toMutableMap()
        // A disabled product queries every SKU, otherwise only those at zero or below. For
        // example, {a:3, b:0} queries only b, or both a and b when disabled.
        val filtered = stocks.filter { it.value <= 0 || productDisabled }
        val subscriptionList = filtered.map {
            SubscriptionInfo(
                type = "arrivalNotice",
                key = "skuId",
                value = it.key
            )
        }
        // With nothing to look up, the original map goes to fetch unchanged and no coroutine is
        // started.
        if (subscriptionList.isEmpty()) {
            fetch(map)
            return
        }
        launchUI {
            subscriptionRepository.getSubscriptionResult(subscriptionList, { result ->
                val unavailableStocks = stocks.filter { it.value <= 0 || productDisabled }
                unavailableStocks.forEach {
                    // A SKU becomes SUBSCRIBED only if the result has an entry matching all of
                    // type, key and value; otherwise it becomes SUBSCRIBABLE. For example, b:0
                    // with b in the result becomes b:-2.
                    stocks[it.key] =
                        if (result.any { e -> e.type == "arrivalNotice" && e.key == "skuId" && e.value == it.key }) {
                            SUBSCRIBED
                        } else {
                            SUBSCRIBABLE
                        }
                }
                fetch(stocks)
            }, {
                // If the lookup fails, every unavailable SKU is offered as subscribable.
                stocks.filter { e -> e.value <= 0 || productDisabled }.keys.forEach { key ->
                    stocks[key] = SUBSCRIBABLE
                }
                fetch(stocks)
            })
        }
    }

    /**
     * The order of the branches matters. The default size is forced in stock first, then a Hype
     * item without idForHype is out of stock, then the sentinels apply. A missing stock counts as
     * zero, so it is out of stock.
     */
    private fun parseState(item: ProductInfo.Inventory, stock: Long?, isDefaultSize: Boolean) =
        when {
            isDefaultSize -> SkuState.IN_STOCK
            isHype && item.idForHype.isNullOrEmpty() -> SkuState.OUT_OF_STOCK
            stock.orZero() == SUBSCRIBED -> SkuState.SUBSCRIBED
            stock.orZero() == SUBSCRIBABLE -> SkuState.SUBSCRIBABLE
            stock.orZero() == 0L -> SkuState.OUT_OF_STOCK
            else -> SkuState.IN_STOCK
        }

    /**
     * When productInfo is set but has no inventories, itemList is cleared and success is never
     * called. When productInfo is null, nothing happens at all.
     */
    fun setData(it: Map<String, Long>, productDisabled: Boolean, success: () -> Unit) {
        getSubscriptionStatus(it, productDisabled) { subscriptionMap ->
            productInfo.value?.apply {
                itemList.clear()
                inventories?.let { list ->
                    itemList.addAll(
                        list.map { item ->
                            val stock = subscriptionMap[item.id]
                            SkuUI(
                                item.id,
                                item.name,
                                item.size,
                                parseState(
                                    item,
                                    stock,
                                    defaultInventory?.id == item.id && !isSecondChance
                                ),
                                false,
                                stock.orZero()
                            )
                        }
                    )
                    success.invoke()
                }
            }
        }
    }

    /**
     * Selects a size without toggling it. A position out of range or a disabled item is ignored.
     */
    fun checkDefault(position: Int) {
        itemList.getOrNull(position)?.apply {
            if (!enabled) return
            checkedPosition = position
            checked.value = itemList[position]
            sizeHint.value =
                getString(R.string.pdp_select_size, checked.value?.content.orEmpty())
            itemList.forEachIndexed { index, skuUI ->
                skuUI.pressed = position == index
            }
        }
    }

    /**
     * Gives "product_" followed by the product name, or null when there is no product or no name.
     */
    val sensorPageName: String?
        get() {
            productInfo.value?.name?.apply {
                return "product_$this"
            }
            return null
        }

    /**
     * productInfo and isHype are set before the request so that setData and parseState see them.
     * The stock request carries the current GT flag.
     */
    fun getStock(
        productFromDetailScreen: ProductInfo,
        hypeProductId: String?,
        stocksFromDetailScreen: Map<String, Long>?,
        onResult: () -> Unit
    ) {
        productInfo.value = productFromDetailScreen
        isHype = productFromDetailScreen.isHype
        launchUI {
            mIsLoading.value = true;
            mRepository.getProductStock(
                productFromDetailScreen.id,
                hypeProductId,
                useGt.value == true,
                {
                    mIsLoading.value = false
                    setData(it, productFromDetailScreen.disabled, onResult)
                    // setData may still be waiting on the subscription lookup, so this check can
                    // run before itemList is rebuilt.
                    if (checked.value == null) {
                        sizeHint.value = getString(R.string.checkout_choose_your_size)
                    }
                },
                {
                    mIsLoading.value = false
                    sizeHint.value = getString(R.string.checkout_choose_your_size)
                    // With no fallback map, onResult runs and itemList is not rebuilt.
                    stocksFromDetailScreen?.apply {
                        setData(this, productFromDetailScreen.disabled, onResult)
                    } ?: onResult.invoke()
                })
        }
    }

    /**
     * 读取推送开关标记
     */
    fun isEnablePush(): Boolean {
        return mAppSpManager.enablePush
    }

    /**
     * 将推送开关标记设为true
     */
    fun setEnablePush() {
        mAppSpManager.enablePush = true
    }

    /**
     * 对sku进行订阅
     * @param sku sku
     */
    fun subscribeSku(sku: SkuUI) {
        launchUI {
            mIsLoading.value = true
            subscriptionRepository.noticeSubscribe(RequestSubscription(
                mutableListOf(
                    SubscriptionInfo(
                        type = "arrivalNotice",
                        key = "skuId",
                        value = sku.id
                    )
                )
            ), {
                mIsLoading.value = false
                stockSubscribeResult.value = true
                // The SkuUI is changed in place, and the list is not re-emitted.
                itemList.find { it.id == sku.id }?.state = SkuState.SUBSCRIBED
                if (checked.value?.id == sku.id) {
                    checked.value?.state = SkuState.SUBSCRIBED
                    // Assigning the same object back makes LiveData notify observers of the
                    // in-place state change.
                    checked.value = checked.value
                }
            }, {
                mIsLoading.value = false
                stockSubscribeResult.value = false
                setGeneralError(it)
            })
        }

    }

    /**
     * Unlike checkDefault, position is not bounds-checked here.
     */
    fun updateChecked(position: Int) {
        itemList[position].apply {
            if (!enabled) {
                if (useGt.value == true) {
                    // The value is set to true only when the current value is exactly false. An
                    // unset value gives false, and each later click then alternates.
                    showGtSizeSoldOutPanel.value =
                        showGtSizeSoldOutPanel.value == false
                } else {
                    toast(R.string.error_no_stock)
                }
                return
            }
            if (pressed) {
                // The default size cannot be deselected, so it stays selected.
                if (id == productInfo.value?.defaultInventory?.id) return
                checkedPosition = null
                pressed = false
                checked.value = null
                sizeHint.value = getString(R.string.checkout_choose_your_size)
            } else {
                checkedPosition = position
                checked.value = itemList[position]
                sizeHint.value =
                    getString(R.string.pdp_select_size, checked.value?.content.orEmpty())
                itemList.forEachIndexed { index, skuUI ->
                    skuUI.pressed = position == index
                }
            }
        }
    }
}
