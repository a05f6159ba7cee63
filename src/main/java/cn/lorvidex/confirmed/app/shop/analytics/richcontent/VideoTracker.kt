/*
 * Contract for reporting a video view and a click that either stops or starts it.
 */
package cn.lorvidex.confirmed.app.shop.analytics.richcontent

interface VideoTracker {
    fun trackVideoView(videoUrl: String)
    fun trackVideoClick(videoUrl: String, isStopping: Boolean)
}
