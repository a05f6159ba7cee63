/*
 * Fills a CoreAlertDialog.Builder with a notice title, a body and up to two buttons. A button is
 * added only when its label is non-blank. Clicking it hands that button's deeplink to the
 * activity's mNavHost.handleLink, unless the link is blank.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import cn.lorvidex.confirmed.services.resource.widget.CoreAlertDialog

/**
 * 配置弹窗的标题、内容、按钮等
 */
class NoticeDialogConfigurer(
    private val noticeTitle: String,
    private val noticeBody: String,
    private val positiveText: String,
    private val negativeText: String,
    private val positiveDeeplink: String,
    private val activity: MainActivity,
    private val negativeDeeplink: String
) : (CoreAlertDialog.Builder) -> Unit {
    override fun invoke(builder: CoreAlertDialog.Builder) {
        builder.title(noticeTitle)
        builder.content(noticeBody)
        builder.autoDismiss(true)
        // Example: a blank positiveText adds no positive button, so positiveDeeplink is never
        // used, even when set.
        if (positiveText.isNotBlank()) {
            builder.positiveText(positiveText)
            builder.onPositive { dialog ->
                if (positiveDeeplink.isBlank()) {
                    return@onPositive

                }

                activity.mNavHost.handleLink(positiveDeeplink)
            }
        }

        if (negativeText.isNotBlank()) {
            builder.negativeText(negativeText)
            builder.onNegative { dialog ->
                if (negativeDeeplink.isBlank()) return@onNegative

                activity.mNavHost.handleLink(negativeDeeplink)
            }
        }
    }
}
