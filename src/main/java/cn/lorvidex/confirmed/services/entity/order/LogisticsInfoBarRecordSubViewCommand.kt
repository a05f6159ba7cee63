/*
 * Holds one tracking record, made of a scan date string and a remark, both nullable.
 */
package cn.lorvidex.confirmed.services.entity.order

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LogisticsInfoBarRecordSubViewCommand(
        val barScanDate: String?,
        val remark: String?
) : Serializable
