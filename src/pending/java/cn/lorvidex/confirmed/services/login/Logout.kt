package cn.lorvidex.confirmed.services.login

import cn.lorvidex.confirmed.services.repository.AccountRepository
import cn.lorvidex.confirmed.services.repository.AmsRepository
import com.taltarex.lib.getui.GetuiManager
import com.taltarex.lib.utils.WclUtils

/**
 * A null accessToken is sent as an empty string, and a push unregister failure is only logged, so
 * the steps below still run.
 */
suspend fun logout(
        accessToken: String?,
        memberId: String,
        accountRepository: AccountRepository,
        refreshToken: String?,
    ) {
            //删除用户个推id
            AmsRepository().unregisterPush(accessToken ?: "") { e ->
                if (e != null) {
                    LoginHelper.e("registerPush failed: $e")
                }
            }
            GetuiManager.unbindAlias(WclUtils.app, memberId)
            accountRepository.logout(accessToken, refreshToken)
    }
