/*
 * Runs one Android CountDownTimer at a time and reports through a shared callback field whether
 * the run ended early (true) or ran out (false). The polling start launches an async job on every
 * tick and stops once the job signals; startCountDown only forwards the remaining time; the
 * two-phase start chains a second polling run. Each start stores its callback, then silently
 * cancels the previous timer.
 */
package com.taltarex.lib.utils

import android.os.CountDownTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.launch

class TimerUtil2 {
    private var timer: CountDownTimer? = null
    private var callback: ((Boolean) -> Unit)?=null
    private var runningCallBack:((millisUntilFinished:Long)-> Unit)?=null
    /**
     * 取消，并回调
     */
    fun cancel(cancelByUser: Boolean = false) {
        // Does nothing before the first start; the stored callback receives cancelByUser as its
        // flag.
        if (timer != null && callback != null) {
            timer?.cancel()
            callback?.invoke(cancelByUser)
        }
    }

    /**
     * 取消，不回调
     */
    fun cancelWithoutCallBack() {
        timer?.apply {
            cancel()
        }
    }

    @ObsoleteCoroutinesApi
    fun start(
        scope: CoroutineScope,
        delayMillis: Long,
        count: Int = 1,
        doAsyncJob: suspend (callback: () -> Unit) -> Unit,
        cb: (isFinish: Boolean) -> Unit = {}
    ) {
        this.callback = cb
        cancelWithoutCallBack()
        // Total length is delayMillis times count, ticking every delayMillis; 1000 and 3 give 3000
        // ms.
        timer = object : CountDownTimer(delayMillis * count, delayMillis) {
            // Lets onFinish and the job callback each skip reporting once the other has set it.
            @Volatile
            var done = false

            override fun onFinish() {
                if (done) return
                done = true
                callback?.invoke(false)
            }

            override fun onTick(millisUntilFinished: Long) {
                val self = this
                scope.launch {
                    doAsyncJob {
                        // Ignores signals from a finished run or from a timer replaced by a newer
                        // start.
                        if (!self.done && timer === self) {
                            self.done = true
                            self.cancel()
                            this@TimerUtil2.callback?.invoke(true)
                        }
                    }
                }
            }
        }
        timer?.start()
    }

    fun startCountDown(
        duration: Long,
        interval: Long,
        rcb: (Long)->Unit={},
        cb: (isFinish: Boolean) -> Unit = {},

    ) {
        this.callback = cb
        this.runningCallBack = rcb
        cancelWithoutCallBack()
        timer = object : CountDownTimer(duration, interval) {

            override fun onFinish() {
                callback?.invoke(false)
            }
            override fun onTick(millisUntilFinished: Long) {
                runningCallBack?.invoke(millisUntilFinished)
            }
        }
        timer?.start()
    }
    /**
     * 第一阶段未被中断而结束后，开始第二阶段
     */
    @ObsoleteCoroutinesApi
    fun start(
        scope: CoroutineScope,
        step1DelayMillis: Long,
        step1Count: Int = 1,
        step2DelayMillis: Long,
        step2Count: Int = 1,
        doAsyncJob: suspend (callback: () -> Unit) -> Unit,
        callback: (isFinish: Boolean) -> Unit = {}
    ) {
        start(scope, step1DelayMillis, step1Count, doAsyncJob) {
            // Only a run that ran out (false) moves on to step two, whose start replaces the
            // stored callback.
            if (!it) {
                start(scope, step2DelayMillis, step2Count, doAsyncJob) { callback(it) }

            } else {
                callback(it)
            }
        }
    }
}
