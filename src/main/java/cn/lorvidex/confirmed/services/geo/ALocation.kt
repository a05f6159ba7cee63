/*
 * Serializable location fix holding coordinates together with city and area codes.
 */
package cn.lorvidex.confirmed.services.geo

import java.io.Serializable

data class ALocation(
    val latitude : Double = 0.0,
    val longitude : Double = 0.0,
    val cityCode : String,
    val adCode : String) : Serializable
