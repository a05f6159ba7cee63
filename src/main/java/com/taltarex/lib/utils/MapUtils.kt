/*
 * Starts driving or route navigation to a destination in one of four external map apps, identified
 * by the package-name constants. Each opener works independently: it formats the destination
 * latitude, longitude and name into that app's URI scheme, wraps it in an ACTION_VIEW intent and
 * starts it from the given context. Two openers pin the intent to a package, while the Autonavi
 * and Baidu openers set none and rely on the URI scheme resolving to an app. None catches a
 * failure from startActivity.
 */
package com.taltarex.lib.utils

import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri

object MapUtils {
    /**
     * 高德地图 packageName
     */
    const val EXTERNAL_MAP_APP_PACKAGE_NAME_AUTONAVI = "com.autonavi.minimap"

    /**
     * 腾讯地图 packageName
     */
    const val EXTERNAL_MAP_APP_PACKAGE_NAME_TENCENT_MAP = "com.tencent.map"


    /**
     * 百度地图 packageName
     */
    const val EXTERNAL_MAP_APP_PACKAGE_NAME_BAIDU_MAP = "com.baidu.BaiduMap"

    /**
     * 谷歌地图 packageName
     */
    const val EXTERNAL_MAP_APP_PACKAGE_NAME_GOOGLE_MAP = "com.google.android.apps.maps"


    /**
     * 打开高德地图
     *
     * @param name 终点名称
     * @param source 跳转来源 sourceApplication
     * @param latitude 终点纬度
     * @param longitude 终点经度
     */
    fun openAutonaviApp(
        context: Context,
        name: String,
        source: String,
        latitude: Double,
        longitude: Double
    ) {
        val intent = Intent(Intent.ACTION_VIEW)
        // Only the destination name is percent-encoded, while coordinates are appended as Double
        // text, so 31.2 becomes "31.2".
        intent.data = Uri.parse(
            "androidamap://route?"
                + "sourceApplication=" + source
                + "&dlat=" + latitude
                + "&dlon=" + longitude
                + "&dname=" + Uri.encode(name)
                + "&dev=0"
                + "&m=0"
                + "&t=2"
                + "&showType=1"

        )
        context.startActivity(intent)
    }

    /**
     * 打开百度地图
     * @param originLoc 起点坐标 可为空
     * @param name 终点名称
     * @param latitude 终点纬度
     * @param longitude 终点经度
     */
    fun openBaiduMapApp(
        context: Context,
        originLoc: Location?,
        name: String,
        latitude: Double,
        longitude: Double
    ) {
        val intent = Intent(Intent.ACTION_VIEW)
        var loc = ""
        // Without an origin the origin parameter is left out entirely; with one, it ends in "&" so
        // the destination parameter follows directly.
        if (originLoc != null) {
            loc = "origin=latlng:" + originLoc.latitude + "," + originLoc.longitude + "|name:&"
        }
        val dest = "destination=latlng:$latitude,$longitude|name:${Uri.encode(name)}"

        // Coordinates are declared as wgs84, and the calling app's own package is passed as the
        // source.
        intent.data =
            Uri.parse("baidumap://map/direction?$loc$dest&mode=driving&coord_type=wgs84&src=${context.packageName}#Intent;scheme=bdapp;package=${EXTERNAL_MAP_APP_PACKAGE_NAME_BAIDU_MAP};end")
        context.startActivity(intent)
    }

    /**
     * 打开谷歌地图
     * @param name 终点名称
     * @param latitude 终点纬度
     * @param longitude 终点经度
     */
    fun openGoogleMapApp(
        context: Context,
        name: String,
        latitude: Double,
        longitude: Double
    ) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setPackage(EXTERNAL_MAP_APP_PACKAGE_NAME_GOOGLE_MAP)
        // The daddr parameter carries the coordinates, and the name is appended to destination
        // without encoding.
        intent.data = Uri.parse(
            "http://maps.google.com/maps?daddr="
                + latitude
                + "," + longitude
                + "&origin=我的地点"
                + "&destination=" + name
                + "&directionsmode=driving")
        context.startActivity(intent)
    }

    /**
     * 打开腾讯地图
     * @param name 终点名称
     * @param latitude 终点纬度
     * @param longitude 终点经度
     */
    fun openTencentMapApp(
        context: Context,
        name: String,
        latitude: Double,
        longitude: Double
    ) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setPackage(EXTERNAL_MAP_APP_PACKAGE_NAME_TENCENT_MAP)
        // The tocoord parameter takes latitude then longitude, and the encoded name goes in the to
        // parameter.
        intent.data = Uri.parse(
            ("qqmap://map/routeplan?type=drive&tocoord="
                + latitude + ","
                + longitude
                + "&to=" + Uri.encode(name))
        )
        context.startActivity(intent)
    }
}
