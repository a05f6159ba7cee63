/*
 * Private provider lambda that returns AccountSpManager.instance on every call instead of
 * constructing a manager.
 */
package cn.lorvidex.confirmed.services.resource.base

import cn.lorvidex.comfirmed.services.localstorage.AccountSpManager

private val accountSpManagerProvider: () -> AccountSpManager = object : () -> AccountSpManager {
    override fun invoke(): AccountSpManager = AccountSpManager.instance
}
