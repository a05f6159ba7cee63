/*
 * Names the two order type strings, RETURN and HYPE.
 */
package cn.lorvidex.confirmed.app.core.entry.order

object OrderType {

    const val RETURN_TYPE = "RETURN"

    const val HYPE_TYPE = "HYPE"
}
