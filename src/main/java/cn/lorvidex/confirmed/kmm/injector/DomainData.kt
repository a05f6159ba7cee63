/*
 * Holds seven URL strings; as a data class it compares by value.
 */
package cn.lorvidex.confirmed.kmm.injector

data class DomainData(
    val baseUrl: String,
    val ecpUrl: String,
    val anaUrl: String,
    val crmUrl: String,
    val hypeUrl: String,
    val staticUrl: String,
    val gwUrl: String,
)
