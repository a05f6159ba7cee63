package cn.lorvidex.confirmed.kmm.injector

/**
 * All four fields are required, and none has a default here.
 */
data class AppInfo(
    val domainData: DomainData,

    val userAgent: String,

    val deviceId: String,

    /**
     * get security key
     */
    val securityKey: SecurityKey
)
