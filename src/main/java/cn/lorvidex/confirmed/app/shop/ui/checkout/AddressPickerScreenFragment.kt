/*
 * Runs a step-by-step address picker that moves from province to city to district. The picking
 * logic lives in its own view model, which calls back into this fragment through the Navigator
 * methods. setTitle updates the header bar. selectDone copies the three selections into the
 * address edit view model, which is shared through the parent fragment, then leaves the screen.
 * The header close button undoes one level at a time by reloading the previous list and clearing
 * that level's choice.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentAddressPickerScreenBinding
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@SensorTag(category = "profile", page = "profile")
@FragmentTag(name = "AddressPickerScreenFragment", screenViewName = "Address - select")
@NBSInstrumented
class AddressPickerScreenFragment : BaseScreenFragment(),AddressPickerScreenViewModel.Navigator{

    private lateinit var mBinding: FragmentAddressPickerScreenBinding
    private val mVm: AddressPickerScreenViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so the edit screen reads the same instance;
     * requireParentFragment throws if this fragment has no parent, and the lazy lookup first runs
     * in selectDone.
     */
    private val mAddressEditVm: AddressEditScreenViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(AddressEditScreenViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The session begin and end calls bracket inflation so the instrumentation can time view
        // creation.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        mBinding = FragmentAddressPickerScreenBinding.inflate(inflater, container, false)
        val root = mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.viewModel = mVm
        mBinding.lifecycleOwner = viewLifecycleOwner
        // Registering this fragment as navigator here lets the view model call selectDone and
        // setTitle once the view exists.
        mVm.setNavigator(this)
        mVm.setContextNavigator(this)
        // Closing steps back one level (area -> city -> province) or leaves the picker
        mBinding.headBar.setOnCloseClick {
            // Any other type falls to the empty branch, so the click does nothing.
            when(mVm.type){
                AddressPickerScreenViewModel.AddressType.PROVINCE -> {
                    findNavController().popBackStack()
                }
                AddressPickerScreenViewModel.AddressType.CITY -> {
                    mVm.setProvinceData()
                    mBinding.headBar.setTitle(getString(R.string.address_select_province))
                    mVm.type = AddressPickerScreenViewModel.AddressType.PROVINCE
                    // Clearing the province means the discarded choice is no longer the current
                    // selection when the user picks again.
                    mVm.selectedProvince.value = null
                }
                AddressPickerScreenViewModel.AddressType.AREA -> {
                    // Rebuilds the city list from the province held in currentProvice, since the
                    // area list replaced it.
                    mVm.setCityData(mVm.currentProvice)
                    mBinding.headBar.setTitle(getString(R.string.address_select_city))
                    mVm.type = AddressPickerScreenViewModel.AddressType.CITY
                    mVm.selectedCity.value = null
                }
                else -> {

                }
            }
        }
    }

    override fun selectDone() {
        mAddressEditVm.provinceObject.value = mVm.selectedProvince.value
        mAddressEditVm.cityObject.value = mVm.selectedCity.value
        mAddressEditVm.districtObject.value = mVm.selectedDistrict.value
        // Each selection may be null; the safe call then writes a null name rather than failing.
        mAddressEditVm.province.value =  mVm.selectedProvince.value?.getDisplayName()
        mAddressEditVm.city.value =  mVm.selectedCity.value?.getDisplayName()
        mAddressEditVm.district.value =  mVm.selectedDistrict.value?.getDisplayName()
        // Popping only after all six values are written means the edit screen sees them when it is
        // shown again.
        findNavController().popBackStack()
    }

    override fun setTitle(title: String) {
        mBinding.headBar.setTitle(title)
    }

    override fun setVmObserversOnViewCreated() {
        // Observing with viewLifecycleOwner stops toggling the activity's loading overlay once
        // this view is destroyed.
        mVm.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                mainActivity.showLoading()
            } else {
                mainActivity.dismissLoading()
            }
        }
    }
}
