/*
 * View model for the CGS screen that passes calls through to local storage and to the login state.
 * It keeps its own repository instances and holds no screen state itself.
 */
package cn.lorvidex.confirmed.app.cgs

import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.repository.HypeRepository
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import cn.lorvidex.confirmed.services.ui.utils.UIRestorePlugin

class CgsScreenViewModel2 : BaseScreenViewModel(),
    UIRestorePlugin {

    private val mHypeRepository = HypeRepository()
    private val mLocalRepository = LocalRepository()
    fun addExclusiveHypeIds(exclusiveHypes: List<Hype>) {
        // An empty list returns early, so storage is never called with nothing to add.
        if(exclusiveHypes.isEmpty()) return

        // Only the hype ids are stored, not the whole Hype objects.
        mLocalRepository.addCgsEventInvitedId(exclusiveHypes.map { it.id })
    }

    fun checkAndGetHsCes(): String? {
        return mLocalRepository.checkAndGetNpsHypeSurprise()
    }

    fun isLogin(): Boolean {
        return LoginHelper.isLogin
    }
}
