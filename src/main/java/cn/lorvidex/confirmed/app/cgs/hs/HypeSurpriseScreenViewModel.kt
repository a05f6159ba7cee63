/*
 * Backs a hype surprise screen: it loads product details, places hype orders built from the held
 * address and the product's first inventory, and runs a countdown and an asset carousel. A
 * successful order chains into a product lookup before results reach the caller, and failures are
 * sorted by error code into sold-out, purchase-limit or general callbacks. isShowLoading is raised
 * for the order and cleared on every outcome. Carousel state is shared between job and
 * isCarrouselStart, which restartCarrousel resets together.
 */
package cn.lorvidex.confirmed.app.cgs.hs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.lorvidex.confirmed.services.entity.HypeErrorCode
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.hype.HypeOrderCreateRequest
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderRequest
import cn.lorvidex.confirmed.services.repository.HypeRepository
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.repository.PdpRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import com.taltarex.lib.utils.TimerUtil2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HypeSurpriseScreenViewModel : BaseScreenViewModel() {

    private val pdpRepository = PdpRepository()
    private val mHypeRepository = HypeRepository()
    private val localRepository = LocalRepository()

    val baseTimer = TimerUtil2()
    var isShowLoading = MutableLiveData<Boolean>(false)
    var addressInfo: AddressInfo? = null
    val assetPosition = MutableLiveData(0)
    var hype: Hype? = null
    var job: Job? = null
    public var isCarrouselStart = false
    val style = MutableLiveData<String>()

    // Advances the asset position every two seconds until the job is cancelled
    private fun carrousel() {
        // Each tick launches a fresh coroutine and stores it in job, so cancelling job stops the
        // chain; the position grows without bound (0, then 1 after 2 s, 2 after 4 s) and is never
        // wrapped here.
        job = viewModelScope.launch(Dispatchers.Main) {
            delay(2000)
            // A null position stays null and the loop keeps running.
            assetPosition.value = assetPosition.value?.plus(1)
            carrousel()
        }
    }

    internal fun getProduct(id: String, onData:(ProductInfo) -> Unit, onError: () -> Unit) {
        launchUI {
            pdpRepository.getProduct(id, {
                onData(it)
            }, {
                onError.invoke()
            })
        }
    }


    fun addHsIs(id: String) { localRepository.addHypeSurpriseEventId(id) }

    fun carrouselAssets() {
        // Stops a second, parallel loop from starting while one is already running.
        if (isCarrouselStart) return
        // A null hype or product does not block the carousel; only a product whose isYeezy()
        // returns false does.
        if (hype?.firstProduct?.isYeezy() == false) return
        isCarrouselStart = true
        carrousel()
    }

    fun createHypeOrder(hypeId: String, productInfo: Hype.HypeProductInfo, onResult: (String, ProductInfo?) -> Unit, onSoldout: () -> Unit, onPurchaseLimit: () -> Unit, onGeneralError: () -> Unit) {
        launchUI {
            isShowLoading.value = true
            val inventory = productInfo.firstInventory
            // If addressInfo is null, every delivery field is sent as an empty string.
            val deliver = PreOrderRequest.Deliver(
                recipientName = addressInfo?.consigneeName ?: "",
                recipientPhone = addressInfo?.mobilePhone ?: "",
                provinceId = addressInfo?.provinceIdNew ?: "",
                cityId = addressInfo?.cityIdNew ?: "",
                areaId = addressInfo?.areaIdNew ?: "",
                provinceName = addressInfo?.provinceNameNew ?: "",
                cityName = addressInfo?.cityNameNew ?: "",
                areaName = addressInfo?.areaNameNew ?: "",
                detail = addressInfo?.detailAddress ?: "",
            )

            val request = HypeOrderCreateRequest(
                productId = productInfo.id,
                inventoryId = inventory?.idForHype ?: "",
                deliver = deliver
            )

            // On success the product is fetched again by articleNo (empty if null), and loading is
            // cleared only after that lookup ends; a failed lookup still reports the order id with
            // a null product.
            mHypeRepository.createHypeOrder(hypeId, request,{ response ->
                getProduct(productInfo.articleNo ?: "", {
                    isShowLoading.value = false
                    onResult.invoke(response.id, it)
                }, {
                    isShowLoading.value = false
                    onResult.invoke(response.id, null)
                })
            }, {
                isShowLoading.value = false
                // Any code other than the three listed, including a null one, goes to
                // onGeneralError.
                when(getResponseErrorCode(it)?.second) {
                    HypeErrorCode.PRODUCT_SOLD_OUT -> { onSoldout() }
                    HypeErrorCode.PURCHASE_LIMIT_EVENT, HypeErrorCode.PURCHASE_LIMIT_PRODUCT -> { onPurchaseLimit() }
                    else -> { onGeneralError.invoke() }
                }
            })
        }
    }

    fun isFirstTime(id: String) = localRepository.matchHypeSurpriseEventId(id)

    fun restartCarrousel() {
        // The old loop is cancelled before the flag is cleared; otherwise carrouselAssets would
        // start a second loop beside it.
        job?.cancel()
        isCarrouselStart = false
        carrouselAssets()
    }

    fun startCountdown(duration: Long, onTime: (Long) -> Unit) {
        // The finish callback reports 0 only when its flag is false, so onTime gets a final zero
        // in that case.
        baseTimer.startCountDown(duration, 350, {
            onTime.invoke(it)
        }, {
            if (!it) onTime.invoke(0)
        })
    }

    fun getStyle(productId: String?) {
        if (productId == null) return
        // A null id or null style list leaves style unchanged.
        localRepository.getPdpStyles()?.run {
            style.value = find(productId)
        }
    }
}
