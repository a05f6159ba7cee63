package cn.lorvidex.confirmed.services.resource.share

/**
 * 描述: 分享到朋友、朋友圈、其他平台的事件
 */
interface ShareEventListener {

    /**
     * 分享到群/朋友圈
     */
    fun shareToMoments()

    /**
     * 分享到朋友
     */
    fun shareToFriend()

    /**
     * 分享到其他平台
     */
    fun shareToOthers()

    /**
     * 退出
     */
    fun back()
}
