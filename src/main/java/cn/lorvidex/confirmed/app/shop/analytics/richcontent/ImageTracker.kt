/*
 * Contract for reporting an image view with its number, position, URL and slide flag.
 */
package cn.lorvidex.confirmed.app.shop.analytics.richcontent

interface ImageTracker {
    fun trackImageView(imageNumber: Int, position: Int, imageUrl: String, isSlide: Boolean)
}
