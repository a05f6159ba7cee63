/*
 * Publishes a captured page entry to the view model when invoked, and serves as a deferred
 * callback.
 */
package cn.lorvidex.confirmed.app.shop.ui.page

import cn.lorvidex.confirmed.services.entity.page.PageEntry

internal class PageEntrySetter(private val viewModel: PageScreenViewModel, private val page: PageEntry):() -> Unit {
    override fun invoke() {
        viewModel.pageEntryLiveData.value = page
    }
}
