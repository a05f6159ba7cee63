/*
 * Bottom sheet that offers to open a place in whichever of three map apps are installed.
 * newInstance puts the name and coordinates into the arguments. After onCreateView inflates the
 * binding, onViewCreated runs initViews, which reads the arguments lazily. The sheet closes if the
 * coordinates are missing or none of the apps is installed; otherwise it shows one row per
 * installed app. Tapping a row passes the name and coordinates to MapUtils and dismisses the
 * sheet.
 */
package cn.lorvidex.confirmed.app.shop.ui.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentMapBottomSheetDialogBinding
import cn.lorvidex.confirmed.services.geo.MarkerOverlay
import cn.lorvidex.confirmed.services.resource.base.BaseBottomSheetDialogFragment

import com.amap.api.maps.model.LatLng
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.MapUtils
import com.taltarex.lib.utils.ktx.isAppInstalled

@NBSInstrumented
class MapBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    companion object {

        const val TAG = "MapBottomSheetDialogFragment"

        fun newInstance(ld: MarkerOverlay.LocationDetail): MapBottomSheetDialogFragment {
            return MapBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("name", ld.name)
                    putParcelable("location", ld.ll)
                }
            }
        }
    }

    private lateinit var mBinding: FragmentMapBottomSheetDialogBinding

    /**
     * Throws if the fragment has no arguments, so instances need to come from newInstance.
     */
    private val mArgs: Bundle by lazy { arguments!! }
    private val mName: String? by lazy { mArgs.getString("name") }
    private val mLocation: LatLng? by lazy { mArgs.getParcelable("location") }

    private fun initViews() {
        // Without coordinates there is nothing to navigate to, so the sheet closes before any view
        // setup.
        val ll: LatLng = mLocation ?: return dismissAllowingStateLoss()
        val activity = requireActivity()
        val gd = activity.isAppInstalled("com.autonavi.minimap")
        val bd = activity.isAppInstalled("com.baidu.BaiduMap")
        val tc = activity.isAppInstalled("com.tencent.map")
        if (!gd && !bd && !tc) {
            dismissAllowingStateLoss()
            toast(R.string.map_no_map_installed)
            return
        }

        mBinding.apply {
            aMapItem.isVisible = gd
            baiduMapItem.isVisible = bd
            tencentMapItem.isVisible = tc
            // Only the last visible row loses its divider; for example, with Amap and Baidu
            // installed but not Tencent, Baidu's line hides (tc is false) and Amap's shows (bd is
            // true).
            tencentMapItem.listItem?.bottomLine?.isVisible = false
            baiduMapItem.listItem?.bottomLine?.isVisible = tc
            aMapItem.listItem?.bottomLine?.isVisible = bd || tc

            headBar.setOnCloseClick {
                dismissAllowingStateLoss()
            }
            // Each listener uses the coordinates captured above, and a null name is sent as an
            // empty string.
            aMapItem.setOnClickListener {
                MapUtils.openAutonaviApp(
                    requireActivity(),
                    mName.orEmpty(),
                    getString(R.string.app_name),
                    ll.latitude,
                    ll.longitude
                )
                dismissAllowingStateLoss()
            }
            baiduMapItem.setOnClickListener {
                MapUtils.openBaiduMapApp(requireActivity(), null, mName.orEmpty(), ll.latitude, ll.longitude)
                dismissAllowingStateLoss()
            }
            tencentMapItem.setOnClickListener {
                MapUtils.openTencentMapApp(requireActivity(), mName.orEmpty(), ll.latitude, ll.longitude)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentMapBottomSheetDialogBinding.inflateLayout(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mBinding must already be inflated by onCreateView, because initViews uses it and an
        // uninitialized lateinit would throw.
        mBinding.lifecycleOwner = viewLifecycleOwner
        initViews()
    }
}
