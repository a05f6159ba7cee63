/*
 * Holds the share card's type, label, title, subtitle and image for data binding, fills them from
 * the fragment's arguments, and forwards button actions to the registered navigator. setNavigator
 * must be called before any forwarding method runs, or the uninitialized lateinit navigator
 * throws.
 */
package cn.lorvidex.confirmed.app.core.widget.share

import android.os.Bundle
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.app.core.ui.BaseScreenViewModel

class ShareImageScreenViewModel @ViewModelInject constructor() : BaseScreenViewModel() {
    var type = ShareImageScreenFragment.TYPE_PRODUCT
    /**
     * Each value starts as an empty string until loadArguments runs.
     */
    val label = MutableLiveData("")
    val title = MutableLiveData("")
    val subtitle = MutableLiveData("")
    val image = MutableLiveData("")

    private lateinit var mNavigator: ShareImageScreenNavigator

    fun setNavigator(navigator: ShareImageScreenNavigator) {
        mNavigator = navigator
    }

    fun shareToSession() {
        mNavigator.shareToSession()
    }

    fun shareToTimeline() {
        mNavigator.shareToTimeline()
    }

    fun shareBySystem() {
        mNavigator.shareBySystem()
    }

    /**
     * A null bundle keeps the defaults. A missing type falls back to TYPE_PRODUCT, but a missing
     * text or image key sets that value to null.
     */
    fun loadArguments(arguments: Bundle?) {
        arguments?.let {
            type = it.getString("type") ?: ShareImageScreenFragment.TYPE_PRODUCT
            label.value = it.getString("label")
            title.value = it.getString("title")
            subtitle.value = it.getString("subtitle")
            image.value = it.getString("image")
        }
    }

    interface ShareImageScreenNavigator {
        fun shareToSession()

        fun shareToTimeline()

        fun shareBySystem()

        fun closeScreen()
    }

    fun closeScreen() {
        mNavigator.closeScreen()
    }
}
