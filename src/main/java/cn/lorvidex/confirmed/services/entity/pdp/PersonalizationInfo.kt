/*
 * Serializable holder for an integer eligible value and an optional discount price.
 */
package cn.lorvidex.confirmed.services.entity.pdp

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PersonalizationInfo(
        val eligible: Int,
        val discountPrice: Double?
) : Serializable
