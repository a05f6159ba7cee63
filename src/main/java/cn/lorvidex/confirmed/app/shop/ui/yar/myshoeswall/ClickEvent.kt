/*
 * Wraps a value so the first getClickEvent call returns it and every later call returns null.
 */
package cn.lorvidex.confirmed.app.shop.ui.yar.myshoeswall

/**
 * 点击事件封装
 */
open class ClickEvent<out T>(private val content: T) {

    private var hasBeenHandled = false

    /**
     * 只获取一次新的点击事件
     */
    fun getClickEvent(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
