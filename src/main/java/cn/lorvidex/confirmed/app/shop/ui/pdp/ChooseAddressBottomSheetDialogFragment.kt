/*
 * Shows a bottom sheet where the user confirms a shipping address, and for some hype types accepts
 * terms, before a purchase goes ahead. It returns the chosen inventory and address through a
 * callback. newInstance stores the inputs in fields, and onCreate seeds the view model's address
 * from defaultAddress or asks it to load one. onViewCreated binds the view model, sets up text,
 * terms links and the button according to the hype type, then observes the address and regulation
 * state to enable or disable the button. Picking a different address happens in another screen,
 * whose choice comes back as the parent fragment's "selected_address" result.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentChooseAddressBottomSheetBinding
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.ktx.hype.HypeUtil
import cn.lorvidex.confirmed.services.resource.base.BaseDialogFragment
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton
import cn.lorvidex.confirmed.services.skin.SkinManager
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.ktx.SpannableLink
import com.taltarex.lib.utils.ktx.getStyledString
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.ktx.show

@NBSInstrumented
@StabilityInferred(parameters = 0)
class ChooseAddressBottomSheetDialogFragment : BaseDialogFragment() {

    /**
     * Scoped to this fragment; the layout binds to it through setViewModel, so tips1, tips2 and
     * showGeofencingPrompt written here appear in the view.
     */
    private val mVm: ChooseAddressBottomSheetViewModel by viewModels()
    private var mHype: Hype? = null
    private var productInfo: ProductInfo? = null
    private lateinit var mBinding: FragmentChooseAddressBottomSheetBinding
    private var inventory: ProductInfo.Inventory? = null
    private var defaultAddress: AddressInfo? = null
    /**
     * Together with isSecondChance, this picks the fifth terms link, is passed to the draw
     * trackers, and affects whether the terms block is shown.
     */
    private var usingGt: Boolean = false
    private var isSecondChance: Boolean = false

    /**
     * Called at most once per confirm click, with the current inventory and view-model address,
     * just before the dialog is dismissed.
     */
    private var cb: ((ProductInfo.Inventory?, AddressInfo?) -> Unit)? = null

    companion object {
        /**
         * Assigns the inputs straight onto the new instance's fields rather than putting them into
         * an arguments Bundle.
         */
        fun newInstance(
            hype: Hype?,
            productInfo: ProductInfo?,
            inventory: ProductInfo.Inventory? = null,
            defaultAddress: AddressInfo? = null,
            usingGt: Boolean = false,
            isSecondChance: Boolean = false,
            cb: (ProductInfo.Inventory?, AddressInfo?) -> Unit
        ): ChooseAddressBottomSheetDialogFragment {
            return ChooseAddressBottomSheetDialogFragment().apply {
                this.mHype = hype
                this.productInfo = productInfo
                this.inventory = inventory
                this.defaultAddress = defaultAddress
                this.usingGt = usingGt
                this.isSecondChance = isSecondChance

                this.cb = cb
            }
        }

        const val TAG = "Choose Address"
    }

    /**
     * Builds five links: general terms, hype-specific terms, returns and delivery, plus one rules
     * link. Each configured deeplink falls back to a string resource when the app configuration or
     * any step of its chain is null.
     */
    private fun getFiveTncLink(hypeType: String, giveaway: Boolean) = listOf(
        SpannableLink(
            getString(R.string.t_and_c_confirmed_terms_and_conditions),
            mVm.appConfiguration?.termsAndConditions?.terms?.deeplink
                ?: getString(R.string.link_confirmed_terms_condition)
        ),
        SpannableLink(
            HypeUtil.getHypeTAndCText(requireContext(), hypeType, mHype?.termAndConditionContent),
            HypeUtil.getHypeTAndCLink(
                requireContext(),
                hypeType,
                mVm.appConfiguration,
                giveaway,
                mHype?.termAndConditionLink
            )
        ),
        SpannableLink(
            getString(R.string.register_confirmed_return_policy),
            mVm.appConfiguration?.termsAndConditions?.returns?.deeplink
                ?: getString(R.string.link_return_policy)
        ),
        SpannableLink(
            getString(R.string.t_and_c_delivery_policy),
            mVm.appConfiguration?.termsAndConditions?.delivery?.deeplink
                ?: getString(R.string.link_delivery_policy)
        ),
        when {
            // usingGt is tested first, so when both flags are true the golden ticket rules win.
            // Second-chance rules appear only when isSecondChance is true and usingGt is false.
            usingGt -> SpannableLink(
                getString(R.string.golden_ticket_rules),
                getString(R.string.link_goldenticket_rules)
            )
            isSecondChance -> SpannableLink(
                getString(R.string.second_chance_gold_member_tnc),
                getString(R.string.link_secondchance_rules)
            )
            else -> SpannableLink(
                getString(R.string.golden_ticket_rules),
                getString(R.string.link_goldenticket_rules)
            )
        }
    )

    /**
     * The same first four links as the five-link list, without the trailing rules link.
     */
    private fun getFourTnCLink(hypeType: String, giveaway: Boolean) = listOf(
        SpannableLink(
            getString(R.string.t_and_c_confirmed_terms_and_conditions),
            mVm.appConfiguration?.termsAndConditions?.terms?.deeplink
                ?: getString(R.string.link_confirmed_terms_condition)
        ),
        SpannableLink(
            HypeUtil.getHypeTAndCText(requireContext(), hypeType, mHype?.termAndConditionContent),
            HypeUtil.getHypeTAndCLink(
                requireContext(),
                hypeType,
                mVm.appConfiguration,
                giveaway,
                mHype?.termAndConditionLink
            )
        ),
        SpannableLink(
            getString(R.string.register_confirmed_return_policy),
            mVm.appConfiguration?.termsAndConditions?.returns?.deeplink
                ?: getString(R.string.link_return_policy)
        ),
        SpannableLink(
            getString(R.string.t_and_c_delivery_policy),
            mVm.appConfiguration?.termsAndConditions?.delivery?.deeplink
                ?: getString(R.string.link_delivery_policy)
        )
    )

    /**
     * Uses a different order from the other lists (terms, delivery, returns, hype terms, mystery
     * box notes), reads the hype type from mHype and always passes giveaway as false.
     */
    private fun getMysteryTnCLink() = listOf(
        SpannableLink(
            getString(R.string.t_and_c_confirmed_terms_and_conditions),
            mVm.appConfiguration?.termsAndConditions?.terms?.deeplink
                ?: getString(R.string.link_confirmed_terms_condition)
        ),
        SpannableLink(
            getString(R.string.t_and_c_delivery_policy),
            mVm.appConfiguration?.termsAndConditions?.delivery?.deeplink
                ?: getString(R.string.link_delivery_policy)
        ),
        SpannableLink(
            getString(R.string.register_confirmed_return_policy),
            mVm.appConfiguration?.termsAndConditions?.returns?.deeplink
                ?: getString(R.string.link_return_policy)
        ),
        SpannableLink(
            HypeUtil.getHypeTAndCText(requireContext(), mHype?.type, mHype?.termAndConditionContent),
            HypeUtil.getHypeTAndCLink(
                requireContext(),
                mHype?.type,
                mVm.appConfiguration,
                false,
                mHype?.termAndConditionLink
            )
        ),
        SpannableLink(
            getString(R.string.mystery_box_check_tc),
            getString(R.string.link_mystery_box_notes)
        )
    )

    /**
     * Holds only the hype-specific terms link.
     */
    private fun getSingleTnCLink(hypeType: String, giveaway: Boolean) = listOf(SpannableLink(
        HypeUtil.getHypeTAndCText(requireContext(), hypeType, mHype?.termAndConditionContent),
        HypeUtil.getHypeTAndCLink(
            requireContext(),
            hypeType,
            mVm.appConfiguration,
            giveaway,
            mHype?.termAndConditionLink
        )))

    /**
     * Sends tracking events first, then opens the address book when an address is already chosen,
     * or the address editor when none is. The choice returns through the listener set up in
     * initFragmentResultListener.
     */
    private fun gotoAddress() {
        productInfo?.let {
            mTracker.trackCheckoutSelectAddress(getSensorScreen(), it, mHype?.type)
        }
        if (mHype?.draw != null)
            productInfo?.let {
                mTracker.trackDrawAddressFillout(
                    getSensorScreen(),
                    it.apply { isUseGolden = usingGt },
                    inventory?.name.orEmpty(),
                    isSecondChance
                )
            }
        // orZero turns a missing addressId into 0 before it is passed to the address book.
        if (mVm.addressInfo.value != null) {
            navDelegate.toAddressBook(mVm.addressInfo.value?.addressId.orZero(),true)
        } else {
            navDelegate.toAddressEdit()
        }
    }

    /**
     * Registered on the parent fragment's result manager, so the address screen must post
     * "selected_address" there. If the payload is missing or not an AddressInfo, the safe cast
     * yields null and clears the address, which disables the button.
     */
    private fun initFragmentResultListener() {
        requireParentFragment().setFragmentResultListener("selected_address") { _, result ->
            val addressInfo = result.getSerializable("selected_address") as? AddressInfo
            mVm.addressInfo.value = addressInfo
        }
    }


    private fun initTandC(hypeType: String, giveaway: Boolean) {
        // With a supplied default address and no second chance, the terms block stays hidden and
        // acceptance is set to true, so the address alone can enable the button.
        if (defaultAddress != null && !isSecondChance) {
            mVm.isRegulationCheck.value = true
            return
        }
        mBinding.tandcLayout.show()
        // Needed so taps on the link spans inside the text are dispatched.
        mBinding.regulationsText.movementMethod = LinkMovementMethod.getInstance()
        // Virtual and mystery box products are matched by earlier branches, so this flag only
        // decides the third branch through usingGt or isSecondChance. For example, a physical RTB
        // product with both flags false falls to the four-link template.
        val hasTAndC = productInfo?.isVirtual == true
                || productInfo?.isMysteryBox == true || usingGt ||
                isSecondChance
        val pair = when {
            productInfo?.isVirtual == true ->
                // virtual
                getString(R.string.check_t_and_c_one) to getSingleTnCLink(hypeType, giveaway)
            productInfo?.isMysteryBox == true ->
                // mysterybox
                getString(R.string.check_t_and_c_five) to getMysteryTnCLink()
            hasTAndC -> {
                getString(R.string.check_t_and_c_five) to getFiveTncLink(hypeType, giveaway)
            }
            else -> {
                getString(R.string.check_t_and_c_four) to getFourTnCLink(hypeType, giveaway)
            }
        }
        val content = pair.first
        val links = pair.second
        // Styles the chosen template with the link list in the subtitle design-token colour;
        // tapping a link hands its text and url to navDelegate.handleTac.
        mBinding.regulationsText.text =
            mainActivity.getStyledString(
                content,
                getDesignTokenColor("color/bodytext/fill/subtitle"),
                links
            ) {
                navDelegate.handleTac(it.text, it.url)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so the address is already in the view model when the first
        // enable check and the observers run.
        if (defaultAddress != null) {
            mVm.addressInfo.value = defaultAddress
        } else {
            mVm.initAddress()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        mBinding = FragmentChooseAddressBottomSheetBinding.inflate(inflater);
        // Skipped silently when no dialog has been created yet.
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
        val root = mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    /**
     * Only the literal types "DRAW" and "RTB" need acceptance, and only an explicit false blocks:
     * a null regulation value passes. For example, "DRAW" with isRegulationCheck false gives false
     * even when an address is set, and "CGS" depends on the address alone.
     */
    private fun isCtaEnable(): Boolean {
        if (mHype?.type == "DRAW" || mHype?.type == "RTB") {
            if (mVm.isRegulationCheck.value == false) return false
        }
        return mVm.addressInfo.value != null
    }

    fun initObserver() {
        // Both observers recompute the same combined state, because the button depends on both
        // values.
        mVm.isRegulationCheck.observe(viewLifecycleOwner) {
            // Stops the binding from being touched after the dialog has been dismissed.
            if (isDismissed) return@observe
            mBinding.rushToBuyButton.setButtonEnable(isCtaEnable())
        }
        mVm.addressInfo.observe(viewLifecycleOwner) {
            if (isDismissed) return@observe
            mBinding.rushToBuyButton.setButtonEnable(isCtaEnable())
        }
    }

    fun initView() {
        val rushToBuyButton = mBinding.rushToBuyButton
        // Sets the first state before initObserver attaches, so the button is correct right away.
        rushToBuyButton.setButtonEnable(isCtaEnable())
        rushToBuyButton.setRightText(productInfo?.priceString)

        when (mHype?.type) {
            "DRAW" -> {
                // A DRAW with no inventory takes the virtual path: the first label is hidden and
                // the terms are built with giveaway set to true.
                if (inventory == null) {
                    // 虚拟
                    mVm.tips1.value =
                        getString(R.string.virtual_product_upon_successful_purchase_hint)
                    mBinding.textLabelFirst.gone()

                    initTandC("DRAW", true)
                } else {
                    // 实物
                    mVm.tips1.value = getString(R.string.draw_upon_successful_purchase)
                    mVm.tips2.value = getString(R.string.draw_upon_successful_purchase_hint)

                    initTandC("DRAW", false)
                }
                rushToBuyButton.renderLeftTextRightImageStyle(
                    getString(R.string.language_yes)
                )
            }
            "CGS" -> {
                // CGS and SURPRISE never call initTandC, so acceptance is neither shown here nor
                // required by isCtaEnable.
                mVm.tips1.value = getString(R.string.r2b_upon_successful_purchase)
                mVm.tips2.value = getString(R.string.cgs_upon_successful_purchase)
                rushToBuyButton.renderLeftTextRightImageStyle(
                    getString(R.string.language_yes)
                )
            }
            "SURPRISE" -> {
                mVm.tips1.value = getString(R.string.shipping_address_confirmation_panel)
                mBinding.textLabelFirst.gone()
                rushToBuyButton.renderLeftTextRightImageStyle(
                    getString(R.string.language_yes)
                )
            }
            else -> {
                // Any other type, including a null hype, uses the RTB texts and the RTB terms.
                mVm.tips1.value = getString(R.string.r2b_upon_successful_purchase)
                mVm.tips2.value = getString(R.string.r2b_upon_successful_purchase_hint)

                initTandC("RTB", false)

                rushToBuyButton.renderLeftTextRightImageStyle(
                    getString(R.string.language_yes)
                )
            }
        }

        rushToBuyButton.setOnButtonClickListener(object : RushToBuyFloatButton.OnClickListener {
            override fun onClick() {
                // Checked again on click, even though the button is normally disabled without an
                // address.
                if (mVm.addressInfo.value == null) {
                    toast(R.string.error_consignee_empty)
                    return
                }
                productInfo?.let {
                    mTracker.trackDrawAddressConfirm(
                        getSensorScreen(),
                        it,
                        inventory?.name.orEmpty(),
                        isSecondChance
                    )
                }
                // The callback runs before the dismiss, while the fragment is still attached.
                cb?.invoke(inventory, mVm.addressInfo.value)
                // Using dismissAllowingStateLoss lets the dismiss go through even after the host
                // state has been saved.
                dismissAllowingStateLoss()
            }
        })

        mBinding.headBar.setOnCloseClick {
            dismissAllowingStateLoss()
        }
        // Tapping the divider area also closes the sheet, just like the head bar's close action.
        mBinding.divider.onClick {
            dismissAllowingStateLoss()
        }
        // The address row opens the selection or creation flow described in gotoAddress.
        mBinding.linearContainer.onClick {
            gotoAddress()
        }


        // Tints the checkbox with a colour from the current skin.
        mBinding.regulationCheckBox.buttonTintList = ColorStateList.valueOf(
            SkinManager.getColor("color/icon/fill/withoutProtection")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding the view model and lifecycle owner first lets the layout expressions react to
        // LiveData changes made in initView.
        mBinding.setViewModel(mVm)
        mBinding.lifecycleOwner = viewLifecycleOwner
        // The geofencing prompt flag is written only when a locations list exists; it is true when
        // that list is non-empty.
        mHype?.geofencing?.locations?.let {
            mVm.showGeofencingPrompt.value = it.isNotEmpty()
        }
        // initView runs before initObserver, so the button and texts are set before any observer
        // callback arrives.
        initView()
        initObserver()
        // Registered again on each view creation, keyed to the parent fragment.
        initFragmentResultListener()
    }

    override fun onResume() {
        // Wraps the superclass call with the begin and end instrumentation markers; onStart does
        // the same.
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }
}
