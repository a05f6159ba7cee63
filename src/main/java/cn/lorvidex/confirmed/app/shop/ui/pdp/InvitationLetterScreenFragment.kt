/*
 * Shows an invitation letter for a product's draw or register-to-buy hype, on top of the product
 * detail screen, and shares that screen's ProductDetailScreenViewModel. On view creation, initView
 * fills the letter from the view model's product, inventory and CTA state and wires each button.
 * The first time it is shown, a logo GIF plays, and its start triggers the slide-up transition. A
 * "withoutAnim" flag written into the arguments makes later view creations skip that transition.
 * Size and address edits go through bottom-sheet dialogs into pdpVmHandler.updateInfo, and giving
 * up calls preOrderCancel before popping back. initView sets invitationLetterClose to false and
 * onDestroy posts true, so observers of that flag can tell when the letter is open.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentInvitationLetterScreenBinding
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.share.PosterGenerator
import cn.lorvidex.confirmed.services.resource.share.ShareImageScreenFragment
import cn.lorvidex.confirmed.services.resource.widget.setOnRightIconClick
import cn.lorvidex.confirmed.services.ui.utils.showDialogFragment
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.imageloader.ktx.loadLocalGif
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.show

@SensorTag(category = "product_page", page = "product")
class InvitationLetterScreenFragment : BaseScreenFragment() {
    private var mBinding: FragmentInvitationLetterScreenBinding? = null
    /**
     * Finds the sibling fragment registered in the parent's child fragment manager under the
     * string form of the productDetailScreenFragment id, and takes its view model so both screens
     * read the same state. If no such fragment exists the result is null, and lazy caches that
     * null too, so every later use quietly does nothing.
     */
    private val mProductDetailVm by lazy {
        val fragment =
            requireParentFragment().childFragmentManager.findFragmentByTag(R.id.productDetailScreenFragment.toString())
        fragment?.let { ViewModelProvider(it)[ProductDetailScreenViewModel::class.java] }
    }

    private fun initLogoGif() {
        // The callback can arrive after the fragment has left its host, so the slide-up only runs
        // while it is still added and not detached.
        mBinding?.signature?.loadLocalGif(
            R.drawable.anim_invitation_letter_logo_loop,
            onAnimationStart = {
                if (isAdded && !isDetached) {
                    slideUpAnimation()
                }
            }
        )
    }

    private fun initView() {
        // The logo animation is only played the first time the letter is shown
        if (requireArguments().getBoolean("withoutAnim")) {
            // When the letter is shown again, the share image starts fully visible and the scroll
            // container is pinned to the parent top, instead of reaching those states through
            // slideUpAnimation.
            mBinding?.shareImage?.alpha = 1f
            (mBinding?.svContainer?.layoutParams as ConstraintLayout.LayoutParams).topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        } else {
            // The flag is written into the fragment's own arguments bundle, so a recreated view,
            // such as one restored from the back stack, takes the branch above.
            requireArguments().putBoolean("withoutAnim", true)
            initLogoGif()
        }
        mBinding?.btnBack?.setOnCloseClick {
            navDelegate.popBackStack()
        }
        mProductDetailVm?.apply {
            // Marks the letter as open; onDestroy later posts true to the same LiveData.
            invitationLetterClose.value = false
            mBinding?.viewModel = this

            // Prefers the PDP share image and falls back to the forced cover URL when it is null.
            mBinding?.closeImage?.load(this.productInfo.value?.pdpShareImageUrl ?: this.productInfo.value?.forceCoverUrl)

            // When releaseAt is null, an empty string is passed to the parser, and the shown date
            // then depends on how DateUtil handles it.
            mBinding?.dateListItem?.rightContent =
                DateUtil.getDate16(
                    DateUtil.parseIsoDateTime(productInfo.value?.releaseAt ?: ""), AppSpManager.instance.language
                )
            mBinding?.addressListItem?.rightContent = productInfo.value?.name
            mBinding?.addressListItem?.textAllCaps = true

            mBinding?.confirmButton?.setOnButtonClickCallback {
                share()
            }

            mBinding?.nameListItem?.setOnRightIconClick {
                // Once the draw is waiting or registration has ended, editing is refused with a
                // toast; the invitation item below applies the same two states.
                if (ctaState.value == "draw_waiting_draw" || ctaState.value == "draw_register_end") {
                    toast(R.string.invitation_letter_draw_end_cannot_edit)
                } else {
                    toEditSize()
                }
            }

            mBinding?.invitationListItem?.setOnRightIconClick {
                if (ctaState.value == "draw_waiting_draw" || ctaState.value == "draw_register_end") {
                    toast(R.string.invitation_letter_draw_end_cannot_edit)
                } else {
                    showChooseAddressDialog()
                }
            }

            // Only the "DRAW" hype type gets draw wording, and its title also depends on whether a
            // GT preorder id is set; every other type gets the register-to-buy texts. The
            // preorderGtId observer may later overwrite contentText.
            if (mHype?.type == "DRAW") {
                mBinding?.contentText?.text = getString(
                    if (usingGt) R.string.invitation_share_draw_gt_title else R.string.invitation_letter_draw_title
                )
                mBinding?.tvTitle?.text = getString(R.string.invitation_letter_draw_subtitle)
                mBinding?.linkTv?.text = getString(R.string.draw_drop_register)
            } else {
                mBinding?.contentText?.text = getString(R.string.invitation_letter_r2b_title)
                mBinding?.tvTitle?.text = getString(R.string.invitation_letter_r2b_subtitle)
                mBinding?.linkTv?.text = getString(R.string.invitation_letter_drop_r2b)
            }
            // The give-up link is disabled only in draw_waiting_draw; after draw_register_end it
            // stays clickable.
            if (ctaState.value == "draw_waiting_draw") {
                mBinding?.linkTv?.setEnable(false)
            }
            mBinding?.linkTv?.setOnLinkClickCallback {
                trackButtonClick("GiveUp")
                showCancelDialog()
            }
            // track
            productInfo.value?.let { pi ->
                mTracker.trackConfirmLandingPage(
                    this@InvitationLetterScreenFragment.getSensorScreen(sensorPageName),
                    pi,
                    mHype,
                    ctaState.value,
                    usingGt,
                    selectedSizeString.value ?: ""
                )
            }
        }
    }

    /**
     * Logs an info-modification event only when the hype has a draw, then builds the give-up
     * confirmation. The title is computed once so the dialog and every popup tracking call use the
     * same string.
     */
    private fun showCancelDialog() {
        mProductDetailVm?.let {
            if (it.mHype?.draw != null) {
                it.productInfo.value?.let { pi ->
                    mTracker.trackDrawInfoModification(getSensorScreen(sensorPageName), pi, it.inventory.value?.name ?: "")
                }
            }
        }
        val isDraw = mProductDetailVm?.mHype?.type == "DRAW"
        val title = getString(if (isDraw) R.string.draw_drop_register_popup_title else R.string.invitation_letter_giveup_title)
        pd {
            title(title)
            content(getString(if (isDraw) R.string.draw_drop_draw_message else R.string.invitation_letter_giveup_body_message))
            positiveText(R.string.sure_give_up)
            onPositive {
                mProductDetailVm?.productInfo?.value?.let { pi ->
                    mTracker.trackDrawLeaveEvent(
                        this@InvitationLetterScreenFragment.getSensorScreen(sensorPageName),
                        pi,
                        sensorHypeType
                    )
                }
                // The back-stack pop runs in the preOrderCancel callback, so the letter stays
                // until the cancel call reports back, while the popup click below is tracked
                // straight away.
                mProductDetailVm?.pdpVmHandler?.preOrderCancel {
                    navDelegate.popBackStack()
                }
                mTracker.trackPopupClick(
                    this@InvitationLetterScreenFragment.getSensorScreen(),
                    title,
                    sensorHypeType,
                    getString(R.string.sure_give_up)
                )
            }
            negativeText(R.string.checkout_tandc_uncheck_popup_cancel)
            onNegative {
                mTracker.trackPopupClick(
                    this@InvitationLetterScreenFragment.getSensorScreen(),
                    title,
                    sensorHypeType,
                    getString(R.string.checkout_tandc_uncheck_popup_cancel)
                )
            }
            // Called inside the builder block, so the popup view is tracked while the dialog is
            // being built.
            mTracker.trackPopupView(this@InvitationLetterScreenFragment.getSensorScreen(), title, sensorHypeType)
        }
    }

    /**
     * Builds a square poster whose image falls back from the PDP share image to the cover URL, and
     * then to an empty string. Its first label copies whatever contentText currently shows, so GT
     * or non-GT wording carries over. The callback receives the generated image and opens the
     * share sheet, which tracks the chosen option.
     */
    fun share() {
        trackButtonClick("Share")
        mProductDetailVm?.productInfo?.value?.let { productInfo ->
            PosterGenerator.create(
                fragment = this@InvitationLetterScreenFragment,
                poster = PosterGenerator.SquarePoster(
                    imageUrl = productInfo.pdpShareImageUrl ?: productInfo.cover.url ?: "",
                    label1 = mBinding?.contentText?.text?.toString() ?: "",
                    title = productInfo.name,
                    label2 = "",
                    isYeezy = productInfo.isYeezy,
                    labelFont = "font/en/label1",
                    titleFont = "font/en/label8",
                    isGt = usingGt
                )
            ) {
                showDialogFragment(
                    ShareImageScreenFragment.newInstance(
                        image = it, onShare = { optionType ->
                            trackButtonClick(getShareButtonName(optionType))
                            mProductDetailVm?.let { vm ->
                                vm.productInfo.value?.let { currentProductInfo ->
                                    mTracker.trackDrawSuccessShare(
                                        getSensorScreen(),
                                        currentProductInfo,
                                        vm.selectedSizeString.value ?: ""
                                    )
                                }
                            }
                        }
                    )
                )
            }
        }
    }

    /**
     * Maps the share option index to a tracking name: 0 is friend, 1 is the WeChat circle, and any
     * other value counts as saving to the album.
     */
    private fun getShareButtonName(scene: Int): String {
        return when (scene) {
            0 -> "Share to Friend"
            1 -> "Share to Wechat Circle"
            else -> "Save Album"
        }
    }

    /**
     * Gives "product_" plus the product name, or null when the view model or product is missing.
     */
    private val sensorPageName get() = mProductDetailVm?.productInfo?.value?.name?.let { "product_$it" }

    private fun showChooseAddressDialog() {
        mProductDetailVm?.let {
            // Passes the current hype, product, inventory and address as defaults; the chosen pair
            // goes back through updateInfo with the current GT flag.
            ChooseAddressBottomSheetDialogFragment.newInstance(
                hype = it.mHype,
                productInfo = it.productInfo.value,
                inventory = it.inventory.value,
                defaultAddress = it.addressInfo.value,
                cb = { inventory, address ->
                    it.pdpVmHandler.updateInfo(inventory, address, usingGt)
                }
            ).show(childFragmentManager)
        }
    }

    private fun slideUpAnimation() {
        // The translation is minus the signature's layout top plus 55dp. For example, with a top
        // of 400px and 55dp equal to 165px, translationY is -235px, which brings the unscaled top
        // to 165px from the parent top while the view shrinks to 70%.
        mBinding?.signature?.animate()
            ?.translationY(-(mBinding?.signature?.top?.toFloat() ?: 0f) + requireContext().dp2px(55f))
            ?.scaleX(0.7f)
            ?.scaleY(0.7f)
            ?.setDuration(300L)
            ?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // After the 300ms move, the signature fades out as the share image fades in, again
                // only while the fragment is still attached.
                override fun onAnimationEnd(animation: Animator) {
                    if (isAdded && !isDetached) {
                        mBinding?.signature?.animate()?.alpha(0f)?.setDuration(300L)?.start()
                        mBinding?.shareImage?.animate()?.alpha(1f)?.setDuration(300L)?.start()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            ?.start()
        mBinding?.svContainer?.let {
            // In parallel, the container moves up by the full root height over the same 300ms.
            it.animate().translationY(-(mBinding?.root?.height?.toFloat() ?: 0f)).setDuration(300L).start()
        }
    }

    private fun toEditSize() {
        // Tracks the edit first, then opens the mystery-box selector or the regular size selector,
        // depending on the product.
        mProductDetailVm?.let { vm ->
            vm.productInfo.value?.let { pi ->
                mTracker.trackDrawInfoModificationConfirm(getSensorScreen(), pi, vm.inventory.value?.name ?: "")
                if (pi.isMysteryBox) {
                    MysteryBoxSizeSelectorDialogFragment.newInstance(productInfo = pi,
                        hype = vm.mHype,
                        selected = vm.mysteryBoxSizeCache,
                        action = "hype_edit",
                        onSelected = { sizes, addressInfo ->
                            vm.pdpVmHandler?.updateInfo(
                                ProductInfo.Inventory(
                                    "", "", "",
                                    mysteryBoxInventory = sizes,
                                    mysteryBoxInventoryForHype = vm.getHypeInventoryIds(sizes)
                                ),
                                addressInfo, false
                            )
                        }
                    ).show(childFragmentManager, "MysteryBoxSizeSelectorDialogFragment")
                } else {
                    SizeSelectorBottomSheetDialogFragment.newInstance(
                        productInfo = pi,
                        hype = vm.mHype,
                        useGt = usingGt,
                        stocks = vm.stocks,
                        action = "hype_edit",
                        onSelected = { inventory, address, isGt ->
                            vm.pdpVmHandler?.updateInfo(inventory, null, isGt)
                        }
                    ).show(childFragmentManager, "EditSize")
                }
            }
        }
    }

    /**
     * "DRAW" is reported as "Draw", other types unchanged, and an empty string when there is no
     * hype type.
     */
    private val sensorHypeType: String get() = mProductDetailVm?.mHype?.type?.let { if (it == "DRAW") "Draw" else it } ?: ""
    /**
     * Each button click is tracked with the product, hype, CTA state, GT flag and selected size;
     * nothing is sent when the view model or product is missing.
     */
    private fun trackButtonClick(buttonName: String) {
        mProductDetailVm?.let {
            it.productInfo.value?.let { pi ->
                mTracker.trackConfirmLandingPageClick(
                    getSensorScreen(sensorPageName),
                    buttonName,
                    pi,
                    it.mHype,
                    it.ctaState.value,
                    usingGt,
                    it.selectedSizeString.value ?: ""
                )
            }
        }
    }

    /**
     * Recomputed on every read: true only when the view model exists and its GT preorder id is
     * non-empty.
     */
    private val usingGt: Boolean get() = !mProductDetailVm?.preorderGtId?.value.isNullOrEmpty()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentInvitationLetterScreenBinding.inflate(inflater, container, false)
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data binding needs the view lifecycle owner so LiveData bound through viewModel updates
        // the layout.
        mBinding?.lifecycleOwner = viewLifecycleOwner
        applyWindowInsetsListener()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // postValue queues the update for the main thread, so observers see the close after this
        // callback returns.
        mProductDetailVm?.invitationLetterClose?.postValue(true)
    }

    override fun onWindowInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        super.onWindowInsetsChanged(left, top, right, bottom)
        // Pads the back button by the top inset so it sits below the status bar.
        mBinding?.btnBack?.updatePadding(
            top = top
        )
    }

    override fun setVmObserversOnViewCreated() {
        mProductDetailVm?.apply {
            preorderGtId.observe(viewLifecycleOwner) {
                // With a GT preorder id, the localized GT label GIF is shown in the background,
                // with Int.MAX_VALUE as its second argument.
                if (!it.isNullOrEmpty()) {
                    mBinding?.backgroundImage?.show()
                    mBinding?.backgroundImage?.loadLocalGif(
                        if (AppSpManager.instance.isChinese) R.drawable.size_panel_gt_label_zh else R.drawable.size_panel_gt_label,
                        Int.MAX_VALUE
                    )
                } else {
                    // Without a GT id, draw hypes reset the title to the non-GT draw text, undoing
                    // the GT title initView may have chosen.
                    if (mProductDetailVm?.mHype?.type == "DRAW") {
                        mBinding?.contentText?.text = getString(R.string.invitation_letter_draw_title)
                    }
                    mBinding?.backgroundImage?.gone()
                }
            }
        }
    }

}
