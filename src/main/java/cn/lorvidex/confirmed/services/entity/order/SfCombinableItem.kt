/*
 * Holds a pickup slot with its address, code, payment method and time window, and formats the
 * stored time strings through DateUtil for display.
 */
package cn.lorvidex.confirmed.services.entity.order

import androidx.annotation.Keep
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import java.io.Serializable

@Keep
data class SfCombinableItem(
        val logisticsCode: String,
        val paymentMethod: String,
        val pickUpAddress: AddressInfo,
        val pickUpCode: String,
        val pickUpEndTime: String,
        val pickUpStartTime: String
) : Serializable {

    /**
     * The date is taken from the start time only; the end time is never consulted.
     */
    fun getPickupDateString(): String {
        return DateUtil.getDateYYMMDD(pickUpStartTime)
    }

    fun getStartTimeString(): String {
        return DateUtil.getDateWithTime(pickUpStartTime)
    }

    fun getEndTimeString(): String {
        return DateUtil.getDateWithTime(pickUpEndTime)
    }
}
