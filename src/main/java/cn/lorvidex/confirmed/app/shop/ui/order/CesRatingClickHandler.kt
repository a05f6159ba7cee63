/*
 * Handles a tap on a CES score by recording the chosen score and opening the CES feedback dialog.
 * The dialog is shown from the fragment that hosts thisRun. It receives the exchange code, the
 * score, the exchange order type and the display text for the current order state. When the dialog
 * finishes, it reports its outcome to a CesSubmitResultCallback that is built from the same bars,
 * rating, view model and parent.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import cn.lorvidex.confirmed.app.feedback.ces.CesScreenFragment
import cn.lorvidex.confirmed.services.entity.exchange.ExchangeOrderState
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo
import cn.lorvidex.confirmed.services.resource.widget.AdiCesScoreBar
import cn.lorvidex.confirmed.services.resource.widget.CesRating
import cn.lorvidex.confirmed.services.ui.utils.showDialogFragment

class CesRatingClickHandler(
    private val viewModel: ExchangeDetailScreenViewModel,
    private val orderInfo: EcpReturnOrderInfo,
    private val thisRun: AdiCesScoreBar,
    private val bar: AdiCesScoreBar,
    private val parent: ViewGroup?
) : (View, CesRating) -> Unit {

    override fun invoke(view: View, cesRating: CesRating) {
        // The score is tracked before the dialog opens, so the click is recorded even if nothing
        // is submitted.
        viewModel.mNavigator.trackCesClick(cesRating.score)
        thisRun.findFragment<Fragment>().showDialogFragment(CesScreenFragment.newInstance(
            orderId = orderInfo.platformExchangeCode ?: "",
            selectedScore = cesRating.score,
            orderType = AdiCesScoreBar.CesType.ORDER_EXCHANGE,
            orderStatus = viewModel.getString(ExchangeOrderState.getStateText(viewModel.state.value)),
            onCesDismiss = CesSubmitResultCallback(bar, thisRun, cesRating, viewModel, parent)
        ))
    }

}
