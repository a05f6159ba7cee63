/*
 * Contract for reporting link card views over a URL list and clicks with position.
 */
package cn.lorvidex.confirmed.app.shop.analytics.richcontent

interface LinkCardTracker {
    fun trackLinkcardView(toUrlList: List<String>)
    fun trackLinkcardClick(toUrl: String, position: Int)
}
