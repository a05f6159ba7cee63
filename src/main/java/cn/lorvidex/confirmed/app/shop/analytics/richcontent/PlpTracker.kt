/*
 * Contract for reporting a view of product and product-type lists passed as strings, and a click
 * on one product with its interaction type, article number and position.
 */
package cn.lorvidex.confirmed.app.shop.analytics.richcontent

interface PlpTracker {
    fun trackPlpView(productList: String, productTypeList: String)
    fun trackPlpCLick(productType: String, interactionType: String, articleNumber: String, position: Int)
}
