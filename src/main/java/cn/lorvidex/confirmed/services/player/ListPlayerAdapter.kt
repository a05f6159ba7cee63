package cn.lorvidex.confirmed.services.player

interface ListPlayerAdapter {
    /***
     * Notify your adapter
     * when cell view is recycled
     */
    fun recycleListPlayViewHolder(listPlayer: ListPlayer, vh: ListPlayerViewHolder) {
        listPlayer.handleViewRecycled(vh.playerContainer)
        // This must run before videoUrl is cleared, because it uses the old URL.
        listPlayer.removeSnapshot(vh.videoUrl)
        vh.videoUrl = null
    }
}
