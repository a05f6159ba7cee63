/*
 * Drives an exchange request for one order entry: it loads exchange options, a fallback address
 * and a size chart, collects the chosen size, reason, description and photos, then uploads the
 * photos and submits. initOrderInfo stores the order and product, and initContent passes them to
 * getExchangeApply. That call goes on to getPdp on success or to initAddress on failure.
 * submitExchange goes straight to createExchange when there are no photos, or through
 * blobUploadUrl, which uploads first and then calls createExchange. mIsLoading is the shared busy
 * flag, isCreating blocks overlapping submissions, and setNavigator must run before anything
 * reaches the navigator.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.entity.AnaEcpErrorCode
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.exchange.EcpProductExchangeRequest
import cn.lorvidex.confirmed.services.entity.exchange.TradeExchangeEntryVO
import cn.lorvidex.confirmed.services.entity.orderreturn.UploadImagePath
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.repository.AddressRepository
import cn.lorvidex.confirmed.services.repository.OmsRepository
import cn.lorvidex.confirmed.services.repository.PdpRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import cn.lorvidex.confirmed.services.resource.entity.order.ExchangeApplyUI
import cn.lorvidex.confirmed.services.resource.entity.order.OrderProductUI
import cn.lorvidex.confirmed.services.utils.ImageUploader
import com.taltarex.lib.utils.ktx.add
import com.taltarex.lib.utils.ktx.addAll
import com.taltarex.lib.utils.ktx.clear
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.ktx.remove
import java.io.File

class ExchangeApplyScreenViewModel : BaseScreenViewModel() {

    companion object {
        /**
         * After an upload the null "add photo" slot is appended only while the list holds fewer
         * than this many entries.
         */
        private const val MAX_IMAGE_COUNT = 5
        /**
         * Prompt shown in productSizeString while no size is chosen; clearData, init and the
         * out-of-stock path all restore it.
         */
        val DEFAULT_CHOOSE_SIZE_RES_ID = R.string.account_preferred_size_choose_size
    }

    private val omsRepository = OmsRepository()
    private val addressRepository = AddressRepository()
    private val pdpRepository = PdpRepository()

    /**
     * Set only through initOrderInfo; createExchange refuses to submit while it is null or empty.
     */
    private var orderId: String? = null
    var productUI = MutableLiveData<OrderProductUI>()
    var exchangeApplyUI = MutableLiveData<ExchangeApplyUI>()

    var addressInfo = MutableLiveData<AddressInfo?>()
    var deliveryInfo = MutableLiveData("")

    var reason = MutableLiveData("")
    val reasonCode = MutableLiveData("")
    /**
     * Written together with reasonCode by updateReason and sent as-is in the request.
     */
    var subReasonCode = ""

    var description = MutableLiveData("")
    /**
     * True when updateReason sees a code that isImageRequired accepts; on the upload path it then
     * requires at least one successfully uploaded photo.
     */
    var isQualityIssue = MutableLiveData(false)

    /**
     * Number of real (non-null) photos counted at submit time; zero skips the upload step
     * entirely.
     */
    var validSize: Int = 0
    /**
     * Stops a second createExchange while one request is in flight; both result callbacks and
     * clearData reset it.
     */
    var isCreating = false

    /**
     * URLs of the uploaded photos sent with the request; cleared after a failed submit so the next
     * attempt fills it again from a fresh upload.
     */
    var assetList = arrayListOf<UploadImagePath>()

    //size
    var inventory: ProductInfo.Inventory? = null
    /**
     * Size label paired with inventory, whose id becomes the skuId of the request; both go back to
     * the prompt when the size runs out of stock.
     */
    var productSizeString = MutableLiveData(getString(DEFAULT_CHOOSE_SIZE_RES_ID))

    /**
     * Starts at 1, and createExchange also falls back to 1 if this holds null.
     */
    var quantity = MutableLiveData<Int>(1)

    /**
     * Any navigator call before setNavigator throws UninitializedPropertyAccessException.
     */
    private lateinit var mNavigator: Navigator

    // Starts with a single null entry, which stands for the "add photo" slot
    val itemList = MutableLiveData<MutableList<File?>>().apply {
        value = mutableListOf()
        value?.add(null)
    }

    /**
     * Only the null slot opens the photo picker; tapping an existing photo does nothing.
     */
    val onPhoto: (File?) -> Unit = {
        if (it == null) {
            mNavigator.openChoosePhotoDialog()
        }
    }

    val onRemoved: (File?) -> Unit = {
        itemList.remove(it)
    }

    /**
     * Uploads the current itemList, rebuilds it from the files that got a URL, checks the results,
     * then submits. Example: three photos with one failing give two files plus the null slot,
     * three entries in all.
     */
    private fun blobUploadUrl() {
        launchUI {
            var exceedMaxSize = false
            val resultList = ImageUploader().uploadImages("REFUND", itemList.value)

            // The oversize flag is taken before the list is rebuilt but acted on afterwards, so
            // the list shown to the user already lacks the rejected images.
            if (resultList.any { it.errorCode == AnaEcpErrorCode.ORDER_RETURN_UPLOAD_IMAGE_OVERSIZE_ERROR_CODE }) {
                exceedMaxSize = true
            }

            itemList.clear()

            val uploadSuccessList = resultList.filter { !it.imageUrl.isNullOrEmpty() }
            itemList.addAll(uploadSuccessList.map { it.imageFile as File? })
            // With five successful uploads no null slot is added, so no further photo can be
            // picked.
            if ((itemList.value?.size ?: 0) < MAX_IMAGE_COUNT) {
                itemList.add(null)
            }

            if (isQualityIssue.value == true) {
                // A single entry here can only be the null slot, meaning no upload succeeded.
                if (itemList.value?.size == 1) {
                    toast(R.string.return_order_fail_to_upload_image)
                    mIsLoading.value = false
                    return@launchUI
                }
            }

            if (exceedMaxSize) {
                toast(R.string.order_return_big_image)
                mIsLoading.value = false
                return@launchUI
            }

            // Rebuilt with the same filter as uploadSuccessList, so URLs line up with the files
            // kept in itemList.
            assetList.clear()

            val values = resultList.filter { !it.imageUrl.isNullOrEmpty() }
                .map { UploadImagePath(it.imageUrl) }
            assetList.addAll(values)

            mIsLoading.value = false
            // The flag is cleared here, and createExchange sets it again before launching the
            // request.
            createExchange()
        }
    }

    /**
     * Checks address, order id, entry id and size in that order; the first missing one shows its
     * toast and clears the loading flag before returning.
     */
    private fun createExchange() {
        val addressInfo: AddressInfo = addressInfo.value ?: run {
            toast(R.string.exchange_select_shipping_address)
            mIsLoading.value = false
            return
        }
        val tradeOrderId: String = orderId?.takeIf { it.isNotEmpty() } ?: run {
            toast(R.string.exchange_status_fail)
            mIsLoading.value = false
            return
        }
        val tradeOrderEntryId: String = productUI.value?.orderEntryId?.takeIf { it.isNotEmpty() } ?: run {
            toast(R.string.exchange_status_fail)
            mIsLoading.value = false
            return
        }
        val skuId: String = inventory?.id?.takeIf { it.isNotEmpty() } ?: run {
            toast(getString(R.string.exchange_select_size))
            mIsLoading.value = false
            return
        }

        // Placed after validation, so a failed check never leaves isCreating set.
        if (isCreating) return
        isCreating = true
        // On the direct path from submitExchange the flag is already true, so it is only switched
        // on when it is false.
        if (mIsLoading.value == false)
            mIsLoading.value = true
        launchUI {
            val exchangeRequest =
                EcpProductExchangeRequest(
                    tradeOrderId,
                    reasonCode.value.orEmpty(),
                    subReasonCode,
                    this@ExchangeApplyScreenViewModel.description.value,
                    addressInfo,
                    assetList,
                    TradeExchangeEntryVO(
                        tradeOrderEntryId, quantity.value ?: 1, skuId
                    )
                )
            omsRepository.createExchange(exchangeRequest, {
                mIsLoading.value = false
                isCreating = false
                mNavigator.goExchangeDetail(it.orderId)
            }, {
                mIsLoading.value = false
                isCreating = false
                assetList.clear()
                // Out of stock: the size choice is cleared and the options are reloaded. The
                // address survives because getExchangeApply only fills it when it is null. The
                // navigator is then told.
                if (getResponseErrorCode(it)?.second == AnaEcpErrorCode.ORDER_EXCHANGE_SUBMIT_OUT_OF_STOCK_ERROR_COODE) {
                    // No Stock
                    inventory = null
                    productSizeString.value = getString(DEFAULT_CHOOSE_SIZE_RES_ID)
                    getExchangeApply(tradeOrderId, tradeOrderEntryId)
                    mNavigator.noStock()
                } else {
                    toast(R.string.exchange_status_fail)
                }
            })
        }
    }

    /**
     * Loads exchange options. On success it maps them to exchangeApplyUI, fills a missing address
     * and requests the size chart. On failure it clears the options and falls back to the default
     * address.
     */
    private fun getExchangeApply(orderId: String, orderEntryId: String) {
        if (orderId.isEmpty() || orderEntryId.isEmpty()) return
        mIsLoading.value = true
        launchUI {
            omsRepository.getExchangeApply(orderId, orderEntryId, {
                mIsLoading.value = false
                exchangeApplyUI.value = ExchangeApplyUI.mapEcpExchangeApply(it)
                // For reasons that need no photo, the product's current sku is given a stock level
                // of 0 in the size panel.
                if (isQualityIssue.value == false) {
                    exchangeApplyUI.value?.sizePanel?.availableSizes?.firstOrNull {
                        it.skuId == productUI.value?.skuId
                    }?.stockLevel = 0
                }
                // address
                if (addressInfo.value == null) {
                    // Order of preference: the original delivery address, with a blank contact
                    // replaced by the consignee, then the first available address, then null.
                    addressInfo.value = when {
                        it.originDeliveryAddress != null -> {
                            it.originDeliveryAddress?.copy(
                                contact = if (it.originDeliveryAddress?.contact.isNullOrBlank()) {
                                    it.originDeliveryAddress?.consignee
                                } else {
                                    it.originDeliveryAddress?.contact
                                }
                            )
                        }
                        it.availableAddress.isNotEmpty() -> {
                            it.availableAddress.first()
                        }
                        else -> null
                    }
                }

                //pdp
                getPdp(it.articleId)

            }, {
                mIsLoading.value = false
                exchangeApplyUI.value = null
                initAddress()
                if (getResponseErrorCode(it)?.second == 40112) {
                    // 40112 inventory is out of stock
                    toast(R.string.error_exchange_out_off_stock)
                }
            })
        }
    }

    /**
     * Writes the size chart URL into the sizePanel of the exchangeApplyUI already loaded; a
     * failure only clears the loading flag.
     */
    private fun getPdp(articleId: String) {
        mIsLoading.value = true
        launchUI {
            pdpRepository.getProduct(articleId, {
                mIsLoading.value = false
                exchangeApplyUI.value?.sizePanel?.sizeChart = it.sizeChartUrl
            }, {
                mIsLoading.value = false
            })
        }
    }

    private fun initAddress() {
        // Does nothing while an address is already set, and a null result leaves it unset.
        if (addressInfo.value != null) return
        mIsLoading.value = true
        launchUI {
            addressRepository.getDefaultOrFirstAddress({
                mIsLoading.value = false
                if (it != null) {
                    addressInfo.value = it
                }
            }, {
                mIsLoading.value = false
            })
        }
    }

    /**
     * Returns the form to its starting state, including the single add slot in itemList, so the
     * view model can serve another order entry.
     */
    fun clearData() {
        orderId = null
        productUI.value = null
        addressInfo.value = null
        reason.value = getString(R.string.order_return_select_reason)
        reasonCode.value = ""
        description.value = ""
        isQualityIssue.value = false
        itemList.clear()
        itemList.add(null)
        validSize = 0
        isCreating = false
        assetList.clear()
        mIsLoading.value = false
        inventory = null
        productSizeString.value = getString(DEFAULT_CHOOSE_SIZE_RES_ID)
    }

    fun goAddressBook() {
        mNavigator.goAddressBook(addressInfo.value)
    }

    fun goBack() {
        mNavigator.goBack()
    }

    fun init() {
        // Only an empty reason is replaced, so a reason already chosen survives; the size label is
        // always reset.
        if (reason.value.isNullOrEmpty()) {
            reason.value = getString(R.string.order_return_select_reason)
        }
        productSizeString.value = getString(DEFAULT_CHOOSE_SIZE_RES_ID)
    }

    /**
     * Needs initOrderInfo first; with a missing order id or entry id nothing is loaded.
     */
    fun initContent() {
        val orderId = orderId
        val orderEntryId = productUI.value?.orderEntryId
        if (!orderEntryId.isNullOrEmpty() && !orderId.isNullOrEmpty()) {
            getExchangeApply(orderId, orderEntryId)
        }
    }

    fun initOrderInfo(orderId: String?, productUI: OrderProductUI?) {
        this.orderId = orderId
        this.productUI.value = productUI
    }

    /**
     * Matches by prefix, so any code beginning with, for example, WRONG_PRODUCT counts.
     */
    fun isImageRequired(reasonCode: String): Boolean {
        return reasonCode.startsWith("QUALITY_ISSUE") || reasonCode.startsWith(
            "INCONSISTENT_WITH_WEB"
        ) || reasonCode.startsWith(
            "WRONG_PRODUCT"
        ) || reasonCode.startsWith(
            "SHIPMENT_OMISSION"
        )
    }

    fun modifyAddress(addressInfo: AddressInfo?) {
        this.addressInfo.value = addressInfo
    }

    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

    fun showSizePanel() {
        mNavigator.showSizePanel()
    }

    fun submitExchange() {
        // Null entries are the add slot, so only real photos are counted.
        validSize = itemList.value?.filterNotNull()?.size.orZero()
        mIsLoading.value = true
        // No photos go straight to createExchange. Otherwise the upload runs first, and the list
        // is never empty once validSize is above zero.
        if (validSize == 0) {
            createExchange()
        } else if (!itemList.value.isNullOrEmpty()) {
            blobUploadUrl()
        }
    }

    fun updateReason(reason: String, subReason: String, reasonCode: String, subReasonCode: String) {
        // Joined with a hyphen, so reason "Size" with subReason "Too small" shows "Size-Too
        // small".
        this.reason.value = "$reason-$subReason"
        this.reasonCode.value = reasonCode
        this.subReasonCode = subReasonCode
        isQualityIssue.value = isImageRequired(reasonCode)
    }

    /**
     * Screen actions the view model triggers; the host screen supplies them through setNavigator.
     */
    interface Navigator {
        fun goBack()
        fun goExchangeDetail(exchangeOrderId: String)
        fun goAddressBook(addressInfo: AddressInfo?)
        fun noStock()
        fun showSizePanel()
        fun openChoosePhotoDialog()
    }
}
