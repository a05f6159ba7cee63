/*
 * Reads the configuration JSON held by AppSpManager and parses it into an AppConfiguration,
 * returning null instead of throwing when the read or parse fails.
 */
package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.services.entity.configuration.AppConfiguration
import com.blankj.utilcode.util.GsonUtils

object AppConfigurationRepository {

    fun getAppConfiguration(): AppConfiguration? {
        return try {
            return GsonUtils.fromJson(AppSpManager.instance.appConfiguration, AppConfiguration::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
