/*
 * Forwards back and series-link clicks from an editorial sub-screen to a Navigator that the host
 * installs through setNavigator.
 */
package cn.lorvidex.confirmed.app.shop.ui.colp

import cn.lorvidex.confirmed.app.shop.ui.editorial.EditorialSubScreenViewModel
import cn.lorvidex.confirmed.services.entity.editorial.EditorialEntry
import cn.lorvidex.confirmed.services.entity.editorial.RichContent

class ColpScreenViewModel : EditorialSubScreenViewModel() {
    interface Navigator {
        fun back()
        fun gotoSeries(seriesProducts: List<RichContent>)
    }

    /**
     * setNavigator must run before either click handler, because reading this lateinit field while
     * it is unset throws UninitializedPropertyAccessException.
     */
    private lateinit var mNavigator: Navigator

    fun onBackClicked() {
        mNavigator.back()
    }

    fun onSeriesClick() {
        // The click does nothing when the inherited entry has no value yet or its pdpDeepLinks is
        // null.
        entry.value?.let {
            it.pdpDeepLinks?.let {
                mNavigator.gotoSeries(it)
            }
        }
    }

    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }
}
