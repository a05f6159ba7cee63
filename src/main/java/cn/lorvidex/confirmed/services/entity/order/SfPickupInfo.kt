package cn.lorvidex.confirmed.services.entity.order

import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import java.io.Serializable

data class SfPickupInfo(
        val paymentMethod: String,
        val pickUpEndTime: String,
        val originDeliveryAddress: AddressInfo?
) : Serializable {

    companion object {
        const val COD = "COD"
    }

    /**
     * Only an exact, case-sensitive match of paymentMethod with COD counts as free.
     */
    fun isFree() = paymentMethod == COD

    // The delivery address is left out of the hash; equality still compares it.
    override fun hashCode(): Int {
        // This stays consistent with equals, since equal objects always share these two fields.
        return pickUpEndTime.hashCode() * 31 + paymentMethod.hashCode()
    }
}
