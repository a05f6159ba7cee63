package cn.lorvidex.confirmed.services.entity.order

import androidx.annotation.Keep
import cn.lorvidex.confirmed.services.entity.address.AddressInfo

/**
 * Address and invoice may be null, but a payment type is always required.
 */
@Keep
data class OrderUpdateRequest(
    val settlementCode: String,
    val addressInfo: AddressInfo?,
    val paymentTypeInfo: OrderCreateResponse.EcpPaymentTypeInfo,
    val invoiceInfo: InvoiceInfo?
)
