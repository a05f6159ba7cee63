/*
 * Sets up and shows a confirmation dialog for clearing all search history. It gives the builder a
 * title and two buttons, makes it non-cancelable, then shows it. Only the negative button calls
 * the fragment's clearHistory, and both buttons pass their click to the analytics tracker.
 */
package cn.lorvidex.confirmed.app.shop.ui.search

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.resource.widget.NativeAlertDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

internal class ClearHistoryDialogConfigurer(private val fragment: SearchScreenFragment
) : Function1<NativeAlertDialog.Builder, Unit> {

    override fun invoke(builder: NativeAlertDialog.Builder) {
        builder.setTitle(fragment.getString(R.string.search_confirm_clear_all_history))
        with(builder) {
            setNegativeButton(R.string.account_preferred_size_confirm) { dialog, which ->
                fragment.clearHistory()
                // The click is tracked after the history is cleared, so tracking runs once
                // clearHistory has returned.
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            setPositiveButton(R.string.address_cancel) { dialog, which ->
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            setCancelable(false)
            // show() comes last, so the title, both buttons and the cancelable setting are already
            // on the builder when it is shown.
            show()
        }
    }
}
