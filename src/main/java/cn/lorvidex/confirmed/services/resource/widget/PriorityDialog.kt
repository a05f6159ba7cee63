/*
 * Lets dialogs be ordered by priority. Lower numbers come first, from 0 (highest) up to
 * Int.MAX_VALUE (lowest).
 */
package cn.lorvidex.confirmed.services.resource.widget

interface PriorityDialog : Comparable<PriorityDialog> {
    companion object {
        const val POPUP_PRIORITY_HIGHEST = 0
        const val POPUP_PRIORITY_NORMAL = Int.MAX_VALUE / 2
        const val POPUP_PRIORITY_LOWEST = Int.MAX_VALUE
    }

    val manager: PriorityDialogManager

    val priority: Int

    fun popup()

    override operator fun compareTo(other: PriorityDialog): Int {
        // Subtraction stays within Int range only while priorities are nonnegative. For example,
        // HIGHEST compared with LOWEST gives -2147483647.
        return priority - other.priority
    }
}
