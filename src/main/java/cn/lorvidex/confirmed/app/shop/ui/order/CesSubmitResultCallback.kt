package cn.lorvidex.confirmed.app.shop.ui.order

import android.view.ViewGroup
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.resource.widget.AdiCesScoreBar
import cn.lorvidex.confirmed.services.resource.widget.CesRating

/**
 * Reacts to the CES dialog's submit outcome. On success, bar is dismissed, CesDismissCallback
 * hides the divider afterwards, and thisRun shows the submitted rating.
 */
class CesSubmitResultCallback(
    private val bar: AdiCesScoreBar,
    private val thisRun: AdiCesScoreBar,
    private val cesRating: CesRating,
    private val viewModel: ExchangeDetailScreenViewModel,
    private val parent: ViewGroup?
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        if (result) {
            bar.dismissCesBar(true, CesDismissCallback(parent))
            thisRun.showRatingResult(cesRating)
        } else {
            // On failure, the selection is cleared so a score can be picked again, and an error
            // toast is shown.
            thisRun.resetSelection()
            viewModel.toast(R.string.feedback_submit_error)
        }
    }

}
