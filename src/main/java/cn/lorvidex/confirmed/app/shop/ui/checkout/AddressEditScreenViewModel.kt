/*
 * Holds the state of an address edit form in LiveData fields and sends saves or updates through
 * AddressRepository. Name, phone and detail each have a validity flag: handleError sets it to
 * false from a server error code, and the matching edit method sets it back to true. setNavigator
 * must be called before goAddressPicker or before any save or update finishes, because mNavigator
 * is lateinit and would throw if unset. Save and update share one path: turn loading on, call the
 * repository, then pass the result to the navigator and go back on success, or send the exception
 * to handleError on failure.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.division.DivisionData
import cn.lorvidex.confirmed.services.repository.AddressRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

class AddressEditScreenViewModel : BaseScreenViewModel() {
    private val addressRepository = AddressRepository()

    var name = MutableLiveData("")
    var isNameValid = MutableLiveData(true)

    var phone = MutableLiveData("")
    var isPhoneValid = MutableLiveData(true)

    var province = MutableLiveData("")
    var city = MutableLiveData("")
    var district = MutableLiveData("")

    /**
     * These nullable objects are separate from the string fields above, and clearData resets both
     * sets.
     */
    var provinceObject: MutableLiveData<DivisionData?> = MutableLiveData()
    var cityObject: MutableLiveData<DivisionData?> = MutableLiveData()
    var districtObject: MutableLiveData<DivisionData?> = MutableLiveData()

    var detail = MutableLiveData("")
    var isDetailValid = MutableLiveData(true)

    private lateinit var mNavigator: Navigator

    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

    // Maps server error codes to field validity flags and messages
    private fun handleError(e: Exception) {
        // If no code can be read, the safe call gives null, which falls to the else branch and the
        // generic save-failure toast.
        when (getResponseErrorCode(e)?.second) {
            70001, 1114 -> toast(R.string.error_too_many_addresses)
            70002 -> {
                isDetailValid.value = false
                toast(R.string.error_address_detail_too_long)
            }
            70003 -> {
                isNameValid.value = false
                toast(R.string.error_address_name)
            }
            70004 -> {
                isPhoneValid.value = false
                toast(R.string.error_address_phone)
            }
            else -> toast(R.string.address_save_fail)
        }
    }

    fun goAddressPicker() {
        mNavigator.goAddressPicker()
    }

    fun saveAddress(addressInfo: AddressInfo) {
        // Loading is turned on before launching, and each callback turns it off first, so neither
        // outcome leaves it on.
        mIsLoading.value = true
        launchUI {
            addressRepository.createAddress(addressInfo, {
                mIsLoading.value = false
                // The result goes to the navigator before goBack is called.
                mNavigator.addAddress(it)
                mNavigator.goBack()
            }, {
                mIsLoading.value = false
                handleError(it)
            })
        }
    }
    fun updateAddress(addressInfo: AddressInfo) {
        mIsLoading.value = true
        launchUI {
            addressRepository.updateAddress(addressInfo, {
                mIsLoading.value = false
                mNavigator.updateList(it)
                mNavigator.goBack()
            }, {
                mIsLoading.value = false
                handleError(it)
            })
        }
    }

    /**
     * The validity flags are not reset here, so an invalid mark stays until the matching edit
     * method runs.
     */
    fun clearData() {
        name.value = ""
        phone.value = ""
        province.value = ""
        city.value = ""
        district.value = ""
        detail.value = ""
        provinceObject.value = null
        cityObject.value = null
        districtObject.value = null
    }

    /**
     * Clears the mark set by handleError's 70003 branch.
     */
    fun editName() {
        isNameValid.value = true
    }

    fun editPhone() {
        isPhoneValid.value = true
    }

    fun editDetail() {
        isDetailValid.value = true
    }

    interface Navigator {
        fun clickSave()
        fun goBack()
        fun goAddressPicker()
        fun addAddress(addressInfo: AddressInfo)
        fun updateList(addressInfo: AddressInfo)
    }
}
