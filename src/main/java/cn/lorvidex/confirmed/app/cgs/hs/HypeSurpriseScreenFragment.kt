/*
 * Shows one hype product as a full-screen offer: it inflates the binding, applies the view model's
 * style tokens, sizes the views from the screen height and counts down to the purchase end date.
 * It then either plays three chained opening animations or reveals every view at once; in both
 * paths the view model's asset carousel starts only after that. Carousel taps move an asset
 * position in the view model, and an observer loads the matching product image. Choosing an
 * address creates an order, which leads to checkout or to a sold-out, purchase-limit or error
 * message. The lateinit hype and the three callback properties must be assigned before
 * onViewCreated runs, or reading them throws.
 */
package cn.lorvidex.confirmed.app.cgs.hs

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.cgs.R
import cn.lorvidex.confirmed.app.cgs.databinding.FragmentHypeSurpriseBinding
import cn.lorvidex.confirmed.app.shop.ui.pdp.ChooseAddressBottomSheetDialogFragment
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.pdp.toProductInfo
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.base.ShareDataViewModel
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.time.ServerClock
import cn.lorvidex.confirmed.services.ui.utils.setFont
import cn.lorvidex.confirmed.services.ui.utils.setStyledString
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.getOnSaleString
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.px2sp
import com.taltarex.lib.utils.ktx.setMarginTop
import com.taltarex.lib.utils.screenshot.ScreenUtils
import kotlin.math.abs

@FragmentTag(name = "HypeSurpriseScreenFragment", screenViewName = "hs page")
@NBSInstrumented
class HypeSurpriseScreenFragment : BaseScreenFragment() {
    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    private lateinit var mBinding: FragmentHypeSurpriseBinding
    /**
     * Fragment-scoped, so it outlives the view and holds the timer, style, asset position and
     * loading flag across view recreation.
     */
    private val mVm: HypeSurpriseScreenViewModel by viewModels()
    /**
     * Activity-scoped and shared with other screens; it decides whether the intro animation plays
     * and is reset after an order succeeds.
     */
    private val mShareDataVm: ShareDataViewModel by activityViewModels()
    /**
     * The same id caches token attributes in onCreateView and applies the design token in
     * onViewCreated, so it must match the inflated binding's layout.
     */
    private val layoutId: Int
        get() = R.layout.fragment_hype_surprise

    /**
     * Starts from the default token color and is replaced in onViewCreated only when a style value
     * is present; outside code can read it but not set it.
     */
    var logoColors: Int = getDesignTokenColor(LOGO_COLOR_TOKEN)
        private set

    // Property
    private lateinit var hype: Hype
    /**
     * Receives the remaining milliseconds from each countdown tick, and 0 once an order has been
     * created.
     */
    private lateinit var onCountDown: (Long) -> Unit
    /**
     * Runs when the first intro stage starts.
     */
    private lateinit var onAnimationStart: () -> Unit
    /**
     * Runs when the third intro stage ends, just before the carousel starts.
     */
    private lateinit var onAnimationEnd: () -> Unit
    // Method

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentHypeSurpriseBinding.inflate(inflater, container, false)
        // Caches the layout's token attributes so onViewCreated can later apply a style to them.
        SkinManager.cacheLayoutAttrTokens(layoutId)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer lives in the view model, which survives view destruction, so it is cancelled
        // here to keep ticks from reaching a destroyed binding.
        mVm.baseTimer.cancelWithoutCallBack()
    }

    // ---Event ui ---
    private fun buy() {
        // Missing product fields are reported as empty strings.
        mTracker.trackHypeSurpriseClick(
            sensorScreen = getSensorScreen(),
            productArticleId = hype.firstProduct?.articleNo ?: "",
            productName = hype.firstProduct?.nameEn ?: "",
            productSize = hype.firstProduct?.firstInventory?.name ?: "",
            eventId = hype.id,
            buttonName = "Buy Now",
        )
        // Nothing opens when the hype has no first product; the chosen address is stored on the
        // view model before the order is created.
        hype.firstProduct?.let { hypeProductInfo ->
            ChooseAddressBottomSheetDialogFragment.newInstance(hype, hype.products?.firstOrNull()?.toProductInfo(null, null)) { _, addressInfo ->
                mVm.addressInfo = addressInfo
                createOrder(hypeProductInfo)
            }.show(childFragmentManager, "Choose Address")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.setViewModel(mVm)
        // The view lifecycle owner makes the binding's LiveData stop updating along with the view,
        // not the fragment.
        mBinding.setLifecycleOwner(viewLifecycleOwner)

        // Type "CGS" is reported as "Invite Only"; any other value, null included, as "CFY".
        mTracker.trackHypeSurpriseView(
            sensorScreen = getSensorScreen(),
            screenType = if (hype.type == "CGS") "Invite Only" else "CFY",
            productArticleId = hype.firstProduct?.articleNo ?: "",
            productName = hype.firstProduct?.nameEn ?: "",
            productSize = hype.firstProduct?.firstInventory?.name ?: "",
            isFirstTime = mVm.isFirstTime(hype.id),
            eventId = hype.id,
        )
        // isFirstTime is read in the event above before this call records the id, so the order of
        // the two decides what the event reports.
        mVm.addHsIs(hype.id)

        // The view model needs the hype before the countdown and carousel in initView use it.
        mVm.hype = hype
        mVm.getStyle(hype.firstProduct?.articleNo)
        // style.value is read right away; when it is null the skin tokens, logoColors and the
        // button underline keep their defaults.
        mVm.style.value?.let {
            SkinManager.applyDesignToken(mBinding.root, layoutId, it)
            logoColors = getDesignTokenColor(LOGO_COLOR_TOKEN, it)
            mBinding.buyButton.updateUnderlineColor()
        }
        // initView runs before initObserver, so the first asset-position update may be delivered
        // when the observer is attached.
        initView()
        initObserver()
    }

    // ---Init---
    private fun initView() {
        (mBinding.titleText.layoutParams as ConstraintLayout.LayoutParams).run {
            // Compares the screen height in sp with 700: a converted value of 640 pins the title's
            // top to the image's top, while 760 places the title above the image.
            if (requireContext().px2sp(ScreenUtils.getScreenHeight(requireContext()).toFloat()) < 700f) {
                topToTop = R.id.product_image
            } else {
                bottomToTop = R.id.product_image
            }
        }
        hype.purchaseEndDate?.let {
            // Remaining time is end time minus server time, so a past end date gives a negative
            // value; no countdown starts without an end date.
            mVm.startCountdown((it.time - ServerClock.now())) {
                onCountDown(it)
            }
        }

        // Pixel height drives the margins below: on a 2000 px screen the button gets 40, the image
        // 680 and the name 20.
        val screenHeight = ScreenUtils.getScreenHeight(requireContext())
        // logo
        val text = getString(R.string.cfy_hs_get_one)
        val subText = getString(R.string.cfy_hs_surprise)
        // Joins the two strings, with the second styled as normal weight.
        mBinding.titleText.setStyledString(text, subText, StyleSpan(Typeface.NORMAL))

        // The Yeezy flag picks the product name's font; a missing product counts as false.
        val isYeezy = hype.firstProduct?.isYeezy() ?: false

        // Opens the product page; an empty article number is passed when there is no product.
        mBinding.buyButton.onClick {
            navDelegate.toPdp(id = hype.firstProduct?.articleNo ?: "")
        }

        // The button stays invisible until the third intro stage or showViewWithoutAnim sets its
        // alpha to 1.
        mBinding.buyButton.alpha = 0f
        mBinding.buyButton.setMarginTop((0.02f * screenHeight).toInt())

        mBinding.productImage.setMarginTop((0.34f * screenHeight).toInt())
        mBinding.productImage.load(hype.firstProduct?.getAllAssetsUrls()?.firstOrNull())

        mBinding.productName.setMarginTop((0.01f * screenHeight).toInt())
        mBinding.productName.text = hype.firstProduct?.name ?: ""
        mBinding.productSize.text = String.format(getString(R.string.product_size), hype.firstProduct?.firstInventory?.name ?: "")
        // Builds the sale and original price text, striking the original in grey.
        mBinding.productPrice.text = mainActivity.getOnSaleString(hype.firstProduct?.priceDecimalsString, hype.firstProduct?.originalPriceDecimalsString, ContextCompat.getColor(mainActivity, R.color.adi_text_grey_strike), false)
        mBinding.productName.setFont(isYeezy, false)

        // carrousel
        mBinding.leftView.onClick {
            // Restarting the carousel before stepping keeps auto-advance from moving right after a
            // tap; a null position stays null.
            mVm.restartCarrousel()
            mVm.assetPosition.value = mVm.assetPosition.value?.minus(1)
        }
        mBinding.rightView.onClick {
            mVm.restartCarrousel()
            mVm.assetPosition.value = mVm.assetPosition.value?.plus(1)
        }

        // The animated path starts the carousel when its third stage ends; the direct path starts
        // it immediately.
        if (mShareDataVm.getNeedShowHsDialog()) {
            openningAnimation1()
        } else {
            mVm.carrouselAssets()
            // 显示界面
            showViewWithoutAnim()
        }
    }

    /**
     * 第一段动画
     */
    private fun openningAnimation1() {
        // Only the fade-ins go into the set; the translation and scale animators start at once
        // with the default duration, moving the title and image 400 px down and growing the image
        // to 113% while they are still transparent.
        val animations = mutableListOf<Animator>()
        val alpha1 = ObjectAnimator.ofFloat(mBinding.cfyImage, "alpha", 0f, 1f)
        val alpha2 = ObjectAnimator.ofFloat(mBinding.titleText, "alpha", 0f, 1f)
        val alpha2_moveUp = ObjectAnimator.ofFloat(mBinding.titleText, "translationY", 0.0f, 400.0f)
        val alpha3 = ObjectAnimator.ofFloat(mBinding.productImage, "alpha", 0f, 1f)
        val alpha3_moveUp = ObjectAnimator.ofFloat(mBinding.productImage, "translationY", 0.0f, 400.0f)
        val alpha3_zoomInX = ObjectAnimator.ofFloat(mBinding.productImage, "scaleX", 1f, 1.13f)
        val alpha3_zoomInY = ObjectAnimator.ofFloat(mBinding.productImage, "scaleY", 1f, 1.13f)

        alpha2_moveUp.start()
        alpha3_moveUp.start()
        alpha3_zoomInX.start()
        alpha3_zoomInY.start()

        // The logo and title fade in from 500 to 1000 ms and the image from 1000 to 1500 ms, so
        // the set ends at 1500 ms.
        alpha1.startDelay = 500
        alpha1.duration = 500
        alpha2.startDelay = 500
        alpha2.duration = 500
        alpha3.startDelay = 1000
        alpha3.duration = 500

        animations.add(alpha1)
        animations.add(alpha2)
        animations.add(alpha3)
        AnimatorSet().apply {
            playTogether(animations)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    onAnimationStart.invoke()
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Chains the second stage on completion.
                    openningAnimation2()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    /**
     * 第一段动画 -> 第二段动画
     * cfy
     * title
     * pdv
     */
    private fun openningAnimation2() {
        val alpha1 = ObjectAnimator.ofFloat(mBinding.cfyImage, "alpha", 1f, 0f)
        val alpha2_moveDown = ObjectAnimator.ofFloat(mBinding.titleText, "translationY", 400.0f, 0.0f)
        val alpha3_moveDown = ObjectAnimator.ofFloat(mBinding.productImage, "translationY", 400.0f, 0.0f)
        val alpha3_zoomOutX = ObjectAnimator.ofFloat(mBinding.productImage, "scaleX", 1.13f, 1f)
        val alpha3_zoomOutY = ObjectAnimator.ofFloat(mBinding.productImage, "scaleY", 1.13f, 1f)
        AnimatorSet().apply {
            // The set's duration applies to every child: after a 500 ms delay the logo fades out
            // over 500 ms, and only then do the title and image return to their original position
            // and scale.
            startDelay = 500
            duration = 500
            // cfy fades out first, then title and product image move back together
            play(alpha2_moveDown)
                .with(alpha3_moveDown)
                .with(alpha3_zoomOutX)
                .with(alpha3_zoomOutY)
                .after(alpha1)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Stage three starts from this start callback, so its 1000 ms delay overlaps
                    // this stage instead of following it.
                    openningAnimation3()
                }

                override fun onAnimationEnd(animator: Animator) {
                    // Hides the logo once it has faded out.
                    mBinding.cfyImage.gone()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    /**
     * 第二段动画 -> 第三段动画
     * actionButton
     * productName
     * buyButton
     */
    private fun openningAnimation3() {
        val alpha4 = ObjectAnimator.ofFloat(mBinding.actionButton, "alpha", 0f, 1f)
        val alpha5 = ObjectAnimator.ofFloat(mBinding.productName, "alpha", 0f, 1f)
        val alpha6 = ObjectAnimator.ofFloat(mBinding.buyButton, "alpha", 0f, 1f)
        AnimatorSet().apply {
            // All three views fade in together over 200 ms after a one-second delay.
            startDelay = 1_000
            duration = 200
            playTogether(alpha4, alpha5, alpha6)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    onAnimationEnd.invoke()
                    // The carousel starts only after the full intro has finished.
                    mVm.carrouselAssets()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    /**
     * 显示Purchase Limited PD
     */
    private fun showPurchaseLimitPopup() {
        // Tracks the popup before showing it.
        mTracker.trackHypeSurprisePopup(
            sensorScreen = getSensorScreen(),
            productArticleId = hype.firstProduct?.articleNo ?: "",
            productName = hype.firstProduct?.nameEn ?: "",
            productSize = hype.firstProduct?.firstInventory?.name ?: "",
            eventId = hype.id,
        )
        pd {
            title(getString(R.string.hype_surprise_purchase_limit_title))
            content(getString(R.string.hype_surprise_purchase_limit_content))
            positiveText(getString(R.string.error_page_no_location_action_3))
        }
    }

    /**
     * 显示Sold Out PD
     */
    private fun showSoldOutPopup() {
        pd {
            title(getString(R.string.hype_surprise_sold_out_title))
            content(getString(R.string.hype_surprise_sold_out_content))
            positiveText(getString(R.string.error_page_no_location_action_3))
        }
    }

    /**
     * 显示全部控件
     */
    private fun showViewWithoutAnim() {
        // logo
        mBinding.titleText.alpha = 1f
        // product images
        mBinding.productImage.alpha = 1f
        // button
        mBinding.actionButton.alpha = 1f
        // The logo image is not touched here, unlike the animated path, which fades it in and back
        // out.
        mBinding.productName.alpha = 1f
        mBinding.buyButton.alpha = 1f
    }

    private fun createOrder(productInfo: Hype.HypeProductInfo) {
        // The four callbacks are success, sold out, purchase limit and general error; on success
        // the shared surprise hype is reset first.
        mVm.createHypeOrder(hype.id, productInfo, { orderNo, cartInfo ->
            mShareDataVm.resetSurpriseHype()
            // With cart info, checkout gets the cart, order number and size; without it, only the
            // order number.
            if (cartInfo != null) {
                navDelegate.toCheckout(cartInfo, orderId = orderNo, sizeName = hype.firstProduct?.firstInventory?.content ?: "")
            } else {
                navDelegate.toCheckout(orderNo)
            }
            // Passes zero remaining time to the countdown callback once the order exists.
            onCountDown(0)
        }, {
            showSoldOutPopup()
        }, {
            showPurchaseLimitPopup()
        }, {
            toast(R.string.error_message_general_error)
        })
    }

    private fun initObserver() {
        // Shows or hides the activity-wide loading indicator from the view model flag.
        mVm.isShowLoading.observe(viewLifecycleOwner) { showLoading ->
            if (showLoading) {
                mainActivity.showLoading()
            } else {
                mainActivity.dismissLoading()
            }
        }
        mVm.assetPosition.observe(viewLifecycleOwner) {
            // Nothing is loaded when there is no product or the asset list is missing or empty.
            val assets = hype.firstProduct?.getAllAssetsUrls()?.takeIf { it.isNotEmpty() } ?: return@observe
            Glide.with(requireContext())
                .load(assets[abs(it) % assets.size])
                .placeholder(mBinding.productImage.drawable)
                .into(mBinding.productImage)
        }
    }

    companion object {
        /**
         * Token key used for logoColors, both at its default and after a style is applied.
         */
        const val LOGO_COLOR_TOKEN = "color/bodytext/fill/title"
    }
}
