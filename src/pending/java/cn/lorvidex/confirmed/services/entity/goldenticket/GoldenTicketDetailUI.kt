package cn.lorvidex.confirmed.services.entity.goldenticket

import cn.lorvidex.confirmed.services.entity.plp.Product

/**
 * Both product fields default to null, so only the ticket is required.
 */
data class GoldenTicketDetailUI(
    val goldenTicketUI: GoldenTicketUI,
    val supportedProducts: List<Product>? = null,
    val registeredProduct: Product? = null
)
