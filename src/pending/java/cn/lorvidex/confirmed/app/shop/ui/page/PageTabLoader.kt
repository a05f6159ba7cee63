/*
 * Loads one tab's content into the view model using the tab's page id and title; the coroutine
 * scope passed in is not used.
 */
package cn.lorvidex.confirmed.app.shop.ui.page

import cn.lorvidex.confirmed.services.entity.page.PageModule

import kotlinx.coroutines.CoroutineScope

internal class PageTabLoader(private val viewModel: PageScreenViewModel, private val tab: PageModule.PageTab):suspend(CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.loadTabContent(tab.pageId, tab.tabTitle)
    }
}
