/*
 * A return reason with title and code, nesting sub-reasons of the same type to any depth.
 */
package cn.lorvidex.confirmed.app.core.entry.orderreturn

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ReturnReasonData(
    val title: String,
    val code: Int,
    val subReason: List<ReturnReasonData>
) : Serializable
