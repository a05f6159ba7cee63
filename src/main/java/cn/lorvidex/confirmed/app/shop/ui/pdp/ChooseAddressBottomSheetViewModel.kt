/*
 * Loads an address for this screen and publishes it through LiveData, alongside tip texts and two
 * boolean flags that start empty or false. initAddress turns the inherited loading flag on, asks
 * the repository for the default-or-first address inside launchUI, and turns the flag off again
 * whether the call succeeds or fails.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData

import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.configuration.AppConfiguration
import cn.lorvidex.confirmed.services.repository.AddressRepository
import cn.lorvidex.confirmed.services.repository.AppConfigurationRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

@StabilityInferred(parameters = 0)
class ChooseAddressBottomSheetViewModel : BaseScreenViewModel() {

    /**
     * Read from the repository on every access rather than cached, so it reflects the current
     * stored configuration.
     */
    val appConfiguration: AppConfiguration?
        get() = AppConfigurationRepository.getAppConfiguration()

    /**
     * Set only by initAddress to the loaded address's id; stays null before loading or when no
     * address comes back.
     */
    var originAddressId: Long? = null

    private val addressRepository = AddressRepository()

    var tips1 = MutableLiveData("")
    var tips2 = MutableLiveData("")
    var showGeofencingPrompt = MutableLiveData(false)
    var addressInfo = MutableLiveData<AddressInfo?>(null)
    var isRegulationCheck = MutableLiveData(false)

    fun initAddress() {
        // Set before the coroutine starts; both callbacks below clear it, so an error never leaves
        // the loading state stuck on.
        mIsLoading.value = true
        launchUI {
            addressRepository.getDefaultOrFirstAddress(onData = {
                mIsLoading.value = false
                addressInfo.value = it
                originAddressId = it?.addressId
            }, onError = {
                mIsLoading.value = false
            })
        }
    }
}
