/*
 * Holds account fields, all nullable with null defaults, including a consent flag and a Crm value.
 */
package cn.lorvidex.confirmed.app.core.entry.account

import androidx.annotation.Keep

@Keep
data class MyInfo(
    var id: String? = null,
    var countryCode: Int? = null,
    var phone: String? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    var consent: Boolean? = null,
    var crm: Crm? = null,
)
