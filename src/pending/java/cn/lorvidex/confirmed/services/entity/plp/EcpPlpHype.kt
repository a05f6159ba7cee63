package cn.lorvidex.confirmed.services.entity.plp

import androidx.annotation.Keep
import cn.lorvidex.confirmed.services.entity.hype.Hype

/**
 * PLP 上的抽签里面的信息
 */
@Keep
data class EcpPlpHype(
    val type: String?,
    val purchaseEnabledTime: String?,
    val purchaseEndedTime: String?,
    val draw: Hype.Draw?
)
