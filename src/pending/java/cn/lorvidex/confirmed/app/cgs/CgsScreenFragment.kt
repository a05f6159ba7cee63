/*
 * Shows a swipeable deck of cards (an invite card, a golden-ticket or locked card, and a hype
 * card) in a ViewPager, and keeps the overlay views around it in step with the current page. The
 * adapter is given the fragment's own `items` list, so every add or remove in this class must be
 * followed by `notifyDataSetChanged`. On the first view creation the deck is seeded with a
 * `CfyCardFragment`. `mShareDataVm.loadCgsData` then reports which cards exist, and the list is
 * rebuilt and an initial page chosen. After that, the page-change listener and callbacks from the
 * card fragments move the snack-bar container, tint the arrow and indicator, drive the countdown
 * and send analytics. They coordinate through the flags `initialized`, `scrollToGoldenTicket` and
 * `locateInGoldenTicket`.
 */
package cn.lorvidex.confirmed.app.cgs

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import cn.lorvidex.comfirmed.services.analytics.PageTrack
import cn.lorvidex.comfirmed.services.analytics.pageRef
import cn.lorvidex.confirmed.app.cgs.adapter.CgsPagerAdapter
import cn.lorvidex.confirmed.app.cgs.cfy.CfyCardFragment
import cn.lorvidex.confirmed.app.cgs.goldenticket.GoldenTicketFragment
import cn.lorvidex.confirmed.app.cgs.goldenticket.GoldenTicketLockFragment
import cn.lorvidex.confirmed.app.cgs.hs.HypeCardFragment
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.ktx.hype.isExpired
import cn.lorvidex.confirmed.services.resource.base.BaseCgsFragment
import cn.lorvidex.confirmed.services.resource.base.BaseFragment
import cn.lorvidex.confirmed.services.resource.base.NavigationActions
import cn.lorvidex.confirmed.services.resource.base.ScreenName
import cn.lorvidex.confirmed.services.ui.utils.ViewUtils
import cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar
import com.taltarex.lib.utils.ktx.dp2px
import databinding.FragmentCgsScreenBinding
import theme.themeColor

@ScreenName(name = "CgsScreenFragment", screenViewName = "cgs home")
@PageTrack(category = "CFY", page = "Invite Only")
class CgsScreenFragment : BaseCgsFragment() {

  /**
   * Fragment-scoped model that supplies the hype list, the invite countdown-ended flag and the
   * survey permalink read below.
   */
  private val viewModel: CgsScreenViewModel by viewModels()
  /**
   * Shared with the adapter by reference, with any hype card kept last. The tint, refresh and
   * initial-page logic find it at `items.size - 1` and the golden-ticket card before it at
   * `items.size - 2`.
   */
  private val items = ArrayList<BaseFragment>()
  private var pagerAdapter: CgsPagerAdapter? = null
  private lateinit var binding: FragmentCgsScreenBinding
  /**
   * Fields outlive the view, so when the view is recreated this flag stops the cards from being
   * seeded and loaded a second time.
   */
  private var initialized = false
  /**
   * Set once a hype card is added. It turns on tint blending while scrolling and makes the initial
   * page the second-to-last card. `refreshCards` clears it.
   */
  private var scrollToGoldenTicket = false

  /**
   * Taken from the arguments on first load. While true, `showSnackBar` does nothing. It is cleared
   * once the pager has been positioned.
   */
  private var locateInGoldenTicket = false

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = FragmentCgsScreenBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onPause() {
    super.onPause()
    mShareDataVm.clearRelaunchHypeId()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.lifecycleOwner = viewLifecycleOwner
    coreActivity.setTabBarTransparent(false)
    // In hype-surprise mode the pager, indicator and arrow start fully transparent. The hype
    // card's callbacks later restore the pager alpha and fade in the other two.
    if (mShareDataVm.isInHypeSurprise()) {
      coreActivity.enterFullScreen()
      this.resetSnackBarOffset()
      hideCardViews()
    }
    // Runs on every view creation so the new pager gets the existing adapter and a fresh page
    // listener.
    setupViewPager()
    if (!initialized) {
      locateInGoldenTicket = arguments?.getBoolean(LOCATE_IN_GT_KEY, false) ?: false
      val matchRoot = NavigationActions.hasDestination(coreActivity.navController, R.id.navGraphCgs)
      // Seeding a card before the load returns gives the pager content right away. This card's
      // countdown ticks arrive as `PAGE_SELECTED_REQUEST`.
      items.add(
        CfyCardFragment.newInstance(matchRoot) {
          updateCountdownViews(it, PAGE_SELECTED_REQUEST)
        }
      )
      pagerAdapter?.notifyDataSetChanged()
      mShareDataVm.loadCgsData(matchRoot, locateInGoldenTicket) { hasGt, hasCfy, hasHype, hype, hypes ->
        if (!(this@CgsScreenFragment).lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))
          return@loadCgsData
        // With nothing to show, the only follow-up is the optional survey prompt.
        if (!hasGt && !hasCfy && !hasHype) {
          (coreActivity.hideLoading())
          showSurveyIfNeeded()
          return@loadCgsData
        }
        // Without a golden ticket but with other content, the seeded card at index 0 is dropped.
        // For example, with hasGt=false, hasCfy=true and hasHype=true, [Cfy] becomes [], then [GT
        // or lock], then [GT or lock, Hype].
        if (!hasGt && (hasCfy || hasHype))
          removeFirstCardIfGoldenTicket()

        if (hasCfy) {
          addGoldenTicketCard()
        }
        // Read before `addHypeCard`, which can switch into full screen. This value alone decides
        // whether the initial page jumps to the last card.
        val alreadyViewed = mShareDataVm.isInHypeSurprise()
        if (hasHype && hype != null) {
          addHypeCard(hype)
          scrollToGoldenTicket = true
        }
        pagerAdapter?.notifyDataSetChanged()
        updatePageIndicatorVisibility()
        selectInitialPage(alreadyViewed)
        coreActivity.hideLoading()
      }
      initialized = true
    }
    // Also runs on view re-creation, when loading is skipped, so the new indicator matches the
    // existing list.
    updatePageIndicatorVisibility()
    observeShareDataLogin()
    coreActivity.selectTab("cfy") { _, _ -> }
  }

  private fun showSnackBar() {
    if (locateInGoldenTicket)
      return
    if (!mShareDataVm.isInHypeSurprise())
      binding.snackBarContainer.visibility = View.VISIBLE

    // Slides the container from the hidden offset of -37dp (the same value `resetSnackBarOffset`
    // uses) down to 0 over 200 ms.
    val animator = ValueAnimator.ofFloat(-coreActivity.dp2px(37f), 0f)
    animator.duration = 200
    animator.addUpdateListener {
      applySnackBarOffset(it)
    }
    animator.start()
  }

  private fun applySnackBarOffset(it: ValueAnimator) {
    // The float margin is truncated to whole pixels on each animation frame.
    ViewUtils.setTopMargin(binding.snackBarContainer, (it.animatedValue as Float).toInt())
    binding.snackBarContainer.requestLayout()
  }

  private fun removeFirstCardIfGoldenTicket() {
    if (items.size == 0)
      return
    // Only a `CfyCardFragment` at index 0 is removed; any other first card stays.
    if (items[0] is CfyCardFragment)  //if no Golden Ticket, should remove the CfyCardFragment
      items.removeAt(0)
  }

  private fun updatePageIndicatorVisibility() {
    // With zero or one card the indicator is hidden, so its count is only set when there are two
    // or more.
    if (items.size <= 1) {
      binding.indicator.visibility = View.GONE
    } else {
      binding.indicator.visibility = View.VISIBLE
      binding.indicator.setIndicatorCount(items.size)
    }
  }

  private fun setupViewPager() {
    if (pagerAdapter == null)
      pagerAdapter = CgsPagerAdapter(childFragmentManager, items)
    binding.pager.adapter = pagerAdapter
    // Keeps up to three pages on each side of the current one alive, so card fragments are not
    // destroyed while the user swipes between them.
    binding.pager.offscreenPageLimit = 3

    binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      // The page under the finger when a drag starts. `handlePageScrolled` compares it with the
      // reported left-hand position to tell forward swipes from backward ones.
      private var anchorIndex = 0
      override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING)
          anchorIndex = binding.pager.currentItem
      }

      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (scrollToGoldenTicket)
          updateTintForPage(position, positionOffset)
        handlePageScrolled(positionOffset, position, anchorIndex)
      }

      override fun onPageSelected(position: Int) {
        trackPageSelected(position)

        binding.indicator.setIndicatorPosition(position)
        val isCfyCardFragment = items[position] is CfyCardFragment
        if (isCfyCardFragment) {
          // An ended countdown is signalled by passing 0, which shows the label instead of the
          // timer.
          if (viewModel.cfyCountdownEnded().value == true) {
            updateCountdownViews(0L, PAGE_SELECTED_REQUEST)
          }

          val hypes = viewModel.hypes().value
          if (!hypes.isNullOrEmpty()) {
            // Interception is turned on only over the invite card's `touchArea` and only when
            // hypes exist; every other page turns it off.
            binding.pager.setTouchInterception(true, items[position].let { it as CfyCardFragment }.touchArea)
          }
        } else {
          binding.pager.setTouchInterception(false)
        }
      }
    })
  }

  private fun hideCardViews() {
    binding.pager.alpha = 0f
    binding.indicator.alpha = 0f
    binding.arrowIcon.alpha = 0f
  }

  private fun addGoldenTicketCard() {
    // already added
    val gtCards = items.filterIsInstance<GoldenTicketFragment>()
    if (gtCards.isNotEmpty())
      return

    val lockCards = items.filterIsInstance<GoldenTicketLockFragment>()
    if (lockCards.isNotEmpty())
      return

    // A null UI state or a false flag both lead to the locked card.
    if (mShareDataVm.goldenTicketUi().value?.hasGoldenTicket == true) {
      val scroll = arguments?.getBoolean(SCROLL_TO_GT_DETAIL_KEY) ?: false
      val goldenTicketFragment =
        GoldenTicketFragment.newInstance(scroll) {
          // True hides the arrow and indicator and freezes paging; false restores both.
          if (it) hideCardsNowAndDisablePaging() else showCardsAndEnablePaging()
        }
      items.add(goldenTicketFragment)
    } else {
      items.add(GoldenTicketLockFragment.newInstance())
    }
  }

  private fun hideCardsNowAndDisablePaging() {
    hideCardViewsNow()
    binding.pager.setPagingEnabled(false)
  }

  private fun showCardsAndEnablePaging() {
    showCardViews()
    binding.pager.setPagingEnabled(true)
  }

  private fun hideCardViewsNow() {
    binding.arrowIcon.visibility = View.GONE
    binding.indicator.visibility = View.GONE
  }

  private fun showCardViews() {
    binding.arrowIcon.visibility = View.VISIBLE
    binding.indicator.visibility = View.VISIBLE
  }

  /**
   * Runs when the hype countdown reaches zero and removes the last card. For [Hype] alone, the
   * list becomes a new invite card with no countdown callback, followed by the survey prompt. For
   * [GT, Hype] viewed on page 1, the card before it is a golden card, so the snack bar is reset
   * and the list becomes [GT]. The arrow tint goes back to white because blending stops here.
   */
  private fun refreshCards() {
    scrollToGoldenTicket = false
    val gtCollectionSize = items.size
    if (gtCollectionSize < 2) {
      items.removeLast()

      resetSnackBarOffset()
      items.add(CfyCardFragment.newInstance(false) { })
      showSurveyIfNeeded()
    } else {
      if (isCardFragment(items[binding.pager.currentItem])) {
        resetSnackBarOffset()
      } else if (items[binding.pager.currentItem] is HypeCardFragment) {
        if (isCardFragment(items[items.size - 2])) {
          resetSnackBarOffset()
        }
      }
      items.removeLast()
    }
    updatePageIndicatorVisibility()
    binding.arrowIcon.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.main_white))
    pagerAdapter?.notifyDataSetChanged()
  }

  private fun resetSnackBarOffset() {
    // Pushes the container 37dp above its slot, the hidden position that `showSnackBar` and
    // `moveIndicatorOffset` animate from.
    ViewUtils.setTopMargin(binding.snackBarContainer, coreActivity.dp2px(-37f).toInt())
    binding.snackBarContainer.requestLayout()
  }

  /**
   * Acts on the current page, not on the card that ticked. Invite-card updates apply only with
   * `PAGE_SELECTED_REQUEST`, and hype-card updates only with `PAGE_SCROLL_REQUEST`. So a hype tick
   * while the invite card is showing changes nothing.
   */
  private fun updateCountdownViews(milliSeconds: Long, requestCode: Int) {
    val fragment = items[binding.pager.currentItem]

    when (fragment) {
      is CfyCardFragment -> {
        if (requestCode == PAGE_SELECTED_REQUEST) {
          if (!mShareDataVm.isInHypeSurprise())
            binding.snackBarContainer.visibility = View.VISIBLE

          if (milliSeconds == 0L) {
            binding.countdownLabel.visibility = View.VISIBLE
            binding.countdown.visibility = View.GONE
          } else {
            binding.countdownLabel.visibility = View.GONE
            binding.countdown.visibility = View.VISIBLE
            binding.countdown.setTime(milliSeconds)
          }
        }
      }
      is HypeCardFragment -> {
        if (requestCode == PAGE_SCROLL_REQUEST) {
          if (!mShareDataVm.isInHypeSurprise())
            binding.snackBarContainer.visibility = View.VISIBLE
          binding.countdownLabel.visibility = View.GONE
          binding.countdown.visibility = View.VISIBLE
          binding.countdown.setTime(milliSeconds)
        }
      }
    }
  }

  private fun addHypeCard(hype: Hype) {
    // At most one hype card is kept; later calls return without changes.
    val hypeCollectionSize = items.filterIsInstance<HypeCardFragment>().size
    if (hypeCollectionSize > 0) return

    if (mShareDataVm.isInHypeSurprise()) {
      coreActivity.enterFullScreen()
      this.resetSnackBarOffset()
      hideCardViews()
    }

    items.add(
      HypeCardFragment.newInstance(
        hype,
        { if (it == 0L) refreshCards() else updateCountdownViews(it, PAGE_SCROLL_REQUEST) },
        {
          // Brings back the pager that `hideCardViews` made transparent, after a 300 ms delay.
          binding.pager.postDelayed({ binding.pager.alpha = 1f }, 300)
        },
        {
          animateCardsFadeIn()
        }
      )
    )
  }

  /**
   * Uses the first hype card's tint, or the theme title colour when there is no hype card.
   */
  private fun findHypeTintColor() =
    items.firstOrNull { it is HypeCardFragment }?.let { (it as HypeCardFragment).tintColor }
      ?: themeColor("color/bodytext/fill/title")


  private fun isCardFragment(fragment: Fragment) =
    fragment is GoldenTicketFragment || fragment is GoldenTicketLockFragment

  /**
   * Position p with offset f means the user is between pages p and p+1. At the second-to-last
   * card, the colour blends from white toward the hype tint: with [GT, Hype] at position 0 and
   * offset 0.5 it is halfway between. At the last card it blends back toward white, and any other
   * page stays white.
   */
  private fun updateTintForPage(position: Int, positionOffset: Float) {
    val evaluator = ArgbEvaluator()
    var tintFrom = resources.getColor(R.color.main_white)
    val animatedValue =
      when (position) {
        items.size - 2 ->
          evaluator.evaluate(positionOffset, resources.getColor(R.color.main_white), findHypeTintColor()) as Int
        items.size - 1 ->
          evaluator.evaluate(positionOffset, findHypeTintColor(), resources.getColor(R.color.main_white)) as Int
        else -> {
          tintFrom
        }
      }

    binding.arrowIcon.imageTintList = ColorStateList.valueOf(animatedValue)
    binding.indicator.setIndicatorColor(animatedValue)
  }


  private fun handlePageScrolled(positionOffset: Float, position: Int, anchorIndex: Int) {
    if (items.size <= 1)
      return

    // While dragging away from a non-golden card, the container follows the finger. When the pager
    // settles at offset 0, the snack bar slides in for invite or hype pages.
    if (positionOffset != 0f) {
      if (!isCardFragment(items[anchorIndex])) {
        val isMovingForward = anchorIndex == position
        moveIndicatorOffset(positionOffset, isMovingForward)
      }
    } else if (items.size > 0) {
      val pagePosition = binding.pager.currentItem
      // `&&` binds tighter than `||`, so this reads (more than one card and an invite page) or a
      // hype page.
      val canScroll = items.size > 1 && items[pagePosition] is CfyCardFragment || items[pagePosition] is HypeCardFragment
      if (canScroll) {
        showSnackBar()
      }
    }
  }

  private fun moveIndicatorOffset(offset: Float, isMovingForward: Boolean) {
    val finalYPosition =
      if (isMovingForward)
        // Forward, offset 0→1 maps to 0→-37dp; backward, offset falls 1→0 and also maps to
        // 0→-37dp. For example, moving forward at offset 0.25 gives -9.25dp.
        coreActivity.dp2px(37f) * (0f - offset)
      else
        coreActivity.dp2px(37f) * (offset - 1f)

    ViewUtils.setTopMargin(binding.snackBarContainer, finalYPosition.toInt())
    binding.snackBarContainer.requestLayout()
  }

  private fun trackPageSelected(position: Int) {
    val fragment = items.getOrNull(position)
    if (fragment is GoldenTicketFragment) {
      analytics.trackEvent(pageRef(), "CFY", nonInteraction = false, module = "golden")
    } else if (fragment is HypeCardFragment) {
      // Sends every hype's id and status in one event, not only the visible card's.
      val (hypeInfo, hypeStatus) = buildHypeIdsAndStatus()
      analytics.trackEvent(
        pageRef(),
        "CFY",
        nonInteraction = false,
        productIds = hypeInfo,
        productStatus = hypeStatus,
        module = "hype_surprise"
      )
    } else if (fragment is CfyCardFragment) {
      analytics.trackEvent(pageRef(), "CFY", nonInteraction = false, module = "invite_only")
    }
  }

  private fun showSurveyIfNeeded() {
    // Without a permalink, neither the survey event nor the snack bar is produced.
    val permalink = viewModel.surveyPermalink() ?: return
    analytics.trackSurveyView(pageRef(), "hype_surprise")
    showSurveySnackBar(permalink)
  }

  private fun showSurveySnackBar(permalink: String) {
    AdiSnackBar.show(
      hostActivity,
      contentView,
      R.string.hype_surprise_survey_content,
      R.string.hype_surprise_survey_cta,
      null,
      null,
      null,
      object : AdiSnackBar.ActionListener {
        override fun onAction(fragment: Fragment?) {
          navigator.showSurvey(3, permalink = permalink)
        }
      },
      this,
      true,
      false,
      true
    )
  }

  private fun animateCardsFadeIn() {
    val indicatorAnimator =
      ObjectAnimator.ofFloat(binding.indicator, "alpha", 0F, 1F)
    val arrowAnimator =
      ObjectAnimator.ofFloat(binding.arrowIcon, "alpha", 0F, 1F)

    val animatorSet = AnimatorSet()
    animatorSet.duration = 200

    animatorSet.addListener(object : Animator.AnimatorListener {
      override fun onAnimationRepeat(animation: Animator) {}

      // The fade starts by leaving full screen, and its end clears the relaunch id and slides the
      // snack bar in.
      override fun onAnimationEnd(animation: Animator) {
        mShareDataVm.clearRelaunchHypeId()
        showSnackBar()
      }

      override fun onAnimationCancel(animation: Animator) {}

      override fun onAnimationStart(animation: Animator) {
        coreActivity.exitFullScreen()
      }
    })

    animatorSet.play(indicatorAnimator).with(arrowAnimator)
    animatorSet.start()
  }

  /**
   * Builds two comma-joined lists in the same hype order. For example, hype a (expired) then hype
   * b gives "a,b" and "Expired,Invited".
   */
  private fun buildHypeIdsAndStatus(): Pair<String, String> {
    val hypeList = viewModel.hypes().value
    var hypeIds = ""
    var hypeStatuses = ""
    hypeList?.forEach { hype ->
      hypeIds = if (hypeIds.isEmpty()) hype.id else "$hypeIds,${hype.id}"
      hypeStatuses = if (hypeStatuses.isEmpty()) {
        if (hype.isExpired()) "Expired" else "Invited"
      } else {
        if (hype.isExpired()) "$hypeStatuses,Expired" else "$hypeStatuses,Invited"
      }
    }
    return Pair(hypeIds, hypeStatuses)
  }

  private fun selectInitialPage(alreadyViewed: Boolean) {
    scrollToInitialPage(alreadyViewed)
  }

  private fun scrollToInitialPage(alreadyViewed: Boolean) {
    // Page 0 is always reported, even when the pager is moved below.
    trackPageSelected(0)
    if (alreadyViewed) {
      // Posting delays the jump until the pager has processed the adapter change; passing false
      // skips the scroll animation.
      binding.pager.post { binding.pager.setCurrentItem(items.lastIndex, false) }
    } else if (locateInGoldenTicket) {
      binding.pager.post {
        binding.pager.setCurrentItem(
          if (scrollToGoldenTicket && items.size >= 2) items.size - 2 else items.size - 1,
          false
        )
        resetSnackBarOffset()
        locateInGoldenTicket = false
      }
    }
  }

  private fun observeShareDataLogin() {
    // Tied to the view lifecycle, so the observer is dropped with the view. Hype-surprise mode
    // keeps the tab bar hidden whatever the emitted value.
    mShareDataVm.tabBarVisible().observe(viewLifecycleOwner) {
      if (it && !mShareDataVm.isInHypeSurprise()) {
        coreActivity.showTabBar()
      } else {
        coreActivity.hideTabBar()
      }
    }
  }


  companion object {
    /**
     * Tell `updateCountdownViews` which kind of card produced a tick, so each kind only updates
     * its own page.
     */
    const val PAGE_SELECTED_REQUEST = 1001
    const val PAGE_SCROLL_REQUEST = 1002

    /**
     * Argument keys read on first load (`LOCATE_IN_GT_KEY`) and when the golden-ticket card is
     * built (`SCROLL_TO_GT_DETAIL_KEY`).
     */
    const val LOCATE_IN_GT_KEY = "locate_in_gt"
    const val SCROLL_TO_GT_DETAIL_KEY = "scroll_to_gt_detail"
  }

}
