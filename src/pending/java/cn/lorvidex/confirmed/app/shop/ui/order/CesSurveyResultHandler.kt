/*
 * Reacts to a CES rating submission: success dismisses the screen's score bar and shows the rating
 * on the given bar, failure clears the selection and toasts an error.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.resource.widget.AdiCesScoreBar
import cn.lorvidex.confirmed.services.resource.widget.CesRating

/**
 * Handles the result of submitting a CES rating.
 */
class CesSurveyResultHandler(
    private val fragment: OrderDetailScreenFragment,
    private val bar: AdiCesScoreBar,
    private val rating: CesRating
) : (Boolean) -> Unit {
    override fun invoke(ret: Boolean) {
        if (ret) {
            // CesDismissCallback runs after the dismissal and hides the spacer view.
            fragment.mBinding.scoreBar.dismissCesBar(true, CesDismissCallback(fragment))
            bar.showRatingResult(rating)
        } else {
            bar.resetSelection()
            fragment.toast(R.string.feedback_submit_error)
        }
    }
}
