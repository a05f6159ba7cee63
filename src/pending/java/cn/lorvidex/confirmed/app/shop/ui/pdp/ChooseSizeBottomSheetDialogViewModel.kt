/*
 * Drives a size-picker bottom sheet: it loads a product, then its stock, turns the product's
 * inventories into a list of size options, tracks which option is picked, and on confirmation
 * routes to an exchange error, a purchase-limit check or the address step. State reaches the view
 * through LiveData fields and through the SizeActions listener, which is lateinit, so
 * actionListener must be assigned before any method that calls it runs. The flow moves from the
 * size step to the address step through selectedType, and addressRequired and pdpKey decide which
 * route a confirmation takes.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.lifecycle.MutableLiveData
import common.base.tracking.core.client.Analytics
import common.base.shop.services.util.SizeChart
import common.base.shop.app.ui.pdp.size.SizeOption
import common.base.shop.services.repository.AddressRepository
import common.base.shop.services.repository.ProductRepository
import common.base.shop.services.repository.PurchaseRepository
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.pdp.PurchaseStatsVerifyRequest
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton
import java.util.Collections

class ChooseSizeBottomSheetDialogViewModel : BaseScreenViewModel() {
    private val analytics = Analytics.getInstance()
    private val addressRepository = AddressRepository()
    private val productRepository = ProductRepository()
    private val purchaseRepository = PurchaseRepository()
    val sizeType = "type_size"
    val addressType = "type_address"
    /**
     * Starts on the size step; proceedToCheckout switches it to addressType, and
     * onSizeSelectionConfirmed reads it to choose between the purchase-limit check and address
     * navigation.
     */
    var selectedType: MutableLiveData<String?> = MutableLiveData(sizeType)
    /**
     * Only the value "exchange_key" changes behaviour: a confirmation then goes to showError
     * instead of checkout.
     */
    var pdpKey: String = "pdp_key"
    var addressRequired = true
    var sizeOptions: MutableList<SizeOption> = mutableListOf()
    /**
     * Seeded from the address cache when the view model is created, before loadAddress runs.
     */
    var addressLiveData: MutableLiveData<AddressInfo?> = MutableLiveData(addressRepository.getCachedAddress())
    var selectedAddressId: String? = null
    var submitting: MutableLiveData<Boolean?> = MutableLiveData(false)
    var purchasing: MutableLiveData<Boolean?> = MutableLiveData(false)
    val productLiveData: MutableLiveData<ProductInfo?> = MutableLiveData()
    /**
     * When set, the inventory with the same name is given status 2 in buildSizeOptions, which
     * selectSize treats as unselectable.
     */
    var selectedInventory: ProductInfo.Inventory? = null
    var selectedSize: SizeOption? = null

    var sizeHint: MutableLiveData<String?> = MutableLiveData("")
    var sizeError: MutableLiveData<String?> = MutableLiveData("")
    var statusText: MutableLiveData<String?> = MutableLiveData("")
    lateinit var actionListener: SizeActions

    /// UI
    val toastMessage: MutableLiveData<String?> = MutableLiveData()
    /**
     * selectSize sets this to false on every accepted tap, and only showStatusText sets it back to
     * true.
     */
    val enabled: MutableLiveData<Boolean?> = MutableLiveData(false)
    val buttonClickListener: RushToBuyFloatButton.OnClickListener =
        object : RushToBuyFloatButton.OnClickListener {
            override fun onClick() {
                onSizeSelectionConfirmed()
            }
        }

    fun getProduct(productId: String, stockData: Map<String, String>?) {
        launch {
            loading().setValue(true)
            productRepository.getProduct(
                productId = productId,
                onSuccess = { productInfo ->
                    loading().setValue(false)
                    onProductLoaded(productInfo, stockData)
                }, onError = { error ->
                    loading().setValue(false)
                    handleError(error)
                }
            )
        }
    }

    /**
     * A second load for a product already held does not refetch stock; it only reports the current
     * option count again.
     */
    fun onProductLoaded(productInfo: ProductInfo, stockData: Map<String, String>?) {
        if (productLiveData.value != null) {
            this.actionListener.onSizeLabelChanged(this.sizeOptions.size, this.hasSelectedSize())
            return
        }

        this.productLiveData.postValue(productInfo)
        launch {
            loading().setValue(true)
            productRepository.getStock(
                productId = productInfo.id,
                onSuccess = { response ->
                    loading().setValue(false)
                    refreshSizeOptions(response.data)
                },
                onError = {
                    loading().setValue(false)
                    refreshSizeOptions(stockData)
                }
            )
        }
    }

    /**
     * With null stock the existing options stay as they are. The "select size" toast,
     * refreshSizeState and the label update run in every case.
     */
    private fun refreshSizeOptions(stockData: Map<String, String>?) {
        if (null != stockData) {
            buildSizeOptions(stockData)
        }
        toastMessage.postValue(getString(R.string.error_select_size))
        this.actionListener.refreshSizeState()
        this.actionListener.onSizeLabelChanged(this.sizeOptions.size, this.hasSelectedSize())
    }

    private fun buildSizeOptions(stockData: Map<String, String>) {
        val productInfo: ProductInfo = this.productLiveData.value ?: return

        /// update happen
        this.sizeOptions.clear()
        val inventories = productInfo.inventories ?: return
        // Every rebuilt option starts unselected, so any earlier tap is dropped. Each status comes
        // from the stock entry keyed by the inventory id.
        this.sizeOptions.addAll(inventories.map { inventory ->
            if (null != this.selectedInventory) {
                SizeOption(
                    name = inventory.name,
                    label = inventory.size,
                    // status 2 marks the inventory that is currently held
                    status = if (this.selectedInventory!!.name == inventory.name) 2 else SizeOption.parse(
                        stockData[inventory.id]
                    ),
                    isSelected = false
                )
            } else {
                SizeOption(
                    name = inventory.name,
                    label = inventory.size,
                    status = SizeOption.parse(stockData[inventory.id]),
                    isSelected = false
                )
            }
        })
    }


    /**
     * Despite the name, this is true when at least one option is available, whether or not
     * anything is selected.
     */
    private fun hasSelectedSize(): Boolean {
        return sizeOptions.any { it.isAvailable }
    }

    /**
     * Close other selection
     */
    fun selectSize(index: Int) {
        // The index must lie within sizeOptions, or the list lookup throws.
        val sizeOption: SizeOption = sizeOptions[index]
        if (!sizeOption.isAvailable) {
            // Status 2 (the held inventory) gets the exchange message; any other unavailable
            // status gets the out-of-stock message. In both cases the tap changes nothing.
            return if (sizeOption.status == 2) {
                showToast(R.string.exchange_unable_select_this_size)
            } else {
                showToast(R.string.error_no_stock)
            }
        }
        this.enabled.postValue(false)

        /// just closed
        val selected: Boolean = sizeOption.isSelected
        // Tapping the selected option again clears the selection. Otherwise exactly one option
        // ends up selected: with three options where index 0 is selected, tapping 1 leaves 0 false
        // and 1 true.
        if (selected) {
            sizeOption.isSelected = false
            this.selectedSize = null
            toastMessage.postValue(getString(R.string.error_select_size))
        } else {
            this.selectedSize = this.sizeOptions[index]
            toastMessage.postValue(getString(R.string.pdp_select_size, selectedSize?.label ?: ""))

            sizeOptions.forEachIndexed { position, option ->
                option.isSelected = index == position
            }
        }
        this.actionListener.refreshSizeState()
    }

    /**
     * Reports whether an address is present, judged only by the LiveData value.
     */
    fun notifyAddressState() {
        this.actionListener.onAddressChecked(this.addressLiveData.value != null)
    }

    /**
     * The cache is checked first, and no request is made when it already holds an address.
     */
    fun loadAddress() {
        if (!this.addressRequired) {
            return
        }

        /// try cache
        this.addressLiveData.value = addressRepository.getCachedAddress()
        if (this.addressLiveData.value != null) {
            this.selectedAddressId = this.addressLiveData.value?.id
            return
        }
        loading().value = true
        launch {
            addressRepository.getAddressList(onSuccess = { addresses ->
                loading().value = false
                if (addresses.isEmpty()) {
                    this.addressLiveData.value = null
                    this.selectedAddressId = null
                } else {
                    // The list is sorted by AddressInfo's own ordering, and the first entry
                    // becomes the selected address and is written back to the cache. On error only
                    // the loading flag is cleared, and the address stays null.
                    Collections.sort(addresses)
                    this.addressLiveData.value = addresses[0]
                    this.selectedAddressId = this.addressLiveData.value?.id

                    /// just first address
                    addressRepository.saveAddress(addresses[0])
                }
            }, onError = {
                loading().value = false
            })
        }
    }

    /**
     * Requires a selected option. onSizeUpdated is sent before the availability check, so the
     * listener hears about unavailable picks too.
     */
    fun onSizeSelectionConfirmed() {
        val selected: SizeOption =
            this.sizeOptions.find { it.isSelected } ?: return showToast(R.string.error_select_size)

        /// notify logic handler
        this.actionListener.onSizeUpdated(selected.name, selected.isAvailable)

        if (!selected.isAvailable) {
            showToast(R.string.error_select_size)
            return
        }
        // The branches are checked in order: exchange first, then the size step with an address
        // required, then the address step, which uses the cached address, and finally the case
        // where no address is required.
        if (this.pdpKey == "exchange_key") {
            this.actionListener.showError(selected.label)
        } else if (this.selectedType.value == this.sizeType && this.addressRequired) {
            verifyPurchaseLimit(selected.name)
        } else if (this.addressRequired) {
            actionListener.navigateToAddress(selected.name, addressRepository.getCachedAddress())
        } else {
            verifyPurchaseLimit(selected.name)
        }
    }

    /**
     * @param size Inventory`s name
     */
    private fun verifyPurchaseLimit(size: String) {
        // A product without a purchaseLimit skips verification and goes straight to checkout.
        val limit = productLiveData.value?.purchaseLimit?.toLong() ?: return proceedToCheckout(size)
        launch {
            purchasing.value = true
            // The request carries the product id, or an empty id if the product is missing, plus
            // the limit and a quantity of 1.
            val request = PurchaseStatsVerifyRequest(productLiveData.value?.id ?: "", limit, 1)
            purchaseRepository.verifyPurchaseStats(request, {
                purchasing.value = false
                proceedToCheckout(size)
            }, {
                purchasing.value = false
                // An error that parses to code 1223 shows the limit message, and any other parsed
                // code shows the general error. An error that parseError cannot turn into a pair
                // still proceeds to checkout.
                parseError(it)?.let { pair ->
                    if (pair.second == 1223) { // Reach the limit
                        showToast(R.string.error_puchase_limit)
                    } else {
                        showToast(R.string.error_message_general_error)
                    }
                } ?: proceedToCheckout(size)
            })
        }
    }

    /**
     * @param size Inventory`s name
     */
    private fun proceedToCheckout(size: String) {
        // Without an address requirement the listener navigates at once with a null address.
        if (!this.addressRequired) {
            this.actionListener.navigateToAddress(size, null)
            return
        }

        /// request address first
        this.selectedType.value = addressType
        loadAddress()
        this.actionListener.setLoading(true)
    }

    fun onSizeChartClicked() {
        // Does nothing until a product is loaded or when the product has no size chart.
        val productInfo: ProductInfo = this.productLiveData.value ?: return
        if (!productInfo.hasSizeChart) {
            return
        }
        this.actionListener.openSizeChart(
            SizeChart.build(productInfo)
        )
    }

    fun requestSizeGuide() {
        actionListener.onSizeGuideRequested()
    }

    /**
     * This is the only place that re-enables the button, and it sets the status text at the same
     * time.
     */
    fun showStatusText(text: String) {
        this.enabled.value = true
        this.statusText.value = text
    }

    /**
     * Callbacks the hosting view implements. Selection changes arrive through refreshSizeState,
     * counts through onSizeLabelChanged, and routing through navigateToAddress and showError.
     */
    interface SizeActions {
        fun onSizeLabelChanged(sizeCount: Int, hasSelected: Boolean)
        fun onAddressChecked(exists: Boolean)
        fun onSizeUpdated(name: String, available: Boolean)
        fun navigateToAddress(size: String, address: AddressInfo?)
        fun openSizeChart(urlArray: Array<String>?)
        fun onSizeGuideRequested()
        fun refreshSizeState()
        fun showError(message: String)
        fun setLoading(loading: Boolean)
    }
}
