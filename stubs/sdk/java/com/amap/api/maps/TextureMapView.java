/* Stand-in for the AMap 3D map SDK's TextureMapView (com.amap.api:3dmap): the served view draws the map
 * through its native GL library, built only for Android devices, so it can't load on this host (and it
 * fetches map styles from the map provider's hosts). This view draws nothing; its map is the AMap stand-in.
 * The SDK's plain classes (LatLng, the options, CameraUpdateFactory, Circle, Marker, ...) are the served ones. */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {
    private final AMap map = new AMap();

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public final void onCreate(Bundle savedInstanceState) {
    }

    public final void onResume() {
    }

    public final void onPause() {
    }

    public final void onDestroy() {
    }
}
