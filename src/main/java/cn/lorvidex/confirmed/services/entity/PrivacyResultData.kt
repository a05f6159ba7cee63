/*
 * Holds one success flag; @Keep stops shrinking tools from renaming it.
 */
package cn.lorvidex.confirmed.services.entity

import androidx.annotation.Keep

@Keep
data class PrivacyResultData(val success:Boolean)
