/*
 * Passes lookbook clicks on to a Navigator: a back action, and opening a series from the entry's
 * product deep links.
 */
package cn.lorvidex.confirmed.app.shop.ui.lookbook

import cn.lorvidex.confirmed.app.shop.ui.editorial.EditorialSubScreenViewModel
import cn.lorvidex.confirmed.services.entity.editorial.RichContent

class LookBookScreenViewModel :
    EditorialSubScreenViewModel() {

    interface Navigator {
        fun back()

        fun gotoSeries(seriesProducts: List<RichContent>)
    }

    /**
     * setNavigator must be called before any click handler runs, because reading an unset lateinit
     * throws.
     */
    private lateinit var mNavigator: Navigator

    fun onBackClicked() {
        mNavigator.back()
    }


    fun onSeriesClick() {
        // Nothing happens when there is no entry or it has no deep links.
        entry.value?.pdpDeepLinks?.let {
            mNavigator.gotoSeries(it)
        }
    }

    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

}
