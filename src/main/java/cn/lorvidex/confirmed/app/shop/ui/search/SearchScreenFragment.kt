/*
 * Runs a search screen with a text field, a search history list, recommendation labels and a paged
 * product result list, fed by two view models. A keyword reaches search() from the keyboard
 * action, a history row or a recommendation label; search() resets both result sources, records
 * the trimmed keyword in history and asks mVm for results. mVm.searchState decides which layout is
 * visible, and the observers of plpData, deeplink and the series data choose between an empty
 * view, a jump to a single product, a redirect, or the list. The shared plpId field selects which
 * view model refresh and paging go to, and isHistoryWordUsed, isRecommendWordUsed, keyword and
 * screenName are read when each result is tracked.
 */
package cn.lorvidex.confirmed.app.shop.ui.search

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.transition.TransitionInflater
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentSearchScreenBinding
import cn.lorvidex.confirmed.app.shop.ui.plp.LayoutSwitchAnimationHelper
import cn.lorvidex.confirmed.app.shop.ui.plp.series.PlpSeriesScreenViewModel
import cn.lorvidex.confirmed.app.shop.ui.search.adapter.SearchHistoryAdapter
import cn.lorvidex.confirmed.app.shop.ui.search.adapter.SearchPlpAdapter
import cn.lorvidex.confirmed.services.entity.plp.Product
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.base.RedirectionViewModel
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.resource.widget.NormalItemDecoration
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.ui.ktx.finishRefreshOrLoadMore
import cn.lorvidex.confirmed.services.ui.utils.AdapterEntity
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil
import cn.lorvidex.confirmed.services.ui.utils.FailDataError
import cn.lorvidex.confirmed.services.ui.utils.FailDataNone
import cn.lorvidex.confirmed.services.ui.utils.FailException
import cn.lorvidex.confirmed.services.ui.utils.Loading
import cn.lorvidex.confirmed.services.ui.utils.Success
import com.blankj.utilcode.util.KeyboardUtils
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.invisible
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.ktx.setMarginEnd
import com.taltarex.lib.utils.ktx.setMarginTop
import com.taltarex.lib.utils.ktx.show
import kotlin.math.roundToInt

@SensorTag(category = "Search", page = "%s")
@FragmentTag(name = "SearchScreenFragment", screenViewName = "")
class SearchScreenFragment : BaseScreenFragment(), LayoutSwitchAnimationHelper.LayoutSwitchRecyclerView {
    /**
     * Obtained through viewModels(), so it is scoped to this fragment and outlives view
     * recreation, which is what lets setLayout restore earlier results.
     */
    private val mVm by viewModels<SearchScreenViewModel>()

    private val mRedirectionVm by viewModels<RedirectionViewModel>()

    /**
     * Loads series results. It is used only once a PLP deeplink has set plpId.
     */
    private val mPlpSeriesVm by viewModels<PlpSeriesScreenViewModel>()

    /**
     * Created in initSearchHistory during onViewCreated and null before that, so callers reach it
     * through safe calls.
     */
    private var mHistoryAdapter: SearchHistoryAdapter? = null

    private var mAnimationHelper: LayoutSwitchAnimationHelper? = null

    /**
     * Lazy, so requireContext() and mVm.isLogin() are first read in setLayout, once the fragment
     * is attached. The login flag is captured only once, for the life of this adapter.
     */
    private val plpAdapter by lazy {
        SearchPlpAdapter(
            requireContext(),
            this,
            mRedirectionVm,
            arrayListOf<Product>(),
            mVm.isLogin(),
            PlpClickListener(this)
        )
    }

    /**
     * Builds a 1dp separator in the primary separator colour, inset by 20dp on both sides. Both
     * sizes are converted to pixels and truncated with toInt().
     */
    private val decoration by lazy {
        GradientDrawable().apply {
            setSize(ViewGroup.LayoutParams.MATCH_PARENT, requireContext().dp2px(1f).toInt())
            setColor(getDesignTokenColor("color/separator/fill/primary"))
        }.let {
            NormalItemDecoration(it).apply {
                requireContext().dp2px(20f).toInt().let { padding ->
                    paddingLeft = padding
                    paddingRight = padding
                }
            }
        }
    }

    /**
     * Follows the text field through the text watcher and is also set by search(). Refresh,
     * load-more and tracking read it. search() stores the untrimmed text, so it can carry
     * surrounding spaces.
     */
    var keyword = ""

    /**
     * Set in onCreateView and dereferenced with !! everywhere. Every method that touches it
     * requires the view to exist.
     */
    var mBinding: FragmentSearchScreenBinding? = null

    /**
     * A fragment field, so it survives view recreation. The keyboard therefore opens automatically
     * only the first time a view is set up.
     */
    private var keyboardShowed = false

    /**
     * Zero means a history word was not used. Otherwise it holds the index the history adapter
     * passed to onItemClick, unchanged.
     */
    private var isHistoryWordUsed = 0

    /**
     * Zero means no recommendation was used. Otherwise it holds the 1-based label position, e.g.
     * the first label stores 1.
     */
    private var isRecommendWordUsed = 0

    /**
     * An empty value means keyword-search mode, where paging uses mVm. A non-empty value is the
     * series id from a PLP deeplink, which routes paging to mPlpSeriesVm.
     */
    private var plpId = ""

    /**
     * The page name passed to getSensorScreen when a result is tracked. showDefaultView and
     * showEmptyView switch it between the two literal values.
     */
    private var screenName = "search_default"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shared elements entering this screen use the move transition. Leaving the screen uses
        // the fade exit transition.
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(R.transition.move_transition)

        returnTransition = TransitionInflater.from(requireContext())
            .inflateTransition(R.transition.fade_exit_transition)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a field because almost every method reads views from it.
        mBinding = FragmentSearchScreenBinding.inflate(inflater, container, false)
        return mBinding!!.root
    }

    override fun onResume() {
        super.onResume()
        mRedirectionVm.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so the field handlers exist early. setLayout attaches the result
        // adapter and refills it from whatever either view model already holds, so results come
        // back after the view is recreated.
        initView()
        initXRefreshView()
        initAnimationHelper()
        setLayout()
        initSearchHistory()
        fadeIn()
    }

    /**
     * Besides clearing focus, the field is made non-focusable, so touches cannot refocus it until
     * requestEditTextFocus switches focusability back on.
     */
    private fun clearEditTextFocus() {
        mBinding!!.deleteIcon.invisible()
        mBinding!!.searchEdit.clearFocus()
        mBinding!!.searchEdit.isFocusable = false
        mBinding!!.searchEdit.isFocusableInTouchMode = false
    }

    /**
     * Paired with expandOnKeyboardOpening, so field focus follows the keyboard: closing it drops
     * focus and hides the delete icon.
     */
    override suspend fun collapseOnKeyboardClosing() {
        super.collapseOnKeyboardClosing()
        clearEditTextFocus()
    }

    override suspend fun expandOnKeyboardOpening() {
        super.expandOnKeyboardOpening()
        requestEditTextFocus()
    }

    /**
     * Clears the stored history at once, then shrinks the history list from its top edge over
     * 500ms. On each frame scaleY and the height follow the animated value, e.g. 0.9 on a list
     * measured at 300px gives a height of 270px.
     */
    fun clearHistory() {
        mVm.clearSearchHistory()
        ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener {
                (it.animatedValue as Float).let { scale ->
                    with(mBinding!!.searchRecyclerView) {
                        pivotY = 0f
                        scaleY = scale

                        layoutParams.apply {
                            height = (scale * measuredHeight).roundToInt()
                        }
                        requestLayout()
                    }
                }
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // The adapter is emptied only when the animation ends, so the old rows stay
                // visible while they shrink. Scale and WRAP_CONTENT height are restored so that
                // later history displays at full size.
                override fun onAnimationEnd(animation: Animator) {
                    mHistoryAdapter?.update(listOf())
                    mBinding!!.searchRecyclerView.apply {
                        scaleY = 1f
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }.requestLayout()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            duration = 500
            start()
        }
    }

    /**
     * Appends the history entries that are not yet shown. For example, with 10 entries and 5
     * visible, hiddenCount = 5, so subList(5, 10) is added and items 5..9 are reported as
     * inserted. This relies on visibleList being a prefix of searchHistory.
     */
    private fun expand() {
        mVm.getSearchHistory().let { items ->
            items.size.minus(mHistoryAdapter?.visibleList?.size.orZero()).let { hiddenCount ->
                mHistoryAdapter?.visibleList?.addAll(items.subList(items.size - hiddenCount, items.size))
                mHistoryAdapter?.notifyItemRangeInserted(items.size - hiddenCount, hiddenCount)
            }
        }
    }

    /**
     * Used both as the duration and as the start delay, so each faded view reaches full alpha
     * between 200ms and 400ms after start.
     */
    private val FADE_IN_DURATION = 200L

    private fun fadeIn() {
        mBinding!!.let {
            // Animates the field, the cancel text and the history list to full alpha together.
            it.searchEdit.animate()
                .alpha(1.0f)
                .setDuration(FADE_IN_DURATION)
                .setStartDelay(FADE_IN_DURATION)
                .start()
            it.cancelText.animate()
                .alpha(1.0f)
                .setDuration(FADE_IN_DURATION)
                .setStartDelay(FADE_IN_DURATION)
                .start()
            it.searchRecyclerView.animate()
                .alpha(1.0f)
                .setDuration(FADE_IN_DURATION)
                .setStartDelay(FADE_IN_DURATION)
                .start()
        }
    }

    /**
     * Tells the refresh layout that refresh or load-more has finished. It passes the current page,
     * the total count and 20, taken from mVm in keyword mode or from the series view state when
     * plpId is set.
     */
    private fun finishRefreshOrLoadMore() {
        if (plpId.isEmpty()) {
            mBinding!!.plpSearchLayout.refreshLayout.finishRefreshOrLoadMore(
                mVm.currentPage,
                mVm.count.value.orZero(),
                20
            )
            return
        }

        mPlpSeriesVm.viewState.apply {
            mBinding!!.plpSearchLayout.refreshLayout.finishRefreshOrLoadMore(
                seriesCurrentPage.value.orZero(),
                seriesTotalSize.value.orZero(),
                20
            )
        }
    }

    /**
     * Any running header animation is cancelled first, so a show and a hide cannot fight. The
     * header slides up by 52dp and the refresh header view is made invisible.
     */
    private fun hideActionBar(duration: Long = 200) {
        mBinding!!.plpSearchLayout.refreshLayout.refreshHeader?.view?.invisible()
        mBinding!!.plpSearchLayout.headerActionBar.animate().cancel()
        mBinding!!.plpSearchLayout.headerActionBar.animate()
            .translationY(requireContext().dp2px(-52f))
            .setDuration(duration)
            .start()
    }

    private fun initAnimationHelper() {
        // Passes this fragment as the LayoutSwitchRecyclerView, together with the result list and
        // its layout toggle.
        mAnimationHelper = LayoutSwitchAnimationHelper(
            mainActivity,
            mBinding!!.plpSearchLayout.recyclerView,
            mBinding!!.plpSearchLayout.layoutToggle,
            this@SearchScreenFragment
        )
    }

    /**
     * An empty list returns early, so the recommendation title and labels keep their current
     * alpha.
     */
    private fun initRecommandationLabel(labels: List<String>) {
        if (labels.isEmpty()) {
            return
        }

        // Only indices 0 to 6 become labels. For 10 labels, indices 7 to 9 are skipped, since
        // return@forEachIndexed ends only the current iteration.
        val defaultHistorySize = 7
        labels.forEachIndexed { index, label ->
            if (index >= defaultHistorySize) {
                return@forEachIndexed
            }
            mBinding!!.flowLayout.addView(
                TextView(requireContext()).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    applyDesignToken(
                        "color/bodytext/fill/title",
                        "font/en/cell1"
                    )
                    text = label
                    // The drawable sets only a 1dp stroke in the separator colour, so each label
                    // is drawn as an outlined chip.
                    background = GradientDrawable().apply {
                        setStroke(
                            requireContext().dp2px(1f).toInt(),
                            getDesignTokenColor("color/separator/fill/primary")
                        )
                    }
                    setPadding(
                        requireContext().dp2px(12f).toInt(),
                        requireContext().dp2px(7f).toInt(),
                        requireContext().dp2px(12f).toInt(),
                        requireContext().dp2px(7f).toInt()
                    )

                    setMarginTop(requireContext().dp2px(16f).toInt())
                    setMarginEnd(requireContext().dp2px(16f).toInt())

                    // Clearing the history flag means a result is tracked as coming from one
                    // source only. The search uses the label's own text.
                    onClick {
                        isRecommendWordUsed = index + 1
                        isHistoryWordUsed = 0
                        search(text.toString())
                    }
                }
            )
        }

        // The title and labels fade in only after the labels have been added.
        mBinding!!.recommendTitle.animate()
            .alpha(1.0f)
            .setDuration(FADE_IN_DURATION)
            .setStartDelay(FADE_IN_DURATION)
            .start()
        mBinding!!.flowLayout.animate()
            .alpha(1.0f)
            .setDuration(FADE_IN_DURATION)
            .setStartDelay(FADE_IN_DURATION)
            .start()
    }

    private fun initSearchHistory() {
        mHistoryAdapter = SearchHistoryAdapter(
            requireContext(),
            onItemClick = { history, index ->
                search(history)
                isHistoryWordUsed = index
                isRecommendWordUsed = 0
            },
            onClear = {
                nativeAlert(ClearHistoryDialogConfigurer(this))
            },
            onExpand = {
                expand()
            }
        )
        mHistoryAdapter?.update(mVm.getSearchHistory())
        mBinding!!.searchRecyclerView.apply {
            // With no item animator, update() and the range insert from expand() change rows
            // without item animations.
            itemAnimator = null
            adapter = mHistoryAdapter
        }
    }

    private fun initView() {
        mBinding!!.searchEdit.apply {
            setHintTextColor(getDesignTokenColor("color/bodytext/fill/disabled"))
            // Consuming the editor action with true submits the current text as a typed keyword,
            // clearing both source flags.
            setOnEditorActionListener { textView, _, _ ->
                search(textView.text.toString())
                isHistoryWordUsed = 0
                isRecommendWordUsed = 0
                return@setOnEditorActionListener true
            }
            // Runs after every change, including setText calls made in search() and by the delete
            // icon. keyword therefore always mirrors the field, and the delete icon shows only
            // when the field is focused and not empty.
            addTextChangedListener(afterTextChanged = { editable ->
                keyword = editable?.toString().orEmpty()
                if (hasFocus() && !editable.isNullOrEmpty()) {
                    mBinding!!.deleteIcon.show()
                } else {
                    mBinding!!.deleteIcon.invisible()
                }
            })
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus && !text.isNullOrEmpty()) {
                    setSelection(keyword.length)
                    mBinding!!.deleteIcon.show()
                    if (mVm.searchState.value == SearchState.EMPTY_RESULT) {
                        showDefaultView()
                    }
                } else {
                    mBinding!!.deleteIcon.invisible()
                }
            }
            // clearEditTextFocus leaves the field non-focusable, so a click is what makes it
            // editable again and reopens the keyboard.
            onClick {
                showDefaultView()
                requestEditTextFocus()
                KeyboardUtils.showSoftInput()
            }

            // Posted so that focus is requested once the view is attached and laid out, not during
            // onViewCreated.
            post {
                requestEditTextFocus()
                if (!keyboardShowed) {
                    keyboardShowed = true
                    KeyboardUtils.showSoftInput()
                }
            }
        }

        mBinding!!.deleteIcon.onClick {
            // Clearing the text fires the text watcher, which empties keyword and hides the icon.
            mBinding!!.searchEdit.setText("")
            showDefaultView()
        }

        mBinding!!.cancelText.onClick {
            navDelegate.popBackStack()
        }
    }

    /**
     * Refresh fetches without a page argument. Load-more asks for the current page plus one, e.g.
     * page 3 after page 2, from whichever source plpId selects.
     */
    private fun initXRefreshView() {
        mBinding!!.plpSearchLayout.refreshLayout.apply {
            setOnRefreshListener {
                // 下拉刷新
                if (plpId.isEmpty()) {
                    mVm.fetchSearchResult(keyword)
                } else {
                    mPlpSeriesVm.fetchSeries(plpId, type = "")
                }
            }
            setOnLoadMoreListener {
                // 上拉加载更多
                if (plpId.isEmpty()) {
                    mVm.fetchSearchResult(keyword, mVm.currentPage + 1)
                } else {
                    mPlpSeriesVm.fetchSeries(plpId, mPlpSeriesVm.viewState.seriesCurrentPage.value.orZero() + 1, "")
                }
            }
        }
    }

    /**
     * Undoes clearEditTextFocus by making the field focusable again before asking for focus.
     */
    private fun requestEditTextFocus() {
        mBinding!!.searchEdit.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    /**
     * Blank input, such as "   ", is ignored. Otherwise the field shows the untrimmed text while
     * history and the request use the trimmed form, e.g. " bag " is stored and searched as "bag".
     */
    private fun search(keyword: String) {
        if (keyword.trim().isEmpty()) {
            return
        }

        this.keyword = keyword

        mBinding!!.searchEdit.apply {
            setText(keyword)
            setSelection(keyword.length)
        }

        // Both result sources and the adapter are cleared, and plpId is reset, so results, refresh
        // and paging return to keyword mode even after a series was shown.
        mVm.clearResultData()
        mPlpSeriesVm.clearData()
        plpId = ""
        plpAdapter.clearEntityList()
        keyword.trim().let {
            mVm.addSearchHistory(it)
            mHistoryAdapter?.update(mVm.getSearchHistory())

            mVm.fetchSearchResult(it)
        }
    }

    /**
     * Restores previous results into a fresh adapter. Data in mVm.plpData takes priority, and the
     * series data is read only when that yields nothing.
     */
    override fun setLayout() {
        // plp
        mBinding!!.plpSearchLayout.recyclerView.apply {
            addItemDecoration(decoration)
            adapter = plpAdapter
        }

        mBinding!!.plpSearchLayout.refreshHeader.apply {
            setTintColor(
                SkinManager.getColor("color/container/border/primary")
            )
        }

        mVm.plpData.value?.invoke()?.let { plpAdapter.setEntityList(it.toList()) }
            ?: mPlpSeriesVm.viewState.seriesData.value?.invoke()?.let { seriesEntities -> plpAdapter.setEntityList(seriesEntities.toList()) }
    }

    override fun setVmObserversOnViewCreated() {
        // DEFAULT and EMPTY_RESULT both show the default layout. LOADING_FOR_EMPTY hides both
        // layouts, and only PLP_RESULT shows the result list.
        mVm.searchState.observe(viewLifecycleOwner) { state ->
            when (state) {
                SearchState.DEFAULT -> {
                    mBinding!!.defaultLayout.show()
                    mBinding!!.plpSearchLayout.root.gone()
                }

                SearchState.LOADING_FOR_EMPTY -> {
                    mBinding!!.defaultLayout.gone()
                    mBinding!!.plpSearchLayout.root.gone()
                }

                SearchState.EMPTY_RESULT -> {
                    mBinding!!.defaultLayout.show()
                    mBinding!!.plpSearchLayout.root.gone()
                }

                SearchState.PLP_RESULT -> {
                    mBinding!!.defaultLayout.gone()
                    mBinding!!.plpSearchLayout.root.show()
                }

                else -> {
                }
            }
        }

        mVm.recommandationList.observe(viewLifecycleOwner) {
            // A null list is skipped. Each non-null list appends labels to flowLayout.
            it?.let(::initRecommandationLabel)
        }

        // When loading finishes, the field loses focus and becomes non-focusable again.
        mVm.isLoading.observe(viewLifecycleOwner) {
            if (!it) {
                clearEditTextFocus()
            }
        }

        mVm.deeplink.observe(viewLifecycleOwner) {
            // Empty values are ignored. A value that is not a deeplink is tracked as having no
            // result and shows the empty view.
            if (it.isEmpty()) {
                return@observe
            }

            if (DeepLinkUtil.isDeeplink(it)) {
                // A PLP deeplink stays on this screen: its id becomes plpId and series results are
                // fetched. If the id cannot be parsed, nothing happens.
                if (DeepLinkUtil.isPlpDeeplink(it)) {
                    DeepLinkUtil.parseDeepLinkId(it)?.let { id ->
                        plpId = id
                        mPlpSeriesVm.fetchSeries(id, type = "")
                    }
                } else {
                    // Other deeplinks navigate away. The default view is restored 800ms later, so
                    // the screen is reset if the user comes back, and the result is tracked as one
                    // hit of type PDP, editorial or unknown.
                    navDelegate.handleDeepLink(it)
                    mBinding!!.searchContainer.postDelayed({
                        showDefaultView()
                    }, 800)

                    trackSearchResult(
                        true,
                        when {
                            DeepLinkUtil.isPdpDeeplink(it) -> "PDP"
                            DeepLinkUtil.isEditorialDeeplink(it) -> "editorial"
                            else -> "unknown"
                        },
                        1
                    )
                }
            } else {
                trackSearchResult(false, "unknown", 0)
                showEmptyView()
            }
        }

        // Only Success is handled. Zero products shows the empty view, and more than one shows the
        // list.
        mVm.plpData.observe(viewLifecycleOwner) {
            when (it) {
                is Success -> {
                    finishRefreshOrLoadMore()
                    val products = it()
                    products.isEmpty().let { isEmpty ->
                        trackSearchResult(isEmpty.not(), "PLP", mVm.count.value.orZero())
                        if (true == isEmpty) {
                            plpAdapter.setEntityList(products)
                            showEmptyView()
                        } else if (products.size == 1) {
                            showDefaultView()
                            navDelegate.toPdp((products[0].data as Product).id.orEmpty())
                        } else {
                            showPlpView(products)
                        }
                    }
                }
                else -> {}
            }
        }

        mPlpSeriesVm.viewState.seriesData.observe(viewLifecycleOwner) {
            when (it) {
                is Loading -> mainActivity.showLoading(mPlpSeriesVm.viewState.seriesData.value?.invoke()?.isEmpty() == true)
                is Success -> {
                    finishRefreshOrLoadMore()
                    mainActivity.dismissLoading()
                    val products = it()
                    products.isEmpty().let { isEmpty ->
                        trackSearchResult(isEmpty.not(), "PLP", mPlpSeriesVm.viewState.seriesTotalSize.value.orZero())
                        if (true == isEmpty) {
                            plpAdapter.setEntityList(products)
                            showEmptyView()
                        } else if (products.size == 1) {
                            showDefaultView()
                            navDelegate.toPdp((products[0].data as Product).id.orEmpty())
                        } else {
                            showPlpView(products)
                        }
                    }
                }
                is FailDataNone,
                is FailDataError,
                is FailException -> {
                    finishRefreshOrLoadMore()
                    trackSearchResult(false, "PLP", 0)
                    mainActivity.dismissLoading()
                    showEmptyView()
                }
                else -> {}
            }
        }
    }

    /**
     * Cancels any running header animation and slides the header back to its resting position.
     */
    private fun showActionBar(duration: Long = 200) {
        mBinding!!.plpSearchLayout.headerActionBar.animate().cancel()
        mBinding!!.plpSearchLayout.headerActionBar.animate()
            .translationY(requireContext().dp2px(0f))
            .setDuration(duration)
            .start()
    }

    /**
     * Sets the page name before the state changes, so tracking that follows reports the default
     * page. It also shows the history list again.
     */
    private fun showDefaultView() {
        screenName = "search_default"
        mBinding!!.searchRecyclerView.visibility = View.VISIBLE

        mBinding!!.emptyLayout.root.gone()
        mVm.searchState.value = SearchState.DEFAULT
    }

    private fun showEmptyView() {
        screenName = "search_no_result"
        // The state is set before the layout changes, so the observer hides the results and shows
        // the default layout.
        mVm.searchState.value = SearchState.EMPTY_RESULT

        // With no recommendations, searchContainer is replaced with MATCH_PARENT layout params and
        // fills the screen.
        if (mVm.recommandationList.value.isNullOrEmpty()) {
            mBinding!!.searchContainer.layoutParams =
                LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
        }

        // The subtitle shows only when at least one recommendation exists. A null list counts as
        // none.
        mBinding!!.emptyLayout.subtitleText.isVisible = mVm.recommandationList.value?.isNotEmpty() == true

        mBinding!!.searchRecyclerView.visibility = View.GONE
        mBinding!!.emptyLayout.root.show()
    }

    /**
     * The state switch shows the result layout, and the adapter's whole list is replaced.
     */
    private fun showPlpView(list: List<AdapterEntity>) {
        mVm.searchState.value = SearchState.PLP_RESULT
        plpAdapter.setEntityList(list)
    }

    private fun getSensorPageName(): String {
        return screenName
    }

    /**
     * The current keyword, page name and history and recommendation flags are read at call time,
     * so they reflect the most recent search.
     */
    private fun trackSearchResult(
        hasResult: Boolean,
        resultType: String,
        resultNumber: Int
    ) {
        mTracker.trackSearchResult(
            getSensorScreen(getSensorPageName()),
            isHistoryWordUsed,
            isRecommendWordUsed,
            keyword,
            hasResult,
            resultType,
            resultNumber
        )
    }
}
