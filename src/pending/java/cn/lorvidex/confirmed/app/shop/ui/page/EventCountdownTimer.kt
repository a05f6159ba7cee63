/*
 * Counts down in one-second ticks, posting the remaining milliseconds to the view model's
 * countdown on each tick and -1 once finished.
 */
package cn.lorvidex.confirmed.app.shop.ui.page

import android.os.CountDownTimer

class EventCountdownTimer(millisInFuture: Long,private val viewModel: PageScreenViewModel): CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        viewModel.pageEventCountdown.postValue(-1)
    }

    override fun onTick(millisUntilFinished: Long) {
        viewModel.pageEventCountdown.postValue(millisUntilFinished)
    }

}
