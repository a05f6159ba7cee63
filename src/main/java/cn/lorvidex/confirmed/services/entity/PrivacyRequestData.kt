/*
 * Holds signFlag and tcCode, with tcVersion optional and null by default.
 */
package cn.lorvidex.confirmed.services.entity

import androidx.annotation.Keep

@Keep
data class PrivacyRequestData(val signFlag:Int,val tcCode:String,val tcVersion:String? = null)
