/*
 * Turns an integer show flag into a boolean.
 */
package cn.lorvidex.confirmed.services.entity.feedback

import androidx.annotation.Keep

/**
 * NPS 问卷展示状态。
 */
@Keep
data class NpsShowState(
    /** 展示标记，1 表示需要展示 */
    val showFlag: Int
) {
    /**
     * Values other than 1 give false.
     */
    val needShow: Boolean
        get() = showFlag == 1
}
