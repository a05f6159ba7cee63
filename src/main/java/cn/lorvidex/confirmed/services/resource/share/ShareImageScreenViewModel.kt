/*
 * Passes each user action straight to a Navigator that the screen sets, and the view model keeps
 * no state besides that Navigator.
 */
package cn.lorvidex.confirmed.services.resource.share

import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel

class ShareImageScreenViewModel : BaseScreenViewModel() {

    /**
     * setNavigator must be called before any action method. Otherwise reading this property
     * throws.
     */
    private lateinit var mNavigator: Navigator

    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

    fun back() {
        mNavigator.back()
    }

    fun shareToFriend() {
        mNavigator.shareToFriend()
    }

    fun shareToMoments() {
        mNavigator.shareToMoments()
    }

    fun shareToOthers() {
        mNavigator.shareToOthers()
    }

    interface Navigator {
        fun back()

        fun shareToFriend()

        fun shareToMoments()

        fun shareToOthers()
    }
}
