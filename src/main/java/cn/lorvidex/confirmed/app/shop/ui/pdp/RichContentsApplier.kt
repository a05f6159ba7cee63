/*
 * Publishes the loaded rich content modules to richContents and hands the same list to the
 * navigator.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import cn.lorvidex.confirmed.services.entity.page.PageModuleUI

internal fun ProductDetailScreenViewModel.applyRichContents(list: List<PageModuleUI>) {
    richContents.value = list
    mNavigator.updateRichContents(list)
}
