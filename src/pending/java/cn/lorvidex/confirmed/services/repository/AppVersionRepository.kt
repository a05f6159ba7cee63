package cn.lorvidex.confirmed.services.repository

import androidx.annotation.VisibleForTesting
import cn.lorvidex.confirmed.services.entity.AppVersion
import com.google.gson.Gson
import com.blankj.utilcode.util.AppUtils

class AppVersionRepository : BaseRepository() {

    /**
     * Packs "major.minor.patch" into one Int, e.g. "2.3.1-beta" -> 20301; ordering holds only
     * while minor and patch stay below 100.
     */
    private fun asVersionNumber(versionString: String): Int {
        val primerVersion =
            versionString.split(Regex("-"))[0] // drop any suffix after '-'
        val splitVersionName = primerVersion.split(Regex("\\."))

        // More than three parts give 0; a non-numeric or empty part throws NumberFormatException.
        return when (splitVersionName.size) {
            1 -> splitVersionName[0].toInt() * 10000
            2 -> splitVersionName[0].toInt() * 10000 + splitVersionName[1].toInt() * 100
            3 -> splitVersionName[0].toInt() * 10000 + splitVersionName[1].toInt() * 100 + splitVersionName[2].toInt()
            else -> 0
        }
    }

    fun isForceUpgrade(body: AppVersion): Boolean {
        val isForceUpgrade = body.isForceUpgrade ?: false
        val lastForceUpgradeVersion = body.lastForceUpgradeVersion ?: ""

        if (!isForceUpgrade && lastForceUpgradeVersion.isBlank()) return false
        // Without the flag, force only when the last forced version is newer than the installed
        // one.
        if (!isForceUpgrade && asVersionNumber(lastForceUpgradeVersion) <= asVersionNumber(
                AppUtils.getAppVersionName() ?: ""
            )
        ) return false
        return true
    }

    fun needShow(body: AppVersion): Boolean {
        val version = body.version
        if (version == null || version.isBlank()) return false
        if (asVersionNumber(version) <= asVersionNumber(AppUtils.getAppVersionName() ?: "")) return false
        return true
    }

    private fun provideAppVersionUrl(): String {
        return "https://static.example/confirmed/appversion.android.json"
    }

    @VisibleForTesting
    suspend fun getAppVersion(
        onData: suspend (AppVersion, Boolean) -> Unit,
        onError: suspend (Exception) -> Unit = {}
    ) {
        get(
            provideAppVersionUrl(),
            false,
            false,
            { body ->
                try {
                    val appVersion = Gson().fromJson(body, AppVersion::class.java)
                    // onData fires only for a version newer than the installed one; otherwise
                    // neither callback runs.
                    if (needShow(appVersion)) {
                        val downloadUrl = appVersion.downloadUrl
                        if (downloadUrl == null) {
                            onData(appVersion, isForceUpgrade(appVersion))
                        } else {
                            // A failed size lookup still delivers the update, just without
                            // downloadSize.
                            getContentLength(
                                downloadUrl,
                                onData = {
                                    appVersion.downloadSize = it
                                    onData(appVersion, isForceUpgrade(appVersion))
                                },
                                onError = {
                                    onData(appVersion, isForceUpgrade(appVersion))
                                })
                        }
                    }
                } catch (e: Exception) {
                    // Parse failures, and exceptions from needShow or onData, are reported through
                    // onError.
                    onError(e)
                }
            },
            onError
        )
    }

}
