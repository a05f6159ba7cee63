package cn.lorvidex.confirmed.services.entity.page

import cn.lorvidex.confirmed.services.common.DateUtil
import java.util.Date

/***
 * Extends from [PageModuleUI].
 */
data class CountdownPageModule(
    override val id: String? = null,
    override val type: String? = null,
    override val layout: String?,
    override val margin: PageModule.Margin? = null,
    override val theme: String?,
    override val tag: String? = null,
    override val visible: Boolean? = null,
    val title: String? = null,
    val link: String? = null,
    val startTime: String? = null,
    val endTime: String? = null
) : PageModuleUI(id, type, layout, margin, theme, tag, visible) {

    // Falls back to a date parsed from endTime while no date is set
    var countdownEndTimeDate: Date? = null
        get() {
            // Nothing assigns the field, so each read parses endTime again into a new, never-null
            // Date.
            return field ?: run {
                val timeStamp = DateUtil.getTimeStamp(endTime)
                Date(timeStamp)
            }
        }
        private set

    // Falls back to a date parsed from startTime while no date is set
    var countdownStartTimeDate: Date? = null
        get() {
            // Same as the end date: startTime is parsed on every read.
            return field ?: run {
                val timeStamp = DateUtil.getTimeStamp(startTime)
                Date(timeStamp)
            }
        }
        private set
}
