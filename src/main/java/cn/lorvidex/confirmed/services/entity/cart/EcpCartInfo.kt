/*
 * Cart contents as a nullable entry list plus an expected amount; Serializable.
 */
package cn.lorvidex.confirmed.services.entity.cart

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class EcpCartInfo(val cartEntryList: List<EcpCartProductInfo>?, val expectedAmount: Double) :
    Serializable
