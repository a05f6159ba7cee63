/*
 * Builds a callback that takes no arguments and does nothing when invoked.
 */
package cn.lorvidex.confirmed.app.shop.ui.page

typealias ArticleLikeNoOpCallback = () -> Unit
fun ArticleLikeNoOpCallback(): ArticleLikeNoOpCallback {
    return {

    }
}
