package cn.lorvidex.confirmed.services.login

import cn.lorvidex.comfirmed.services.localstorage.AccountSpManager
import cn.lorvidex.confirmed.services.repository.BaseRepository

@Suppress("DEPRECATION")
internal fun clearLoginState() {
    val accountInfo = AccountSpManager.instance
    // Stored account data is cleared first, then observers are told that login ended.
    accountInfo.clear()
    BaseRepository.SHARE_DATA.loginStateChange(false)
}
