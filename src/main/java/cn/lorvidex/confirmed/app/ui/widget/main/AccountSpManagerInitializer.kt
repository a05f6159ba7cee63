package cn.lorvidex.confirmed.app.ui.widget.main

import cn.lorvidex.comfirmed.services.localstorage.AccountSpManager

/**
 * Returns the shared instance instead of creating a new manager.
 */
object AccountSpManagerInitializer : () -> AccountSpManager {
    override fun invoke(): AccountSpManager = AccountSpManager.instance
}
