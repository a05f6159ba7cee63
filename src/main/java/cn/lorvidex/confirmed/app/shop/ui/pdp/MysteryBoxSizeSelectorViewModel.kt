/*
 * Drives a size picker for a mystery box product with three categories, keyed by reverse code:
 * shoes "FTW", clothes "APP" and accessories "ACC/HW". getStock stores the product and fetches
 * stock once through the repository. It fills each category list, records a default SKU id per
 * category in checkedSkuMap, and calls the category callbacks and then onLoadFinish. The update
 * methods then toggle one pressed item per list and publish it through the matching checked event,
 * which getCheckedSizeName reads back. getStock must run first, because the update methods index
 * into the lists it fills.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.lifecycle.MutableLiveData

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.stock.SkuByReverseUI
import cn.lorvidex.confirmed.services.entity.stock.SkuUI
import cn.lorvidex.confirmed.services.entity.stock.toSkuUIList
import cn.lorvidex.confirmed.services.repository.PdpRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

import com.taltarex.lib.utils.livedata.SingleLiveEvent

class MysteryBoxSizeSelectorViewModel : BaseScreenViewModel() {

    private val repository = PdpRepository()

    val productInfo = MutableLiveData<ProductInfo>()
    /**
     * A non-null value marks that stock was already fetched, so a later getStock replays the
     * callbacks instead of requesting again.
     */
    private val mysteryBoxStock = MutableLiveData<List<SkuByReverseUI>>()

    /**
     * Filled only inside getStock's success callback; addAll appends, and later calls skip the
     * request, so each list is filled only once.
     */
    val shoesList = arrayListOf<SkuUI>()
    val clothesList = arrayListOf<SkuUI>()
    val accessoryList = arrayListOf<SkuUI>()
    val shoeChecked = SingleLiveEvent<SkuUI>()
    val clothesChecked = SingleLiveEvent<SkuUI>()
    val accessoryChecked = SingleLiveEvent<SkuUI>()

    /**
     * Gives the names of the checked items in shoe, clothes, accessory order, skipping unchecked
     * categories; with only shoes and accessory checked the result has two names.
     */
    fun getCheckedSizeName(): List<String?> =
        listOfNotNull(
            shoeChecked.value,
            clothesChecked.value,
            accessoryChecked.value
        ).map { it.name }

    /**
     * Keyed by reverse code; a key is set only when that list has an enabled item, holding "" when
     * no default SKU id came back.
     */
    val checkedSkuMap = hashMapOf<String, String>()

    fun getStock(
        productFromDetailScreen: ProductInfo,
        hypeProductId: String?,
        defaultSelected: Map<String, String>?,//keyed by reverseCode
        onShoes: () -> Unit,
        onClothes: () -> Unit,
        onAccessory: () -> Unit,
        onLoadFinish: () -> Unit
    ) {
        productInfo.value = productFromDetailScreen
        // For a disabled product, productInfo is still stored, but no callback runs, not even
        // onLoadFinish.
        if (productFromDetailScreen.disabled) {
            //商品已失效
            return
        } else {
            // The cached path calls all three category callbacks, whichever categories the earlier
            // response held.
            if (mysteryBoxStock.value != null) {
                //已请求过
                onShoes()
                onClothes()
                onAccessory()
                onLoadFinish()
                return
            }
        }
        launchUI {
            mIsLoading.value = true
            repository.getMysteryBoxStock(
                productFromDetailScreen.id,
                hypeProductId,
                { body ->
                    mIsLoading.value = false
                    mysteryBoxStock.value = body
                    body.forEach { stockUI ->
                        val (skuList, selectedSkuId) = stockUI.toSkuUIList(
                            productInfo.value?.inventories,
                            defaultSelected?.get(stockUI.reverseCode)
                        )

                        // Any other reverse code adds nothing and triggers no category callback.
                        when (stockUI.reverseCode) {
                            "FTW" -> {
                                shoesList.addAll(skuList)
                                // The enabled check covers the whole list after appending, not
                                // only this response's skuList.
                                if (shoesList.isNotEmpty() && shoesList.any { it.enabled }) {
                                    checkedSkuMap["FTW"] = selectedSkuId ?: ""
                                }
                                onShoes()
                            }
                            "APP" -> {
                                clothesList.addAll(skuList)
                                if (clothesList.isNotEmpty() && clothesList.any { it.enabled }) {
                                    checkedSkuMap["APP"] = selectedSkuId ?: ""
                                }
                                onClothes()
                            }
                            "ACC/HW" -> {
                                accessoryList.addAll(skuList)
                                if (accessoryList.isNotEmpty() && accessoryList.any { it.enabled }) {
                                    checkedSkuMap["ACC/HW"] = selectedSkuId ?: ""
                                }
                                onAccessory()
                            }
                        }
                    }
                    // Runs once per successful response, after every category in the body is
                    // handled.
                    onLoadFinish()
                },
                {
                    // On failure only the loading flag is cleared; mysteryBoxStock stays null, so
                    // the next getStock requests again.
                    mIsLoading.value = false
                }
            )

        }
    }


    /**
     * Tapping the pressed item clears the selection, and tapping another enabled item selects it
     * and leaves only that index pressed. A disabled item shows the no-stock toast and changes
     * nothing. position must be a valid index into shoesList.
     */
    fun updateShoesChecked(position: Int) {
        val item = shoesList[position]
        if (item.enabled) {
            if (item.pressed) {
                item.pressed = false
                shoeChecked.value = null
            } else {
                shoeChecked.value = item
                shoesList.forEachIndexed { index, skuUI ->
                    skuUI.pressed = (position == index)
                }
            }
        } else {
            toast(R.string.error_no_stock)
        }
    }

    /**
     * Same toggle rules as updateShoesChecked, applied to clothesList and clothesChecked.
     */
    fun updateClothesChecked(position: Int) {
        val item = clothesList[position]
        if (item.enabled) {
            if (item.pressed) {
                item.pressed = false
                clothesChecked.value = null
            } else {
                clothesChecked.value = item
                clothesList.forEachIndexed { index, skuUI ->
                    skuUI.pressed = (position == index)
                }
            }
        } else {
            toast(R.string.error_no_stock)
        }
    }

    /**
     * Same toggle rules as updateShoesChecked, applied to accessoryList and accessoryChecked.
     */
    fun updateAccessoryChecked(position: Int) {
        val item = accessoryList[position]
        if (item.enabled) {
            if (item.pressed) {
                item.pressed = false
                accessoryChecked.value = null
            } else {
                accessoryChecked.value = item
                accessoryList.forEachIndexed { index, skuUI ->
                    skuUI.pressed = (position == index)
                }
            }
        } else {
            toast(R.string.error_no_stock)
        }
    }

}
