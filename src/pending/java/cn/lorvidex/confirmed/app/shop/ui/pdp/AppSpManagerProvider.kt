/*
 * Provider function that returns AppSpManager.getInstance() each time it is invoked.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import cn.lorvidex.comfirmed.services.localstorage.AppSpManager

internal object AppSpManagerProvider : () -> AppSpManager {
    override fun invoke(): AppSpManager = AppSpManager.getInstance()
}
