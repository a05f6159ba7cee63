/*
 * Pairs a signFlag with a recordTime that may be null.
 */
package cn.lorvidex.confirmed.services.entity

import androidx.annotation.Keep
import java.util.Date

@Keep
data class PrivacyStatusData(val signFlag:Int,val recordTime: Date?)
