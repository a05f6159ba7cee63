package cn.lorvidex.confirmed.app.shop.ui.yar.myshoeswall

/**
 * 接收点击事件参数
 * clickType: 取值来自ClickType枚举
 * clickArg: 参数
 */
data class ClickContent(
    val clickType: ClickType,
    val clickArg: String
)
