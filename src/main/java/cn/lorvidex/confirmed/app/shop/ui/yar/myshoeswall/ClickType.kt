/*
 * Kinds of click a ClickContent carries, starting with the size selector.
 */
package cn.lorvidex.confirmed.app.shop.ui.yar.myshoeswall

/**
 * 点击事件类型
 */
enum class ClickType {
    //size选择器
    SIZE,
    SHARE,
    DETAIL,
    DISMISS
}
