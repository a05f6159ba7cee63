/*
 * Runs the splash screen's logic. It fetches the app configuration on the IO dispatcher, caches
 * the result (or null) in the local repository and passes it to a callback. It also runs a
 * countdown that pushes the remaining time into countDownText. splashDone is set either when the
 * countdown finishes normally or when stopCountdown is called. splashImageReady is only a flag
 * stored for callers.
 */
package cn.lorvidex.confirmed.app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.services.entity.configuration.AppConfiguration
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.repository.AppConfigurationRepository
import cn.lorvidex.confirmed.services.repository.CmsRepository
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import cn.lorvidex.confirmed.services.security.AppSecurityKit
import com.taltarex.lib.utils.TimerUtil2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashViewModel : BaseScreenViewModel() {
    private val mCmsRepository: CmsRepository by lazy { CmsRepository() }
    internal val mLocalRepository: LocalRepository by lazy { LocalRepository() }
    private val timer = TimerUtil2()
    var countDownText = MutableLiveData(SPLASH_DURATION)
    var splashImageReady = false  // 闪屏图是否加载好，默认未加载好
    var splashDone = false // 闪屏倒计时是否结束，默认未结束
    private val mAppSpManager = AppSpManager.instance

    fun getAppConfiguration(cb: (AppConfiguration?) -> Unit) {
        // Clears the cached configuration first, so no stale value is read while the request is in
        // flight.
        mLocalRepository.saveAppConfiguration(null)
        viewModelScope.launch(Dispatchers.IO) {
            mCmsRepository.getAppConfiguration({
                // Previewer settings are stored only when a context is available, but the
                // configuration itself is saved in either case.
                getContext()?.let {c ->
                    mLocalRepository.setPreviewer(it.pvl, AppSecurityKit.getBuildData(c)?.appId, AppSecurityKit.getBuildData(c)?.environment)
                }
                mLocalRepository.saveAppConfiguration(it)
                cb(it)
            }, {
                // On failure the cache is cleared again and the callback receives null before the
                // error is logged.
                mLocalRepository.saveAppConfiguration(null)
                cb(null)
                e(it)
            })
        }
    }

    fun getAppConfigurationFromLocal(): AppConfiguration? {
        return AppConfigurationRepository.getAppConfiguration()
    }

    fun isLogin(): Boolean {
        return LoginHelper.isLogin
    }

    fun startCountdown(duration: Long, onFinish: () -> Unit) {
        // Ticks every 350 ms. Until the first tick, countDownText still holds SPLASH_DURATION,
        // whatever duration was passed.
        timer.startCountDown(duration, 350L, {
            d("startCountdown tick $it")
            countDownText.value = it
        }, {
            // splashDone is set and onFinish runs only when the finish callback's flag is false.
            if (it.not()) {
                splashDone = true
                onFinish()
            }
        })
    }

    fun isAcceptPrivacyPolicy(): Boolean {
        return mAppSpManager.acceptPrivacyPolicy
    }

    fun stopCountdown() {
        // Marks the splash as done directly, without relying on the timer's finish callback.
        splashDone = true
        timer.cancel(true)
    }


    companion object {
        const val ANIMATION_DURATION = 500L
        const val SPLASH_DURATION = 4900L
    }
}
