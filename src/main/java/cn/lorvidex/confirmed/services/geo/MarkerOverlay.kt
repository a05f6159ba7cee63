/*
 * Draws a list of locations on an AMap TextureMapView as pin markers with surrounding circles,
 * plus an optional marker for the user's own position, and frames the camera around them.
 * bindMapView must be called first: it stores the points, creates the view, configures the UI and
 * location tracking, starts loading a custom style from assets off the main thread, then adds
 * markers and circles. The first location fix triggers a one-time camera fit, and map taps animate
 * the camera to the tapped spot. Pause, resume and destroy of the given lifecycle are forwarded to
 * the map view, and clear removes drawn items and destroys the view.
 */
package cn.lorvidex.confirmed.services.geo

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import cn.lorvidex.confirmed.services.resource.R
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.io.InputStream

class MarkerOverlay(val activity: Activity, val fragment: Fragment, lifecycleOwner: LifecycleOwner) : LifecycleObserver {

    companion object {
        /**
         * Passed as the style id together with the style bytes read in setMapStyle.
         */
        private const val MAP_DARK_STYLE_ID = "7539aa49725d02e10835b35ddc8f239e"
        /**
         * Called before any map view is created. The served map SDK (8.0.0) takes no privacy
         * consent calls, so there is nothing to record here.
         */
        fun initAMap(context: Context) {
        }
    }

    init {
        // Registration happens on construction, so lifecycle callbacks can arrive before
        // bindMapView; the null-safe mapView calls cover that.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private var mapView: TextureMapView? = null

    /**
     * radius becomes the drawn circle's radius; only the first entry's isCityType is read when
     * choosing how to frame the camera.
     */
    data class LocationDetail(
        val ll: LatLng,
        val radius: Double,
        val name: String,
        val address: String?,
        val distance: Float,
        val isCityType: Boolean,
        var hideLine: Boolean,
    )

    /**
     * Replaced wholesale by bindMapView.
     */
    private var pointList: ArrayList<LocationDetail> = ArrayList()

    /**
     * When null, no self marker is drawn and the camera fits the points alone.
     */
    private var myPoint: ALocation? = null
    /**
     * Both lists record what was added so clear can remove exactly those objects.
     */
    private val currentMarkers = ArrayList<Marker>()
    private val currentCircles = ArrayList<Circle>()

    /**
     * Ensures the camera is fitted only on the first location fix; bindMapView resets it so a
     * rebind fits again.
     */
    private var first = true

    private fun addCircleToMap(am: AMap) {
        // Any exception is swallowed, so a failure partway leaves the circles already added on the
        // map and tracked.
        runCatching {
            pointList.forEach {
                val circleOption = CircleOptions()
                    .center(it.ll)
                    .radius(it.radius)
                    .fillColor(Color.parseColor("#0D0A3BFF"))
                    .strokeColor(Color.parseColor("#260A3BFF"))
                    .strokeWidth(3f)
                currentCircles.add(am.addCircle(circleOption))
            }
        }
    }

    private fun addMarkerToMap(am: AMap) {
        runCatching {
            // add all poi markers
            pointList.forEach {
                val markerOption = MarkerOptions()
                    .position(it.ll)
                    .anchor(.5f, 1f)
                // If the drawable cannot be loaded the marker keeps the default icon.
                ResourcesCompat.getDrawable(activity.resources, R.drawable.ic_markder_target_pin, null)?.run {
                    markerOption
                        .icon(BitmapDescriptorFactory.fromBitmap(toBitmap(intrinsicWidth, intrinsicHeight)))
                }
                currentMarkers.add(am.addMarker(markerOption))
            }

            // add my location marker
            myPoint?.let {
                val meMarkerOption = MarkerOptions()
                    .position(LatLng(it.latitude, it.longitude))
                    .anchor(.5f, .5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_markder_my_pin))
                currentMarkers.add(am.addMarker(meMarkerOption))
            }
        }
    }

    /**
     * The default zoom of 17 is what map taps use.
     */
    private fun animateMap(mMap: AMap, latLng: LatLng, zoom: Float = 17f) {
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    /**
     * 参照物与对称轴的关系，计算对称物的坐标
     *
     * @param centerPoint 对称轴上的点
     * @param pointList 对称物上的点
     * @return 包含各点及其对称点的范围
     */
    private fun getLatLngBounds(centerPoint: LatLng, pointList: List<LatLng>): LatLngBounds {
        val builder = LatLngBounds.builder()
        for (ll in pointList) {
            // Mirrors each point through centerPoint, so the bounds are centred on it; centre (30,
            // 120) and point (31, 121) give (29, 119).
            val symmetryPoint = LatLng(2 * centerPoint.latitude - ll.latitude, 2 * centerPoint.longitude - ll.longitude)
            builder.include(ll)
            builder.include(symmetryPoint)
        }
        return builder.build()
    }

    private fun removeCircleFromMap() {
        currentCircles.forEach { it.remove() }
    }

    private fun removeMarkerFromMap() {
        currentMarkers.forEach { it.remove() }
    }

    private fun setMapAttribute(am: AMap) {
        am.uiSettings.run {
            isZoomControlsEnabled = false
            isMyLocationButtonEnabled = false
        }

        // Fires on every fix but fits only once; the fit uses the myPoint given to bindMapView,
        // not the reported fix.
        am.setOnMyLocationChangeListener {
            if (first) {
                first = false
                zoomToSpanWithCenter(am)
            }
        }

        // 初始化定位蓝点
        val myLocationStyle = MyLocationStyle().myLocationIcon(
            BitmapDescriptorFactory
                .fromResource(R.drawable.ic_markder_my_pin)
        )
        myLocationStyle.myLocationType(1)
        // The SDK's own location icon is hidden; the user's position is shown by the marker from
        // addMarkerToMap instead.
        myLocationStyle.showMyLocation(false)
        myLocationStyle.interval(5000)
        // Fully transparent stroke and fill remove the accuracy circle.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))

        am.myLocationStyle = myLocationStyle
        am.isMyLocationEnabled = true

        setMapStyle(am)

        am.setOnMapClickListener { latLng -> animateMap(am, latLng) }
    }

    private fun setMapStyle(am: AMap) {
        // File reads run on the IO dispatcher and the style is applied back on Main, since map
        // calls belong on the main thread.
        fragment.lifecycleScope.launchWhenCreated {
            withContext(Dispatchers.IO) {
                var styleArray: ByteArray? = null
                var styleExtraArray: ByteArray? = null
                var styleStream: InputStream? = null
                var styleExtraStream: InputStream? = null
                // read failures are ignored; the style is then applied with whatever was read
                try {
                    styleStream = activity.assets.open("style.data")
                    // The buffer is sized from available(); a single read call fills it.
                    styleStream.read(ByteArray(styleStream.available()).also { styleArray = it })
                    styleExtraStream = activity.assets.open("style_extra.data")
                    styleExtraStream.read(ByteArray(styleExtraStream.available()).also { styleExtraArray = it })
                } catch (e: IOException) {
                } finally {
                    try {
                        styleStream?.close()
                        styleExtraStream?.close()
                    } catch (e: IOException) {
                    }
                }
                withContext(Dispatchers.Main) {
                    CustomMapStyleOptions().run {
                        styleId = MAP_DARK_STYLE_ID
                        // Either array stays null if its asset could not be opened.
                        setStyleData(styleArray)
                        setStyleExtraData(styleExtraArray)
                        am.setCustomMapStyle(this)
                    }
                }
            }
        }
    }

    private fun zoomToSpanWithCenter(am: AMap) {
        val mMyPoint = myPoint
        // With an empty pointList neither branch runs and the camera is left as is.
        if (mMyPoint == null && pointList.isNotEmpty()) {
            val bounds = LatLngBounds.builder()
            if (pointList.first().isCityType && pointList.size == 1) {
                // A single city-level point gets a fixed zoom of 8 rather than a bounds fit.
                am.moveCamera(CameraUpdateFactory.newLatLngZoom(pointList.first().ll, 8f))
            } else {
                pointList.forEach { bounds.include(it.ll) }
                // Fits all points with 300 pixels of padding.
                am.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 300))
            }
        } else if (pointList.isNotEmpty() && mMyPoint != null) {
            val bounds = LatLngBounds.builder()
            // 如果是以城市为单位的，则地图要包含各点关于我的位置的对称点
            if (pointList.first().isCityType) {
                pointList.forEach {
                    val symmetricPoint = LatLng(2 * mMyPoint.latitude - it.ll.latitude, 2 * mMyPoint.longitude - it.ll.longitude)
                    bounds.include(it.ll)
                    bounds.include(symmetricPoint)
                }

                am.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 300))
            } else {
                // Only the first point is used: the user's position is mirrored through it, so the
                // first point sits at the centre; first (30, 120) and me (30.01, 120.02) add
                // (29.99, 119.98).
                am.moveCamera(CameraUpdateFactory.newLatLngBounds(getLatLngBounds(pointList.first().ll, arrayListOf(pointList.first().ll, LatLng(mMyPoint.latitude, mMyPoint.longitude))), 200))
            }
        }
    }

    fun bindMapView(mapView: TextureMapView, saveBundle: Bundle?, pointList: ArrayList<LocationDetail>, myPoint: ALocation?) {
        // Fields are set before map setup because addMarkerToMap and addCircleToMap read them.
        this.mapView = mapView
        this.pointList = pointList
        this.myPoint = myPoint
        first = true
        // onCreate must run before mapView.map is used below.
        mapView.onCreate(saveBundle)

        setMapAttribute(mapView.map)
        addMarkerToMap(mapView.map)
        addCircleToMap(mapView.map)
    }

    fun clear() {
        // Tracked items are removed before the whole map is cleared and the view destroyed; the
        // mapView reference itself is kept.
        removeMarkerFromMap()
        removeCircleFromMap()
        mapView?.map?.clear()
        mapView?.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // Invoked when the observed owner reaches ON_DESTROY.
        clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        mapView?.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        mapView?.onResume()
    }
}
