/*
 * Adds View extensions for margins, visibility, background color and click handling. Margin
 * helpers edit the current layout params in place, and the dp variants convert values through
 * context.dp2px. onClick throttles clicks through a main-thread actor, while awaitClick starts one
 * coroutine per click.
 */
package com.taltarex.lib.utils.ktx

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.actor

//region Margins
/**
 *  * 设置[View]的上边距
 */
fun View.setMarginTop(value: Int) {
    val params = layoutParams
    // Null or non-margin layout params leave the view unchanged; every margin helper below uses
    // the same check.
    if (params is ViewGroup.MarginLayoutParams) {
        params.topMargin = value
    }
}

/**
 * 设置[View]的下边距
 */
fun View.setMarginBottom(value: Int) {
    val params = layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        params.bottomMargin = value
    }
}

/**
 * Start and end are relative margins, resolved to left or right by the layout direction.
 */
fun View.setMarginStart(value: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.setMarginStart(value)
}

fun View.setMarginEnd(value: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.setMarginEnd(value)
}

/**
 * 设置底部边距，单位dp
 */
fun View.setMarginBottomByDp(value: Int) {
    val params = layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        // toInt truncates the converted pixel value toward zero.
        params.bottomMargin = context.dp2px(value.toFloat()).toInt()
    }
}

/**
 * 设置顶部边距，单位dp
 */
fun View.setMarginTopByDp(value: Int) {
    val params = layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        params.topMargin = context.dp2px(value.toFloat()).toInt()
    }
}

/**
 * 重设四周的边距，单位dp(默认为0，不大于0的值不修改)，只对 [ViewGroup.MarginLayoutParams]有效
 */
fun View.updateMarginByDp(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    val params = layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        // Only positive values are applied, so no margin can be reset to 0 here;
        // updateMarginByDp(top = 8) changes topMargin alone.
        if (left > 0) {
            params.leftMargin = context.dp2px(left.toFloat()).toInt()
        }
        if (top > 0) {
            params.topMargin = context.dp2px(top.toFloat()).toInt()
        }
        if (right > 0) {
            params.rightMargin = context.dp2px(right.toFloat()).toInt()
        }
        if (bottom > 0) {
            params.bottomMargin = context.dp2px(bottom.toFloat()).toInt()
        }
    }
}

/**
 * 点击事件经由 actor 处理，每次处理后等待 [interval] 毫秒，期间的点击不会被接收
 */
fun View.onClick(
        scope: CoroutineScope = GlobalScope,
        interval: Long = 500,
        action: (View) -> Unit
) {
    // The actor uses a rendezvous channel, so trySend drops any click that arrives while action or
    // the delay runs. With interval 500, clicks at 0 ms and 300 ms run action once.
    val eventActor = scope.actor<View>(Dispatchers.Main) {
        for (view in channel) {
            action(view)
            delay(interval)
        }
    }
    setOnClickListener {
        NBSActionInstrumentation.onClickEventEnter(it)
        eventActor.trySend(it)
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
        NBSActionInstrumentation.onClickEventExit()
    }
}

fun View.awaitClick(scope: CoroutineScope, action:suspend () -> Unit){
    setOnClickListener {
        NBSActionInstrumentation.onClickEventEnter(it)
        // Each click launches its own coroutine with no throttling, so rapid clicks can run action
        // concurrently.
        scope.launch {
            action.invoke()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
        NBSActionInstrumentation.onClickEventExit()
    }
}

/**
 * 在下一次全局布局时执行一次回调，随后移除监听
 */
inline fun View.onOneTimeGlobalLayout(crossinline cb: () -> Unit) {
    // cb is crossinline because it is called from inside the listener object, not directly in the
    // inlined body.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        override fun onGlobalLayout() {
            cb()
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

/**
 * 设置view不可见，并且不占用空间
 */
fun View.gone() {
    this.visibility = View.GONE
}

/**
 * 设置显示的状态
 */
fun View.setVisible(isVisible: Boolean) {
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}



/*** 设置view可见 */
fun View.show() {
    // isShown is true only when this view and all its ancestors are visible and attached.
    if (this.isShown) {
        return
    }
    this.visibility = View.VISIBLE
}

/**
 * 设置view不可见
 */
fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/**
 * 设置背景色，颜色字符串无法解析时忽略
 */
fun View.setBackgroundSafely(color: String?) {
    if (color != null) {
        // parseColor throws IllegalArgumentException for an unrecognized string; it is swallowed
        // and the background stays unchanged.
        try {
            this.setBackgroundColor(Color.parseColor(color))
        } catch (e: Exception) {
        }
    }
}
