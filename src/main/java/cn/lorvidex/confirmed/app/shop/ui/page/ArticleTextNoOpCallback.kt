/*
 * Builds a callback that takes no arguments and does nothing when called.
 */
package cn.lorvidex.confirmed.app.shop.ui.page

typealias ArticleTextNoOpCallback = () -> Unit
fun ArticleTextNoOpCallback():ArticleTextNoOpCallback{
    return {

    }
}
