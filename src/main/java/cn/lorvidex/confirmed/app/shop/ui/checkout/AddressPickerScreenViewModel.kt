/*
 * Drives a three-step province, city and district picker. Loading starts on construction: the
 * division tree is fetched, each level sorted, and the top level put into itemList, which itemBind
 * renders with onItemListener on each row. Each accepted click stores the pick, replaces itemList
 * with the clicked entry's children, retitles through the navigator and advances type from
 * PROVINCE to CITY to AREA; a click at AREA calls selectDone. selectedName is recomputed whenever
 * any of the three picks changes. setNavigator must run before the first click, because mNavigator
 * is lateinit.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.entity.division.DivisionData
import cn.lorvidex.confirmed.services.repository.AddressRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

import cn.lorvidex.confirmed.app.shop.BR

import java.util.Collections

import me.tatarka.bindingcollectionadapter2.OnItemBind

class AddressPickerScreenViewModel : BaseScreenViewModel() {
    private val addressRepository = AddressRepository()

    var selectedProvince = MutableLiveData<DivisionData>()
    var selectedCity = MutableLiveData<DivisionData>()
    var selectedDistrict = MutableLiveData<DivisionData>()
    var type = AddressType.PROVINCE
    val selectedName = MediatorLiveData<String>()

    init {
        selectedName.addSource(selectedProvince) {
            selectedName.value = getName()
        }
        selectedName.addSource(selectedCity) {
            selectedName.value = getName()
        }
        selectedName.addSource(selectedDistrict) {
            selectedName.value = getName()
        }
        getDivision()
    }

    /**
     * Holds the sorted top level once loading succeeds; setProvinceData reads it, so calling that
     * before then throws.
     */
    lateinit var data: List<DivisionData>

    private lateinit var mNavigator: Navigator

    enum class AddressType {
        PROVINCE,
        CITY,
        AREA
    }

    private fun getDivision() {
        mIsLoading.value = true
        launchUI {
            addressRepository.getDivision({ divisions: List<DivisionData> ->
                Collections.sort(divisions)
                for (division in divisions) {
                    Collections.sort(division.children)
                    division.children?.let {
                        for (child in it) {
                            Collections.sort(child.children)
                        }
                    }
                }
                mIsLoading.value = false
                data = divisions
                itemList.addAll(data)
            }, {
                // On failure only the loading flag is cleared; data stays unset and itemList stays
                // empty.
                mIsLoading.value = false
            })
        }
    }

    private fun getName(): String {
        val province = selectedProvince.value?.getDisplayName() ?: ""
        val city = selectedCity.value?.getDisplayName() ?: ""
        val district = selectedDistrict.value?.getDisplayName() ?: ""

        // Missing picks become empty strings, so with only province "A" chosen the result is "A"
        // followed by two spaces.
        return "$province $city $district"
    }

    private fun selectDone() {
        mNavigator.selectDone()
    }

    private val onItemListener = object : OnItemListener {
        var lastTime: Long = 0
        override fun onItemClick(division: DivisionData) {
            // Ignore clicks within 700 ms of the previous one
            val currentTime = System.currentTimeMillis()
            // Example: clicks at 1000 and 1500 ms; the second is dropped because 500 < 700.
            // lastTime moves only on accepted clicks.
            if (currentTime - lastTime < 700) {
                return
            }
            lastTime = currentTime

            when (type) {
                AddressType.PROVINCE -> {
                    setCityData(division)
                    selectedProvince.value = division
                    currentProvice = division
                    mNavigator.setTitle(getString(R.string.address_select_city))
                    // Nothing here moves type back, so once at AREA every later click replaces the
                    // district and calls selectDone again.
                    type = AddressType.CITY
                }
                AddressType.CITY -> {
                    selectedCity.value = division
                    setDistrictData(division)
                    mNavigator.setTitle(getString(R.string.address_select_district))
                    type = AddressType.AREA
                }
                AddressType.AREA -> {
                    selectedDistrict.value = division
                    selectDone()
                }
                else -> {}
            }
        }
    }

    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

    interface Navigator {
        fun setTitle(name: String)
        fun selectDone()
    }

    lateinit var currentProvice: DivisionData

    /**
     * Only swaps the list back to provinces; type and the stored picks are left as they are.
     */
    fun setProvinceData() {
        itemList.clear()
        itemList.addAll(data)
    }

    fun setCityData(division: DivisionData) {
        itemList.clear()
        itemList.addAll(division.children ?: arrayListOf())
    }

    fun setDistrictData(division: DivisionData) {
        itemList.clear()
        itemList.addAll(division.children ?: arrayListOf())
    }

    interface OnItemListener {
        fun onItemClick(division: DivisionData)
    }

    var itemList = ObservableArrayList<DivisionData>()

    /**
     * Every row uses the same layout and receives the one shared onItemListener as an extra
     * binding variable.
     */
    val itemBind = OnItemBind<DivisionData> { itemBinding, _, _ ->
        itemBinding.set(BR.data, R.layout.item_address_picker).bindExtra(BR.itemListener, onItemListener)
    }
}
