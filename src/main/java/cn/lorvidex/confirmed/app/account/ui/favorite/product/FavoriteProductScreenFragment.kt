/*
 * Shows the account's liked products in a pull-to-refresh list, fed by the AccountScreenViewModel
 * shared with the host activity. Views are wired in onViewCreated, and two observers turn the view
 * state's loading flag and favoriteProdResult into adapter rows, empty tips, an error layout and
 * the full-screen loader. Refresh and load-more gestures call getFavoriteProds. When the screen
 * becomes the destination, is unhidden or resumes, it refetches only if
 * LikeViewHelper.isProLikeChange is set, and it clears that flag before fetching.
 */
package cn.lorvidex.confirmed.app.account.ui.favorite.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.confirmed.app.account.AccountScreenViewModel
import cn.lorvidex.confirmed.app.account.R
import cn.lorvidex.confirmed.app.account.databinding.FragmentFavoriteProdScreenBinding
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.widget.LikeViewHelper
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.ui.ktx.finishRefreshOrLoadMore
import cn.lorvidex.confirmed.services.ui.utils.FailDataError
import cn.lorvidex.confirmed.services.ui.utils.FailDataNone
import cn.lorvidex.confirmed.services.ui.utils.FailException
import cn.lorvidex.confirmed.services.ui.utils.Loading
import cn.lorvidex.confirmed.services.ui.utils.Success
import cn.lorvidex.confirmed.services.ui.utils.Uninitialized
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.ktx.orZero

@SensorTag(category = "profile", page = "profile")
@FragmentTag(name = "FavoriteProductScreenFragment", screenViewName = "Account - favorite products")
@NBSInstrumented
class FavoriteProductScreenFragment : BaseScreenFragment() {
    private lateinit var mAdapter: FavoriteProductRvAdapter
    private lateinit var mBinding: FragmentFavoriteProdScreenBinding
    private val mVm: AccountScreenViewModel by activityViewModels()

    /**
     * Clearing the shared flag first means that when onResume and onDestination both run, only the
     * first call fetches. Emptying the adapter leaves itemCount at 0, so the Loading branch and
     * the loading observer show the full-screen loader instead of keeping stale rows.
     */
    private fun checkAndFetchFavoriteProds() {
        if (LikeViewHelper.isProLikeChange) {
            LikeViewHelper.isProLikeChange = false
            mAdapter.clearEntityList()
            mVm.getFavoriteProds(true)
        }
    }

    /**
     * Null LiveData values become 0 through orZero, and 10 is passed as the page size alongside
     * the current page and total size.
     */
    private fun finishRefreshOrLoadMore() {
        val state = mVm.viewState
        mBinding.xRefreshView.finishRefreshOrLoadMore(
            state.favoriteProdCurrentPage.value.orZero(),
            state.favoriteProdTotalSize.value.orZero(),
            10
        )
    }

    private fun initView() {
        // The click handler receives the articleId from ProductItemVH and opens the product detail
        // page with the source label "Interests".
        mAdapter = FavoriteProductRvAdapter {
            navDelegate.toPdp(it, "Interests")
        }
        mBinding.run {
            recyclerView.adapter = mAdapter

            xRefreshView.setOnRefreshListener {
                mVm.getFavoriteProds(true)
            }
            xRefreshView.setOnLoadMoreListener {
                // Load-more asks for the page after the one recorded in the view state; with no
                // page recorded yet, orZero makes this page 1 (0 + 1).
                mVm.getFavoriteProds(true, mVm.viewState.favoriteProdCurrentPage.value.orZero() + 1)
            }
            toolbar.setOnCloseClick {
                navDelegate.popBackStack()
            }
            refreshHeader.apply {
                setTintColor(
                    SkinManager.getColor("color/container/border/primary")
                )
            }
        }
    }

    private fun showEmpty() {
        mBinding.tipsLayout.showTips(
            null,
            requireActivity().getString(R.string.empty_no_like_products),
            requireActivity().getString(R.string.favorite_editorial_tips),
        ) {
            // The empty-state action opens the product list for "onsale".
            mainActivity.toPlp("onsale")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        mBinding = FragmentFavoriteProdScreenBinding.inflate(inflater, container, false)
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return mBinding.root
    }

    override fun onDestination() {
        super.onDestination()
        checkAndFetchFavoriteProds()
    }

    // Back from a product, the page shows again (kept, hidden) without onResume.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Unhiding goes through onDestination, so it gets the same flag-guarded refetch as
        // navigation.
        if (!hidden) onDestination()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        checkAndFetchFavoriteProds()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.run {
            // Giving the binding the view model and the view lifecycle owner lets LiveData bound
            // in the layout update while the view exists. This is done before initView builds the
            // adapter.
            viewModel = mVm
            lifecycleOwner = viewLifecycleOwner
        }
        initView()
    }

    override fun setVmObserversOnViewCreated() {

        mVm.viewState.isFavoriteProdListLoading.observe(viewLifecycleOwner) {
            // The full-screen loader shows only while loading with an empty list. Otherwise it is
            // dismissed, so a refresh or load-more over existing rows shows no blocking loader.
            if (it) {
                if (mAdapter.itemCount == 0) {
                    mainActivity.showLoading()
                    return@observe
                }
            }
            mainActivity.dismissLoading()
        }

        mVm.viewState.favoriteProdResult.observe(viewLifecycleOwner) {
            when (it) {
                // Uninitialized is handled like an empty result: the refresh view is finished,
                // loading is cleared and the empty tips are shown.
                Uninitialized -> {
                    finishRefreshOrLoadMore()
                    mVm.viewState.isFavoriteProdListLoading.value = false
                    showEmpty()
                }

                is Loading -> {
                    // The loading flag is raised only when no rows are shown. That feeds the
                    // observer above, which then shows the full-screen loader.
                    if (mAdapter.itemCount == 0) {
                        mVm.viewState.isFavoriteProdListLoading.value = true
                    }
                    mBinding.tipsLayout.showContent()
                }

                is Success -> {
                    finishRefreshOrLoadMore()
                    mVm.viewState.isFavoriteProdListLoading.value = false
                    // it() gives the loaded list. An empty list shows the empty tips instead of
                    // passing it to the adapter.
                    if (it().isEmpty()) {
                        showEmpty()
                    } else {
                        mAdapter.setEntityList(it())
                        mBinding.tipsLayout.showContent()
                    }
                }

                is FailDataNone -> {
                    finishRefreshOrLoadMore()
                    mVm.viewState.isFavoriteProdListLoading.value = false
                    showEmpty()
                }

                is FailDataError -> {
                    finishRefreshOrLoadMore()
                    mVm.viewState.isFavoriteProdListLoading.value = false
                    showEmpty()
                }

                is FailException -> {
                    finishRefreshOrLoadMore()
                    mVm.viewState.isFavoriteProdListLoading.value = false
                    // The general exception layout gets the error, a retry that refetches with
                    // getFavoriteProds' default arguments, and a fallback that opens the "onsale"
                    // product list.
                    mBinding.tipsLayout.handleGeneralException(it.error, {
                        mVm.getFavoriteProds()
                    }, {
                        mainActivity.toPlp("onsale")
                    })
                }
                else -> {}
            }
        }
    }
}
