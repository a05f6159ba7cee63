/*
 * View model for the article screen that routes back and series clicks to a Navigator. It also
 * holds the placeholder height used by ArticleImmersiveAdapter.
 */
package cn.lorvidex.confirmed.app.shop.ui.article

import cn.lorvidex.confirmed.app.shop.ui.editorial.EditorialSubScreenViewModel
import cn.lorvidex.confirmed.services.entity.editorial.RichContent

class ArticleScreenViewModel : EditorialSubScreenViewModel() {

    /**
     * setNavigator must be called before onBackClicked or onSeriesClick. Otherwise, accessing this
     * lateinit property throws.
     */
    private lateinit var mNavigator: Navigator

    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

    interface Navigator {
        fun back()
        fun gotoSeries(seriesProducts: List<RichContent>)
    }

    var height = 0


    fun onBackClicked() {
        mNavigator.back()
    }

    fun onSeriesClick() {
        // Nothing happens when the entry or its pdpDeepLinks list is null.
        entry.value?.pdpDeepLinks?.let {
            mNavigator.gotoSeries(it)
        }
    }

}
