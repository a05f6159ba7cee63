/*
 * Shows the failed result of a rush-to-buy or draw for one product, using the product and hype
 * passed in the fragment arguments. The fragment acts as navigator for its view model: the close
 * button, the view model and the system back button all lead to back(), which returns to the
 * product page, and toPlp() opens the upcoming product list. onViewCreated binds the view model,
 * sets the failure title from the hype type, and styles the background and text views from design
 * tokens. Those styles use the view model's current product page style.
 */
package cn.lorvidex.confirmed.app.shop.ui.waitingroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentRushToBuyResultBinding
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.imageloader.ktx.load

@NBSInstrumented
@FragmentTag(name = "RushToBuyResultScreenFragment", screenViewName = "Hype - waiting room")
@SensorTag(category = "checkout", page = "checkout")
class RushToBuyResultScreenFragment : BaseScreenFragment(), RushToBuyResultScreenViewModel.Navigator {

    private lateinit var mBinding: FragmentRushToBuyResultBinding
    private val mVm by viewModels<RushToBuyResultScreenViewModel>()
    private val mArgs by lazy { requireArguments() }
    /**
     * The product may be missing, so this is nullable and every later use of it is null-aware.
     */
    private val productInfo by lazy { mArgs.getSerializable("productInfo") as ProductInfo? }
    /**
     * Unlike productInfo, hype is required: a missing "hype" argument makes the cast fail on first
     * access, which happens in onViewCreated.
     */
    private val hype by lazy { mArgs.getSerializable("hype") as Hype }

    /**
     * Shared by the view model's navigator calls and the back-press callback, so both close paths
     * behave the same.
     */
    override fun back() {
        navDelegate.backToPdp()
    }

    override fun toPlp() {
        mainActivity.toPlp("upcoming")
    }

    /**
     * Created enabled, so it handles every system back press while registered instead of letting
     * the default back handling pop the screen.
     */
    private val mOnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@RushToBuyResultScreenFragment.back()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the dispatcher removes the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, mOnBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The instrumentation begin and end calls bracket the inflation so the view creation time
        // is recorded.
        NBSFragmentSession.fragmentOnCreateViewBegin(this,container)
        mBinding = FragmentRushToBuyResultBinding.inflate(inflater, container, false)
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
        applyWindowInsetsListener()
        mBinding.viewModel = mVm
        // The product page style is only requested when there is a product to look up.
        if (productInfo != null) {
            mVm.getPdpStyle(productInfo?.id ?: "")
        }

        // Needed so the layout's bound data updates with the view lifecycle.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.headBar.setOnCloseClick { mVm.back() }
        mVm.setNavigator(this)
        mVm.setContextNavigator(this)
        mVm.productInfo.value = productInfo
        // Only the exact type "DRAW" gets the draw title. Any other value, including "draw" in
        // lower case, gets the rush-to-buy title.
        mVm.failText.value =
            if (hype.type == "DRAW") {
                getString(R.string.draw_result_fail_title)
            } else {
                getString(R.string.r2b_result_fail_title)
            }
        mBinding.productImage.load(productInfo?.cover?.url)
        // Token styling reads pdpStyle once, at this point, and this method does not reapply it if
        // the style changes later.
        mBinding.root.setBackgroundColor(
            getDesignTokenColor(
                "color/container/fill/primary",
                mVm.pdpStyle.value
            )
        )
        mBinding.failText.applyDesignToken("color/bodytext/fill/title", "font/en/heading2", theme = mVm.pdpStyle.value)

        mBinding.productName.applyDesignToken(
            "color/bodytext/fill/title",
            "font/en/label5",
            theme = mVm.pdpStyle.value
        )

        mBinding.productName.applyDesignToken(
            "color/bodytext/fill/title",
            "font/en/label4",
            theme = mVm.pdpStyle.value
        )

        mBinding.toPlpLink.applyDesignToken(
            "color/bodytext/fill/title",
            theme = mVm.pdpStyle.value
        )
        mBinding.toPlpLink.updateUnderlineColor()
    }

    /**
     * Only the top inset is used. For example, top = 48 sets the head bar's top padding to 48, and
     * its left, right and bottom padding stay unchanged.
     */
    override fun onWindowInsetsChanged(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onWindowInsetsChanged(left, top, right, bottom)
        mBinding.headBar.setPadding(
            mBinding.headBar.paddingLeft, top, mBinding.headBar.paddingRight,
            mBinding.headBar.paddingBottom
        )
    }

    companion object {
        private const val TITLE_COLOR_TOKEN = "color/bodytext/fill/title"
    }
}
