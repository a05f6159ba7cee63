/*
 * Backs the settings screen. init() copies the stored language, push and preview flags from
 * LocalRepository into LiveData for the view to observe, and the setters write each toggle
 * straight back to LocalRepository. A language change compares the choice with the stored
 * language, switches the stored setting, refreshes the label, sets the activity locale and
 * recreates the activity with an extra that marks the change. Login state, phone number and logout
 * are delegated to AccountRepository and LoginHelper.
 */
package cn.lorvidex.confirmed.app.account.ui.setting

import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.services.entity.configuration.AppConfiguration
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.repository.AccountRepository
import cn.lorvidex.confirmed.services.repository.AppConfigurationRepository
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import cn.lorvidex.confirmed.services.resource.base.CoreMainActivity
import com.taltarex.lib.utils.LanguageUtil

/**
 * 设置页 view model.
 * */
class SettingScreenViewModel : BaseScreenViewModel() {

    private val accountRepository = AccountRepository()
    private val localRepository = LocalRepository()

    // 切换语言按钮数据.
    val currentLanguage = MutableLiveData(LANGUAGE_ZH)

    // 推送开关启用状态.
    val enablePush = MutableLiveData(false)

    // 预览开关组是否可见.
    val previewLayoutVis = MutableLiveData(false)

    // 预览开关启用状态.
    val enablePreview = MutableLiveData(false)

    // 预览器开关 layout 开放控制.
    fun checkPreviewLayoutVisibility() {
        // Kept apart from init(), so previewLayoutVis stays false until the view calls this.
        previewLayoutVis.value = localRepository.isPreviewer
    }

    // 获取 app 相关配置.
    val appConfiguration: AppConfiguration? get() = AppConfigurationRepository.getAppConfiguration()

    // 手机号码.
    fun getPhoneNumber() = accountRepository.mAccountSpManager.phoneNumber

    fun init() {
        // The LiveData holds a display label, one of the companion constants, not a locale code.
        currentLanguage.value = if (localRepository.isChinese()) LANGUAGE_ZH else LANGUAGE_EN
        enablePush.value = localRepository.isEnablePush
        enablePreview.value = localRepository.isEnablePreview
    }

    fun isEmployee() = localRepository.isEmployee

    fun isLogin() = accountRepository.isLogin()

    fun logout() {
        LoginHelper.logout()
    }

    /**
     * 语言切换.
     * */
    fun onLanguageChanged(act: CoreMainActivity, isChinese: Boolean) {
        d("[i18n]onLanguageChanged: selected isChinese:" + isChinese)
        d("[i18n]onLanguageChanged: current isChinese:" + localRepository.isChinese() + " ")
        // switchLanguage takes no target, so it is only reached when the stored language differs
        // from the selection; for example, stored Chinese with isChinese true returns here without
        // recreating.
        if (localRepository.isChinese() == isChinese) {//状态未变化时不切换
            return
        }
        localRepository.switchLanguage()
        // The label is read back from the repository after the switch rather than taken from
        // isChinese.
        currentLanguage.value = if (localRepository.isChinese()) LANGUAGE_ZH else LANGUAGE_EN
        if (isChinese) {
            LanguageUtil.setLocale(act, "zh")
        } else {
            LanguageUtil.setLocale(act, "en")
        }
        // The extra goes on the activity's own intent before recreate(), so the recreated instance
        // sees change_language set to true.
        act.intent.putExtra("change_language", true)
        act.recreate()
    }

    fun setEnableAutoPlayVideo(enable: Boolean) {
        // Write-only: no LiveData mirrors this flag, and init() does not load it.
        localRepository.isEnableAutoPlayVideo = enable
    }

    fun setEnablePreview(enable: Boolean) {
        // The enablePreview LiveData is not updated here, so the switch state shown comes from the
        // view itself.
        localRepository.isEnablePreview = enable
    }

    fun setEnablePush(enable: Boolean) {
        localRepository.isEnablePush = enable
    }

    companion object {
        const val LANGUAGE_ZH = "中文"
        const val LANGUAGE_EN = "English"
    }

}
