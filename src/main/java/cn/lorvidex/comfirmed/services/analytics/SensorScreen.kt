/*
 * Identifies an analytics screen by its category and page.
 */
package cn.lorvidex.comfirmed.services.analytics

data class SensorScreen(val category: String, val page: String)
