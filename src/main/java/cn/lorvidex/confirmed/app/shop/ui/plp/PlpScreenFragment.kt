/*
 * Shows a product listing page for the path passed in the arguments, loading it through
 * PlpPageViewModel and drawing its modules in a RecyclerView. On view creation it either reuses an
 * entry cached under the same path in the activity-scoped ShopScreenViewModel or asks for a load.
 * Each non-empty entry is rendered and written back to that cache, while an empty one shows a tips
 * layout. Pull-to-refresh reloads the page, and the loading observer closes the refresh header.
 * Scrolling sets the shared action bar flag and may show an NPS snack bar.
 */
package cn.lorvidex.confirmed.app.shop.ui.plp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentPlpPageScreenBinding
import cn.lorvidex.confirmed.app.shop.ui.page.PageModuleAdapter
import cn.lorvidex.confirmed.app.shop.ui.page.PageModuleCallback
import cn.lorvidex.confirmed.app.shop.ui.pdp.item.BottomPaddingAdapter
import cn.lorvidex.confirmed.app.shop.ui.shop.ShopScreenViewModel
import cn.lorvidex.confirmed.services.entity.page.LinkCardPageModule
import cn.lorvidex.confirmed.services.entity.page.PageEntry
import cn.lorvidex.confirmed.services.entity.page.PlpPageModule
import cn.lorvidex.confirmed.services.player.ListPlayer
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.base.RedirectionViewModel
import cn.lorvidex.confirmed.services.resource.base.ShareDataViewModel
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import cn.lorvidex.confirmed.services.skin.SkinManager
import com.taltarex.lib.utils.ktx.orZero

@FragmentTag(name = "PlpScreenFragment", screenViewName = "PLP - custom")
@SensorTag(category = "catalog", page = "catalog_custom_xxx")
class PlpScreenFragment : BaseScreenFragment(), PageModuleCallback {
    /**
     * Scoped to the activity, so its pageEntryCache and needRefresh flag outlive this fragment and
     * its views.
     */
    private val mVm: ShopScreenViewModel by lazy {
        ViewModelProvider(
            requireActivity()
        )[ShopScreenViewModel::class.java]
    }
    private val mSharedDataVM: ShareDataViewModel by activityViewModels()
    private val mRedirectionVm: RedirectionViewModel by viewModels()
    private val mPlpVm: PlpPageViewModel by viewModels()
    private val mArgs by lazy { requireArguments() }
    private val mPath by lazy { mArgs.getString(EXTRA_PATH, "") }

    /**
     * Nullable because it is built only when the first non-empty entry is rendered.
     */
    private var mAdapter: PageModuleAdapter? = null
    private lateinit var mBinding: FragmentPlpPageScreenBinding

    companion object {
        const val EXTRA_PATH = "path"
    }

    /**
     * Closes the header only while a pull-to-refresh is in progress; other loads leave it alone.
     */
    private fun finishRefreshOrLoadMore() {
        if (mBinding.refreshLayout.isRefreshing) {
            mBinding.refreshLayout.finishRefresh()
        }
    }

    private fun initView(page: PageEntry) {
        // The first non-empty entry builds the adapter chain and binds the player to this view's
        // lifecycle and RecyclerView. Later entries reuse that chain and only swap the data.
        if (mBinding.recyclerView.adapter == null) {
            val player = ListPlayer(requireContext())
            mAdapter = PageModuleAdapter(
                requireContext(),
                this,
                null,
                mRedirectionVm,
                player,
                mVm.isLogin(),
                this
            )
            page.elements?.let { mAdapter?.updateData(it) }
            val bottomPaddingAdapter = BottomPaddingAdapter(
                true,
                getDesignTokenColor("color/container/fill/primary", page.theme)
            )
            // The padding adapter comes after the modules and takes the page theme's fill colour.
            mBinding.recyclerView.adapter =
                ConcatAdapter(mAdapter!!, bottomPaddingAdapter)
            player.bindLifecycleOwner(viewLifecycleOwner)
            player.bindRecyclerView(mBinding.recyclerView)
        } else {
            page.elements?.let { mAdapter?.updateData(it) }
            // Redraws every item after updateData replaces the modules.
            mAdapter?.notifyDataSetChanged()
        }
    }

    private fun initXRefreshView() {
        mBinding.refreshLayout.setOnRefreshListener {
            mPlpVm.getPage(mPath, true)
        }
        mBinding.refreshHeader.setTintColor(SkinManager.getColor("color/container/border/primary"))
    }

    /**
     * All four conditions must hold: the shared flag is true, the module adapter has at least 4
     * items, at least 3 PDP visits are recorded, and the last visible position is exactly 4. For
     * example, with 6 modules and 3 visits, last visible index 4 gives true and index 5 gives
     * false. The padding item is not counted.
     */
    private fun isNeedShowNps(): Boolean {
        return mSharedDataVM.isNpsNeedShow.value == true
                && mAdapter?.itemCount.orZero() >= 4
                && (mPlpVm.getVisitedPDPTimes() >= 3) &&
                (mBinding.recyclerView.layoutManager as? LinearLayoutManager)
                    ?.findLastVisibleItemPosition() == 4
    }

    private fun showNpsSnackBar() {
        if (isNeedShowNps()) {
            mainActivity.showNpsSnackBar(currentDestinationLabel, "PLP")
        }
    }

    override fun setVmObserversOnViewCreated() {
        mPlpVm.pageEntryLiveData.observe(viewLifecycleOwner) { entry ->
            if (entry == null || entry.isEmptyData()) {
                mBinding.tipsLayout.showTips(
                    R.drawable.icon_vec_product_64,
                    getString(R.string.shop_empty_tips)
                )
            } else {
                initView(entry)
                // Stores the entry only if the cache map exists; if it is null, nothing is kept.
                mVm.pageEntryCache.value?.put(mPath, entry)
                mBinding.tipsLayout.showContent()
            }
        }

        mPlpVm.isLoading.observe(viewLifecycleOwner) {
            if (it == true) {
                mBinding.loadingLayout.showLoading(false)
            } else {
                mBinding.loadingLayout.dismissLoading()
                finishRefreshOrLoadMore()
            }
        }
    }

    /**
     * Empty means every module is a PlpPageModule with no products or a LinkCardPageModule with
     * neither products nor hypes. Any other module type makes the page non-empty. An empty list
     * counts as empty, because all is true on no items, while a null list does not. For example,
     * [PlpPageModule(products = [])] is empty.
     */
    private fun PageEntry.isEmptyData(): Boolean {
        return elements?.all { module ->
            when (module) {
                is PlpPageModule -> module.products.isNullOrEmpty()
                is LinkCardPageModule -> module.products.isEmpty() && module.hypes.isEmpty()
                else -> false
            }
        } ?: false
    }

    override fun onResume() {
        super.onResume()
        mRedirectionVm.resume()
    }

    /**
     * Returns the grandparent fragment, or null if this fragment is not nested two levels deep.
     */
    override fun getPageFragment() = parentFragment?.parentFragment
    fun intercepteDismiss() = true


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.lifecycleOwner = viewLifecycleOwner
        mainActivity.getTopSnackBar().updatePage(currentDestinationLabel)

        mBinding.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //向上滑动或未滑动时显示操作栏
                mVm.isActionBarShowing.value = dy <= 0
               // Runs on every scroll callback, so the NPS conditions are checked again as the
               // list moves.
               showNpsSnackBar()
            }
        })
        // A pending needRefresh is used up here, which forces a load once. Otherwise a cached
        // entry is posted straight to the LiveData, so the observer renders it without loading.
        if (mVm.needRefresh) {
            mVm.needRefresh = false
            mPlpVm.getPage(mPath, false)
        } else {
            if (mVm.pageEntryCache.value?.get(mPath) != null) {
                mPlpVm.pageEntryLiveData.value = mVm.pageEntryCache.value?.get(mPath)
            } else {
                mVm.needRefresh = false
                mPlpVm.getPage(mPath, false)
            }
        }
        initXRefreshView()
    }

    override fun onLink(link: String) {
        navDelegate.handleLink(link)
    }

    override fun showAnimation() {
        super<PageModuleCallback>.showAnimation()
    }
    /**
     * mBinding is lateinit and must be inflated here, before onViewCreated and the observers use
     * it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentPlpPageScreenBinding.inflateFrom(inflater, container, false)
        return mBinding.root
    }

}
