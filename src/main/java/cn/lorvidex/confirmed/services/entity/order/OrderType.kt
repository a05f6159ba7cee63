package cn.lorvidex.confirmed.services.entity.order

/**
 * String constants naming three order types: HYPE, EXCHANGE and RETURN.
 */
object OrderType {
    const val HYPE_TYPE = "HYPE"
    const val EXCHANGE_TYPE = "EXCHANGE"
    const val RETURN_TYPE = "RETURN"
}
