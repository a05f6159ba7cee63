/*
 * Shows the account's liked editorial articles in a paged pull-to-refresh list, driven by the
 * activity-scoped AccountScreenViewModel. The favoriteEditorialResult observer fills the adapter,
 * toggles the loading overlay and picks content, empty or page-not-found tips; every non-Loading
 * outcome it handles ends the refresh or load-more gesture. Tapping a row opens the link from
 * getDeeplinkPageUrl, and deleting unlikes through LikeViewViewModel, then removes the row locally
 * in finishDelete. When the screen becomes visible again, a like-change flag in LikeViewHelper
 * triggers a reload. Analytics send those same links, with the scheme prefix dropped, joined by
 * "|".
 */
package cn.lorvidex.confirmed.app.account.ui.favorite.editorial

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.account.AccountScreenViewModel
import cn.lorvidex.confirmed.app.account.R
import cn.lorvidex.confirmed.app.account.analytics.FavoriteEditorialTrackerUtil
import cn.lorvidex.confirmed.app.account.databinding.FragmentFavoriteEditorialScreenBinding
import cn.lorvidex.confirmed.services.entity.account.ArticleLikeAddRequest
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.resource.widget.LikeViewHelper
import cn.lorvidex.confirmed.services.resource.widget.LikeViewViewModel
import cn.lorvidex.confirmed.services.resource.widget.NormalItemDecoration
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.ui.ktx.finishRefreshOrLoadMore
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil
import cn.lorvidex.confirmed.services.ui.utils.FailDataError
import cn.lorvidex.confirmed.services.ui.utils.FailDataNone
import cn.lorvidex.confirmed.services.ui.utils.FailException
import cn.lorvidex.confirmed.services.ui.utils.Loading
import cn.lorvidex.confirmed.services.ui.utils.Success
import cn.lorvidex.confirmed.services.ui.utils.Uninitialized
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.orZero

@SensorTag(page = "profile", category = "profile")
@FragmentTag(
    name = "FavoriteEditorialScreenFragment",
    screenViewName = "Account - favorite article"
)
@NBSInstrumented
class FavoriteEditorialScreenFragment : BaseScreenFragment() {
    /**
     * Both view models come from the activity, so the list, paging counters and loading flag
     * outlive this fragment's view and are shared with other fragments of the same activity.
     */
    private val mVm: AccountScreenViewModel by activityViewModels()
    private val mLikeVm: LikeViewViewModel by activityViewModels()
    private lateinit var mBinding: FragmentFavoriteEditorialScreenBinding
    private lateinit var mAdapter: FavoriteEditorialRvAdapter

    private val tracker = FavoriteEditorialTrackerUtil()

    /**
     * Null page or total values are passed as 0 through orZero.
     */
    private fun finishRefreshOrLoadMore() {
        mVm.viewState.run {
            // 每页 10 条
            mBinding.xRefreshView.finishRefreshOrLoadMore(
                favoriteEditorialCurrentPage.value.orZero(),
                favoriteEditorialTotalSize.value.orZero(),
                10
            )
        }
    }

    private val itemCallback = object : FavoriteEditorialRvAdapter.ItemCallback {
        override fun onClick(item: ArticleLikeAddRequest) {
            navDelegate.handleDeepLink(getDeeplinkPageUrl(item))
            trackItemClick(item, "view article")
        }

        // The same finishDelete runs as both callbacks, so the row is removed locally whether or
        // not the unlike call succeeds.
        override fun onItemDelete(item: ArticleLikeAddRequest) {
            mLikeVm.toggleLike(
                false,
                item,
                { finishDelete(item) },
                { finishDelete(item) }
            )
            trackItemClick(item, "delete article")
        }

    }

    /**
     * A null articleUrl gives the editorial deep link for articleCode; a URL containing
     * "editorial" is returned unchanged; any other URL is ignored and a page deep link for
     * articleCode is built instead.
     */
    private fun getDeeplinkPageUrl(item: ArticleLikeAddRequest): String {
        return when {
            item.articleUrl == null -> {
                DeepLinkUtil.getEditorialDeeplink(item.articleCode)
            }

            item.articleUrl.orEmpty().contains("editorial") -> {
                item.articleUrl.orEmpty()
            }

            else -> {
                DeepLinkUtil.getPageDeeplink(item.articleCode)
            }
        }
    }

    private fun initView() {
        mBinding.headBar.setOnCloseClick {
            navDelegate.popBackStack()
        }
        mAdapter = FavoriteEditorialRvAdapter(itemCallback)
        mBinding.recyclerView.adapter = mAdapter
        // Builds a 1dp separator tinted from a design token and adds it as a padded item
        // decoration; avoidPos reads itemCount when it is called, so no divider is drawn under
        // whichever row is last at that moment.
        GradientDrawable().apply {
            setColor(getDesignTokenColor("color/separator/fill/primary"))
            setSize(
                ViewGroup.LayoutParams.MATCH_PARENT,
                requireContext().dp2px(1f).toInt()
            )
        }.let {
            NormalItemDecoration(it).apply {
                setPadding(
                    requireContext().resources.getDimensionPixelOffset(R.dimen.two_half_margin)
                )
                avoidPos = { pos -> pos == mAdapter.itemCount - 1 }
            }
        }.apply {
            mBinding.recyclerView.addItemDecoration(this)
        }
        mBinding.xRefreshView.setOnRefreshListener {
            mVm.getFavoriteArticle(true)
        }
        // Load more asks for the current page plus one; a null current page counts as 0, so the
        // request is for page 1.
        mBinding.xRefreshView.setOnLoadMoreListener {
            mVm.getFavoriteArticle(
                true, mVm.viewState.favoriteEditorialCurrentPage.value.orZero() + 1
            )
        }
        // The refresh header is tinted from the skin manager, while the separator above takes its
        // color from a design token.
        mBinding.refreshHeader.setTintColor(SkinManager.getColor("color/container/border/primary"))
    }

    /**
     * The button on the empty tip leads home, and an empty exposure is sent with page index 0,
     * which trackView reports as page 1.
     */
    private fun showEmpty() {
        mBinding.tipsLayout.showTips(
            R.drawable.icon_vec_like,
            requireActivity().getString(R.string.empty_no_like_articles),
            requireActivity().getString(R.string.error_page_go_to_homepage)
        ) {
            mainActivity.toHome()
        }
        trackView(emptyList(), 0)
    }

    /**
     * 埋点： 点击文章/删除
     */
    private fun trackItemClick(item: ArticleLikeAddRequest, action: String) {
        // The whole current list is reported, not only the tapped row, along with the page the row
        // sits on.
        val currList = mAdapter.currentList
        val index = currList.indexOf(item)
        // Ten rows per page: index 23 gives 23 / 10 = 2, reported as page 3; a row not found gives
        // -1 / 10 = 0 in Kotlin integer division, reported as page 1.
        val pages = index / 10
        val articleList = currList.joinToString("|") {
            getDeeplinkPageUrl(it).removePrefix("confirmed://")
        }

        tracker.trackArticleListClick(articleList, pages + 1, action)
    }

    /**
     * 埋点曝光
     */
    private fun trackView(result: List<ArticleLikeAddRequest>, currentPage: Int) {
        val articleList = result.joinToString("|") {
            getDeeplinkPageUrl(it).removePrefix("confirmed://")
        }
        // The page index is sent one-based, so current page 0 is reported as 1.
        tracker.trackArticleListView(articleList, currentPage + 1)
    }

    // item 删除
    fun finishDelete(item: ArticleLikeAddRequest) {
        // Rows are found by equality in the adapter's read-only current list; if the row is
        // already gone, nothing happens.
        var deleteIndex = mAdapter.currentList.indexOf(item)
        if (deleteIndex < 0) return
        // A mutable copy is edited and submitted as a new list so ListAdapter can diff it against
        // the old one.
        var currList = mAdapter.currentList.toMutableList()
        currList.removeAt(deleteIndex)
        // Removing the last row shows the empty tip rather than submitting an empty list.
        if (currList.isEmpty()) {
            showEmpty()
        } else {
            mAdapter.submitList(currList)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        mBinding = FragmentFavoriteEditorialScreenBinding.inflate(inflater, container, false)
        tracker.setSensorScreen(this.getSensorScreen())
        val root =  mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    override fun onDestination() {
        super.onDestination()
        // The shared flag is cleared before reloading, so each like change causes one reload of
        // the first page.
        if (LikeViewHelper.isArticleLikeChange) {
            LikeViewHelper.isArticleLikeChange = false
            mVm.getFavoriteArticle(true)
        }
    }

    // Back from an article, the page shows again (kept, hidden) without onResume.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming visible runs the same flag check as onDestination.
        if (!hidden) onDestination()
    }

    override fun onResume() {
        // The NBS begin and end calls bracket the super call so the monitoring agent can time this
        // lifecycle step.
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
        // Gives the layout's binding expressions the view model and the view lifecycle, so
        // LiveData bindings stop when the view is destroyed.
        mBinding.viewModel = mVm
        mBinding.lifecycleOwner = viewLifecycleOwner
        initView()
    }

    override fun setVmObserversOnViewCreated() {
        mVm.viewState.isFavoriteEditorialListLoading.observe(viewLifecycleOwner) {
            // The full-screen loader only covers an empty list; with rows already shown, the
            // refresh header is the only progress cue.
            if (it && mAdapter.itemCount == 0) {
                mainActivity.showLoading()
            } else {
                mainActivity.dismissLoading()
            }
        }
        mVm.viewState.favoriteEditorialResult.observe(viewLifecycleOwner) {
            when (it) {
                is Loading -> {
                    // Loading sets the flag itself only when the list is empty, which in turn
                    // shows the loader through the observer above.
                    if (mAdapter.itemCount == 0) {
                        mVm.viewState.isFavoriteEditorialListLoading.value = true
                    }
                    mBinding.tipsLayout.showContent()
                }

                is Success -> {
                    finishRefreshOrLoadMore()
                    mVm.viewState.isFavoriteEditorialListLoading.value = false
                    // Each entry's data is unwrapped and anything that is not an
                    // ArticleLikeAddRequest is dropped; submitList then replaces the adapter
                    // contents with this list in full.
                    val result = it().map {
                        it.data
                    }.filterIsInstance<ArticleLikeAddRequest>()
                    if (result.isNullOrEmpty()) {
                        showEmpty()
                    } else {
                        mAdapter.submitList(result)
                        mBinding.tipsLayout.showContent()
                        //埋点曝光
                        trackView(
                            result,
                            mVm.viewState.favoriteEditorialCurrentPage.value.orZero()
                        )
                    }
                }

                is FailDataNone, is FailDataError, is Uninitialized -> {
                    // No data, data errors and the uninitialized state all end with the empty tip.
                    finishRefreshOrLoadMore()
                    mVm.viewState.isFavoriteEditorialListLoading.value = false
                    showEmpty()
                }

                is FailException -> {
                    finishRefreshOrLoadMore()
                    mVm.viewState.isFavoriteEditorialListLoading.value = false
                    // Only an exception result shows the page-not-found tip, whose action goes
                    // home.
                    mBinding.tipsLayout.showPageNotFound { mainActivity.toHome() }
                }

                else -> {}
            }
        }
    }

}
