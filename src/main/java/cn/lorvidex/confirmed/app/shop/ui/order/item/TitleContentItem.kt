/*
 * Describes a title and content row whose content can be copied on long press. The copied text is
 * contentForCopy, or content if that is null, and a toast confirms the copy.
 */
package cn.lorvidex.confirmed.app.shop.ui.order.item

import android.content.Context

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.ui.utils.toast

import com.taltarex.lib.utils.ktx.copyToClipboard

/**
 *  描 述 : 能否长按复制的 title + content 显示
 */

data class TitleContentItem(
    val title: String,
    val content: String,
    val subContent: String? = null,
    val showRightImage: Boolean = false,
    val contentCopyable: Boolean = false,
    private val contentForCopy: String? = null,
    val context: Context? = null,
    val onIconClick: () -> Unit = {}
) {

    // Lets the copied text differ from the shown content, such as an unformatted value.
    private val copyContent: String
        get() = contentForCopy ?: content

    fun onLongClick(): Boolean {
        // When copying is off it returns false, so the long press is not consumed. A null context
        // skips the copy and toast but still returns true.
        if (contentCopyable) {
            context?.copyToClipboard("copyOrderContent", copyContent)
            context?.toast(R.string.copy_success)
            return true
        }
        return false
    }

}
