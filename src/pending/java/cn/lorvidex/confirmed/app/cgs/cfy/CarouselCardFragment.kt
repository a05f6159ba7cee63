/*
 * Shows a hype's products as a swipeable card stack in a ViewPager, with an optional animated
 * spread of the back cards on first display. newInstance stores the hype, the card-change
 * callback, the ease-in flag and a view-ready callback; onViewCreated then runs initCard, which
 * builds the card list, transformer and adapter and wires them to the pager in a posted block.
 * Page selections record currentItem, report the card through onCardChange and send a tracking
 * event, while onResume re-applies currentItem and reports the card again with the click flag
 * false. onHypeEnd switches the adapter to its ended mode and rebinds it at the same position.
 */
package cn.lorvidex.confirmed.app.cgs.cfy

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.cgs.adapter.CarouselCardAdapter
import cn.lorvidex.confirmed.app.cgs.databinding.FragmentCarouselCardBinding
import cn.lorvidex.confirmed.app.cgs.transformer.CarouselCardTransformer
import cn.lorvidex.confirmed.services.entity.common.Cover
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.hype.Hype.HypeProductInfo
import cn.lorvidex.confirmed.services.ktx.hype.getState
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.base.MainNavDelegate
import cn.lorvidex.confirmed.services.resource.base.ShopNavDelegate
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.orZero

@FragmentTag("CarouselCardFragment", screenViewName = "cgs home - card")
@SensorTag(page = "Invite Only", category = "CFY")
@NBSInstrumented
class CarouselCardFragment : BaseScreenFragment() {
    /**
     * Read on every init and resume; when null the card list is null, so the adapter gets an empty
     * list and onResume reports nothing.
     */
    var hype: Hype? = null
    /**
     * True only when newInstance requested ease-in; it also makes the transformer start with a
     * zero offset, and initCard clears it after the first easeIn so a recreated view does not
     * animate again.
     */
    private var isInit = false

    private var adapter: CarouselCardAdapter? = null
    private var mBinding: FragmentCarouselCardBinding? = null

    /**
     * Raw pager position, which can exceed the list size, so every lookup takes it modulo the list
     * size.
     */
    var currentItem = 0

    var transformer: CarouselCardTransformer? = null

    /**
     * Set only by newInstance; a fragment built another way throws when onPageSelected or onResume
     * invokes it.
     */
    lateinit var onCardChange: (info: HypeProductInfo, eventlabel: String, isTrackClick: Boolean) -> Unit

    /**
     * No-op by default; invoked after the pager is configured in initCard's posted block.
     */
    private var onViewInited = {}

    val viewPager: ViewPager?
        get() = mBinding?.b

    companion object {
        fun newInstance(
            hype: Hype,
            onCardChange: (info: HypeProductInfo, eventlabel: String, isTrackClick: Boolean) -> Unit,
            isNeedEaseIn: Boolean,
            onViewInited: () -> Unit
        ): CarouselCardFragment {
            val fragment = CarouselCardFragment()
            fragment.hype = hype
            fragment.onCardChange = onCardChange
            fragment.isInit = isNeedEaseIn
            fragment.onViewInited = onViewInited
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        mBinding = FragmentCarouselCardBinding.d(inflater, container, false)
        val root = mBinding?.root

        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    fun onHypeEnd() {
        // A null adapter yields null rather than false, so nothing happens before initCard has
        // built one.
        if (adapter?.hypeEnd == false) {
            adapter?.setHypeEnd()
            mBinding?.let {
                // Setting the adapter again makes the ViewPager rebuild its pages, so the
                // transformer and saved position are re-applied to keep the stack layout and
                // selection.
                it.b.adapter = adapter
                it.b.setPageTransformer(true, transformer)
                it.b.currentItem = currentItem
            }
        }
    }

    private fun easeIn() {
        mBinding?.let { mBinding ->
            mBinding.b.post {
                // Runs after layout so children exist; with one child there is no back card to
                // move.
                if (mBinding.b.childCount > 1) {
                    val offset = 6f
                    // Animates the first one or two back children: childCount 2 gives index 1
                    // only, while 3 or more gives indexes 1 and 2.
                    for (index in 1..if (mBinding.b.childCount > 3) 2 else mBinding.b.childCount - 1) {
                        val child = mBinding.b.getChildAt(index)

                        // Each back card moves 6dp times its index on both axes, so index 2 shifts
                        // 12dp right and down.
                        val translationXOffsetAnimator = ObjectAnimator.ofFloat(
                            child,
                            "translationX",
                            child.translationX,
                            child.translationX + mBinding.root.context.dp2px(offset) * index
                        )
                        val translationYOffsetAnimator = ObjectAnimator.ofFloat(
                            child,
                            "translationY",
                            child.translationY,
                            child.translationY + index * mBinding.root.context.dp2px(offset)
                        )
                        val translationOffsetSet = AnimatorSet()
                        // Deeper cards animate longer: index 1 takes 200ms, index 2 takes 400ms.
                        translationOffsetSet.duration = (index * 200).toLong()
                        translationOffsetSet.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {
                            }

                            // Once a card settles, the transformer takes over the same 6dp offset
                            // that initCard uses without ease-in, so later swipes keep the spread;
                            // each animated child sets the same value.
                            override fun onAnimationEnd(animation: Animator) {
                                transformer?.setOffset(
                                    mBinding.root.context.dp2px(offset)
                                )
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationStart(animation: Animator) {
                            }

                        })
                        translationOffsetSet.play(translationXOffsetAnimator)
                            .with(translationYOffsetAnimator)
                        translationOffsetSet.start()
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initCard() {
        // With PLP enabled the stack holds one card built only from the event card image, with
        // empty strings for the other fields.
        val infos = if (hype?.isPLPEnabled() == true) {
            listOf(HypeProductInfo("", "", Cover(hype?.eventCardImageUrl)))
        } else {
            hype?.hypeProducts
        }

        // Transformer and adapter live in fields and survive view recreation; only the binding is
        // rebuilt per view.
        if (transformer == null) {
            // Zero offset while ease-in is pending because easeIn applies 6dp after animating; a
            // null list gives a size of 0 through orZero.
            transformer = CarouselCardTransformer(
                requireContext().dp2px(if (isInit) 0f else 6f),
                infos?.size.orZero()
            )
        }
        if (adapter == null) {
            // Clicks open the general product list for a PLP hype; otherwise they log the click
            // and open the product detail page, using an empty string for a missing article
            // number.
            adapter = CarouselCardAdapter(
                requireContext(),
                infos ?: emptyList(),
                hype?.getState() == 21
            ) { info, position ->
                if (hype?.isPLPEnabled() == true) {
                    getNavDelegate<ShopNavDelegate>().toGeneralPlp(
                        hype?.id ?: "",
                        "CGS",
                        eventLabel = hype?.eventLabel ?: "",
                        getSensorScreen()?.page ?: ""
                    )
                } else {
                    getMTracker().trackInviteOnlyClick(
                        getSensorScreen(),
                        info.articleNo ?: "",
                        info.nameEn ?: "",
                        info.isSoldOut,
                        info.disabled,
                        position
                    )
                    getNavDelegate<MainNavDelegate>().toPdp(info.articleNo ?: "")
                }
            }
        }
        // Posted so the pager has a measured width, which then becomes its height to make it
        // square.
        mBinding?.let { mBinding ->
            mBinding.b.post {
                with(mBinding.b) {
                    layoutParams.height = width
                    // reassign so the pager picks up the new height
                    layoutParams = layoutParams
                    adapter = this@CarouselCardFragment.adapter
                    // Keeps up to three pages on each side attached, so the back cards exist as
                    // children for the transformer and easeIn.
                    offscreenPageLimit = 3
                    setPageTransformer(true, transformer)
                    // Each new view gets its own listener, since initCard runs once per
                    // onViewCreated.
                    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrollStateChanged(state: Int) {

                        }

                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {

                        }

                        override fun onPageSelected(position: Int) {

                            this@CarouselCardFragment.currentItem = position
                            // Modulo maps the raw position to a list index: with three cards,
                            // position 7 selects index 1.
                            infos?.let {
                                onCardChange(
                                    it[position % it.size],
                                    hype?.eventLabel ?: "",
                                    true
                                )
                                getMTracker().trackInviteOnlyArticleSwitch(
                                    this@CarouselCardFragment.getSensorScreen(),
                                    hype?.id ?: "",
                                    it[position % it.size].articleNo ?: "",
                                    it[position % it.size].nameEn ?: "",
                                    it[position % it.size].isSoldOut,
                                    it[position % it.size].disabled,
                                    position % it.size
                                )
                            }
                        }

                    })
                    // easeIn posts again, so it runs after the adapter's pages are laid out.
                    if (isInit) {
                        easeIn()
                        isInit = false
                    }
                }
                onViewInited()
            }
        }
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        val infos = if (hype?.isPLPEnabled() == true) {
            listOf(HypeProductInfo("", "", Cover(hype?.eventCardImageUrl)))
        } else {
            hype?.hypeProducts
        }
        // Empty lists are skipped so currentItem modulo the size never divides by zero; the click
        // flag is false because resuming is not a user swipe.
        infos?.takeIf { it.isNotEmpty() }?.let {
            mBinding?.b?.currentItem = currentItem
            onCardChange(it[currentItem % it.size], hype?.eventLabel ?: "", false)

        }
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    /**
     * Runs after the binding exists, which both initCard's pager setup and its requireContext
     * calls need.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCard()
    }
}
