/*
 * Holds one shipment's carrier name, tracking code and scan records, plus product images kept only
 * in memory.
 */
package cn.lorvidex.confirmed.services.entity.order

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Logistic(
        val logisticsInfoBarRecordSubViewCommandList: List<LogisticsInfoBarRecordSubViewCommand>?,
        val providerName: String,
        val transCode: String
) : Serializable {

  @Transient var productImages: List<String>? = null

  // Hashes provider and tracking code first, then the record list
  override fun hashCode(): Int {
    val result = providerName.hashCode() * 31 + transCode.hashCode()
    // A null record list adds 0.
    return result * 31 + (logisticsInfoBarRecordSubViewCommandList?.hashCode() ?: 0)
  }
}
