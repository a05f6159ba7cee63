/*
 * Declares a store of LookBookItemStatus values that are looked up by video URL and can be
 * cleared.
 */
package cn.lorvidex.confirmed.app.shop.ui.lookbook

interface LookBookPlayBackCache {

    fun cachePlaybackItemStatus(lookBookItemStatus:LookBookItemStatus)

    fun getPlaybackStatus(videoUrl:String):LookBookItemStatus?

    fun clearPlaybackCache()
}
