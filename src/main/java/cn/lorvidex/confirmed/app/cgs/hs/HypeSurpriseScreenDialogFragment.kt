/*
 * Shows a dialog that presents a hype event's products as swipeable image cards, with a countdown
 * to the event's purchase end date. newInstance puts the Hype into the arguments. onViewCreated
 * reads it back and passes it to initCard, which records the event id, sets up the pager,
 * indicator, footer labels and button according to the product count, and starts the countdown.
 * When the countdown finishes, hypeEventEnd disables the button and sets isEnd, after which toPdp
 * no longer navigates. Each page selection reports a view event for the product on that page.
 */
package cn.lorvidex.confirmed.app.cgs.hs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager

import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.cgs.R
import cn.lorvidex.confirmed.app.cgs.adapter.CfyProductImageAdapter
import cn.lorvidex.confirmed.app.cgs.databinding.FragmentHypeSurpriseScreenDialogBinding
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.resource.base.BaseDialogFragment
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.ktx.show

@SensorTag(category = "CFY", page = "hype surprise")
@NBSInstrumented
class HypeSurpriseScreenDialogFragment : BaseDialogFragment(), ViewPager.OnPageChangeListener {

    companion object {
        /**
         * Stores the Hype under the "hype" key, which onViewCreated reads back with
         * getSerializable and casts to Hype.
         */
        fun newInstance(hype: Hype): HypeSurpriseScreenDialogFragment =
            HypeSurpriseScreenDialogFragment().apply {
                arguments = bundleOf(
                    "hype" to hype
                )
            }
    }

    /**
     * Assigned in onCreateView; every later use goes through !!, so those calls must only run
     * after the view has been created.
     */
    private var mBinding: FragmentHypeSurpriseScreenDialogBinding? = null
    private val mLocalRepository = LocalRepository()
    /**
     * Set once the countdown finishes; toPdp returns early while it is true, so image taps and the
     * button stop navigating.
     */
    private var isEnd = false

    /**
     * Runs from the countdown's finish callback; it zeroes the timer, greys its container and
     * turns the button into a disabled "already ended" state.
     */
    private fun hypeEventEnd() {
        isEnd = true
        val productBinding = mBinding!!.productBinding
        productBinding.footerLayout.btn.setEnable(false)
        productBinding.footerLayout.btn
            .setText(mBinding!!.root.context.getString(R.string.event_already_end))
        productBinding.countdownTimerContainer
            .setBackgroundColor(getDesignTokenColor("color/container/fill/secondary"))
        productBinding.countdownTimer.setTime(0)
    }

    private fun initCard(hype: Hype) {
        mLocalRepository.addHypeSurpriseEventId(hype.id)
        val productBinding = mBinding!!.productBinding
        productBinding.countdownTimer.timeFormat = "%s:%s:%s"
        val viewPager = productBinding.viewPager
        // Clearing first keeps this fragment registered only once if initCard runs again on the
        // same pager.
        viewPager.clearOnPageChangeListeners()
        viewPager.addOnPageChangeListener(this)
        viewPager.pageMargin = requireContext().dp2px(4f).toInt()
        val adapter =
            CfyProductImageAdapter(hype) {
                toPdp(it)
                mTracker.trackCfyPopupClick(getSensorScreen(), "home", it, "article")
            }
        viewPager.adapter = adapter
        // PLP 开启时不展示标签
        productBinding.labelLayout.visibility = if (hype.isPLPEnabled == true) View.GONE else View.VISIBLE

        // A null product list counts as zero, which takes the single-product branches below.
        val productSize = hype.hypeProducts?.size.orZero()
        // With more than one product, for example 3, the name is hidden, the pager loops and the
        // indicator is set up for 3 dots; otherwise the name stays visible and the indicator is
        // hidden.
        if (productSize > 1) {
            productBinding.productName.gone()
            productBinding.indicator.show()
            productBinding.viewPager.startLoop()
            productBinding.indicator.attachToViewPager(productBinding.viewPager)
            productBinding.indicator.init(
                productSize,
                0,
                requireContext().dp2px(3f).toInt(),
                requireContext().dp2px(16f).toInt(),
                requireContext().dp2px(3f).toInt(),
                requireContext().dp2px(6f).toInt()
            )
        } else {
            productBinding.productName.show()
            productBinding.indicator.gone()
        }

        if (productSize > 1) {
            productBinding.footerLayout.line.gone()
            productBinding.footerLayout.label2.gone()
            // With several products, the footer shows only a summary built from the count in place
            // of a price and a purchase limit.
            val price = getString(R.string.cfy_exclusive_privilege_picked_one,productSize.toString())
            productBinding.footerLayout.label1.text = price
        } else {
            productBinding.footerLayout.line.show()
            productBinding.footerLayout.label2.show()
            // firstProduct and purchaseLimit may be null; in that case the matching labels keep
            // whatever text they already had.
            val product = hype.firstProduct
            product?.let {
                productBinding.productName.maxLines = 1
                productBinding.productName.text = product.name
                productBinding.footerLayout.label1.text = product.priceDecimalsString
            }
            hype.purchaseLimit?.let {
                productBinding.footerLayout.label2.text = getString(R.string.cgs_participat_limit, it.productLimitCount.toString())
            }
        }
        productBinding.footerLayout.content.text = getString(R.string.cfy_you_got_a_exclusive_privilege)
        productBinding.footerLayout.btn.setEnable(true)
        productBinding.footerLayout.btn.text = getString(R.string.cfy_check_immediately)
        // Opens the product at the pager's current position; if the list is missing or shorter
        // than that position, an empty id is passed to toPdp.
        productBinding.footerLayout.btn.setOnLinkClickCallback {
            val position = productBinding.viewPager.currentItem
            val id = hype.hypeProducts?.getOrNull(position)?.articleNo
            toPdp(id ?: "")
        }

        // Without a purchaseEndDate no countdown starts, so hypeEventEnd never runs and the button
        // stays enabled.
        hype.purchaseEndDate?.let {
            productBinding.countdownTimer.startCountdown(
                it.time,
                { millisUntilFinished ->
                    productBinding.countdownTimer.setTime(millisUntilFinished)
                },
                {
                    hypeEventEnd()
                }
            )
        }
    }

    /**
     * After navigating, the dialog dismisses while allowing state loss, so the dismiss is not
     * rejected if the host's state has already been saved.
     */
    private fun toPdp(id: String) {
        if (isEnd) return
        navDelegate.toPdp(id)
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        mBinding = FragmentHypeSurpriseScreenDialogBinding.inflate(inflater, container, false)
        val root = mBinding!!.root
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
        // The close image dismisses first, then reports a close click with an empty product id.
        mBinding!!.dialogImage.onClick {
            dismissAllowingStateLoss()
            mTracker.trackCfyPopupClick(getSensorScreen(), "home", "", "close")
        }
        // The cast throws if the argument is missing or is not a Hype.
        val hype = arguments?.getSerializable("hype") as Hype
        initCard(hype)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // runCatching absorbs failures such as a null binding, another adapter type or a position
        // outside the product list, so a bad page only skips its view event.
        runCatching {
            val adapter =
                mBinding!!.productBinding.viewPager.adapter as CfyProductImageAdapter
            val hype = adapter.hype
            val id = hype?.hypeProducts?.get(position)?.articleNo
            mTracker.trackCfyPopupView(getSensorScreen(), "home", id ?: "")
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
