/*
 * Shows a map page for a release that has geofenced locations, built as one RecyclerView list.
 * onViewCreated reads the hype, product info and optional location from the arguments; any missing
 * one ends the page through back(). Otherwise showMap builds the rows: product header, map,
 * section header, one row per non-city location, then a footer. After a pause, onResume asks for
 * the location again and rebuilds the list. When the list stops scrolling it decides whether map
 * touches are enabled, through the view model's mapTouchEnable LiveData, whose observer updates
 * the map row and the back-to-top button.
 */
package cn.lorvidex.confirmed.app.shop.ui.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentMapScreenBinding
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.geo.ALocation
import cn.lorvidex.confirmed.services.geo.LocationUtil
import cn.lorvidex.confirmed.services.geo.MarkerOverlay
import cn.lorvidex.confirmed.services.geo.MarkerOverlay.LocationDetail
import cn.lorvidex.confirmed.services.geo.checkAndRequestLocation
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.widget.ImmersiveSnapHelper
import cn.lorvidex.confirmed.services.resource.widget.MapContainer
import cn.lorvidex.confirmed.services.ui.utils.AdapterEntity
import cn.lorvidex.confirmed.services.ui.utils.findFirstViewByViewHolderType
import com.amap.api.maps.model.LatLng
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.ktx.show

@FragmentTag(name = "MapScreenFragment", screenViewName = "Map page")
class MapScreenFragment : BaseScreenFragment(), MapScreenViewModel.MapNavigator {

    private lateinit var mBinding: FragmentMapScreenBinding
    private var mAdapter: MapPageRvAdapter? = null
    private val mVm: MapScreenViewModel by viewModels()
    /**
     * Set to true in showMap once any geofence location contains the user's location, and never
     * set back to false. Once it is true, recheckLocation skips asking for the location again.
     */
    private var isInLocation: Boolean = false
    private var location: ALocation? = null
    private lateinit var hype: Hype
    private lateinit var productInfo: ProductInfo
    /**
     * Created with enabled = true, so while it is registered it handles system back in place of
     * the default behaviour.
     */
    private val mOnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                back()
            }
        }
    }

    companion object {
        /**
         * The key and value that back() sends through navDelegate before popping the page.
         */
        const val RESULT_KEY_MAP_RESULT = "map_result"
        const val RESULT_KEY_MAP_RESULT_BACK = 1
    }

    /**
     * Runs only when onPause has set mVm.recheckOnResume, so the first onResume does nothing
     * because onViewCreated already drew the map. The flag is cleared first so that one pause gives
     * one location re-check.
     */
    private fun recheckLocation() {
        if (mVm.recheckOnResume) {
            mVm.recheckOnResume = false
            // With no geofence locations the re-check stops here. The flag was already cleared, so
            // the next resume also does nothing unless another pause happens.
            hype.geofencing?.locations ?: return
            if (isInLocation) {
                return
            }
            // Success stores the location and rebuilds the list. Location turned off, permission
            // denied, and the trailing failure callback all go to unKnowLocation, which rebuilds
            // the list with no location.
            checkAndRequestLocation({
                location = it
                showMap(it)
                hype.inLocation(it)
            }, onOff = { unKnowLocation() }, onDeny = { unKnowLocation() }) { unKnowLocation() }
        }
    }

    /**
     * Each call builds a new adapter and full entity list and replaces the RecyclerView's adapter,
     * so calling it again redraws the whole page.
     */
    private fun showMap(myLocation: ALocation?) {
        MarkerOverlay.initAMap(requireContext())
        if (myLocation != null) {
            hype.geofencing?.locations?.forEach {
                // Checking `!isInLocation` first stops calling inLocation once any location
                // matches.
                if (!isInLocation && it.inLocation(myLocation)) {
                    isInLocation = true
                }
            }
        }
        val adapter = MapPageRvAdapter(
            mainActivity,
            this,
            mVm,
            this,
            navDelegate,
            navigationItemClick = {
                MapBottomSheetDialogFragment.newInstance(it).show(parentFragmentManager, "MapBottomSheetDialogFragment")
            },
            goToMap = { mBinding.recyclerView.smoothScrollBy(0, it) })
        val list = mutableListOf<AdapterEntity>()
        val locations = mutableListOf<LocationDetail>()
        hype.geofencing?.locations?.forEach {
            // A missing coordinate becomes 0.0 through orZero. Without a user location the
            // distance is -1f.
            locations += LocationDetail(
                ll = LatLng(it.coordinate?.latitude.orZero(), it.coordinate?.longitude.orZero()),
                radius = it.radius.toDouble(),
                name = it.name,
                address = it.address,
                distance = if (myLocation != null) LocationUtil.distance(
                    it.coordinate?.latitude.orZero(),
                    it.coordinate?.longitude.orZero(),
                    myLocation.latitude,
                    myLocation.longitude
                ) else -1f,
                isCityType = it.isCityType(),
                hideLine = false
            )
        }
        // Sorts by distance, nearest first; for example 3.2 and 0.8 end up as 0.8, 3.2. With no
        // user location every distance is -1f, and because sortBy is stable the server order
        // stays.
        if (locations.size > 1) {
            locations.sortBy {
                it.distance
            }
        }
        val isYeezy = productInfo.isYeezy
        // Product header
        list += AdapterEntity(
            MapPageRvAdapter.TYPE_PROD,
            MapProdItemVH.Data(
                productInfo.pdpShareImageUrl ?: productInfo.forceCoverUrl,
                productInfo.name,
                isInLocation,
                isYeezy = isYeezy,
                unKnowLocation = myLocation == null
            )
        )
        // Map
        list += AdapterEntity(MapPageRvAdapter.TYPE_MAP, Pair(myLocation, locations))

        // The header texts depend on the first geofence location. If it is missing or not a city
        // type, the title is "nearest location" when myLocation is known and "current release
        // location" otherwise, and the text is the name of the first sorted entry, which is the
        // nearest. For city releases every name is joined with "、", so cities A and B show "A、B".
        val title: String
        val location: String
        val geofenceLocations = hype.geofencing?.locations
        val geofencing = geofenceLocations?.firstOrNull()
        if (hype.geofencing == null || geofenceLocations == null || geofencing == null || !geofencing.isCityType()) {
            //位置
            title = myLocation?.let { getString(R.string.r2b_geo_nearest_location) }
            //门店
                ?: getString(R.string.r2b_geo_current_release_location)
            location = locations.firstOrNull()?.name ?: ""
        } else {
            //城市发售
            title = getString(R.string.r2b_geo_current_release_city)
            location = hype.geofencing?.locations?.joinToString("、") { it.name }.orEmpty()
        }
        // Section head
        list += AdapterEntity(MapPageRvAdapter.TYPE_NAVIGATION_HEADER, Pair(title, location))
        // City-type locations get a marker on the map but no navigation row.
        val items = locations.filter { !it.isCityType }
        items.forEachIndexed { index, locationDetail ->
            list += AdapterEntity(MapPageRvAdapter.TYPE_NAVIGATION_ITEM, locationDetail.apply {
                this.hideLine = true
            })
            // This overwrites the true set in apply, so only the last row hides its divider. With
            // three items the values are false, false, true.
            locationDetail.hideLine = index >= items.size - 1
        }
        // Footer
        list += AdapterEntity(
            MapPageRvAdapter.TYPE_NAVIGATION_TAIL,
            Pair(hype.geofencing?.ruleUrl,(if (items.isEmpty()) requireActivity().dp2px(25f) else requireActivity().dp2px(45f)).toInt())
        )
        adapter.setEntityList(list)
        mAdapter = adapter
        mBinding.recyclerView.adapter = mAdapter
        // The list is made visible 120 ms after the adapter is set.
        mBinding.recyclerView.postDelayed({
            mBinding.recyclerView.show()
        }, 120)
    }

    private fun unKnowLocation() {
        location = null
        showMap(null)
    }

    private fun updateMapEnabled(enabled: Boolean) {
        // The map row is searched for by its ViewHolder type. Touch is changed only when the
        // returned view is a MapContainer; if the map row isn't attached, nothing happens.
        val first = mBinding.recyclerView.findFirstViewByViewHolderType {
            it is MapMapItemVH
        }
        if (first != null) {
            if (first is MapContainer) {
                first.isTouchEnabled = enabled
            }
        }
    }

    fun back() {
        // The result is sent before popping, so whoever receives it gets the back signal as this
        // page closes.
        navDelegate.sendResult(RESULT_KEY_MAP_RESULT, RESULT_KEY_MAP_RESULT_BACK)
        navDelegate.popBackStack()
    }

    override fun onBackClicked() {
        back()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with the fragment as lifecycle owner ties the callback to this fragment's
        // lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, mOnBackPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentMapScreenBinding.inflateLayoutWithParent(inflater, container, false)
        return mBinding.root
    }

    override fun onPause() {
        super.onPause()
        // Every pause arms one location re-check for the next onResume.
        mVm.recheckOnResume = true
    }

    override fun onResume() {
        super.onResume()
        recheckLocation()
    }

    override fun onTopClicked() {
        mBinding.recyclerView.smoothScrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowInsetsListener()
        mBinding.viewModel = mVm
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.headBar.apply {
            setOnCloseClick {
                mVm.onBackClicked()
            }
            getBackView().apply {
                setImageResource(R.drawable.ic_vec_back_to_top)
                onClick {
                    mVm.onTopClicked()
                }
            }
        }
        mVm.navigator = this
        // The snap behaviour is set up with offset 0 and a predicate that picks out the product
        // header ViewHolder.
        ImmersiveSnapHelper(mBinding.recyclerView, 0) {
            it is MapProdItemVH
        }.also { snapHelper ->
            snapHelper.attachToRecyclerView(mBinding.recyclerView)
        }
        // Every value drives both the map row's touch switch and whether the back-to-top button is
        // visible.
        mVm.mapTouchEnable.observe(viewLifecycleOwner) {
            updateMapEnabled(it)
            mBinding.headBar.getBackView().isVisible = it
        }

        // 添加滚动监听器
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Checked only when scrolling stops. If the product header is attached, touch is
                // on only when its top is above the list (top -10 gives true, top 0 gives false).
                // If the header is not attached, touch defaults to on.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    mBinding.recyclerView.findFirstViewByViewHolderType {
                        it is MapProdItemVH
                    }?.also {
                        mVm.mapTouchEnable.value = it.top < 0
                    } ?: run{
                        mVm.mapTouchEnable.value = true // 默认可触控
                    }
                }
            }
        })
        // A missing or wrongly typed location argument just means the location is unknown, not an
        // error.
        location = arguments?.getSerializable("location") as? ALocation
        val hype = arguments?.getSerializable("hype") as? Hype
        // Missing hype or product info pops the page before the lateinit fields are assigned.
        if (hype == null) {
            back()
            return
        }
        this.hype = hype
        val productInfo = arguments?.getSerializable("prod_info") as? ProductInfo
        if (productInfo == null) {
            back()
            return
        }
        this.productInfo = productInfo
        // Tracking runs before the geofencing check, so a page that then pops for having no
        // geofencing has still been tracked.
        mTracker.trackMAPScreen(
            getSensorScreen(),
            productInfo,
            hype.type
        )
        if (hype.geofencing == null) {
            back()
            return
        }
        // The first drawing of the list happens here; recheckLocation rebuilds it only after a
        // pause.
        showMap(location)
    }

    override fun onWindowInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        super.onWindowInsetsChanged(left, top, right, bottom)
        // Only the top inset is applied, as the head bar's top padding; the other padding values
        // are kept.
        mBinding.headBar.setPadding(mBinding.headBar.paddingLeft, top, mBinding.headBar.paddingRight, mBinding.headBar.paddingBottom)
    }
}
