/*
 * Shows the list of product packages for the id passed in the arguments, backed by a view model
 * scoped to the activity. onViewCreated sets up listeners, then the data observer, then the load.
 * The load runs only while the view model holds no data, so a recreated view reuses the data it
 * already has. Tapping a product opens a detail dialog, whose result saves the wall, refreshes the
 * count and shows the notification icon. The wall count and the notification flag are read again
 * on resume and whenever the fragment is unhidden. onDestroy clears the view model's data.
 */
package cn.lorvidex.confirmed.app.shop.ui.yar.landingpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.databinding.FragmentLandingPageBinding
import cn.lorvidex.confirmed.app.shop.ui.yar.shoesdetail.ShoesDetailScreenFragment
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.entity.shoes.Product
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.widget.RushToBuyFloatButton
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.ui.utils.AdapterEntity
import cn.lorvidex.confirmed.services.ui.utils.BaseRvAdapter
import cn.lorvidex.confirmed.services.ui.utils.showDialogFragment
import com.taltarex.lib.utils.ktx.show

@FragmentTag(name = "LandingPageFragment", screenViewName = "list page")
@SensorTag(
    category = "archive_room",
    page = "archive_room_landing_page"
)
@StabilityInferred(parameters = 0)
class LandingPageFragment : BaseScreenFragment() {
    /**
     * Scoped to the activity, so the data outlives this fragment's view and is shared with other
     * fragments of the same activity.
     */
    internal val mVm: LandingPageViewModel by activityViewModels()

    internal lateinit var mBinding: FragmentLandingPageBinding
    internal var mAdapter: LandingPageListRvAdapter? = null

    /**
     * Set only in initData, when it starts a load from the arguments.
     */
    private var id: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentLandingPageBinding.inflate(inflater, container, false)
        // The fragment instance can outlive its view, so an existing adapter and its entities are
        // reused when the view is recreated.
        if (mAdapter == null) {
            mAdapter = LandingPageListRvAdapter()
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        initData()
    }

    private fun initView() {
        mBinding.headBar.setOnCloseClick {
            navDelegate.popBackStack()
        }
        mBinding.titleText.setOnClickListener {
            navDelegate.toMyShoesWallPage()
        }
        mBinding.rushToBuyButton.setOnButtonClickListener(object :
            RushToBuyFloatButton.OnClickListener {
            override fun onClick() {
                // Passes an empty string when no id has been set.
                navDelegate.toLandingPageEditList(id ?: "")
                mTracker.trackArchiveRoomListingPageInteraction(
                    getSensorScreen(),
                    mVm.productResponse?.name ?: "",
                    "edit_mode",
                    "edit"
                )
            }
        })
        mBinding.recyclerView.adapter = mAdapter
        mAdapter?.onItemClickListener = (object : OnItemClickListener() {
            override fun onItemClick(product: Product?) {
                showProductDetail(product)
            }

            override fun onUnfold(moduleName: String) {
                mTracker.trackArchiveRoomListingPageInteraction(
                    getSensorScreen(),
                    mVm.productResponse?.name ?: "",
                    "unfold_list",
                    moduleName
                )
            }
        })
        mBinding.refreshLayout.setOnRefreshListener {
            // Refresh reloads only when an id is known.
            id?.let {
                mVm.loadData(it)
            }
        }

        // The tint comes from a skin color key, so it follows the current skin.
        mBinding.refreshHeader.setTintColor(SkinManager.getColor("color/container/border/primary"))
    }

    private fun showProductDetail(product: Product?) {
        if (product != null) {
            val image = product.image
            showDialogFragment(
                ShoesDetailScreenFragment.newInstance(
                    image?.url,
                    product.name,
                    DateUtil.getDateYYMMDD(product.releaseDate),
                    product.id,
                    mVm.checked(product.id)
                ) { myShoesWallData, _ ->
                    // update data
                    mVm.updateShoesWall(myShoesWallData)
                    initMyShoesWallData()
                    mBinding.notificationIcon.show()
                }
            )
        }

        // This tracking call also runs for a null product, with an empty id.
        mTracker.trackArchiveRoomListingPageInteraction(
            getSensorScreen(),
            mVm.productResponse?.name ?: "",
            "check_product_detail",
            product?.id?:""
        )
    }

    private fun initData() {
        // A null value means nothing has been loaded yet. Any other value means the
        // activity-scoped data is still present and is shown as it is.
        if (mVm.landingPageDatas.value == null) {
            arguments?.getString(ARG_KEY_ID)?.let {
                id = it
                mVm.loadData(it)
            }
        }
        initMyShoesWallData()
    }

    private fun initMyShoesWallData() {
        val size = mVm.loadMyShoesWall().size
        // Pads to two digits: 7 shows as "07" and 12 as "12".
        mBinding.wallCountText.text = if (size < 10) "0$size" else size.toString()
    }

    private fun initObserver() {
        // Observing starts once the fragment is first resumed and is tied to the view lifecycle,
        // so it stops when the view is destroyed.
        lifecycleScope.launchWhenResumed {
            mVm.landingPageDatas.observe(viewLifecycleOwner) {
                mTracker.trackArchiveRoomLandingPageView(
                    getSensorScreen(),
                    mVm.productResponse?.name ?: ""
                )
                // The refresh animation is stopped on every emission, even a null one.
                mBinding.refreshLayout.finishRefresh()
                it?.let {
                    // Each package becomes one entity of the default view type.
                    val adapterEntityList = it.map { pd ->
                        AdapterEntity(BaseRvAdapter.BASE_TYPE_DEFAULT, pd)
                    }
                    val mutableList = ArrayList(adapterEntityList)
                    mAdapter?.setEntityList(mutableList)
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on each resume, because pages opened from here may have changed the wall or set the
        // notification flag.
        readChanges()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The page stays under the pages opened from here (kept, hidden), so it reads their
        // changes again each time it shows.
        if (!hidden) readChanges()
    }

    private fun readChanges() {
        // Registered each time to pick up the flag set by pages opened from here.
        navDelegate.receiveResult<Boolean>("need_notification", viewLifecycleOwner) {
            if (it) {
                mBinding.notificationIcon.show()
            }
        }
        // Re-read each time so wall changes saved on other pages show in the count.
        initMyShoesWallData()
    }

    override fun onDestroy() {
        // The view model is scoped to the activity and outlives this fragment, so cleanData runs
        // here.
        mVm.cleanData()
        super.onDestroy()
    }

    companion object {
        /**
         * Argument key read by initData to get the page id.
         */
        const val ARG_KEY_ID = "id"
    }
}
