/*
 * Callbacks for lookbook playback changes, each receiving an item status that may be null.
 */
package cn.lorvidex.confirmed.app.shop.ui.lookbook

interface OnLookBookPlayerEventListener {
    fun onPlayerStart(status: LookBookItemStatus?)
    fun onPlayerStop(status: LookBookItemStatus?)
    fun onPlayerComplete(status: LookBookItemStatus?)
    fun onPlayerPause(status: LookBookItemStatus?)
    fun onPlaying(status: LookBookItemStatus?)
}
