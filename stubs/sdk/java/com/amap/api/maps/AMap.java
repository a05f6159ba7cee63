/* Stand-in for the AMap 3D map SDK's AMap (com.amap.api:3dmap): the served one drives the native map
 * engine that can't load on this host. This one keeps its settings, hands back the circles and
 * markers added, and draws nothing. */
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

public class AMap {
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final UiSettings uiSettings = new UiSettings();
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private int added;

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The listener is dropped, so it is never called, unlike the AMap SDK, which calls it as the
     * location changes.
     */
    public final void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
    }

    public final MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public final void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final void setCustomMapStyle(CustomMapStyleOptions options) {
    }

    public final Circle addCircle(CircleOptions options) {
        return new Circle(null, options, "Circle" + added++);
    }

    public final Marker addMarker(MarkerOptions options) {
        return new Marker(null, options, "Marker" + added++);
    }

    public final void animateCamera(CameraUpdate update) {
    }

    public final void moveCamera(CameraUpdate update) {
    }

    /**
     * Nothing is removed, unlike the SDK's clear, which takes circles and markers off the map.
     */
    public final void clear() {
    }
}
