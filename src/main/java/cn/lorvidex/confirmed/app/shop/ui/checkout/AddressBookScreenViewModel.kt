/*
 * Backs an address-book list screen. It loads addresses from AddressRepository into an observable
 * list bound to item_address_book rows and tracks the load state in addressInfoResult. Row taps,
 * edits, delete prompts and sign-in redirects are forwarded to a Navigator. setNavigator must run
 * before any row click, load error or delete prompt, because mNavigator is lateinit. An order
 * address given through initOrderAddress is pinned first on load, and new addresses are inserted
 * just below it.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.repository.AddressRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import cn.lorvidex.confirmed.services.ui.utils.FailDataNone
import cn.lorvidex.confirmed.services.ui.utils.FailException
import cn.lorvidex.confirmed.services.ui.utils.Loading
import cn.lorvidex.confirmed.services.ui.utils.Result
import cn.lorvidex.confirmed.services.ui.utils.Success
import cn.lorvidex.confirmed.services.ui.utils.Uninitialized

import com.taltarex.lib.utils.ktx.orZero

import cn.lorvidex.confirmed.app.shop.BR

import me.tatarka.bindingcollectionadapter2.OnItemBind

class AddressBookScreenViewModel : BaseScreenViewModel() {

    private val addressRepository = AddressRepository()
    /**
     * Set true only when loading fails with code 401, just before the navigator is sent to sign
     * in.
     */
    var isGoAuth = false
    internal lateinit var mNavigator: Navigator
    /**
     * When set, it is flagged isOrderAddress and placed at index 0 each time the list loads.
     */
    internal var orderAddress: AddressInfo? = null

    /**
     * Bound into every row as itemListener. A delete tap only opens the dialog; removal happens
     * later through deleteAddress.
     */
    private val onItemListener = object : OnItemListener {
        override fun onItemClick(addressInfo: AddressInfo) {
            mNavigator.onAddressSelect(addressInfo)
        }

        override fun onEditClick(addressInfo: AddressInfo) {
            goAddressEdit(addressInfo)
        }

        override fun onDeleteClick(addressInfo: AddressInfo) {
            showDeleteDialog(addressInfo)
        }
    }

    /**
     * Starts Uninitialized and is Loading during a fetch. It then becomes Success, FailDataNone
     * when there are no rows, or FailException.
     */
    val addressInfoResult = MutableLiveData<Result<List<AddressInfo>>>(Uninitialized)

    var addressList = ObservableArrayList<AddressInfo>()

    val itemBind = OnItemBind<AddressInfo> { itemBinding, _, _ ->
        itemBinding.set(BR.data, R.layout.item_address_book).bindExtra(BR.itemListener, onItemListener)
    }

    fun initOrderAddress(orderAddress: AddressInfo?) {
        this.orderAddress = orderAddress
    }

    fun initAddressList() {
        addressList.clear()
        // This guard stops a second fetch while one is running, but the list has already been
        // cleared by then.
        if (addressInfoResult.value is Loading) return

        addressInfoResult.value = Loading
        launchUI {
            addressRepository.getAddressList({
                var tempList: List<AddressInfo> = it
                // The order's current address is shown first
                orderAddress?.let { orderAdd ->
                    val arrayList = it.toMutableList()
                    orderAdd.isOrderAddress = true
                    arrayList.add(0, orderAdd)
                    tempList = arrayList
                }

                addressList.addAll(tempList)

                // Emptiness is judged on the merged list, so an order address alone counts as
                // data. Success still carries only the fetched list.
                if (tempList.isEmpty()) {
                    addressInfoResult.value = FailDataNone()
                } else {
                    addressInfoResult.value = Success(it)
                }
            }, {
                // Only the first element of the error code pair is checked. A null or any other
                // code shows the generic toast.
                when (getResponseErrorCode(it)?.first) {
                    // 401: the user has to sign in again
                    401 -> {
                        isGoAuth = true
                        mNavigator.toAuth()
                    }
                    else -> {
                        toast(R.string.error_page_general_description)
                    }
                }
                // Reached in both branches, so the screen always ends in the failed state.
                addressInfoResult.value = FailException(it)
            })
        }
    }

    fun goAddressEdit(addressInfo: AddressInfo) {
        mNavigator.goAddressEdit(addressInfo)
    }

    fun showDeleteDialog(addressInfo: AddressInfo) {
        mNavigator.showDeleteDialog(addressInfo)
    }

    fun deleteAddress(addressInfo: AddressInfo) {
        // The loading flag is cleared on both success and failure. A null addressId is sent as 0
        // through orZero.
        mIsLoading.value = true

        launchUI {
            addressRepository.deleteAddress(addressInfo.addressId.orZero(), {
                addressList.remove(addressInfo)
                mIsLoading.value = false

                // Only an emptied list changes the result. Otherwise the previous state stays.
                if (addressList.isEmpty()) {
                    addressInfoResult.value = FailDataNone()
                }
            }, {
                mIsLoading.value = false
                toast(R.string.address_delete_fail)
            })
        }
    }

    fun addAddress(addressInfo: AddressInfo) {
        // With the order address present, insert at 1 so it stays first. With no order address,
        // this check fails and the new one goes to index 0.
        if (addressList.contains(orderAddress)) {
            addressList.add(1, addressInfo)
        } else {
            addressList.add(0, addressInfo)
        }
    }

    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

    interface Navigator {
        fun goAddressAdd()
        fun goAddressEdit(addressInfo: AddressInfo)
        fun showDeleteDialog(addressInfo: AddressInfo)
        fun toAuth()
        fun onAddressSelect(addressInfo: AddressInfo)
    }

    interface OnItemListener {
        fun onItemClick(addressInfo: AddressInfo)
        fun onEditClick(addressInfo: AddressInfo)
        fun onDeleteClick(addressInfo: AddressInfo)
    }
}
