package cn.lorvidex.confirmed.services.entity

/**
 * downloadSize is the only mutable field and defaults to 0; every other field may be null.
 */
data class AppVersion(
    val version: String?, // 最新版本号
    val isForceUpgrade: Boolean?, // 是否强制升级
    val lastForceUpgradeVersion: String?, // 最近一次强制升级的版本号
    val downloadUrl: String?, // apk下载地址

    var downloadSize: Long = 0, // 下载包大小
    val whatsnewCN: List<String>?, // 更新日志，中文
    val whatsnewEN: List<String>?, // 更新日志，英文
)
