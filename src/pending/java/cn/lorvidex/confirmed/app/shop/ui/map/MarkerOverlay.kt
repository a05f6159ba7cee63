/*
 * Draws target pins with radius circles and a user pin on a map view, and ties that view to a host
 * lifecycle. init must run first: it stores the view and data, creates the view, configures the
 * map and adds the overlays. Until then pause, resume and destroy do nothing, because mapView is
 * null. The camera is fitted once, on the first location fix after each init. Tapping the map
 * zooms to the tapped spot.
 */
package cn.lorvidex.confirmed.app.shop.ui.map

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import cn.lorvidex.confirmed.app.shop.R
import common.app.core.data.location.map.entity.LocationPoint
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
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MarkerOverlay(
  val activity: Activity,
  val fragment: MapScreenFragment,
  lifecycleOwner: LifecycleOwner
) : LifecycleObserver {

  /**
   * radius sets each circle's radius, and the first entry's isCityType chooses how fitCamera
   * frames the map.
   */
  data class LocationDetail(
    val ll: LatLng,
    val radius: Double,
    val name: String,
    val address: String?,
    val distance: Float,
    val isCityType: Boolean,
    var hideLine: Boolean
  )

  private var mapView: TextureMapView? = null
  private var pointList = arrayListOf<LocationDetail>()
  private var myPoint: LocationPoint? = null
  /**
   * markers and circles keep every overlay that was added, so that clearMap can remove each one.
   */
  private val markers = arrayListOf<Marker>()
  private val circles = arrayListOf<Circle>()
  /**
   * Set again by init, so each init recenters the camera on the next fix, but only on that one.
   */
  private var firstLocate = true

  init {
    // Registering here makes the annotated pause, resume and destroy methods follow the owner's
    // lifecycle.
    lifecycleOwner.lifecycle.addObserver(this)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun destroy() {
    clearMap()
  }

  fun init(
    mapView: TextureMapView,
    savedInstanceState: Bundle?,
    pointList: ArrayList<LocationDetail>,
    myPoint: LocationPoint
  ) {
    this.mapView = mapView
    this.pointList = pointList
    this.myPoint = myPoint
    firstLocate = true
    // The view has to get onCreate before mapView.map is configured and overlays are added below.
    mapView.onCreate(savedInstanceState)
    setupMap(mapView.map)
    addMarkers(mapView.map)
    drawCircles(mapView.map)
  }

  fun clearMap() {
    removeMarkers()
    removeCircles()
    // Overlays are removed before the view is destroyed. mapView keeps its reference afterwards.
    mapView?.map?.clear()
    mapView?.onDestroy()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  fun pause() {
    mapView?.onPause()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun resume() {
    mapView?.onResume()
  }

  private fun setupMap(map: AMap) {
    map.uiSettings.run {
      isZoomControlsEnabled = false
      isMyLocationButtonEnabled = false
    }
    // With interval(5000) this listener fires about every five seconds, and the flag keeps
    // fitCamera to the first call.
    map.setOnMyLocationChangeListener {
      if (firstLocate) {
        firstLocate = false
        fitCamera(map)
      }
    }
    map.myLocationStyle = MyLocationStyle().apply {
      myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_markder_my_pin))
      myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
      // The built-in location dot is hidden, and the fully transparent stroke and fill hide the
      // accuracy circle, so the user appears only as the pin from addMarkers.
      showMyLocation(false)
      interval(5000)
      strokeColor(Color.argb(0, 0, 0, 0))
      radiusFillColor(Color.argb(0, 0, 0, 0))
    }
    map.isMyLocationEnabled = true
    // The block waits until the fragment's lifecycle reaches CREATED, so the style loads only
    // while the fragment is alive.
    fragment.lifecycleScope.launchWhenCreated {
      // Read the custom style files off the main thread; read errors leave the data null
      withContext(Dispatchers.IO) {
        var mapData: ByteArray? = null
        var mapExtraData: ByteArray? = null
        var input: InputStream? = null
        var extraInput: InputStream? = null
        try {
          input = activity.assets.open("style.data")
          // available() is used as the full size, and each file is read with a single read call.
          mapData = ByteArray(input.available())
          input.read(mapData)
          extraInput = activity.assets.open("style_extra.data")
          mapExtraData = ByteArray(extraInput.available())
          extraInput.read(mapExtraData)
        } catch (e: IOException) {
        } finally {
          try {
            input?.close()
            extraInput?.close()
          } catch (e: IOException) {
          }
        }
        // If reading fails, either array can still be null when the style is applied on the main
        // thread.
        withContext(Dispatchers.Main) {
          val style = CustomMapStyleOptions().apply {
            setStyleData(mapData)
            setStyleExtraData(mapExtraData)
          }
          map.setCustomMapStyle(style)
        }
      }
    }
    // Tapping zooms to the tapped point at animateCamera's default zoom of 17.
    map.setOnMapClickListener { animateCamera(map, it) }
  }

  private fun addMarkers(map: AMap) {
    // Any failure stops the loop and is swallowed, and markers already added stay in the list.
    try {
      pointList.forEach { p ->
        markers += map.addMarker(
          MarkerOptions().also {
            it.position(p.ll)
              .icon(
                BitmapDescriptorFactory.fromResource(
                  R.drawable.ic_markder_target_pin
                )
              )
          }
        )
      }
      myPoint?.let { point ->
        markers += map.addMarker(
          MarkerOptions().also {
            it.position(LatLng(point.latitude, point.longitude))
              .icon(
                BitmapDescriptorFactory.fromResource(
                  R.drawable.ic_markder_my_pin
                )
              )
          }
        )
      }
    } catch (e: Throwable) {
    }
  }

  private fun drawCircles(map: AMap) {
    try {
      pointList.forEach { p ->
        circles += map.addCircle(
          CircleOptions().apply {
            center(p.ll)
              .radius(p.radius)
              .fillColor(Color.parseColor("#0D0A3BFF"))
              .strokeColor(Color.parseColor("#260A3BFF"))
              .strokeWidth(3f)
          }
        )
      }
    } catch (e: Throwable) {
    }
  }

  private fun removeMarkers() {
    markers.forEach { it.remove() }
  }

  private fun removeCircles() {
    circles.forEach { it.remove() }
  }

  private fun fitCamera(map: AMap) {
    // With no points nothing moves, and the let block below also skips when myPoint is null.
    if (pointList.isNullOrEmpty()) return
    myPoint?.let { point ->
      if (pointList.first().isCityType) {
        val builder = LatLngBounds.builder()
        // Include each point and its mirror around the user's position so the user stays centered
        pointList.forEach { p ->
          builder.include(p.ll)
          builder.include(
            LatLng(
              point.latitude * 2 - p.ll.latitude,
              point.longitude * 2 - p.ll.longitude
            )
          )
        }
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 300))
      } else {
        // Here the first point is the center. If it is at (31, 121) and the user at (30, 120),
        // computeBounds adds the mirror (32, 122), so both stay visible around the target.
        map.moveCamera(
          CameraUpdateFactory.newLatLngBounds(
            computeBounds(
              pointList.first().ll,
              arrayListOf(pointList.first().ll, LatLng(point.latitude, point.longitude))
            ),
            200
          )
        )
      }
    }
  }

  private fun animateCamera(map: AMap, lng: LatLng, zoom: Float = 17f) {
    map.animateCamera(CameraUpdateFactory.newLatLngZoom(lng, zoom))
  }

  // Bounds holding every point and its mirror around lng, so lng ends up in the center
  private fun computeBounds(lng: LatLng, list: List<LatLng>): LatLngBounds {
    val builder = LatLngBounds.builder()
    list.forEach { l ->
      builder.include(l)
      // The mirror of l through lng is 2·lng − l on each axis, so the bounds are symmetric around
      // lng.
      builder.include(
        LatLng(
          lng.latitude * 2 - l.latitude,
          lng.longitude * 2 - l.longitude
        )
      )
    }
    return builder.build()
  }
}
