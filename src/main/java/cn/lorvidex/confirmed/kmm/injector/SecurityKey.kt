package cn.lorvidex.confirmed.kmm.injector

/**
 * The keys the shared module's requests carry: x-source (ECP), api-key and source (auth), and the
 * gateway's x-api-key.
 */
data class SecurityKey(
    val ecpSource: String?,
    val anaApiKey: String?,
    val anaSource: String?,
    val gwXApiKey: String?
)
