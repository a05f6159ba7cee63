/*
 * Loads and holds state for the main screen. It fetches shop, PDP style and checkout note data
 * from CMS into LocalRepository, checks the app version and privacy sign status, registers push,
 * and runs the CGS invitation countdown. Results that affect the UI go out through the Navigator
 * given to setNavigator; because that field is lateinit, the Navigator must be set before any
 * method that uses it, or the access throws. Privacy state combines the acceptance flag stored in
 * AppSpManager with the in-memory hasNewPrivacy flag. As a NavController destination listener, it
 * tracks the current destination and notifies listeners registered for each (from, to) destination
 * pair.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import cn.lorvidex.comfirmed.services.localstorage.AccountSpManager
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.services.entity.AppVersion
import cn.lorvidex.confirmed.services.entity.configuration.AppConfiguration
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.ktx.hype.isHypeEnd
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.repository.AmsRepository
import cn.lorvidex.confirmed.services.repository.AppConfigurationRepository
import cn.lorvidex.confirmed.services.repository.AppVersionRepository
import cn.lorvidex.confirmed.services.repository.CmsRepository
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.repository.PrivacyRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import cn.lorvidex.confirmed.services.time.ServerClock
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.TimerUtil2
import com.taltarex.lib.utils.ktx.orZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel : BaseScreenViewModel(), LoggingPlugin, NavController.OnDestinationChangedListener {

    private val mAppVersionRepository by lazy { AppVersionRepository() }
    private val mAppSpManager by lazy { AppSpManager.instance }
    private val mCmsRepository by lazy { CmsRepository() }
    internal val mLocalRepository by lazy { LocalRepository() }
    private val mAmsRepository by lazy { AmsRepository() }
    private val mPrivacyRepository by lazy { PrivacyRepository() }
    private val mAccountSpManager by lazy { AccountSpManager.instance }

    private lateinit var mNavigator: Navigator
    private val mCurrentScreen by lazy { MutableLiveData<NavDestination>() }
    /**
     * The key is (previous destination id, new destination id). The first id is null for the first
     * destination, because no earlier screen has been recorded yet.
     */
    private val mScreenChangeListeners by lazy { HashMap<Pair<Int?, Int?>, List<ScreenChangeListener>>() }
    /**
     * This flag lives only in memory. checkPrivacyStatus sets it when the server reports the
     * policy as unsigned, and setAcceptPrivacyPolicy clears it.
     */
    private var hasNewPrivacy: Boolean = false

    init {
        // If the policy has not been accepted yet, setup is skipped here and initViewModel has to
        // be called later.
        if (isAcceptPrivacyPolicy()) initViewModel()
    }

    /**
     * A null SP value means nothing is stored. An empty value is not applied but is still cleared,
     * so the SP entry is reset to null whenever it was set at all.
     */
    fun initViewModel() {
        // 使用SP中保存的preferredSize初始化一次，之后移除SP中的数据
        val spPreferredSize = mLocalRepository.mAccountSpManager.preferredSize
        if (spPreferredSize != null) {
            if (spPreferredSize.isNotEmpty()) {
                mLocalRepository.setPreferredSize(spPreferredSize)
            }
            mLocalRepository.mAccountSpManager.preferredSize = null
        }
    }

    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

    fun addCgsEventInvitedId(ids: List<String>?) = mLocalRepository.addCgsEventInvitedId(ids)

    fun hasCgsEventInvitedId(ids: List<String>?) = mLocalRepository.hasCgsEventInvitedId(ids)

    fun registerPush(ignoreGtClientIdRegistered: Boolean = false) {
        launchUI {
            mAmsRepository.registerPush(ignoreGtClientIdRegistered) {
                e("registerPush failed: $it")
            }
        }
    }

    /**
     * The stored shop is cleared before the IO request, so nothing reads the old shop while the
     * request runs. A failure stores null again and logs the error. getPdpStyles and
     * getCheckoutPageNote follow the same pattern.
     */
    fun getShop() {
        // 清空之前的门店
        mLocalRepository.saveShopConfiguration(null)
        viewModelScope.launch(Dispatchers.IO) {
            mCmsRepository.getShop({
                mLocalRepository.saveShopConfiguration(it)
            }) {
                mLocalRepository.saveShopConfiguration(null)
                e(it)
            }
        }
    }

    fun getPdpStyles() {
        // 清空styles属性
        mLocalRepository.savePdpStyles(null)
        viewModelScope.launch(Dispatchers.IO) {
            mCmsRepository.getPdpStyles({
                mLocalRepository.savePdpStyles(it)
            }) {
                mLocalRepository.savePdpStyles(null)
                e(it)
            }
        }
    }

    fun getCheckoutPageNote() {
        // 清空外跳checkout页整页的note
        mLocalRepository.saveCheckoutPageNote(null)
        viewModelScope.launch(Dispatchers.IO) {
            mCmsRepository.getCheckoutPageNote({
                mLocalRepository.saveCheckoutPageNote(it)
            }) {
                mLocalRepository.saveCheckoutPageNote(null)
                e(it)
            }
        }
    }

    fun getAppVersion() {
        // This runs on Main, unlike the CMS fetches, because success is passed straight to
        // mNavigator.
        viewModelScope.launch(Dispatchers.Main) {
            mAppVersionRepository.getAppVersion({ appVersion, isForceUpgrade ->
                mNavigator.onNewVersion(appVersion, isForceUpgrade)
            }) {
                e(it)
            }
        }
    }

    fun initPushNotification() {
        mNavigator.onPushNotification(mLocalRepository.isEnablePush)
    }

    fun isLogin(): Boolean = LoginHelper.isLogin

    fun isAcceptPrivacyPolicy() = mAppSpManager.acceptPrivacyPolicy

    fun setAcceptPrivacyPolicy(accept: Boolean) = mAppSpManager.run {
        acceptPrivacyPolicy = accept
        hasNewPrivacy = false
    }

    fun checkPrivacyStatus() {
       mPrivacyRepository.launch {
           mPrivacyRepository.getPrivacySignInfo(
               onData = { isSign ->
                   if (!isSign) {
                       hasNewPrivacy = true
                       viewModelScope.launch(Dispatchers.Main) { mNavigator.showPrivacyDialog(true) }
                   }
               }
           )
       }
    }

    fun signPrivacy() {
        mPrivacyRepository.launch {
            mPrivacyRepository.signPrivacy()
        }
    }

    /**
     * This is true only when the policy was accepted and no newer unsigned version has been found
     * in this session.
     */
    fun isAcceptNewPrivacyPolicy() = isAcceptPrivacyPolicy() && !hasNewPrivacy

    fun isPrivacyPolicyShow() = mAppSpManager.privacyPolicyShow

    fun setPrivacyPolicyShow(show: Boolean) {
        mAppSpManager.privacyPolicyShow = show
    }

    fun isPrivacyPolicyShowForLogin() = mAppSpManager.privacyPolicyShowForLogin

    fun setPrivacyPolicyShowForLogin(show: Boolean) {
        mAppSpManager.privacyPolicyShowForLogin = show
    }

    fun isPrivacyPolicyShowForCfy() = mAppSpManager.privacyPolicyShowForCfy

    fun setPrivacyPolicyShowForCfy(show: Boolean) {
        mAppSpManager.privacyPolicyShowForCfy = show
    }

    private val baseTimer by lazy {
        return@lazy TimerUtil2()
    }

    fun startCgsCountdown() {
        // The remaining time is measured against server time. For example, an end time of 10_000
        // and a server time of 9_000 start a countdown of 1_000. An end time of 0, or one already
        // past, returns without starting a timer.
        val endTime = mAccountSpManager.cgsInvitedEndTime - ServerClock.now()
        if (endTime <= 0) return
        baseTimer.startCountDown(
            endTime, 350,
            rcb = { d("startCountdown tick $it") },
            cb = { isFinished ->
                if (!isFinished) mNavigator.updateCgsIcon()
            }
        )
    }

    fun stopCgsCountDown() {
        // This cancels the shared lazy timer. startCgsCountdown reuses the same instance.
        baseTimer.cancel(true)
    }

    fun getAppConfigurationFromLocal(): AppConfiguration? = AppConfigurationRepository.getAppConfiguration()

    /**
     * Empty or null input stores an end time of 0 and reports null. Otherwise the stored end time
     * comes from the latest hype that is neither stopped nor ended. For example, if A is active
     * and ends at 1_000 and B is stopped and ends at 2_000, the stored value is 1_000. In both
     * branches onEvent receives every hype id, including stopped and ended ones.
     */
    fun processCgsHypes(allHypes: List<Hype>?, onEvent: (List<String>?) -> Unit) {
        if (allHypes.isNullOrEmpty()) {
            mLocalRepository.cgsInvitedEndTime = 0
            onEvent(null)
        } else {
            val validActivities = allHypes.filter {
                it.isStopped != true && !it.isHypeEnd()
            }
            validActivities.maxByOrNull { it.hypeEndDate?.time.orZero() }?.let {
                mLocalRepository.cgsInvitedEndTime = it.hypeEndDate?.time.orZero()
                onEvent(allHypes.map { a -> a.id })
            } ?: run {
                mLocalRepository.cgsInvitedEndTime = 0
                onEvent(allHypes.map { a -> a.id })
            }
        }
    }

    override fun onCleared() {
        // Listeners are dropped before the base class runs its own cleanup.
        mScreenChangeListeners.clear()
        super.onCleared()
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val from = mCurrentScreen.value
        // Listeners are keyed by the (previous, new) destination id pair. On the first change,
        // from is null because mCurrentScreen has not been set yet. value applies the new
        // destination at once on the main thread, so a second change in the same frame sees
        // this screen as from.
        mScreenChangeListeners[from?.id to destination.id]?.forEach {
            it.onScreenChange(arguments)
        }
        mCurrentScreen.value = destination
    }

    interface ScreenChangeListener {
        fun onScreenChange(arguments: Bundle?)
    }

    /**
     * The screen that owns this model implements this interface to carry out UI actions. Both
     * parameters of updateCgsIcon default to null, so the countdown can call it with no arguments.
     */
    interface Navigator {
        fun onNewVersion(appVersion: AppVersion, isForceUpgrade: Boolean)
        fun onPushNotification(enable: Boolean)
        fun showPrivacyDialog(fromPrivacyUpdate: Boolean)
        fun updateCgsIcon(hypeIds: List<String>? = null, newScreen: Int? = null)
    }
}
