/*
 * Processes a loaded page: loads its first tab, publishes the page and the selected product count,
 * ends loading, then calls onData.
 */
package cn.lorvidex.confirmed.app.shop.ui.page

import cn.lorvidex.confirmed.services.entity.page.PageEntry
import cn.lorvidex.confirmed.services.login.LoginHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class PageEntryHandler(private val viewModel: PageScreenViewModel, private val coroutineScope: CoroutineScope, private val onData:suspend (PageEntry) -> Unit):suspend(PageEntry) -> Unit {
    override suspend fun invoke(page: PageEntry) {
        if (page.hasTab) {
            // Missing or empty tabs post a null tab name instead.
            page.tabPageModule?.tabs?.getOrNull(0)?.run {
                // join makes tab loading finish before the page is published.
                coroutineScope.async { PageTabLoader(viewModel, this@run).invoke(this) }.join()
            } ?: viewModel.tabNameLiveData.postValue(null)
        }

        if (LoginHelper.isLogin) {
            // When logged in, PageEntrySetter publishes the page as the count lookup's callback.
            viewModel.getSelectedProductNum(page.pageEvent?.ecpId, PageEntrySetter(viewModel, page))
        } else {
            viewModel.pageEntryLiveData.value = page
            viewModel.selectedProductNum.postValue(Pair(0, false))
        }
        viewModel.mIsLoading.value = false

        onData.invoke(page)
    }
}
