/*
 * Edits an existing shipping address or creates a new one in a form whose state lives in a view
 * model shared through the parent fragment. An AddressInfo argument, when present, seeds that view
 * model in onCreate and puts the screen in edit mode; without it the screen adds a new address.
 * onCreateView inflates the binding and wires the save button, then onViewCreated binds the view
 * model, registers this fragment as its navigator and wires input filters and listeners. clickSave
 * validates the fields, builds an AddressInfo and hands it to the view model, and the Navigator
 * callbacks push results into the shared address book view model.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentAddressEditScreenBinding
import cn.lorvidex.confirmed.app.shop.error.AddressError
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.division.DivisionData
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.ui.utils.Success
import com.blankj.utilcode.util.RegexUtils
import com.taltarex.lib.utils.ktx.orZero

@SensorTag(category = "checkout", page = "Checkout_Shipping")
@FragmentTag(name = "AddressEditScreenFragment", screenViewName = "Address - ediit")
class AddressEditScreenFragment : BaseScreenFragment(), AddressEditScreenViewModel.Navigator {

    /**
     * Set in onCreateView; initView and onViewCreated assert it is non-null, so they must run
     * after the view is inflated.
     */
    private var viewBinding: FragmentAddressEditScreenBinding? = null

    /**
     * Scoped to the parent fragment, so the form state outlives this fragment and onDestroy has to
     * clear it. The first read happens in onCreate, so a parent fragment must exist by then.
     */
    private val vm by lazy {
        ViewModelProvider(requireParentFragment()).get(AddressEditScreenViewModel::class.java)
    }
    /**
     * Also parent-scoped, so the address list that addAddress and updateList change is the same
     * list other fragments under that parent read.
     */
    private val addressBookVm by lazy {
        ViewModelProvider(requireParentFragment()).get(AddressBookScreenViewModel::class.java)
    }

    /**
     * requireArguments throws if the fragment was created without a Bundle, even when a new
     * address is being added.
     */
    private val args: Bundle by lazy { requireArguments() }

    /**
     * Null selects add mode, with a new id of 0 and the add title. Non-null selects edit mode and
     * supplies the id, default flag and post code on save.
     */
    private val addressInfoEdit: AddressInfo? by lazy { args.getSerializable(ARG_KEY_ADDRESS_INFO) as AddressInfo? }


    private fun initView() {
        val binding = viewBinding
        binding!!

        // 点击关闭按钮，返回上一页
        binding.headBar.setOnCloseClick {
            goBack()
        }

        //点击城市
        binding.addressInput.editText.setOnClickListener {
            vm.goAddressPicker()
        }
        // Filters run in array order: nameFilter first, then the 15-character cap on whatever it
        // lets through.
        binding.nameInput.editText.filters =
            arrayOf<InputFilter>(nameFilter, InputFilter.LengthFilter(15))

        // 名字输入监听
        binding.nameInput.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                vm.editName()
            }
        })
        // editName runs after every text change and also whenever the field gains focus; losing
        // focus triggers nothing.
        binding.nameInput.setOnFocusListener { editView, haAsFocus ->
            if (haAsFocus) {
                vm.editName()
            }
        }

        // A pasted "138-1234" passes phoneFilter as "1381234", then LengthFilter(11) cuts anything
        // past eleven characters.
        binding.phoneInput.editText.filters =
            arrayOf<InputFilter>(phoneFilter, InputFilter.LengthFilter(11))

        // 电话输入监听
        binding.phoneInput.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                vm.editPhone()
            }
        })
        binding.phoneInput.setOnFocusListener { editView, haAsFocus ->
            if (haAsFocus) {
                vm.editPhone()
            }
        }

        // The 50-character cap here is tighter than the 1 to 60 range that clickSave accepts.
        binding.detailInput.editText.filters =
            arrayOf<InputFilter>(detailFilter, InputFilter.LengthFilter(50))

        // 详细地址输入监听
        binding.detailInput.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                vm.editDetail()
            }
        })
        binding.detailInput.setOnFocusListener { editView, haAsFocus ->
            if (haAsFocus) {
                vm.editDetail()
            }
        }
    }

    override fun goBack() {
        findNavController().popBackStack()
    }

    override fun goAddressPicker() {
        // 跳转至地址选择器
        navDelegate.toAddressPicker()
    }

    /**
     * Checks name, phone, location and detail in that order and stops at the first failure with a
     * toast. Only a regex failure also sets the matching isXValid flag to false; an empty value
     * just shows the toast.
     */
    override fun clickSave() {
        val nameValue = vm.name.value
        if (nameValue.isNullOrEmpty()) {
            toast(R.string.error_consignee_empty)
            return
        }
        // Name must be 2 to 15 Latin letters, whitespace or CJK ideographs (U+4E00 to U+9FEF),
        // case-insensitive. For example "Li Lei" passes, while "A" and "Li2" fail.
        if (!RegexUtils.isMatch("(?i)^[a-z\\s\\u4e00-\\u9fef]{2,15}$", vm.name.value)) {
            toast(R.string.error_consignee_empty)
            vm.isNameValid.value = false
            return
        }

        val mobilePhoneValue = vm.phone.value
        if (mobilePhoneValue.isNullOrEmpty()) {
            toast(R.string.error_phone_empty)
            return
        }
        // The pattern is 1, then a digit from 3 to 9, then nine digits, eleven in all. For example
        // 13912345678 passes, and 12912345678 fails on its second digit.
        if (!RegexUtils.isMatch("(^1)([3-9])([0-9]{9})", vm.phone.value ?: "")) {
            toast(R.string.error_phone_empty)
            vm.isPhoneValid.value = false
            return
        }

        // Only the province value is checked for presence. City and district objects may still be
        // unset and then become empty codes and names below.
        val cityName = vm.province.value
        if (cityName.isNullOrEmpty()) {
            toast(R.string.error_city_empty)
            return
        }

        val detailAddressValue = vm.detail.value
        if (detailAddressValue.isNullOrEmpty()) {
            toast(R.string.error_address_empty)
            return
        }
        // Detail allows 1 to 60 digits, Latin letters, whitespace or CJK ideographs, so
        // punctuation such as '#' or '-' fails.
        if (!RegexUtils.isMatch("(?i)^[0-9a-z\\u4e00-\\u9fef\\s]{1,60}$", vm.detail.value)) {
            toast(R.string.error_address_empty)
            vm.isDetailValid.value = false
            return
        }
        // Tracked only after every check has passed, before the address is handed to the view
        // model.
        mTracker.trackCheckoutSaveAddress(getSensorScreen())
        // 编辑地址
        if (addressInfoEdit != null) {
            // Edit keeps the original addressId, defaultFlag and postCode; orZero turns a null id
            // or flag into 0. Each division field falls back to an empty string when its object is
            // unset.
            val addressInfo = AddressInfo(
                addressId = addressInfoEdit?.addressId.orZero(),
                provinceIdNew = vm.provinceObject.value?.code ?: "",
                provinceNameNew = vm.provinceObject.value?.getDisplayName() ?: "",
                cityIdNew = vm.cityObject.value?.code ?: "",
                cityNameNew = vm.cityObject.value?.getDisplayName() ?: "",
                areaIdNew = vm.districtObject.value?.code ?: "",
                areaNameNew = vm.districtObject.value?.getDisplayName() ?: "",
                detailAddress = vm.detail.value ?: "",
                consigneeName = vm.name.value ?: "",
                mobilePhone = vm.phone.value ?: "",
                defaultFlag = addressInfoEdit?.defaultFlag.orZero(),
                postCode = addressInfoEdit?.postCode
            )
            vm.updateAddress(addressInfo)
        } else {
            // 保存新地址
            val addressInfo = AddressInfo(
                addressId = 0L,
                provinceIdNew = vm.provinceObject.value?.code ?: "",
                provinceNameNew = vm.provinceObject.value?.getDisplayName() ?: "",
                cityIdNew = vm.cityObject.value?.code ?: "",
                cityNameNew = vm.cityObject.value?.getDisplayName() ?: "",
                areaIdNew = vm.districtObject.value?.code ?: "",
                areaNameNew = vm.districtObject.value?.getDisplayName() ?: "",
                detailAddress = vm.detail.value ?: "",
                consigneeName = vm.name.value ?: "",
                mobilePhone = vm.phone.value ?: "",
                defaultFlag = 0,
                postCode = null
            )
            vm.saveAddress(addressInfo)
        }
    }

    /**
     * Adds the address to the shared list and republishes the whole list as Success so its
     * observers refresh. It then posts the address under the "selected_address" result key for
     * whichever fragment listens for it.
     */
    override fun addAddress(addressInfo: AddressInfo) {
        addressBookVm.addAddress(addressInfo)
        addressBookVm.addressInfoResult.value = Success(addressBookVm.addressList)
        setFragmentResult("selected_address", bundleOf("selected_address" to addressInfo))
    }

    /**
     * Drops the first entry whose addressId matches, then adds the given address, so an edited
     * entry replaces its old copy instead of appearing twice. Unlike addAddress, no fragment
     * result is posted.
     */
    override fun updateList(addressInfo: AddressInfo) {
        if (addressBookVm.addressList.isNotEmpty()) {
            addressBookVm.addressList.remove(
                addressBookVm.addressList.asSequence().firstOrNull {
                    it.addressId == addressInfo.addressId
                }
            )
        }
        addressBookVm.addAddress(addressInfo)
    }

    override fun setVmObserversOnViewCreated() {
        // Observed with viewLifecycleOwner so the callbacks stop with the view, even though the
        // view model lives on in the parent.
        vm.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                mainActivity.showLoading()
            } else {
                mainActivity.dismissLoading()
            }
        }
        vm.error.observe(viewLifecycleOwner){ error ->
            when(error){
                AddressError.ADDRESS_EDIT_ERROR -> {
                }
                AddressError.ADDRESS_CREATE_ERROR -> {
                }
                AddressError.ADDRESS_DELETE_ERROR -> {
                }
                AddressError.ADDRESS_GET_ERROR -> {
                }
            }
        }
    }

    /**
     * Runs once per fragment instance, so the argument seeds the view model only at creation and
     * is not reapplied when the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addressInfoEdit?.let {
            with(vm) {
                name.value = it.consignee
                phone.value = it.mobilePhone
                province.value = it.provinceNameNew
                // Rebuilds division objects from the stored ids and names so clickSave has codes
                // even if the picker is never opened. The single stored name fills name, nameEn
                // and nameZh, and children stays null.
                provinceObject.value = DivisionData(
                    code = it.provinceIdNew ?: "",
                    name = it.provinceNameNew ?: "",
                    nameEn = it.provinceNameNew,
                    nameZh = it.provinceNameNew,
                    children = null,
                )
                it.provinceIdNew
                city.value = it.cityNameNew
                cityObject.value = DivisionData(
                    code = it.cityIdNew ?: "",
                    name = it.cityNameNew ?: "",
                    nameEn = it.cityNameNew,
                    nameZh = it.cityNameNew,
                    children = null,
                )
                district.value = it.areaNameNew
                districtObject.value = DivisionData(
                    code = it.areaIdNew ?: "",
                    name = it.areaNameNew ?: "",
                    nameEn = it.areaNameNew,
                    nameZh = it.areaNameNew,
                    children = null,
                )
                detail.value = it.detailAddress
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Needed because the view model is scoped to the parent and would otherwise keep this form's
     * values after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        vm.clearData()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        binding!!
        binding.setViewModel(vm)
        binding.setLifecycleOwner(viewLifecycleOwner)
        // Handing this fragment to the view model lets its Navigator calls reach the overrides in
        // this class.
        vm.setNavigator(this)
        vm.setContextNavigator(this)
        // In edit mode the layout's own title is left in place.
        if (null == addressInfoEdit) {
            binding.headBar.setTitle(getString(R.string.address_cta_add_new_address))
        }
        initView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = FragmentAddressEditScreenBinding.inflate(inflater, container, false)
        viewBinding = binding

        // 点击保存
        binding.saveButton.setOnButtonClickCallback {
            clickSave()
        }

        return binding.root
    }

    /**
     * Tests only the inserted chunk, not the whole field. A chunk of 1 to 15 letters, spaces or
     * CJK ideographs is kept whole, and anything else, such as "a1", is dropped entirely.
     */
    private val nameFilter : InputFilter by lazy {
        InputFilter { charSequence, _, _, _, _, _ ->
            if (!RegexUtils.isMatch(
                    "(?i)^[a-z\\s\\u4e00-\\u9fef]{1,15}$",
                    charSequence
                )
            ) "" else charSequence
        }
    }

    /**
     * Instead of rejecting the chunk, strips the non-digits from it; a chunk that is already all
     * digits comes back unchanged.
     */
    private val phoneFilter : InputFilter by lazy {
        InputFilter { charSequence, _, _, _, _, _ ->
            if (!RegexUtils.isMatch("^[0-9]*$", charSequence)) {
                val sb = StringBuilder()
                for (ch in charSequence!!) {
                    if (Character.isDigit(ch)) {
                        sb.append(ch)
                    }
                }
                sb
            } else charSequence
        }
    }

    /**
     * Same all-or-nothing rule as nameFilter, with digits also allowed and chunks of up to 60
     * characters.
     */
    private val detailFilter : InputFilter by lazy {
        InputFilter { charSequence, _, _, _, _, _ ->
            if (!RegexUtils.isMatch(
                    "(?i)^[0-9a-z\\u4e00-\\u9fef\\s]{1,60}$",
                    charSequence
                )
            ) "" else charSequence
        }
    }

    companion object {
        /**
         * Bundle key under which the caller passes the Serializable AddressInfo that puts the
         * screen into edit mode.
         */
        const val ARG_KEY_ADDRESS_INFO = "addressInfo"
    }
}
