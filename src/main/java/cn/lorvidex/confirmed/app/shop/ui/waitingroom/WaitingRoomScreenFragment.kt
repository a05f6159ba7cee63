/*
 * Runs the waiting-room screen for a hype product. It reads the product, hype, SKU, order id and
 * address from the fragment arguments and hands them to WaitingRoomScreenViewModel, then starts
 * its marquee, timer, polling and cache jobs. It also styles the views with design tokens and may
 * play a video over the room image. The fragment registers itself as the view model's Navigator,
 * so the overridden callbacks below are how the view model drives navigation to checkout, the
 * result screen or back to the PDP, each tracked first. The back button and the toolbar close
 * button both cancel the pre-order instead of popping directly, and onResume replays any action
 * the view model recorded.
 */
package cn.lorvidex.confirmed.app.shop.ui.waitingroom

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController

import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentWaittingRoomBinding
import cn.lorvidex.confirmed.app.shop.ui.pdp.TimeUtil
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.player.ListPlayer
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.skin.applyDesignToken

import com.taltarex.lib.imageloader.ktx.load

import org.succlz123.hohoplayer.core.source.DataSource

@SensorTag(category = "checkout", page = "checkout")
@FragmentTag(
    name = "WaitingRoomScreenFragment",
    screenViewName = "Hype - waiting room",
)
class WaitingRoomScreenFragment : BaseScreenFragment(), WaitingRoomScreenViewModel.Navigator {
    companion object {
        /**
         * Shared by the queue label, the product name and the dots tint, so the three stay the
         * same colour under one theme.
         */
        private const val TITLE_COLOR_TOKEN = "color/bodytext/fill/title"
    }

    /**
     * View相关
     */
    private lateinit var binding: FragmentWaittingRoomBinding
    private val mVm: WaitingRoomScreenViewModel by viewModels()

    /**
     * Args相关
     */
    private val mArgs by lazy { requireArguments() }
    /**
     * The arguments must hold these serializable entries; a missing one makes the cast fail on
     * first access, which happens in onViewCreated.
     */
    private val productInfo by lazy { mArgs.getSerializable("productInfo") as ProductInfo }
    private val hype by lazy { mArgs.getSerializable("hype") as Hype }
    private val skuId: String by lazy { mArgs.getString("skuId", "") }
    /**
     * getString returns the default only when the key is absent; a stored null still comes through
     * as null, and onViewCreated turns that into an empty string.
     */
    private val preOrderId: String? by lazy { mArgs.getString("orderId", "") }
    private val addressInfo by lazy { mArgs.getSerializable("addressInfo") as AddressInfo }

    /**
     * Player相关
     */
    private var listPlayer: ListPlayer? = null

    /**
     * Params相关
     */
    private var attachTime = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so back presses are intercepted only while it is at
        // least started and route to cancelWaiting.
        requireActivity().onBackPressedDispatcher.addCallback(this, mOnBackPressedCallback)
        // Runs once per fragment instance, before queryPolling is started in onViewCreated.
        TimeUtil.resetPollingInterval()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentWaittingRoomBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowInsetsListener()
        binding.viewModel = mVm
        binding.lifecycleOwner = viewLifecycleOwner
        mVm.setNavigator(this)
        mVm.setContextNavigator(this)
        attachTime = System.currentTimeMillis()

        // The switcher alternates between two views made by this factory: white, centred, 12sp
        // text, each animated in and out vertically.
        binding.textSwitcher.setFactory {
            val textView = TextView(requireContext())
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
            textView.gravity = Gravity.CENTER
            textView.setTextColor(resources.getColor(R.color.main_white))
            textView
        }

        binding.textSwitcher.setInAnimation(requireContext(), R.anim.vertical_slide_in)
        binding.textSwitcher.setOutAnimation(requireContext(), R.anim.vertical_slide_out)
        mVm.productInfo.value = productInfo
        mVm.skuId.value = skuId
        mVm.addressInfo = addressInfo
        mVm.preOrderId = preOrderId ?: ""
        mVm.hype = hype
        // An absent carousel becomes an empty list, so the marquee never receives null.
        mVm.marqueeList = hype.waitingRoomCarousel ?: emptyList()
        // pdpStyle.value is read only once, in the styling calls below; a value that arrives later
        // does not restyle these views, and null yields a null theme.
        mVm.getPdpStyle(productInfo.id)
        mVm.startMarquee()
        mVm.startTiming()
        mVm.queryPolling()
        mVm.saveCache()

        // The cover is optional, so the image loader receives null when it is missing.
        binding.productImage.load(productInfo?.cover?.url)
        binding.roomImage.load(hype.waitingRoomImage?.url, scaleType = ImageView.ScaleType.CENTER_CROP)

        // The player is created only for a non-empty video URL; it is bound to the view lifecycle
        // and gets the room image alongside the container.
        if (!hype.waitingRoomVideo?.url.isNullOrEmpty()) {
            val player = ListPlayer(requireContext())
            player.bindLifecycleOwner(viewLifecycleOwner)
            listPlayer = player
            player.play(
                DataSource(hype.waitingRoomVideo?.url),
                binding.layoutContainer,
                binding.roomImage,
                0,
            )
        }
        binding.adiToolBar.setOnCloseClick {
            cancelWaiting()
        }

        binding.root.setBackgroundColor(
            getDesignTokenColor("color/container/fill/primary", mVm.pdpStyle.value as String?),
        )

        binding.waitingInQueueLabel.applyDesignToken(
            TITLE_COLOR_TOKEN,
            "font/en/label1",
            theme = mVm.pdpStyle.value as String?,
        )

        binding.productName.applyDesignToken(
            TITLE_COLOR_TOKEN,
            "font/en/label8",
            theme = mVm.pdpStyle.value as String?,
        )

        binding.sizeLabel.applyDesignToken(
            "color/bodytext/fill/subtitle",
            "font/en/label8",
            theme = mVm.pdpStyle.value as String?,
        )

        binding.dots.applyDesignToken(
            hashMapOf(
                R.styleable.ViewDesignToken_token_foreground_tint_color to
                    TITLE_COLOR_TOKEN,
            ),
            theme = mVm.pdpStyle.value as String?,
        )

        // Mystery boxes show a fixed text. Otherwise the label is the localized size word plus the
        // inventory content; for example, content "42" gives "<size word> 42".
        val selectedInventory = mVm.selectedInventory
        selectedInventory.observe(viewLifecycleOwner) {
            binding.sizeLabel.text =
                if (productInfo.isMysteryBox) {
                    requireContext().getString(R.string.mystery_box_random_article)
                } else {
                    "${requireContext().getString(R.string.r2b_size)} ${it?.content}"
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // An action recorded in the view model is carried out on every resume, so one decided
        // while the screen was in the background runs when it returns. Hidden under a later
        // screen (keep-state destinations resume with the activity), it has already been done.
        if (isHidden) return
        when (mVm.action) {
            mVm.ACTION_BACK -> {
                goBack()
            }
            mVm.ACTION_CHECKOUT -> {
                goCheckout(mVm.orderId)
            }
            mVm.ACTION_FAIL_RESULT -> {
                goResult(mVm.isPaused)
            }
            else -> {
                // Without a recorded action, the screen leaves once the elapsed time exceeds both
                // timers together. For example, a start 100000 ms ago against 60000 + 30000 =
                // 90000 triggers goBack.
                if (System.currentTimeMillis() - mVm.startTimeMills > mVm.hype.waitingRoomTimer + mVm.hype.abortTimer) {
                    goBack()
                }
            }
        }
    }

    override fun timeOut() {
        val destination = findNavController().currentDestination
        // The timeout is acted on only while this fragment is the current destination; otherwise
        // it is ignored. When it applies, it records a failed registration and then cancels the
        // pre-order.
        if (destination?.label.toString() == "WaitingRoomScreenFragment") {
            mVm.productInfo.value?.let {
                trackRushToBuyRegistration(it, false)
            }
            mVm.preOrderCancel()
        }
    }

    override fun cancelWaiting() {
        mVm.preOrderCancel()
    }

    override fun goBack() {
        // When the lifecycle is below STARTED, nothing happens here.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            navDelegate.backToPdp()
        }
    }

    override fun goCheckout(orderId: String) {
        // Tracking is marked successful. It uses the view model's product, while the navigation
        // below uses the argument copy.
        mVm.productInfo.value?.let {
            trackRushToBuyRegistration(it, true)
        }
        // Opens checkout with the winning animation. A missing selected size is sent as an empty
        // string.
        navDelegate.toCheckout(
            productInfo = productInfo,
            hypeType = hype.type,
            termAndConditionContent = hype.termAndConditionContent,
            termAndConditionLink = hype.termAndConditionLink,
            orderId = orderId,
            showWinningAnimation = true,
            isUseGT = mVm.useGT,
            sizeName = mVm.selectedInventory.value?.content ?: "",
        )
    }

    override fun goResult(isPause: Boolean) {
        // This shadows the lazy argument; when the view model holds no product, neither tracking
        // nor navigation happens.
        var productInfo = mVm.productInfo.value
        if (productInfo != null) {
            trackRushToBuyRegistration(productInfo, false)
            navDelegate.waitingRoomToResult(productInfo, hype, isPause)
        }
    }

    override fun onWindowInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        super.onWindowInsetsChanged(left, top, right, bottom)
        // Only the top inset is applied, as toolbar padding under the status bar.
        with(binding.adiToolBar) { updatePadding(top = top) }
    }

    override fun setMarquee(text: String) {
        binding.textSwitcher.setText(text)
    }

    /**
     *  收集埋点信息
     */
    private fun trackRushToBuyRegistration(
        productInfo: ProductInfo,
        isChecked: Boolean,
    ) {
        // The same price value is passed for both price parameters, and a null article number or
        // colour becomes an empty string.
        mTracker.trackRushToBuyRegistration(
            this@WaitingRoomScreenFragment.getSensorScreen(),
            productInfo,
            productInfo.name,
            productInfo.articleNo ?: "",
            productInfo.color ?: "",
            productInfo.priceDouble,
            productInfo.priceDouble,
            isChecked,
        )
    }

    override fun onDestroyView() {
        val exitAt = System.currentTimeMillis()
        // Integer division truncates to whole seconds; for example, 2999 ms gives 2.
        val duration = (exitAt - attachTime) / 1000

        d("trackWaitingRoomExit: $duration")
        mTracker.trackWaitingRoomExit(
            this@WaitingRoomScreenFragment.getSensorScreen(),
            duration.toInt(),
        )
        // Tracking runs before super, while the fragment still has its view state.
        super.onDestroyView()
    }

    /**
     * Although declared last, this property is initialised during construction, so it already
     * exists when onCreate registers it.
     */
    private val mOnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                cancelWaiting()
            }
        }
}
