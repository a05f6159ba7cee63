/*
 * Maintenance notice with title and detail text in English and Chinese.
 */
package cn.lorvidex.confirmed.services.entity

class MaintenanceErrorData {
    var detailEn: String? = null
    var detailZh: String? = null
    var titleEn: String? = null
    var titleZh: String? = null
}
