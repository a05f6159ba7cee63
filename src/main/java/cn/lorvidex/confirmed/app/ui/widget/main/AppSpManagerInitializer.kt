package cn.lorvidex.confirmed.app.ui.widget.main

import cn.lorvidex.comfirmed.services.localstorage.AppSpManager

/**
 * Returns the shared instance instead of creating a new manager.
 */
object AppSpManagerInitializer : () -> AppSpManager {
    override fun invoke(): AppSpManager = AppSpManager.instance
}
