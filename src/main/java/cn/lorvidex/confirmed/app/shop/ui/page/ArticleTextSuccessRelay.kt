/*
 * Wraps the given callback so that invoking the relay calls it once.
 */
package cn.lorvidex.confirmed.app.shop.ui.page

typealias ArticleTextSuccessRelay = () -> Unit
fun ArticleTextSuccessRelay(onSuccess:() -> Unit):ArticleTextSuccessRelay{
    return {
        onSuccess()
    }
}
