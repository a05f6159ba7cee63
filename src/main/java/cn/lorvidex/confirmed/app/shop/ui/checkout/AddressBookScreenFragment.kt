/*
 * Shows the user's saved addresses during checkout and, when opened for picking, returns the
 * chosen address to the previous screen as a fragment result under "selected_address". The
 * arguments set the mode: selecting_address turns picking on, address_id decides whether going
 * back also returns an address, and order_address is passed to the view model before the list is
 * requested. Loading, deleting and the list itself live in a view model shared with the parent
 * fragment. That view model calls back through the Navigator interface for add, edit, select,
 * delete confirmation and sign-in.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentAddressBookScreenBinding
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.ui.utils.FailDataNone
import cn.lorvidex.confirmed.services.ui.utils.FailException
import cn.lorvidex.confirmed.services.ui.utils.Loading
import cn.lorvidex.confirmed.services.ui.utils.Success

@SensorTag(category = "profile", page = "profile")
@FragmentTag(name = "AddressBookScreenFragment", screenViewName = "Order - address checkout")
class AddressBookScreenFragment : BaseScreenFragment(), AddressBookScreenViewModel.Navigator {
    private lateinit var mBinding: FragmentAddressBookScreenBinding
    private val mVm: AddressBookScreenViewModel by lazy {
        // Scoped to the parent fragment, so the list and flags such as isGoAuth outlive this
        // fragment's own instance; requireParentFragment throws if there is no parent.
        ViewModelProvider(requireParentFragment())[AddressBookScreenViewModel::class.java]
    }
    private val mArgs by lazy { requireArguments() }
    /**
     * getLong gives 0 when the key is absent, and goBack treats 0 as no address given.
     */
    private val addressId : Long by lazy { mArgs.getLong("address_id") }
    private val selectingAddress by lazy { mArgs.getBoolean("selecting_address") }
    /**
     * Null when no order address was passed.
     */
    private val orderAddress by lazy { mArgs.getSerializable("order_address") as AddressInfo? }
    /**
     * goBack clears this, so leaving by back or close skips saving the list state in onDestroy.
     */
    private var shouldSaveListState = true

    private val mOnBackPressedCallback by lazy {
        object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }
    }

    private fun goBack() {
        // In picking mode with a non-zero id, going back sends the first list entry as the
        // selection. For example, id 5 with list [A, B] returns A.
        if (selectingAddress && addressId != 0L) {
            setFragmentResult("selected_address", bundleOf("selected_address" to mVm.addressList.firstOrNull()))
        }
        shouldSaveListState = false
        findNavController().popBackStack()
    }

    override fun goAddressAdd() {
        navDelegate.toAddressEdit()
    }

    override fun goAddressEdit(addressInfo: AddressInfo) {
        navDelegate.toAddressEdit(addressInfo)
    }

    override fun onAddressSelect(addressInfo: AddressInfo) {
        // Outside picking mode a tap on an address is ignored, so browsing never pops the screen.
        if (!selectingAddress) return
        mTracker.trackCheckoutSelectShippingAddress(getSensorScreen())
        setFragmentResult("selected_address", bundleOf("selected_address" to addressInfo))
        findNavController().popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVm.initOrderAddress(orderAddress)
        mVm.initAddressList()
        // Registered with this fragment as owner, so the callback goes away when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, mOnBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentAddressBookScreenBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (shouldSaveListState) mVm.saveListState(mBinding.addressList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.setViewModel(mVm)
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        mVm.setNavigator(this)
        mVm.setContextNavigator(this)

        // The view model sets this flag before sign-in. On return the flag is reset first and then
        // the list is reloaded once.
        if (mVm.isGoAuth) {
            mVm.isGoAuth = false
            mVm.initAddressList()
        }

        mBinding.addButton.setOnButtonClickCallback {
            // At most 20 addresses may be stored
            if (mVm.addressList.size >= 20) {
                toast(R.string.error_add_address)
                return@setOnButtonClickCallback
            }
            goAddressAdd()
        }

        mBinding.headBar.setOnCloseClick { goBack() }
    }

    override fun setVmObserversOnViewCreated() {
        mVm.addressInfoResult.observe(viewLifecycleOwner) {
            when (it) {
                is Loading -> {
                    mainActivity.showLoading(false)
                }
                is Success -> {
                    mainActivity.dismissLoading()
                    mBinding.tipsLayout.showContent()
                    // The scroll position is restored only after data arrives, so it is applied to
                    // a filled list.
                    mVm.restoreListState(mBinding.addressList)
                }
                is FailDataNone -> {
                    mainActivity.dismissLoading()
                    // With no addresses an empty state is shown, and its action opens the add
                    // screen, the same as the add button.
                    mBinding.tipsLayout.showTips(
                        R.drawable.icon_vec_location_64,
                        requireActivity().getString(R.string.empty_page_no_address),
                        requireActivity().getString(R.string.empty_page_add_new_address),
                        { goAddressAdd() }
                    )
                }
                is FailException -> {
                    mainActivity.dismissLoading()
                    // The first callback retries the load. The second opens the product list with
                    // "onsale".
                    mBinding.tipsLayout.handleGeneralException(it.error, { mVm.initAddressList() }) { mainActivity.toPlp("onsale") }
                }
                else -> {}
            }
        }
    }

    override fun showDeleteDialog(addressInfo: AddressInfo) {
        nativeAlert {
            setTitle(R.string.address_deleted_title)
            setMessage(R.string.address_deleted_context)
            // The positive button is "cancel" and does nothing, and deletion runs only from the
            // negative "yes" button. Because the dialog is not cancelable, the user must choose
            // one.
            setPositiveButton(R.string.address_cancel) { _, _ -> }
            setNegativeButton(R.string.language_yes) { _, _ ->
                mVm.deleteAddress(addressInfo)
            }
            setCancelable(false)
            show()
        }
    }

    override fun toAuth() {
        // Called by the view model when sign-in is required. It works with the isGoAuth check in
        // onViewCreated.
        navDelegate.toAuthGraph()
    }
}
