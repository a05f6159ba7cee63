/*
 * Drives startup decisions and tracks where navigation has moved. The version check runs in
 * viewModelScope and reports through the Navigator. setNavigator must run before checkAppVersion
 * or navigateAfterSplash, or reading the lateinit navigator throws. As a NavController listener,
 * it finds listeners by previous and new destination ids, passes them the arguments, then records
 * the new destination.
 */
package cn.lorvidex.confirmed.app.core

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import b.l.b.f_2
import common.app.base.shared.core.repository.AppVersionRepository
import common.app.base.shared.core.repository.LocalRepository
import common.app.base.shared.core.storage.AccountSpManager
import common.app.base.shared.core.util.log.Logger
import cn.lorvidex.confirmed.app.core.entry.AppVersion
import cn.lorvidex.confirmed.app.core.entry.LoginHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
 * Class Name: MainViewModel
 * Class Description: View model that checks the app version and dispatches navigation events
 */

class MainViewModel @f_2 constructor(
    app: Application,
    private val mAppVersionRepository: AppVersionRepository,
    private val mLocalRepository: LocalRepository,
    private val mAccountSpManager: AccountSpManager
) : AndroidViewModel(app), Logger, NavController.OnDestinationChangedListener {

    /**
     * Its id is the previous half of each lookup key, so it stays null until the first change.
     */
    private val destinationLiveData = MutableLiveData<NavDestination>()

    // Listeners keyed by (previous destination id, new destination id)
    private val destinationListeners = hashMapOf<Pair<Int?, Int>, List<DestinationListener>>()
    private lateinit var mNavigator: Navigator

    fun checkAppVersion() {
        viewModelScope.launch(Dispatchers.e()) {
            // A found version goes to the navigator's upgrade dialog, with the repository's
            // force-upgrade flag.
            mAppVersionRepository.checkVersion(
                { data, isForceUpgrade ->
                    mNavigator.showUpgradeDialog(data, isForceUpgrade)
                },
                { e(it) }
            )
        }
    }

    fun navigateAfterSplash() = mNavigator.navigateToHome(mLocalRepository.isNeedGuide())

    fun isFirstLaunch() = mLocalRepository.isFirstLaunch()

    fun isLoggedIn() = LoginHelper.isLogin(mAccountSpManager)

    fun setFirstLaunch(isFirstLaunch: Boolean) = mLocalRepository.setFirstLaunch(isFirstLaunch)

    fun setNavigator(navigator: Navigator) {
        this.mNavigator = navigator
    }

    override fun onCleared() {
        destinationListeners.clear()
        super.onCleared()
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Moving from destination 1 to 2 looks up the key (1, 2). On the first change, only (null,
        // 2) can match.
        destinationListeners[destinationLiveData.value?.id to destination.id]?.forEach {
            it.onArgsReceived(arguments)
        }
        // postValue stores the destination later on the main thread, so this lookup still used the
        // previous one.
        destinationLiveData.postValue(destination)
    }

    interface Navigator {
        fun navigateToHome(isGuide: Boolean)

        fun showUpgradeDialog(appVersion: AppVersion, isForceUpgrade: Boolean)
    }

    interface DestinationListener {
        fun onArgsReceived(arguments: Bundle?)
    }
}
